// Stand-in for the Flutter Firebase messaging background service: its executor keeps the intent it is
// handed and releases the latch; no Dart isolate runs.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final Executor i = new Executor();

    public static class Executor {
        public Intent intent;

        public void t(Intent intent, CountDownLatch latch) {
            this.intent = intent;
            latch.countDown();
        }
    }
}
