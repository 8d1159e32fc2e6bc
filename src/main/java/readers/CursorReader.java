/*
 * Turns a cursor of dropped-event rows into HealthMetrics. It groups the counts by log source and
 * reason into counts, then adds those groups to the builder's sources. The window starts at the
 * last metrics upload time and ends at the store clock's time.
 */
package readers;

import android.database.Cursor;

import health.DropReason;
import health.HealthMetrics;

import java.util.HashMap;
import java.util.Map;

import messaging.ConfigBuilder;

import store.CursorFunction;
import store.SqliteStore;

/** Reads rows of log_source, reason, events_dropped_count into health metrics (kind 3, the only one). */
public final class CursorReader implements CursorFunction {
    public final SqliteStore store;
    public final Map<String, Map<DropReason, Long>> counts;
    public final ConfigBuilder builder;
    public final int kind;

    public CursorReader(SqliteStore store, Map<String, Map<DropReason, Long>> counts, ConfigBuilder builder,
            int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        // Columns are read by position: 0 is the source, 1 the reason name, 2 the count. A reason
        // name that is not a DropReason constant makes valueOf throw.
        while (cursor.moveToNext()) {
            counts.computeIfAbsent(cursor.getString(0), source -> new HashMap<>())
                    .put(DropReason.valueOf(cursor.getString(1)), cursor.getLong(2));
        }
        // Added only after every row is grouped, so each source gives one entry however many
        // reason rows it had.
        builder.sources.addAll(counts.entrySet());
        // withCursor closes this second cursor after reading. The first row is read; SqliteStore
        // inserts it when it creates the tables.
        long since = (Long) SqliteStore.withCursor(store.getDatabase().rawQuery(
                "SELECT last_metrics_upload_ms FROM global_log_event_state", null), rows -> {
                    ((Cursor) rows).moveToFirst();
                    return ((Cursor) rows).getLong(0);
                });
        // For example, a last upload at 1000 and a clock at 5000 give a window of {1000, 5000}.
        builder.window = new long[] {since, store.clock.getTime()};
        return new HealthMetrics(builder.window, builder.sources, builder.global, builder.name);
    }
}
