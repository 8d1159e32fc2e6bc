// Stand-in for the Adivery ad SDK: a native ad; keeps the member last reached and the view it was handed.
package com.adivery.sdk;

public class NativeAd {
    public String reached;
    public Object value;
}
