// Stand-in for the Adivery ad SDK: an ad of the Adivery network; keeps the context it is shown in.
package com.adivery.sdk.networks.adivery;

public class a_2 {
    public Object value;
}
