/*
 * Builds handlers whose messages are asynchronous, so they skip synchronization barriers.
 */
package install;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    // Needs API 28.
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
