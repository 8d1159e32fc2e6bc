package boot;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import logging.Logs;

import store.CursorFunction;

import transport.SendContext;

/** Start-up work; as a database function (kind 16) it reads the send contexts that still have events. */
public final class BootTask implements CursorFunction {
    public final int kind;

    public BootTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        List<SendContext> contexts = new ArrayList<>();
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT DISTINCT transport_name FROM events", null);
        try {
            while (cursor.moveToNext()) {
                contexts.add(new SendContext(cursor.getString(0)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }

    /** Notes that the named work starts. */
    public void start(String name) {
        Log.d(Logs.tag("BootTask"), "Starting " + name);
    }
}
