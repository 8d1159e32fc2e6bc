// Stand-in for the Adivery ad SDK: a function from one value to another.
package com.adivery.sdk;

public interface h0_2 {
    Object a_5(Object value);
}
