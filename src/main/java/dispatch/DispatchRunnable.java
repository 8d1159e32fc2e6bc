package dispatch;

import boot.BootTask;

import security.AppGuard;
import app.keystore.KeyConfig;
import security.Options;

import tasks.ConnTask;

import transition.BoundsHelper;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.e_2;
import androidx.fragment.app.q_2;
import androidx.profileinstaller.ProfileInstallerInitializer;

import apps.NamedApp;

import com.adivery.data.location.LocationJobService;
import com.adivery.sdk.A_2;
import com.adivery.sdk.AdiveryBannerAdViewBase;
import com.adivery.sdk.J_2;
import com.adivery.sdk.K_2;
import com.adivery.sdk.NativeAd;
import com.adivery.sdk.V0_2;
import com.adivery.sdk.Z_2;
import com.adivery.sdk.b0_2;
import com.adivery.sdk.d0_2;
import com.adivery.sdk.s0_2;
import com.adivery.sdk.t0_2;
import com.adivery.sdk.u0_2;
import com.adivery.sdk.v0;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import completion.CompletionCallback;

import concurrent.PriorityThreadFactory;
import concurrent.SettableTask;

import defer.DeferredHandler;

import events.EventRelay;

import font.FontCallback;

import futures.BaseFuture;

import inject.CollectedValues;
import inject.DeferredProvider;

import install.AsyncHandlers;
import install.InstallRunnable;

import intents.IntentHandler;
import intents.ValueTask;

import lang.ValueHolder;

import provider.ContextProvider;

import supply.ValueSource;

