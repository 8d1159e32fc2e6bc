/*
 * Builds a SqliteStore on a Robolectric database, with a clock read from the now array and a
 * config of 1000, then seeds five events. Kind 15 deletes old events and adds their counts per
 * transport to log_event_dropped, kind 14 loads those counts as HealthMetrics with a time window,
 * and kind 16 through MetricsUploader clears them and stamps the time. Render kind 13 on
 * WorkScheduler schedules one job per transport on a SequentialRunner.
 */
package store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.runner.TaskRunner;

import execution.SequentialRunner;

import health.DropReason;
import health.HealthMetrics;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scheduling.WorkScheduler;

import uploads.MetricsUploader;

@RunWith(RobolectricTestRunner.class)
public class EventStoreJobsTest {
    /**
     * The clock lambda reads this array, so tests can move time after the store is built.
     */
    private final long[] now = {100_000};
    private SqliteStore store;

    @Before
    public void setUp() {
        store = new SqliteStore(RuntimeEnvironment.getApplication(), () -> now[0], new SqliteStore.Config(1000));
        // The store was created at 100_000, and that value later appears as the metrics window
        // start.
        now[0] = 200_000;
        // With now at 200_000 and a limit of 1000, events before 199_000 count as old: 198_000 and
        // 198_500 for t1 and 198_900 for t2, while 199_500 and 199_999 are kept.
        addEvent("t1", 198_000);
        addEvent("t1", 198_500);
        addEvent("t2", 198_900);
        addEvent("t1", 199_500);
        addEvent("t2", 199_999);
    }

    private void addEvent(String transport, long time) {
        ContentValues values = new ContentValues();
        values.put("transport_name", transport);
        values.put("timestamp_ms", time);
        store.getDatabase().insert("events", null, values);
    }

    /**
     * Takes the first column as key and the second as a long, kept sorted by key.
     */
    private Map<String, Long> rows(String sql) {
        Map<String, Long> rows = new TreeMap<>();
        try (Cursor cursor = store.getDatabase().rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                rows.put(cursor.getString(0), cursor.getLong(1));
            }
        }
        return rows;
    }

    /**
     * Maps each source to its MESSAGE_TOO_OLD count, which is null for a source without that
     * reason.
     */
    private Map<String, Long> metricsBySource(HealthMetrics metrics) {
        Map<String, Long> counts = new TreeMap<>();
        for (Map.Entry<String, Map<DropReason, Long>> source : metrics.sources) {
            counts.put(source.getKey(), source.getValue().get(DropReason.MESSAGE_TOO_OLD));
        }
        return counts;
    }

    @Test
    public void cleanUpCountsAndDeletesOldEvents() {
        // Kind 15 returns the number of events deleted: 3, two of t1 and one of t2.
        assertEquals(3, new TaskRunner(store, 15).execute());
        assertEquals(Map.of("t1", 2L, "t2", 1L), rows(
                "SELECT log_source, events_dropped_count FROM log_event_dropped WHERE reason = 'MESSAGE_TOO_OLD'"));
        assertEquals(Map.of("t1", 1L, "t2", 1L), rows("SELECT transport_name, COUNT(*) FROM events GROUP BY 1"));
        // A later clean-up adds to the counts already there.
        addEvent("t1", 100);
        // The event at time 100 is the only old one, and t1's dropped count grows from 2 to 2+1 =
        // 3 instead of being replaced.
        assertEquals(1, new TaskRunner(store, 15).execute());
        assertEquals(3L, (long) rows("SELECT log_source, events_dropped_count FROM log_event_dropped").get("t1"));
    }

    @Test
    public void metricsAreLoadedFromDroppedCounts() {
        new TaskRunner(store, 15).execute();
        HealthMetrics metrics = (HealthMetrics) new TaskRunner(store, 14).execute();
        assertEquals(Map.of("t1", 2L, "t2", 1L), metricsBySource(metrics));
        // The window runs from store creation (100_000) to the current clock (200_000).
        assertEquals(100_000, metrics.window[0]);
        assertEquals(200_000, metrics.window[1]);
    }

    @Test
    public void uploadClearsMetricsAndStampsTime() {
        new TaskRunner(store, 15).execute();
        // Moving the clock makes the upload stamp 300_000, different from every earlier time.
        now[0] = 300_000;
        new TaskRunner(new MetricsUploader(store), 16).execute();
        HealthMetrics metrics = (HealthMetrics) new TaskRunner(store, 14).execute();
        // After the upload no source is left, and the window restarts at the upload time.
        assertEquals(Map.of(), metricsBySource(metrics));
        assertEquals(300_000, metrics.window[0]);
    }

    // Render kind 13 queues the job on the scheduler's runner, which is held until the job is seen queued.
    @Test
    public void pendingContextsAreScheduledAgainOnTheRunner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        SequentialRunner runner = new SequentialRunner();
        Semaphore hold = new Semaphore(0);
        // This first task blocks the runner's thread until the semaphore is released.
        runner.enqueue(hold::acquireUninterruptibly);
        new app.render.support.TaskRunner(new WorkScheduler(context, store, runner), 13).run();
        // No job can be scheduled yet, because the runner is still held.
        assertEquals(0, jobs.getAllPendingJobs().size());
        hold.release();
        CountDownLatch done = new CountDownLatch(1);
        runner.enqueue(done::countDown);
        // The runner runs tasks in order, so when the latch task has run, the queued scheduling
        // has run too.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        TreeSet<String> scheduled = new TreeSet<>();
        for (JobInfo job : jobs.getAllPendingJobs()) {
            scheduled.add(job.getExtras().getString("transport_name") + "#" + job.getExtras().getInt("attempt"));
        }
        // Each transport with stored events gets one job with attempt 1: t1 has three events and
        // t2 has two, since nothing was cleaned in this test.
        assertEquals(new TreeSet<>(java.util.List.of("t1#1", "t2#1")), scheduled);
    }
}
