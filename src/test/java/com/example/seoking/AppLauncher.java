package com.example.seoking;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import channel.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, the Android host: installs the apps named in the property
 * {@code apps} ("package=Label" pairs, comma separated, ":system" marking a system app), starts
 * MainActivity, sends getUserApps and the method named in {@code other} on its channel as the Dart
 * side would, and prints both answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        for (String app : System.getProperty("apps", "").split(",")) {
            if (!app.isBlank()) {
                String[] parts = app.trim().split("[=:]");
                install(parts[0], parts[1], parts.length > 2 && parts[2].equals("system"));
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("getUserApps -> " + answer(send(activity, "getUserApps")));
        String other = System.getProperty("other", "getBatteryLevel");
        System.out.println(other + " -> " + answer(send(activity, other)));
    }

    static void install(String packageName, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Sends a call on the activity's channel and gives back the reply the Dart side gets. */
    static Object send(MainActivity activity, String method) {
        Object[] reply = new Object[1];
        activity.getFlutterEngine().messenger.send(MainActivity.CHANNEL, new MethodCall(method, null),
                answer -> reply[0] = answer);
        return reply[0];
    }

    private static String answer(Object reply) {
        return reply == null ? "not implemented" : String.valueOf(((java.util.List) reply).get(0));
    }
}
