// Stand-in for the Adivery ad SDK: a node a slot may hold.
package com.adivery.sdk;

public class f0_2 {
}
