// Stand-in for the Adivery ad SDK: a long click on an ad view, always consumed.
package com.adivery.sdk;

import android.view.View;

public class a1_2 {
    public static boolean a(View view) { return true; }
}
