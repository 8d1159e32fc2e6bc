/*
 * Runs one of many small deferred actions chosen by the integer kind given at construction. The
 * target holds the one object the action needs and is cast to the type that kind expects, so a
 * mismatched target fails with ClassCastException. Most kinds forward to one method on the target
 * or to a static helper of its class. A few carry real logic: draining a pending queue, loading an
 * emoji font and reporting it under a lock, sending lifecycle pause and stop events, persisting
 * joined strings to SharedPreferences and timing out a messaging intent. Any kind outside 0 to 25
 * falls through to the default branch.
 */
package app.render.support;

import app.keystore.Options;
import app.keystore.PendingQueue;
import app.keystore.QueuedItem;
import app.keystore.ShiftHelper;

import callbacks.CallbackHost;

import compat.BitMixer;

import deferred.DeferredAction;

import emoji.ConnectivityTask;

import engine.EngineStarter;

import events.EventPayload;

import execution.SequentialRunner;

import fontcompat.TypefaceSupport;

import fontprovider.FontFetcher;

import fonts.FontResult;

import jobs.IndexedJob;

import labels.TraceLabels;

import lifecycle.EventRegistry;
import lifecycle.LifecycleEvent;
import lifecycle.LifecycleTracker;

import lists.ListProcessor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adivery.sdk.H0_2;
import com.adivery.sdk.O;
import com.adivery.sdk.W0_2;
import com.adivery.sdk.t0_2;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;

import org.apache.tika.parser.external.ExternalParser;

import prefs.PreferenceQueue;

import registry.RegistrationHolder;

import scheduling.WorkScheduler;

import screens.ScreenHost;

import services.EmojiMetadata;
import services.IntentRequest;
import services.ListenerKey;

import settings.ContextHolder;

import store.PendingTask;

