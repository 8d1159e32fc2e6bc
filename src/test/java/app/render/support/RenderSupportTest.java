/*
 * Covers many small TaskRunner and RendererCallbacks kinds under Robolectric. Each test hands over
 * a target object and a kind number, then checks the target's fields. RendererCallbacks picks what
 * onResume and onPause do by kind: 0 for the e_2 renderer, 1 for the fully-drawn reporter, 2 for a
 * listener group and 3 for a view fade. Other tests cover surface frames, texture unregistering,
 * the order of lifecycle pause and stop, an emoji font fetched from the local FontProvider,
 * preference and pending queues, toasts, deferred actions and the messaging auto-init listener.
 */
package app.render.support;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.keystore.Options;
import app.keystore.PendingQueue;

import callbacks.CallbackHost;

import com.google.firebase.messaging.FirebaseMessaging;

import compat.BitMixer;

import deferred.DeferredAction;

import emoji.ConnectivityTask;

import engine.EngineStarter;

import events.EventPayload;

import fontprovider.FontFetcher;

import host.ActivityFullyDrawnReporter;
import host.ListenerGroup;
import host.ViewFadeHolder;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.e_2;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lifecycle.LifecycleEvent;
import lifecycle.LifecycleTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import prefs.PreferenceQueue;

import registry.RegistrationHolder;

import services.EmojiMetadata;
import services.ListenerKey;

import settings.ContextHolder;

