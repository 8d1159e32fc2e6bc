package json;

import android.util.JsonWriter;

import errors.EncodeException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values as JSON: strings, numbers, booleans, null and collections as they are; any other type as an
 * object whose fields its object encoder (or the fallback encoder) adds.
 */
public final class JsonEncoder {
    public final Writer writer;
    private final JsonWriter json;
    private final Map<Class<?>, EncoderConfig.Encoder> objectEncoders;
    private final EncoderConfig.Encoder fallbackEncoder;
    private final boolean ignoreNulls;

    public JsonEncoder(Writer writer, Map<Class<?>, EncoderConfig.Encoder> objectEncoders,
            Map<Class<?>, EncoderConfig.Encoder> valueEncoders, EncoderConfig.Encoder fallbackEncoder,
            boolean ignoreNulls) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    public JsonEncoder add(Object value) throws IOException {
        if (value == null) {
            json.nullValue();
        } else if (value instanceof String) {
            json.value((String) value);
        } else if (value instanceof Number) {
            json.value((Number) value);
        } else if (value instanceof Boolean) {
            json.value((Boolean) value);
        } else if (value instanceof Collection) {
            json.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            json.endArray();
        } else {
            EncoderConfig.Encoder encoder = objectEncoders.getOrDefault(value.getClass(), fallbackEncoder);
            if (encoder == null) {
                throw new EncodeException("No encoder for " + value.getClass().getName());
            }
            json.beginObject();
            encoder.encode(value, this);
            json.endObject();
        }
        return this;
    }

    /** Adds a field to the object being written; a null one is left out when nulls are ignored. */
    public JsonEncoder add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        json.name(name);
        return add(value);
    }

    /** Hands what was written on to the writer. */
    public void finish() throws IOException {
        json.flush();
    }
}
