// Stand-in for the Adivery ad SDK: yields the settings it is given.
package com.adivery.sdk;

public class x_2 {
    public static Object h(B0 settings) { return settings; }
}
