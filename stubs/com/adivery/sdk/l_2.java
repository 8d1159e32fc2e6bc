// Stand-in for the Adivery ad SDK: an ad request; keeps the member last reached and the result it was handed.
package com.adivery.sdk;

public class l_2 {
    public String reached;
    public Object value;

    public static void a(l_2 request) { request.reached = "a"; }
}
