// Stand-in for the Adivery ad SDK: supplies the value it holds.
package com.adivery.sdk;

public class l0_2 {
    public Object value;

    public static Object a(l0_2 holder) { return holder.value; }
}
