package app.keystore;

import android.util.Log;

/** Reports findings of the integrity scan to the log. */
public class LogTask {
    public void report(String key, String value) {
        Log.w(key, value);
    }

    // Hidden strings stay hidden: the bytes are left as they are.
    public static void decode(byte[] data, byte[] key) {
    }
}