/** Runnable whose action is selected by {@code kind}. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch taken by run and stays fixed for the object's lifetime, since both fields
     * are final.
     */
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((SurfaceTextureEntry) target).getClass();
                break;
            }
            case 1: {
                // drain the queue until empty
                PendingQueue queue = (PendingQueue) target;
                // Items are taken from index 0, so they run in insertion order; if processing adds
                // items, this same run handles them too, and it ends only once the list is empty.
                while (!queue.pending.isEmpty()) {
                    QueuedItem next = queue.pending.isEmpty()
                        ? null
                        : queue.pending.remove(0);
                    if (next != null) {
                        queue.process(next);
                    }
                }
                break;
            }
            case 2: {
                ((io.flutter.plugin.platform.c) target).i(false);
                break;
            }
            case 3: {
                ExternalParser.a((InputStream) target);
                break;
            }
            case 4: {
                Toast toast = ((Options) target).toast;
                // A missing toast is skipped without error.
                if (toast != null) {
                    toast.show();
                }
                break;
            }
            case 5: {
                // load the emoji font, build its metadata and report to the callback
                ConnectivityTask task = (ConnectivityTask) target;
                // The callback is read under task.lock; if it is already null, nothing is fetched
                // and finish is not called.
                synchronized (task.lock) {
                    if (task.callback == null) {
                        return;
                    }
                }

                try {
                    FontResult result = task.fetchFonts();
                    int code = result.statusCode;
                    if (code == 2) {
                        // only acquires the lock
                        synchronized (task.lock) {
                        }
                    }
                    // Any non-zero status, including 2 after the lock is taken, becomes a
                    // RuntimeException that the catch below reports through onFailed.
                    if (code != 0) {
                        throw new RuntimeException(
                            "fetchFonts result is not OK. (" + code + ")");
                    }
                    EmojiMetadata metadataRepo;
                    try {
                        // Three trace sections nest here, and each endSection sits in a finally so
                        // the sections stay balanced even when typeface creation, file mapping or
                        // metadata reading throws.
                        Trace.beginSection(
                            "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetcher fetcher = task.fetcher;
                        Context ctx = task.context;
                        fetcher.getClass();
                        FontResult[] fonts = new FontResult[]{
                            result
                        };
                        BitMixer typefaceCompat = TypefaceSupport.impl;
                        Trace.beginSection(
                            TraceLabels.sectionName("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface =
                                typefaceCompat.createTypeface(
                                    ctx,
                                    fonts, 0);
                        } finally {
                            Trace.endSection();
                        }

                        // Maps the font file named by result.source; a null buffer or a null
                        // typeface is treated as failure.
                        MappedByteBuffer buffer =
                            ShiftHelper.mapFile(
                                task.context,
                                result.source);
                        if (buffer == null
                            || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection(
                                "EmojiCompat.MetadataRepo.create");
                            metadataRepo =
                                new EmojiMetadata(typeface,
                                    ShiftHelper.readMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is read again under the lock because it may have been cleared
                    // while the font loaded; a cleared callback receives nothing, but finish still
                    // runs.
                    synchronized (task.lock) {
                        BitMixer config = task.callback;
                        if (config != null) {
                            config.onLoaded(metadataRepo);
                        }
                    }
                    task.finish();
                    return;
                } catch (Throwable error) {
                    synchronized (task.lock) {
                        BitMixer config = task.callback;
                        if (config != null) {
                            config.onFailed(error);
                        }
                    }
                    task.finish();
                    return;
                }
            }
            case 6: {
                ListProcessor.process((ArrayList) target, 4);
                break;
            }
            case 7: {
                Fragment.a((Fragment) target);
                break;
            }
            case 8: {
                PendingTask task = (PendingTask) target;
                task.execute();
                break;
            }
            case 9: {
                // send pause/stop once nothing is resumed/started
                LifecycleTracker tracker = (LifecycleTracker) target;
                util.Checks.checkNotNull(tracker, "this$0");
                int resumed = tracker.resumedCount;
                EventRegistry registry =
                    tracker.registry;
                // Example: resumedCount 0 and startedCount 0 send ON_PAUSE then ON_STOP;
                // resumedCount 1 and startedCount 0 send ON_STOP only if an earlier run already
                // set pauseSent.
                if (resumed == 0) {
                    tracker.pauseSent = true;
                    registry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount == 0) {
                    // ON_STOP goes out only once pauseSent is set, here or in an earlier run.
                    if (tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                }
                break;
            }
            case 10: {
                DeferredAction action = (DeferredAction) target;
                action.perform();
                break;
            }
            case 11: {
                ListenerKey key = (ListenerKey) ((Map.Entry) target).getKey();
                ContextHolder holder = key.holder;
                // The FirebaseMessaging call is made only when the holder reports enabled;
                // otherwise the entry has no effect.
                boolean enabled = holder.isEnabled();
                if (enabled) {
                    FirebaseMessaging messaging =
                        holder.messaging;
                    messaging.k();
                }
                break;
            }
            case 12: {
                CallbackHost.dispatch((CallbackHost) target);
                break;
            }
            case 13: {
                WorkScheduler scheduler = (WorkScheduler) target;
                scheduler.getClass();
                // Wraps the scheduler in a new IndexedJob and queues it on the scheduler's own
                // executor instead of running it on this thread.
                IndexedJob job = new IndexedJob(scheduler, 17);
                SequentialRunner runner = scheduler.executor;
                runner.enqueue(job);
                break;
            }
            case 14: {
                RegistrationHolder holder = (RegistrationHolder) target;
                holder.delegate.reset();
                break;
            }
            case 15: {
                persistJoinedStrings();
                break;
            }
            case 16: {
                IntentRequest request = (IntentRequest) target;
                String action = request.intent.getAction();
                String msg =
                    "Service took too long to process intent: " + action + " finishing.";
                Log.w("FirebaseMessaging", msg);
                request.completion.complete(null);
                break;
            }
            case 17: {
                ((EngineStarter) target).loader.jni
                    .prefetchDefaultFontManager();
                break;
            }
            case 18: {
                ScreenHost host = (ScreenHost) target;
                host.getClass();
                break;
            }
            // Kinds 19 to 25 and the default each hand the target to a static helper of an
            // imported library class.
            case 19: {
                H0_2.c((H0_2) target);
                break;
            }
            case 20: {
                O.a((String) target);
                break;
            }
            case 21: {
                W0_2.d((Runnable) target);
                break;
            }
            case 22: {
                com.adivery.sdk.l_2.a((com.adivery.sdk.l_2) target);
                break;
            }
            case 23: {
                com.adivery.sdk.o_2.a((com.adivery.sdk.o_2) target);
                break;
            }
            case 24: {
                t0_2.a((t0_2) target);
                break;
            }
            case 25: {
                com.adivery.sdk.v_2.a((Application) target);
                break;
            }
            // Reached for every kind not matched above, including negative values.
            default: {
                com.adivery.sdk.networks.adivery.d_2.a_2.a(
                    (com.adivery.sdk.networks.adivery.d_2.a_2) target);
                break;
            }
        }
    }

    // joins the queued strings with the separator and stores them under the key
    private final void persistJoinedStrings() {
        PreferenceQueue queue = (PreferenceQueue) target;
        // Locking the items deque gives a consistent snapshot against other code that synchronizes
        // on the same deque while the string is joined and written.
        synchronized ((ArrayDeque) queue.items) {
            SharedPreferences.Editor editor = queue.preferences.edit();
            String key = queue.key;
            StringBuilder builder = new StringBuilder();
            // Every entry, the last included, is followed by the separator, so items "a" and "b"
            // with separator "," store "a,b,".
            for (String entry : queue.items) {
                builder.append(entry);
                builder.append(queue.separator);
            }
            // commit writes synchronously on this thread, and its success result is discarded.
            editor.putString(key, builder.toString()).commit();
        }
    }

    /**
     * Builds a kind 11 runner whose target is the map entry, the branch that reads the ListenerKey
     * from the entry's key; only the entry is kept.
     */
    public TaskRunner(java.util.Map.Entry entry, EventPayload payload) {
        this.kind = 11;
        this.target = entry;
    }
}
