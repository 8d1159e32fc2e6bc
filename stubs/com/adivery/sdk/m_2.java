// Stand-in for the Adivery ad SDK: yields the settings it is given.
package com.adivery.sdk;

public class m_2 {
    public static Object a(B0 settings) { return settings; }
}
