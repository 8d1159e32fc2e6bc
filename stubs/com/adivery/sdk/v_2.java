// Stand-in for the Adivery ad SDK: the SDK set-up; keeps the application it is started with.
package com.adivery.sdk;

import android.app.Application;

public class v_2 {
    public static Application application;

    public static void a(Application app) { application = app; }
}
