// Stand-in for the Flutter Firebase messaging background service: its executor takes an intent and
// releases the latch once done; no Dart isolate runs.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final Executor i = new Executor();

    public static class Executor {
        public void t(Intent intent, CountDownLatch latch) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
