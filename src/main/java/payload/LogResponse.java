package payload;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/** The server's JSON reply to an upload: how long to wait before the next one. */
public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    /** Reads nextRequestWaitMillis (a number or a numeric string) from the reply; 0 when it is not there. */
    public static LogResponse parse(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        long waitMillis = 0;
        json.beginObject();
        while (json.hasNext()) {
            if (json.nextName().equals("nextRequestWaitMillis")) {
                waitMillis = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new LogResponse(waitMillis);
    }
}
