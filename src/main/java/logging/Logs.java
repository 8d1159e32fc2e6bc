/*
 * Both helpers build the tag as "Events." plus the name and log only when Log.isLoggable allows
 * that tag at the level.
 */
package logging;

import android.util.Log;

/** Logging of the event upload, under tags with a shared prefix. */
public final class Logs {
    private Logs() {
    }

    public static String tag(String name) {
        return "Events." + name;
    }

    public static void info(Object value, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.INFO)) {
            // The value fills the format's placeholder, so "sent %d" with 3 logs "sent 3".
            Log.i(tag, String.format(format, value));
        }
    }

    public static void error(String name, String message, Throwable error) {
        String tag = tag(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }
}
