// Stand-in for the Adivery ad SDK: what an adapter load works on.
package com.adivery.sdk;

public class d_2 {
}
