// Stand-in for the Adivery ad SDK: the location store; keeps the last location and whether it was reported.
package com.adivery.sdk;

import android.content.Context;
import android.location.Location;

public class V0_2 {
    public static Location location;
    public static boolean reported;

    public static Location c(Context context) { return location; }

    public static void a(Context context, Location found) {
        location = found;
        reported = false;
    }

    public static boolean b(Context context) { return !reported; }

    public static void a(Context context) { reported = true; }
}