import text.TextCharsets;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, String first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DispatchRunnable(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public DispatchRunnable(BoundsHelper boundsHelper, View child, Rect newLocalBounds) {
        this.kind = 9;
        this.second = child;
        this.first = newLocalBounds;
    }

    @Override
    public final void run() {
        try {
            int kind = this.kind;
            if (kind != 0) {
                if (kind == 22) {
                    AdiveryBannerAdViewBase.a((AdiveryBannerAdViewBase) this.second, (View) this.first);
                    return;
                }
                switch (kind) {
                    case 1: {
                        byte[] bs = {};
                        AppGuard.decode(bs, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        new String(bs, charset).intern();
                        String key = (String) this.first;
                        byte[] bs1 = {};
                        AppGuard.decode(bs1, new byte[]{});
                        new String(bs1, charset).intern();
                        AppGuard appGuard = (AppGuard) this.second;
                        byte[] bs2 = {};
                        AppGuard.decode(bs2, new byte[]{});
                        new String(bs2, charset).intern();
                        byte[] bs3 = {};
                        AppGuard.decode(bs3, new byte[]{});
                        new String(bs3, charset).intern();
                        byte[] bs4 = {};
                        AppGuard.decode(bs4, new byte[]{});
                        new String(bs4, charset).intern();
                        // When the guard is set, close every app task and end the process.
                        if (appGuard.shouldExit) {
                            byte[] bs5 = {};
                            AppGuard.decode(bs5, new byte[]{});
                            new String(bs5, charset).intern();
                            byte[] bs6 = {};
                            AppGuard.decode(bs6, new byte[]{});
                            new String(bs6, charset).intern();
                            byte[] bs7 = {};
                            AppGuard.decode(bs7, new byte[]{});
                            String serviceName = new String(bs7, charset).intern();
                            Object systemService = appGuard.context.getSystemService(serviceName);
                            ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                            if (activityManager != null) {
                                Iterable<ActivityManager.AppTask> sequence = activityManager.getAppTasks();
                                if (sequence != null) {
                                    for (ActivityManager.AppTask task : sequence) {
                                        task.finishAndRemoveTask();
                                    }
                                }
                            }
                            try {
                                System.exit(0);
                                byte[] bs8 = {};
                                AppGuard.decode(bs8, new byte[]{});
                                String message = new String(bs8, StandardCharsets.UTF_8).intern();
                                throw new RuntimeException(message);
                            } catch (Exception unused) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            } catch (Throwable th) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                                throw th;
                            }
                        }
                        appGuard.pendingKeys.remove(key);
                        return;
                    }
                    case 2: {
                        byte[] bs = {};
                        KeyConfig.decode(bs, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        new String(bs, charset).intern();
                        Context context = (Context) this.second;
                        byte[] bs1 = {};
                        KeyConfig.decode(bs1, new byte[]{});
                        new String(bs1, charset).intern();
                        KeyConfig keyConfig = (KeyConfig) this.first;
                        ExecutorService executor = keyConfig.executor;
                        try {
                            try {
                                ContextProvider contextProvider = new ContextProvider(context, 7);
                                Options options = new Options(contextProvider);
                                keyConfig.prepare(options);
                                keyConfig.apply(options);
                            } catch (Exception unused) {
                                byte[] bs2 = {};
                                KeyConfig.decode(bs2, new byte[]{});
                                Charset charset1 = StandardCharsets.UTF_8;
                                new String(bs2, charset1).intern();
                                byte[] bs3 = {};
                                KeyConfig.decode(bs3, new byte[]{});
                                new String(bs3, charset1).intern();
                                // On failure, release everyone waiting on the latch.
                                CountDownLatch completionSignal = keyConfig.latch;
                                long count = completionSignal.getCount();
                                long i = 0;
                                if (0 <= count) {
                                    while (true) {
                                        completionSignal.countDown();
                                        if (i == count) {
                                            break;
                                        } else {
                                            i++;
                                        }
                                    }
                                }
                            }
                        } finally {
                            executor.shutdown();
                        }

                        return;
                    }
                    case 3:
                        ExternalEmbedder.a((InputStream) this.second, (OutputStream) this.first);
                        return;
                    case 4:
                        String name = (String) this.first;
                        ConnTask releaseCompletion = (ConnTask) this.second;
                        try {
                            NamedApp namedApp = NamedApp.get(name);
                            try {
                                namedApp.release();
                            } catch (IllegalStateException ignored) {
                            }
                            releaseCompletion.setResult(null);
                            return;
                        } catch (Exception e) {
                            releaseCompletion.setException(e);
                            return;
                        }
                    case 5:
                        FlutterFirebaseMessagingBackgroundService.i.t((Intent) this.second, (CountDownLatch) this.first);
                        return;
                    case 6:
                        ExternalParser.b((Process) this.second, (InputStream) this.first);
                        return;
                    case 7:
                        AsyncProcessor.a((AsyncProcessor) this.second, (TotalCounter) this.first);
                        return;
                    case 8:
                        q_2 operation = (q_2) this.second;
                        e_2 signal = (e_2) this.first;
                        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                            Log.v("FragmentManager", "Transition for operation " + operation + " has completed");
                        }
                        operation.c(signal);
                        return;
                    case 9:
                        BoundsHelper.captureBounds((Rect) this.first, (View) this.second);
                        return;
                    case 11:
                        ((ProfileInstallerInitializer) this.second).getClass();
                        Handler handler;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            handler = AsyncHandlers.create(Looper.getMainLooper());
                        } else {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        int delay = new Random().nextInt(1000);
                        Context appContext = (Context) this.first;
                        handler.postDelayed(new InstallRunnable(appContext, 0), delay + 5000);
                        return;
                    case 12:
                        DeferredProvider deferredProvider = (DeferredProvider) this.second;
                        ValueSource valueSource = (ValueSource) this.first;
                        if (deferredProvider.delegate != DeferredProvider.EMPTY) {
                            throw new IllegalStateException("provide() can be called only once.");
                        }
                        DeferredHandler pendingHandler;
                        synchronized (deferredProvider) {
                            pendingHandler = deferredProvider.pendingHandler;
                            deferredProvider.pendingHandler = null;
                            deferredProvider.delegate = valueSource;
                        }
                        pendingHandler.handle(valueSource);
                        return;
                    case 13:
                        CollectedValues collectedValues = (CollectedValues) this.second;
                        ValueSource addedSource = (ValueSource) this.first;
                        synchronized (collectedValues) {
                            if (collectedValues.values == null) {
                                collectedValues.pendingSources.add(addedSource);
                            } else {
                                collectedValues.values.add(addedSource.get());
                            }
                        }
                        return;
                    case 14:
                        PriorityThreadFactory factory = (PriorityThreadFactory) this.second;
                        android.os.Process.setThreadPriority(factory.priority);
                        StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                        if (threadPolicy != null) {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        ((Runnable) this.first).run();
                        return;
                    case 15:
                        Callable callable = (Callable) this.second;
                        CompletionCallback callback = (CompletionCallback) this.first;
                        try {
                            Object value = callable.call();
                            SettableTask settableTask = (SettableTask) callback.future;
                            settableTask.getClass();
                            if (value == null) {
                                value = BaseFuture.NULL_VALUE;
                            }
                            if (BaseFuture.ATOMIC.compareAndSetValue(settableTask, null, value)) {
                                BaseFuture.complete(settableTask);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            callback.fail(e);
                            return;
                        }
                    default:
                        v0.a((v0) this.second, (NativeAd) this.first);
                        return;
                    case 16:
                        ((JobInfoSchedulerService) this.second).jobFinished((JobParameters) this.first, false);
                        return;
                    case 17:
                        ((EventRelay) this.second).sink.send(this.first);
                        return;
                    case 18:
                        LocationManager locationManager = (LocationManager) this.second;
                        Location lastKnownLocation = locationManager.getLastKnownLocation("gps");
                        if (lastKnownLocation == null) {
                            lastKnownLocation = locationManager.getLastKnownLocation("network");
                        }
                        LocationJobService job = (LocationJobService) this.first;
                        if (lastKnownLocation == null) {
                            lastKnownLocation = V0_2.c(job.getApplicationContext());
                        }
                        if (lastKnownLocation != null) {
                            V0_2.a(job.getApplicationContext(), lastKnownLocation);
                            if (V0_2.b(job.getApplicationContext())) {
                                String advertisingId = new Z_2(job.getApplicationContext()).a().getJSONObject("device").getString("advertising_id");
                                JSONObject object = new JSONObject();
                                object.put("advertising_id", advertisingId);
                                object.put("lat", lastKnownLocation.getLatitude());
                                object.put("lng", lastKnownLocation.getLongitude());
                                object.put("", Float.valueOf(lastKnownLocation.getAccuracy()));
                                object.put("", lastKnownLocation.getAltitude());
                                JSONObject request = new JSONObject();
                                String json = object.toString();
                                Charset charset = TextCharsets.DEFAULT;
                                byte[] bytes = json.getBytes(charset);
                                request.put("Payload", Base64.encodeToString(bytes, Base64.DEFAULT));
                                new J_2("https://audience.adivery.com", request).get();
                                V0_2.a(job.getApplicationContext());
                                return;
                            }
                            return;
                        }
                        return;
                    case 19:
                        ((IntentHandler) this.second).handle((Intent) this.first);
                        return;
                    case 20:
                        ConnTask completion = (ConnTask) this.first;
                        ValueTask valueTask = (ValueTask) this.second;
                        try {
                            completion.setResult(valueTask.compute());
                            return;
                        } catch (Exception e) {
                            completion.setException(e);
                            return;
                        }
                    case 21:
                        ((FontCallback) this.second).onFontLoaded((Typeface) this.first);
                        return;
                    case 23:
                        K_2.a((Context) this.second, (String) this.first);
                        return;
                    case 24:
                        b0_2.a((String) this.first, (b0_2) this.second);
                        return;
                    case 25:
                        d0_2.a((ValueHolder) this.second, (Runnable) this.first);
                        return;
                    case 26:
                        s0_2.a((s0_2) this.second, (A_2) this.first);
                        return;
                    case 27:
                        t0_2.a((t0_2) this.second, (View) this.first);
                        return;
                    case 28:
                        u0_2.a((u0_2) this.second, (A_2) this.first);
                        return;
                    case 10:
                        ((EventRelay) this.second).sink.send(this.first);
                        return;
                }
            }
            ((BootTask) this.second).start((String) this.first);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
