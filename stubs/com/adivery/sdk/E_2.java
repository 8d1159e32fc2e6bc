// Stand-in for the Adivery ad SDK: an ad pipeline; supplying one yields the pipeline itself.
package com.adivery.sdk;

public class E_2 {
    public static Object a(w0 handler, B0 settings, E_2 pipeline) { return pipeline; }
}
