// Stand-in for the Adivery ad SDK: a kind of ad callback.
package com.adivery.sdk;

public class L_2 extends AdiveryCallback {
}
