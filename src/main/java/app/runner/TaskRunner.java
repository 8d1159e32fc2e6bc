/*
 * Bundles many small callback bodies into one object: the constructor stores a target and an
 * integer kind, and each interface method casts the target to the type it needs, switching on kind
 * where one method serves several bodies. The bodies cover several jobs: storage upkeep on a
 * SQLite event store, turning a finished task's Bundle into a token string, posting a
 * gzip-compressed JSON batch over HTTP, replying on message channels, creating instances
 * reflectively, listing non-system apps for a method call, and device-state checks that yield a
 * ScanStatus. Nothing validates that target, kind and method belong together; a mismatch surfaces
 * as a ClassCastException at the first cast. Some bodies create or expect further TaskRunner
 * instances: kind 15 builds one with kind 18 to serve as the cursor function in apply, and reply
 * expects its target to be another TaskRunner.
 */
package app.runner;

import alarms.AlarmTask;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.dispatch.AdEventMapper;
import app.dispatch.AdPipelineMapper;
import app.dispatch.AdRequestMapper;
import app.keystore.DeviceKeys;
import app.keystore.DeviceTask;
import app.keystore.KeyCheckResult;
import app.keystore.KeyConfig;
import app.keystore.LogTask;
import app.keystore.NetTask;
import app.keystore.PrefsStore;
import app.keystore.ScanCheck;
import app.keystore.ScanStatus;

import backend.SendResponse;

import boot.BootTask;

import bridge.BridgeRecord;
import bridge.BridgeSettings;
import bridge.ReplyWrapper;

import cct.CctBackend;
import cct.HttpRequest;

import channel.CallHandler;
import channel.MethodCall;
import channel.Options;
import channel.ReplyHandler;

import checks.Nulls;

import com.adivery.sdk.B0$b;
import com.adivery.sdk.H0_2;
import com.adivery.sdk.K_2;
import com.adivery.sdk.M0;
import com.adivery.sdk.U_2;
import com.adivery.sdk.k_2$b;
import com.adivery.sdk.l0_2;
import com.adivery.sdk.l_2$a;
import com.example.seoking.MainActivity;

import connectivity.ConnectivityTask;

import creation.Allocators;
import creation.InstanceFactory;

import encoding.EncoderHolder;

import errors.EncodeException;

import flow.StateResolver;

import flowstate.StateKey;
import flowstate.StateValue;

import health.DropReason;
import health.HealthMetrics;

import hooks.AdHook;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import json.EncoderConfig;
import json.JsonEncoder;

import keys.KeyResultCallback;

import logging.Logs;

import messaging.ConfigBuilder;
import messaging.PendingMessage;
import messaging.WakefulIntents;

import org.json.JSONException;
import org.json.JSONObject;

import pairs.KeyValue;

import providers.ValueProvider;

import readers.CursorReader;

import replies.ChannelResult;

import payload.BatchRequest;
import payload.LogResponse;

import store.CursorFunction;
import store.SqliteStore;

import sync.GuardedWork;

import tasks.TaskCompleteListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskImpl;
import tasks.TaskResult;

import transport.SendContext;

import uploads.ConnTask;
import uploads.MetricsUploader;

import views.ViewMatcher;

/**
 * Implements many single-method interfaces so that one class can stand in for any of these
 * callbacks; only the method and kind matching the stored target give a meaningful result.
 */
