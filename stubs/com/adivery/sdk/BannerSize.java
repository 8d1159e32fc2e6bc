// Stand-in for the Adivery ad SDK: the size of a banner.
package com.adivery.sdk;

public class BannerSize {
}
