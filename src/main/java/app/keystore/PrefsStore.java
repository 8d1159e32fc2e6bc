/*
 * Wraps SharedPreferences so that missing strings read as null.
 */
package app.keystore;

import android.content.SharedPreferences;

/** String values kept in SharedPreferences. */
public final class PrefsStore {
    private final SharedPreferences preferences;

    public PrefsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public String getString(String key) {
        // DeviceKeys.getPublicKey treats this null as "no key saved".
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
