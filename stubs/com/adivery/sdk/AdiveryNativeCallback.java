// Stand-in for the Adivery ad SDK: a kind of ad callback.
package com.adivery.sdk;

public class AdiveryNativeCallback extends AdiveryCallback {
}
