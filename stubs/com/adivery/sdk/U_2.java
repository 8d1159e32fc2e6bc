// Stand-in for the Adivery ad SDK: a callback handed one value.
package com.adivery.sdk;

public interface U_2 {
    void a(Object value);
}
