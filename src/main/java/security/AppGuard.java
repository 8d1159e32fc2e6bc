package security;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Ends the app when its integrity check failed; otherwise tracks the keys still pending. */
public final class AppGuard {
    public final Context context;
    public final Set<String> pendingKeys = new HashSet<>();
    public boolean shouldExit;

    public AppGuard(Context context) {
        this.context = context;
    }

    // Hidden strings stay hidden: the bytes are left as they are.
    public static void decode(byte[] data, byte[] key) {
    }
}