import store.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class RenderSupportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pauseAndResumeThroughEachKind() {
        e_2 renderer = new e_2(new FlutterJNI());
        // Kind 0 forwards resume and pause to the e_2 renderer; the assertions read its d field
        // after each call.
        new RendererCallbacks(renderer, 0).onResume();
        assertTrue(renderer.d);
        new RendererCallbacks(renderer, 0).onPause();
        assertFalse(renderer.d);

        ActivityFullyDrawnReporter reporter =
            new ActivityFullyDrawnReporter(Robolectric.buildActivity(Activity.class).setup().get());
        // Kind 1 sets both displaying and fullyDrawn on resume; after pause, only displaying is
        // checked.
        new RendererCallbacks(reporter, 1).onResume();
        assertTrue(reporter.displaying && reporter.fullyDrawn);
        new RendererCallbacks(reporter, 1).onPause();
        assertFalse(reporter.displaying);

        ListenerGroup group = new ListenerGroup(context);
        List<String> calls = new ArrayList<>();
        // The anonymous listener records the order of calls, so the test can see that kind 2
        // passes both events on to the group's listeners.
        group.listeners.add(new PauseResumeListener() {
            public void onResume() {
                calls.add("resume");
            }

            public void onPause() {
                calls.add("pause");
            }
        });
        new RendererCallbacks(group, 2).onResume();
        assertTrue(group.displaying);
        new RendererCallbacks(group, 2).onPause();
        assertFalse(group.displaying);
        assertEquals(List.of("resume", "pause"), calls);

        View view = new View(context);
        view.setAlpha(0f);
        // The callback is added to the renderer's listeners first so the test can see it remove
        // itself once resumed.
        RendererCallbacks fade = new RendererCallbacks(new ViewFadeHolder(view, renderer), 3);
        renderer.listeners.add(fade);
        // Resuming fades the view from 0 to full alpha and unregisters the callback, which leaves
        // the renderer's list empty.
        fade.onResume();
        assertEquals(1f, view.getAlpha(), 0f);
        assertTrue(renderer.listeners.isEmpty());
    }

    @Test
    public void frameOnLiveAndReleasedTexture() {
        FlutterJNI jni = new FlutterJNI();
        // The JNI stays attached throughout; only released changes between the two calls, so the
        // frame count moves from 0 to 1 because of that flag alone.
        jni.attached = true;
        SurfaceTextureEntry entry = new SurfaceTextureEntry(new e_2(jni));
        entry.released = true;
        // A released entry ignores the frame: the wrapper stays clean and no frame is scheduled.
        new SurfaceFrameListener(entry).onFrameAvailable(null);
        assertFalse(entry.textureWrapper.dirty);
        assertEquals(0, jni.framesScheduled);
        entry.released = false;
        new SurfaceFrameListener(entry).onFrameAvailable(null);
        assertTrue(entry.textureWrapper.dirty);
        assertEquals(1, jni.framesScheduled);
    }

    @Test
    public void textureUnregisteredOnlyWhileAttached() {
        FlutterJNI jni = new FlutterJNI();
        jni.textures.add(7L);
        // Texture 7 stays registered while the JNI is detached and is removed only after attached
        // is set.
        new TextureUnregisterTask(7L, jni).run();
        assertTrue(jni.textures.contains(7L));
        jni.attached = true;
        new TextureUnregisterTask(7L, jni).run();
        assertTrue(jni.textures.isEmpty());
    }

    @Test
    public void lifecyclePauseThenStopAndNoStopWithoutPause() {
        LifecycleTracker tracker = new LifecycleTracker();
        // Kind 9 reads the counts on each run: with an activity still resumed nothing is sent;
        // with none resumed but one started, only pause is sent; with neither, stop follows.
        tracker.resumedCount = 1;
        new TaskRunner(tracker, 9).run();
        assertFalse(tracker.pauseSent || tracker.stopSent);
        assertNull(tracker.registry.current);

        tracker.resumedCount = 0;
        tracker.startedCount = 1;
        new TaskRunner(tracker, 9).run();
        assertTrue(tracker.pauseSent);
        assertFalse(tracker.stopSent);
        assertEquals(LifecycleEvent.ON_PAUSE, tracker.registry.current);

        tracker.startedCount = 0;
        // Stop is sent here only after the earlier run has already sent pause, which keeps the
        // order pause then stop.
        new TaskRunner(tracker, 9).run();
        assertTrue(tracker.stopSent);
        assertEquals(LifecycleEvent.ON_STOP, tracker.registry.current);
    }

    /** Serves the font file whose id the query names; the query "missing" gets result code 1. */
    public static class FontProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Returns one row whose first two columns, in the order the caller asked for, hold the id
         * parsed from args[0] and a result code; "missing" gives id 0 and code 1, and any other
         * non-numeric id would make parseLong throw.
         */
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            boolean missing = "missing".equals(args[0]);
            cursor.addRow(new Object[]{missing ? 0L : Long.parseLong(args[0]), missing ? 1 : 0});
            return cursor;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The id at the end of the URI picks the cache file, so id 5 opens emoji5, which the
            // test writes before the fetch.
            File file = new File(getContext().getCacheDir(), "emoji" + ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // A font whose one table, 'meta', holds one data map, tagged mapTag, of the bytes 1, 2, 3.
    private static byte[] font(int mapTag) {
        // Layout: version 0x10000 and one table, padding up to 12, a table record (tag, checksum
        // 0, offset 28, length 31), then the table at 28 with version 1, flags 0, a reserved 0,
        // one map record (mapTag, offset 28 from the table, length 3) and the three bytes at 56;
        // 28 + 31 = 59 bytes.
        return ByteBuffer.allocate(59).putInt(0x10000).putShort((short) 1).position(12)
            .putInt(0x6d657461).putInt(0).putInt(28).putInt(31)
            .putInt(1).putInt(0).putInt(0).putInt(1).putInt(mapTag).putInt(28).putInt(3)
            .put(new byte[]{1, 2, 3}).array();
    }

    @Test
    public void emojiFontLoadedOrFailed() throws Exception {
        // Fonts 5 and 6 differ only in the map tag; the assertions show the loader accepts font
        // 5's tag and rejects font 6 with "Cannot read metadata.".
        Files.write(new File(context.getCacheDir(), "emoji5").toPath(), font(0x456d6a69));
        Files.write(new File(context.getCacheDir(), "emoji6").toPath(), font(0x646c6e67));
        // Registering under the authority "fonts.test" lets FontFetcher reach FontProvider by that
        // name.
        Robolectric.setupContentProvider(FontProvider.class, "fonts.test");
        List<Object> outcomes = new ArrayList<>();
        // Each outcome, loaded metadata or an error, is appended in order, so outcomes.get(n)
        // belongs to the n-th run.
        BitMixer callback = new BitMixer() {
            public void onLoaded(EmojiMetadata metadata) {
                outcomes.add(metadata);
            }

            public void onFailed(Throwable error) {
                outcomes.add(error);
            }
        };
        ConnectivityTask task = new ConnectivityTask(context, new FontFetcher("fonts.test", "5"), callback);
        new TaskRunner(task, 5).run();
        EmojiMetadata metadata = (EmojiMetadata) outcomes.get(0);
        assertNotNull(metadata.typeface);
        assertArrayEquals(new byte[]{1, 2, 3}, metadata.metadata);
        // After reporting, the task drops its callback, on success and on failure alike.
        assertNull(task.callback);

        task = new ConnectivityTask(context, new FontFetcher("fonts.test", "missing"), callback);
        new TaskRunner(task, 5).run();
        // The query "missing" makes the provider return result code 1, which the loader puts in
        // its message.
        assertEquals("fetchFonts result is not OK. (1)", ((Throwable) outcomes.get(1)).getMessage());
        assertNull(task.callback);

        new TaskRunner(new ConnectivityTask(context, new FontFetcher("fonts.test", "6"), callback), 5).run();
        assertEquals("Cannot read metadata.", ((Throwable) outcomes.get(2)).getMessage());
    }

    @Test
    public void queuedStringsSaved() {
        SharedPreferences preferences = context.getSharedPreferences("queue", 0);
        // Kind 15 writes the items each followed by the separator, so "a" and "b" are saved as
        // "a,b,".
        PreferenceQueue queue = new PreferenceQueue(preferences, "ids", ",");
        queue.items.add("a");
        queue.items.add("b");
        new TaskRunner(queue, 15).run();
        assertEquals("a,b,", preferences.getString("ids", null));
    }

    @Test
    public void queueDrainedWithItemAddedWhileDraining() {
        PendingQueue queue = new PendingQueue();
        List<String> ran = new ArrayList<>();
        // The first task queues a new one while the queue drains; kind 1 still runs it, after the
        // items already queued, and leaves the queue empty.
        queue.pending.add(() -> {
            ran.add("first");
            queue.pending.add(() -> ran.add("added"));
        });
        queue.pending.add(() -> ran.add("second"));
        new TaskRunner(queue, 1).run();
        assertEquals(List.of("first", "second", "added"), ran);
        assertTrue(queue.pending.isEmpty());
    }

    @Test
    public void latestToastShownAndMissingOneSkipped() {
        Toast toast = Toast.makeText(context, "saved", Toast.LENGTH_SHORT);
        // Kind 4 shows the Options' toast; the Options holding null is passed over, so exactly one
        // toast is shown.
        new TaskRunner(new Options(toast), 4).run();
        new TaskRunner(new Options(null), 4).run();
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void deferredActionsRun() {
        List<Integer> ran = new ArrayList<>();
        // Kinds 8, 10, 12 and 14 each run the Runnable held by their target; the list shows each
        // ran once, in call order.
        new TaskRunner(new PendingTask(() -> ran.add(8)), 8).run();
        new TaskRunner(new DeferredAction(() -> ran.add(10)), 10).run();
        new TaskRunner(new CallbackHost(() -> ran.add(12)), 12).run();
        new TaskRunner(new RegistrationHolder(() -> ran.add(14)), 14).run();
        assertEquals(List.of(8, 10, 12, 14), ran);

        Fragment fragment = new Fragment();
        // Kind 7 runs the Fragment's actions once, and kind 17 sets the prefetch flag on the JNI.
        new TaskRunner(fragment, 7).run();
        assertEquals(1, fragment.actionsRun);
        FlutterJNI jni = new FlutterJNI();
        new TaskRunner(new EngineStarter(jni), 17).run();
        assertTrue(jni.fontManagerPrefetched);
    }

    @Test
    public void autoInitSyncsTokenOnlyWhenEnabled() {
        FirebaseMessaging messaging = new FirebaseMessaging();
        ContextHolder holder = new ContextHolder(messaging, false);
        // This form takes a ListenerKey entry and a payload; each run starts a token sync only if
        // the holder's enabled flag is set at that moment, so the same listener gives 0 and then 1
        // syncs.
        TaskRunner listener = new TaskRunner(Map.entry(new ListenerKey(holder), "auto-init"), new EventPayload());
        listener.run();
        assertEquals(0, messaging.syncsStarted);
        holder.enabled = true;
        listener.run();
        assertEquals(1, messaging.syncsStarted);
    }
}
