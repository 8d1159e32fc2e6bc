// Stand-in for the Adivery ad SDK: a native ad view handler; keeps the view it was handed.
package com.adivery.sdk;

import android.view.View;

public class z0_2 {
    public Object value;

    public static void a(z0_2 handler, View view) { handler.value = view; }
}
