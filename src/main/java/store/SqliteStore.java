package store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import health.DropReason;

/** Events and dropped-event counts in an SQLite database the store opens and creates itself. */
public final class SqliteStore implements EventRepository, HealthMetricsStore {

    /** The time source of the store. */
    public interface Clock {
        long getTime();
    }

    /** Settings of the store. */
    public static final class Config {
        public final long maxAge;

        public Config(long maxAge) {
            this.maxAge = maxAge;
        }
    }

    public final Clock clock;
    public final Config config;
    private final SQLiteDatabase database;

    public SqliteStore(Context context, Clock clock, Config config) {
        this.clock = clock;
        this.config = config;
        database = context.openOrCreateDatabase("events.db", Context.MODE_PRIVATE, null);
        if (database.getVersion() == 0) {
            database.execSQL("CREATE TABLE events (transport_name TEXT, timestamp_ms INTEGER)");
            database.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason TEXT,"
                    + " events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
            database.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
            database.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
            database.setVersion(1);
        }
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** Runs the work on the database in one transaction and gives back its result. */
    public Object runInTransaction(CursorFunction work) {
        database.beginTransaction();
        try {
            Object result = work.apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Reads the cursor with the function, then closes it. */
    public static Object withCursor(Cursor cursor, CursorFunction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Adds count to the events dropped from the source for the reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        database.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)"
                + " ON CONFLICT (log_source, reason) DO UPDATE"
                + " SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[] {logSource, reason.name(), count});
    }
}
