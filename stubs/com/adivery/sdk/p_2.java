// Stand-in for the Adivery ad SDK: hands the step the value it is given.
package com.adivery.sdk;

import scan.Step;

public class p_2 {
    public static Object a(B0 settings, p_2 tracker, Step step) { return step.apply(settings); }

    public static Object a(Step step, boolean value) { return step.apply(value); }
}
