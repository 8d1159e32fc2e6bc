package messaging;

import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;

/** Wake locks held for intents handed to a service; completing an intent lets its lock go. */
public final class WakefulIntents {
    public static final HashMap<Intent, PowerManager.WakeLock> locks = new HashMap<>();

    public static void complete(Intent intent) {
        PowerManager.WakeLock lock;
        synchronized (locks) {
            lock = locks.remove(intent);
        }
        if (lock != null) {
            lock.release();
        }
    }
}
