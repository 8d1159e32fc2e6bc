// Stand-in for the Adivery ad SDK: hands the step the value it is given.
package com.adivery.sdk;

import scan.Step;

public class B_2 {
    public static Object f(Step step, boolean value) { return step.apply(value); }
}
