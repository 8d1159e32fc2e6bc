package prefs;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** Strings kept in order and saved joined under one preference key. */
public final class PreferenceQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
