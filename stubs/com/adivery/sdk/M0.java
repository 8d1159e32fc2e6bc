// Stand-in for the Adivery ad SDK: a supplier of one value.
package com.adivery.sdk;

public interface M0 {
    Object get();
}
