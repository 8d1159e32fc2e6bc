/*
 * Tests TaskRunner.onComplete for the bridge and messaging kinds, using ConnTask results. Kind 8
 * wraps a successful result in a list for the reply, and kind 7 turns a failure into its class
 * name, message and null. Kind 21 releases and forgets the wake lock held for the handled intent,
 * kind 22 completes a PendingMessage and kind 23 cancels a scheduled time-out.
 */
package app.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.PowerManager;

import bridge.BridgeRecord;
import bridge.ReplyWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import messaging.PendingMessage;
import messaging.WakefulIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tasks.ConnTask;

@RunWith(RobolectricTestRunner.class)
public class MessagingBridgeTest {
    @Test
    public void replyWithResultOrFailure() {
        List<Object> replies = new ArrayList<>();
        BridgeRecord record = new BridgeRecord();
        ConnTask done = new ConnTask();
        done.setResult(record);
        new TaskRunner(new ReplyWrapper(3, replies::add), 8).onComplete(done);
        assertEquals(Arrays.asList(record), replies.get(0));

        ConnTask failed = new ConnTask();
        failed.setException(new IllegalArgumentException("bad name"));
        new TaskRunner(new ReplyWrapper(0, replies::add), 7).onComplete(failed);
        // The failure reply carries the exception's simple class name, its message and a third
        // entry of null.
        assertEquals(Arrays.asList("IllegalArgumentException", "bad name", null), replies.get(1));
    }

    @Test
    public void messageCompletions() {
        PowerManager power = RuntimeEnvironment.getApplication().getSystemService(PowerManager.class);
        Intent handled = new Intent("handled");
        Intent other = new Intent("other");
        // Both intents get a held lock in the shared WakefulIntents.locks map, so the test can
        // check that only the handled intent's lock is released and removed.
        for (Intent intent : List.of(handled, other)) {
            PowerManager.WakeLock lock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, intent.getAction());
            lock.acquire();
            WakefulIntents.locks.put(intent, lock);
        }
        PowerManager.WakeLock kept = WakefulIntents.locks.get(other);
        PowerManager.WakeLock released = WakefulIntents.locks.get(handled);
        ConnTask done = new ConnTask();
        done.setResult(null);
        new TaskRunner(handled, 21).onComplete(done);
        assertFalse(released.isHeld());
        assertTrue(kept.isHeld());
        assertFalse(WakefulIntents.locks.containsKey(handled));

        PendingMessage message = new PendingMessage();
        new TaskRunner(message, 22).onComplete(done);
        assertTrue(message.completion.isSuccessful());

        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        // The one-hour delay keeps the future pending, so isCancelled can only be true because
        // kind 23 cancelled it; the timer is shut down afterwards.
        ScheduledFuture<?> timeOut = timer.schedule(() -> { }, 1, TimeUnit.HOURS);
        new TaskRunner(timeOut, 23).onComplete(done);
        assertTrue(timeOut.isCancelled());
        timer.shutdown();
    }
}