public final class TaskRunner implements StateResolver, InstanceFactory, ReplyHandler, ScanCheck, TaskCompleteListener,
        CallHandler, ValueProvider, ViewMatcher, GuardedWork, CursorFunction, TaskContinuation, U_2,
        com.adivery.sdk.h0_2, M0 {

    // Selects which callback body runs for the shared target.
    public final int kind;
    /**
     * The object the chosen callback body acts on; its type is fixed only by which method and kind
     * are used, so it is cast at each use and never checked up front.
     */
    public final Object target;

    /**
     * Stores both values without checks; a null target only fails later, when a body first
     * dereferences it.
     */
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Hands the argument and the target, cast to AdRequestMapper, to K_2.a and returns its value
     * unchanged; kind is not consulted.
     */
    @Override
    public Object a_5(Object obj) {
        return K_2.a((AdRequestMapper) this.target, obj);
    }

    /**
     * Serves as the cursor function for the grouped count query in execute kind 15, so each row
     * carries an event count in column 0 and a transport name in column 1. Every row is recorded
     * as dropped for being too old before execute deletes those events. For example, rows (3, "a")
     * and (1, "b") give two recordDropped calls, with 3 and 1. An empty cursor records nothing,
     * and kind is not checked.
     */
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        SqliteStore store = (SqliteStore) this.target;
        // Calling getClass on a null target throws a NullPointerException at once, before any row
        // is read.
        store.getClass();
        // A fresh cursor sits before the first row, so the first moveToNext lands on row one and a
        // false result ends the loop.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String transportName = cursor.getString(1);
            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName);
        }
        return null;
    }

    /**
     * Turns a finished task into a token string taken from its Bundle result. Any Throwable,
     * checked or not, leaves through sneakyThrow without being wrapped again.
     */
    @Override
    public Object then(TaskResult task) throws IOException {
        try {
            ConnectivityTask owner = (ConnectivityTask) this.target;
            owner.getClass();
            TaskImpl taskImpl = (TaskImpl) task;
            Object result;
            // Reading complete, canceled, exception and result under the task's own lock gives one
            // consistent view of all four fields.
            synchronized (taskImpl.lock) {
                if (!taskImpl.complete) {
                    throw new IllegalStateException("Task is not yet complete");
                }
                // An incomplete task is rejected before the canceled flag is looked at, so an
                // unfinished task never reports cancellation here.
                if (taskImpl.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                // A stored IOException keeps its own type so its message can serve as an error
                // code; any other stored exception is wrapped in TaskExecutionException.
                if (IOException.class.isInstance(taskImpl.exception)) {
                    throw IOException.class.cast(taskImpl.exception);
                }
                Exception exception = taskImpl.exception;
                if (exception != null) {
                    throw new TaskExecutionException(exception);
                }
                result = taskImpl.result;
            }
            // A null Bundle is treated the same as an unavailable service.
            Bundle bundle = (Bundle) result;
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // The token comes from registration_id, otherwise from unregistered; only when both
            // are absent is the error key read.
            String token = bundle.getString("registration_id");
            if (token == null) {
                token = bundle.getString("unregistered");
                if (token == null) {
                    String errorCode = bundle.getString("error");
                    // An empty error string maps to INSTANCE_ID_RESET, and any other error string
                    // becomes the exception message. A Bundle with none of the three keys is
                    // logged with a stack trace and reported as SERVICE_NOT_AVAILABLE.
                    if ("".equals(errorCode)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (errorCode != null) {
                        throw new IOException(errorCode);
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return token;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true as soon as the view is an instance of one class in the target array, checking
     * in array order. An empty array matches nothing, and so does a null view, since
     * isInstance(null) is false.
     */
    @Override
    public boolean matches(View view) {
        Class[] classes = (Class[]) this.target;
        for (Class cls : classes) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one storage job chosen by kind. Kinds 14, 15 and 16 each run inside a database
     * transaction that commits only if setTransactionSuccessful is reached before endTransaction
     * in the finally block, so an exception rolls their work back.
     */
    @Override
    public Object execute() {
        Object target = this.target;
        switch (kind) {
            case 14: {
                SqliteStore store = (SqliteStore) target;
                // A fresh builder with no window, no global value, an empty source list and a
                // blank name is handed to the cursor reader together with the map.
                ConfigBuilder builder = new ConfigBuilder();
                builder.window = null;
                builder.sources = new ArrayList<>();
                builder.global = null;
                builder.name = "";
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                HealthMetrics metrics;
                try {
                    // Every row of source, reason and dropped count is read through a CursorReader
                    // built from the store, the map and the builder. Its return value is cast to
                    // HealthMetrics and returned once the transaction has ended.
                    metrics = (HealthMetrics) SqliteStore.withCursor(database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                            new CursorReader(store, map, builder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            }
            case 15: {
                SqliteStore store = (SqliteStore) target;
                // Cutoff for old events is the clock time minus the configured maxAge. For
                // example, a clock of 10000 and a maxAge of 3000 give 7000, so events stamped
                // before 7000 ms count as too old.
                long limit = store.clock.getTime() - store.config.maxAge;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(limit)};
                    // The counts are recorded first and the rows are deleted second with the same
                    // cutoff, inside one transaction, so the recorded drops match the deleted
                    // rows; deleting first would leave nothing to count.
                    SqliteStore.withCursor(database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args), new TaskRunner(store, 18));
                    // delete returns the number of rows removed, which becomes the boxed result of
                    // this kind.
                    deleted = database.delete("events", "timestamp_ms < ?", args);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return deleted;
            }
            case 16: {
                // The uploader's store field is cast to SqliteStore to reach its database.
                SqliteStore store = (SqliteStore) ((MetricsUploader) target).store;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so a failure leaves both the counts and the old time in place.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + store.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // Any other kind gets send contexts from a transaction run with BootTask kind 16
                // and passes each one to the scheduler with the arguments 1 and false; an empty
                // result schedules nothing.
                ConnTask task = (ConnTask) target;
                for (SendContext context : (Iterable<SendContext>) ((SqliteStore) task.store)
                        .runInTransaction(new BootTask(16))) {
                    task.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        Object target = this.target;
        switch (kind) {
            case 7: {
                // Kind 7 replies with the wrapper's items after inserting null at index 0. All
                // three wrapper kinds run identical code, so the inner switch does not change the
                // outcome. A failed task passes its exception to wrapper.fail instead.
                boolean successful = task.isSuccessful();
                ReplyWrapper wrapper = (ReplyWrapper) target;
                if (successful) {
                    switch (wrapper.kind) {
                        case 0: {
                            ArrayList items = wrapper.items;
                            items.add(0, null);
                            wrapper.callback.reply(items);
                            break;
                        }
                        case 1: {
                            ArrayList items = wrapper.items;
                            items.add(0, null);
                            wrapper.callback.reply(items);
                            break;
                        }
                        default: {
                            ArrayList items = wrapper.items;
                            items.add(0, null);
                            wrapper.callback.reply(items);
                            break;
                        }
                    }
                } else {
                    wrapper.fail(task.getException());
                }
                return;
            }
            case 8: {
                boolean successful = task.isSuccessful();
                ReplyWrapper wrapper = (ReplyWrapper) target;
                if (successful) {
                    // Kind 8 inserts the task result at index 0 of items, cast by wrapper kind: 3
                    // expects a BridgeRecord, 4 a List and any other kind a BridgeSettings. A
                    // result of another type fails the cast before any reply is sent.
                    Object result = task.getResult();
                    switch (wrapper.kind) {
                        case 3: {
                            BridgeRecord record = (BridgeRecord) result;
                            ArrayList items = wrapper.items;
                            items.add(0, record);
                            wrapper.callback.reply(items);
                            break;
                        }
                        case 4: {
                            List list = (List) result;
                            ArrayList items = wrapper.items;
                            items.add(0, list);
                            wrapper.callback.reply(items);
                            break;
                        }
                        default: {
                            BridgeSettings settings = (BridgeSettings) result;
                            ArrayList items = wrapper.items;
                            items.add(0, settings);
                            wrapper.callback.reply(items);
                            break;
                        }
                    }
                } else {
                    // Both reply kinds edit the wrapper's items list in place before replying.
                    wrapper.fail(task.getException());
                }
                return;
            }
            case 21:
                // Kind 21 passes the target intent to WakefulIntents.complete, whatever the task
                // outcome.
                WakefulIntents.complete((Intent) target);
                return;
            // Kind 22 completes the message's completion with a null result without looking at
            // whether the task succeeded.
            case 22:
                ((PendingMessage) target).completion.setResult(null);
                return;
            // Every other kind cancels the target future; passing false lets a run that has
            // already started go on without being interrupted.
            default:
                ((ScheduledFuture) target).cancel(false);
                return;
        }
    }

    /**
     * Ignores the container argument and returns the stored target.
     */
    @Override
    public Object getTarget(ConnectivityTask container) {
        return this.target;
    }

    /**
     * Reads the handled flag from a JSON reply and passes it to the callback. A null reply leaves
     * the flag false, and so does a reply whose handled value is missing or unreadable as a
     * boolean, in which case the JSONException is logged. A reply that is not a JSONObject is not
     * caught and fails the cast.
     */
    @Override
    public void reply(Object json) {
        boolean handled = false;
        if (json != null) {
            try {
                handled = ((JSONObject) json).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyResultCallback) ((TaskRunner) this.target).target).onHandled(handled);
    }

    /**
     * Returns whatever l0_2.a gives for the target; kind is not used.
     */
    @Override
    public Object get() {
        return l0_2.a((l0_2) this.target);
    }

    /**
     * Kind 1 invokes a no-argument constructor held in the target. Every other kind treats the
     * target as a Class and passes it to Allocators.DEFAULT.allocate. Each failure is rethrown as
     * a RuntimeException.
     */
    @Override
    public Object newInstance() {
        switch (this.kind) {
            case 1: {
                Constructor<?> constructor = (Constructor) this.target;
                try {
                    return constructor.newInstance();
                } catch (InstantiationException e) {
                    // The constructor description in each message comes from
                    // ReflectionUtilHolder.describe.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtilHolder.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // An exception thrown by the constructor itself is unwrapped, so it becomes
                    // the cause instead of the reflection wrapper around it.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtilHolder.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            }
            default: {
                Class<?> type = (Class) this.target;
                try {
                    return Allocators.DEFAULT.allocate(type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
        }
    }

    /**
     * Sends a batch as gzip-compressed JSON by HTTP POST and returns a SendResponse of status
     * code, optional redirect URL and wait time. A failure to connect while writing yields 500,
     * and an encoding or other IO failure while writing yields 400. Statuses 301, 302 and 307
     * return the Location URL, any other non-200 status returns just the code, and a 200 body is
     * parsed for the wait time. Errors after the write, such as from reading the status or the
     * body, propagate through sneakyThrow.
     */
    public SendResponse postRequest(Object obj) throws IOException {
        try {
            HttpRequest request = (HttpRequest) obj;
            CctBackend backend = (CctBackend) this.target;
            URL url = request.url;
            String tag = Logs.tag("CctTransportBackend");
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, String.format("Making request to: %s", url));
            }
            HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(backend.readTimeout);
            httpURLConnection.setDoOutput(true);
            // Redirects are not followed, so a 3xx status reaches the checks below and the new URL
            // goes back to the caller.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
            httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
            httpURLConnection.setRequestProperty("Content-Type", "application/json");
            httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = request.apiKey;
            // The API key header is added only when the request carries a key.
            if (apiKey != null) {
                httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // The body flows from a writer into a gzip stream into the connection's output. Each
            // layer is closed in reverse order, and a failure while closing is attached as
            // suppressed to the first error, so the first error is the one rethrown.
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                try {
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                    try {
                        EncoderHolder encoder = backend.encoder;
                        BatchRequest body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                        EncoderConfig config = encoder.config;
                        JsonEncoder jsonEncoder = new JsonEncoder(writer, config.objectEncoders, config.valueEncoders,
                                config.fallbackEncoder, config.ignoreNulls);
                        jsonEncoder.add(body);
                        jsonEncoder.finish();
                        // Flushing pushes the writer's buffered characters into the gzip stream,
                        // and closing the gzip stream afterwards writes its trailer; skipping
                        // either step would send an incomplete body.
                        jsonEncoder.writer.flush();
                    } catch (Throwable error) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    gZIPOutputStream.close();
                } catch (Throwable error) {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (ConnectException | UnknownHostException e) {
                Logs.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                return new SendResponse(500, null, 0L);
            } catch (EncodeException | IOException e) {
                Logs.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                return new SendResponse(400, null, 0L);
            }
            int responseCode = httpURLConnection.getResponseCode();
            String statusTag = Logs.tag("CctTransportBackend");
            if (Log.isLoggable(statusTag, Log.INFO)) {
                Log.i(statusTag, String.format("Status Code: %d", responseCode));
            }
            Logs.info(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
            Logs.info(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend",
                    "Content-Encoding: %s");
            // Each redirect response carries the Location header as its URL and a wait time of 0.
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                return new SendResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
            }
            if (responseCode != 200) {
                return new SendResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            SendResponse response;
            try {
                InputStream stream;
                // Only a body labeled gzip is decompressed; any other encoding is read as plain
                // bytes.
                if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                    stream = new GZIPInputStream(inputStream);
                } else {
                    stream = inputStream;
                }
                try {
                    // The parsed waitMillis becomes the third field; the redirect and non-200
                    // paths above always pass 0.
                    long waitMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                    response = new SendResponse(responseCode, null, waitMillis);
                } catch (Throwable error) {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                    }
                    throw error;
                }
                // The wrapping gzip stream and then the raw input stream are both closed; closing
                // the inner stream again after its wrapper is harmless for standard streams.
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable error) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, Options result) {
        Nulls.checkParameter(call, "call");
        if (Nulls.areEqual(call.method, "getUserApps")) {
            PackageManager packageManager = ((MainActivity) this.target).getApplicationContext().getPackageManager();
            // Flag 0 requests no extra metadata; filtering happens in the loop below, so the
            // result list may be empty.
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
            Nulls.checkValue(installedApplications, "getInstalledApplications(...)");
            ArrayList apps = new ArrayList<>();
            for (ApplicationInfo applicationInfo : installedApplications) {
                // Skip system apps.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    KeyValue[] pairs = new KeyValue[2];
                    pairs[0] = new KeyValue("", applicationInfo.packageName);
                    pairs[1] = new KeyValue("", packageManager.getApplicationLabel(applicationInfo).toString());
                    // The map is sized by AlarmTask.capacityFor for two entries, and LinkedHashMap
                    // keeps the entries in the order the pairs are given.
                    LinkedHashMap map = new LinkedHashMap<>(AlarmTask.capacityFor(2));
                    AlarmTask.putAll(map, pairs);
                    apps.add(map);
                }
            }
            ((ChannelResult) result).success(apps);
        } else {
            ((ChannelResult) result).notImplemented();
        }
    }

    @Override
    public ScanStatus run() {
        switch (this.kind) {
            case 4: {
                LogTask deviceTask = (DeviceTask) this.target;
                boolean invoked = false;
                try {
                    byte[] bs = {};
                    DeviceTask.decode(bs, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    Class<?> clazz = Class.forName(new String(bs, charset).intern());
                    byte[] bs1 = {};
                    DeviceTask.decode(bs1, new byte[]{});
                    clazz.getMethod(new String(bs1, charset).intern(), null).invoke(null, null);
                    byte[] bs2 = {};
                    DeviceTask.decode(bs2, new byte[]{});
                    String key = new String(bs2, charset).intern();
                    byte[] bs3 = {};
                    DeviceTask.decode(bs3, new byte[]{});
                    deviceTask.report(key, new String(bs3, charset).intern());
                    invoked = true;
                } catch (Throwable th) {}
                return new ScanStatus(!invoked, true, true);
            }
            default: {
                // Any other kind runs three checks in order: identifier, key pair, then device
                // fingerprint. Each check's outcome is one flag of the returned ScanStatus.
                NetTask netTask = (NetTask) this.target;
                KeyConfig keyConfig = netTask.config;
                String storedId = keyConfig.getStoredId();
                DeviceKeys keys = netTask.keys;
                // Compare the current identifier with the saved one.
                boolean idChanged;
                // A null current identifier counts as unchanged. When no identifier is saved yet,
                // the current one is saved and also counts as unchanged. Only a saved value that
                // differs is reported, with the old and new values, and counted as changed.
                if (storedId != null) {
                    PrefsStore prefs = keys.prefs;
                    byte[] bs = {};
                    DeviceKeys.decode(bs, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    boolean hasSaved = prefs.contains(new String(bs, charset).intern());
                    if (hasSaved) {
                        byte[] bs1 = {};
                        DeviceKeys.decode(bs1, new byte[]{});
                        String previousId;
                        // If the second contains check fails, previousId stays null, so any
                        // non-null stored identifier differs from it and is reported.
                        if (!prefs.contains(new String(bs1, charset).intern())) {
                            previousId = null;
                        } else {
                            byte[] bs2 = {};
                            DeviceKeys.decode(bs2, new byte[]{});
                            previousId = prefs.getString(new String(bs2, charset).intern());
                        }
                        if (!storedId.equals(previousId)) {
                            byte[] bs2 = {};
                            NetTask.decode(bs2, new byte[]{});
                            String key = new String(bs2, charset).intern();
                            byte[] bs3 = {};
                            NetTask.decode(bs3, new byte[]{});
                            String prefix = new String(bs3, charset).intern();
                            byte[] bs4 = {};
                            NetTask.decode(bs4, new byte[]{});
                            netTask.report(key, prefix + previousId + new String(bs4, charset).intern() + storedId);
                            idChanged = true;
                        } else {
                            idChanged = false;
                        }
                    } else {
                        byte[] bs1 = {};
                        DeviceKeys.decode(bs1, new byte[]{});
                        prefs.putString(new String(bs1, charset).intern(), storedId);
                        idChanged = false;
                    }
                } else {
                    idChanged = false;
                }
                boolean idUnchanged = !idChanged;
                // Verify the stored key pair; a missing or unreadable key is created anew.
                KeyCheckResult keyResult;
                // Loads the keystore with no parameters and checks the pair reachable through the
                // public key and a stored alias. A missing public key, an unreadable entry or one
                // that is not a private-key entry each create a new key. A missing alias is
                // reported and then a new key is created. A failed signature check is reported
                // without creating a key.
                try {
                    byte[] bs = {};
                    NetTask.decode(bs, new byte[]{});
                    Charset charset = StandardCharsets.UTF_8;
                    KeyStore keyStore = KeyStore.getInstance(new String(bs, charset).intern());
                    keyStore.load(null);
                    PublicKey publicKey = keys.getPublicKey();
                    if (publicKey == null) {
                        netTask.createKey(keyStore);
                        keyResult = new KeyCheckResult(false, false);
                    } else {
                        byte[] bs1 = {};
                        NetTask.decode(bs1, new byte[]{});
                        if (!keyStore.containsAlias(new String(bs1, charset).intern())) {
                            byte[] bs2 = {};
                            NetTask.decode(bs2, new byte[]{});
                            String key = new String(bs2, charset).intern();
                            byte[] bs3 = {};
                            NetTask.decode(bs3, new byte[]{});
                            netTask.report(key, new String(bs3, charset).intern());
                            netTask.createKey(keyStore);
                            keyResult = new KeyCheckResult(false, true);
                        } else {
                            KeyStore.PrivateKeyEntry privateKeyEntry;
                            try {
                                byte[] bs2 = {};
                                NetTask.decode(bs2, new byte[]{});
                                KeyStore.Entry entry = keyStore.getEntry(new String(bs2, charset).intern(), null);
                                if (entry instanceof KeyStore.PrivateKeyEntry) {
                                    privateKeyEntry = (KeyStore.PrivateKeyEntry) entry;
                                } else {
                                    privateKeyEntry = null;
                                }
                            } catch (Exception exception) {
                                privateKeyEntry = null;
                            }
                            if (privateKeyEntry == null) {
                                netTask.createKey(keyStore);
                                keyResult = new KeyCheckResult(false, false);
                            } else if (!NetTask.verifySignature(publicKey, privateKeyEntry, UUID.randomUUID().toString())) {
                                byte[] bs2 = {};
                                NetTask.decode(bs2, new byte[]{});
                                String key = new String(bs2, charset).intern();
                                byte[] bs3 = {};
                                NetTask.decode(bs3, new byte[]{});
                                netTask.report(key, new String(bs3, charset).intern());
                                keyResult = new KeyCheckResult(true, false);
                            } else {
                                keyResult = new KeyCheckResult(false, false);
                            }
                        }
                    }
                } catch (Exception exception) {
                    keyResult = new KeyCheckResult(false, false);
                }
                // The result's mismatch flag decides keyIntact, and its created flag below decides
                // whether the fingerprint is compared at all.
                boolean keyIntact = !keyResult.mismatch;
                // Compare the device fingerprint with the saved one.
                boolean deviceUnchanged;
                // When the key check marks the key as created, the fingerprint is skipped and
                // deviceUnchanged is false.
                if (!keyResult.created) {
                    String deviceBoard = Build.BOARD;
                    String deviceBrand = Build.BRAND;
                    String deviceModel = Build.MODEL;
                    String deviceName = Build.DEVICE;
                    String deviceValue = keyConfig.getDeviceValue();
                    String fingerprint;
                    // The fingerprint joins brand, model, device name, board and the config's
                    // device value, with a separator string between each pair. A null device value
                    // gives no fingerprint, which counts as unchanged.
                    if (deviceValue == null) {
                        fingerprint = null;
                    } else {
                        byte[] bs = {102};
                        KeyConfig.decode(bs, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        String separator1 = new String(bs, charset).intern();
                        byte[] bs1 = {-52};
                        KeyConfig.decode(bs1, new byte[]{});
                        String separator2 = new String(bs1, charset).intern();
                        byte[] bs2 = {-29};
                        KeyConfig.decode(bs2, new byte[]{});
                        String separator3 = new String(bs2, charset).intern();
                        byte[] bs3 = {-82};
                        KeyConfig.decode(bs3, new byte[]{});
                        fingerprint = deviceBrand + separator1 + deviceModel + separator2 + deviceName + separator3
                                + deviceBoard + new String(bs3, charset).intern() + deviceValue;
                    }
                    if (fingerprint != null) {
                        PrefsStore prefs = keys.prefs;
                        byte[] bs = {};
                        DeviceKeys.decode(bs, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        boolean hasSaved = prefs.contains(new String(bs, charset).intern());
                        // Same save-or-compare rule as for the identifier: no saved value means
                        // save and count as unchanged, while a differing saved value, or none
                        // readable, is reported through reportMismatch with old and new values.
                        if (hasSaved) {
                            byte[] bs1 = {};
                            DeviceKeys.decode(bs1, new byte[]{});
                            String previousFingerprint;
                            if (!prefs.contains(new String(bs1, charset).intern())) {
                                previousFingerprint = null;
                            } else {
                                byte[] bs2 = {};
                                DeviceKeys.decode(bs2, new byte[]{});
                                previousFingerprint = prefs.getString(new String(bs2, charset).intern());
                            }
                            if (!fingerprint.equals(previousFingerprint)) {
                                byte[] bs2 = {};
                                NetTask.decode(bs2, new byte[]{});
                                String key = new String(bs2, charset).intern();
                                byte[] bs3 = {};
                                NetTask.decode(bs3, new byte[]{});
                                String prefix = new String(bs3, charset).intern();
                                byte[] bs4 = {};
                                NetTask.decode(bs4, new byte[]{});
                                netTask.reportMismatch(key, prefix + previousFingerprint
                                        + new String(bs4, charset).intern() + fingerprint);
                                deviceUnchanged = false;
                            } else {
                                deviceUnchanged = true;
                            }
                        } else {
                            byte[] bs1 = {};
                            DeviceKeys.decode(bs1, new byte[]{});
                            prefs.putString(new String(bs1, charset).intern(), fingerprint);
                            deviceUnchanged = true;
                        }
                    } else {
                        deviceUnchanged = true;
                    }
                } else {
                    deviceUnchanged = false;
                }
                // Each flag is true in the expected case: same identifier, intact key and same
                // device.
                return new ScanStatus(idUnchanged, keyIntact, deviceUnchanged);
            }
        }
    }

    @Override
    public void a(Object obj) {
        switch (this.kind) {
            case 24:
                B0$b.b((AdEventMapper) this.target, obj);
                return;
            case 25:
                H0_2.a((AdHook) this.target, obj);
                return;
            case 27:
                k_2$b.b((AdPipelineMapper) this.target, obj);
                return;
            default:
                l_2$a.n((AdPipelineMapper) this.target, obj);
                return;
        }
    }

    @Override
    public Object resolve(StateKey key) {
        return (StateValue) this.target;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Since T is erased, the cast does nothing at run time and the original Throwable is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(x), so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Routes the constructor descriptions used in newInstance's error messages through one place
     * by forwarding to ReflectionUtil.describe.
     */
    private static final class ReflectionUtilHolder {
        static String describe(Constructor<?> constructor) {
            return reflection.ReflectionUtil.describe(constructor);
        }
    }
}
