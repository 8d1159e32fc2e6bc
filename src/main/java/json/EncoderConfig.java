package json;

import java.io.IOException;
import java.util.Map;

/** Encoders by type for JsonEncoder, the encoder for other types, and whether null fields are left out. */
public final class EncoderConfig {

    /** Writes one value through the JSON encoder. */
    public interface Encoder {
        void encode(Object value, JsonEncoder out) throws IOException;
    }

    public final Map<Class<?>, Encoder> objectEncoders;
    public final Map<Class<?>, Encoder> valueEncoders;
    public final Encoder fallbackEncoder;
    public final boolean ignoreNulls;

    public EncoderConfig(Map<Class<?>, Encoder> objectEncoders, Map<Class<?>, Encoder> valueEncoders,
            Encoder fallbackEncoder, boolean ignoreNulls) {
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }
}
