package encoding;

import java.util.HashMap;
import java.util.Map;

import json.EncoderConfig;

import payload.BatchRequest;

/** The JSON encoding of upload bodies: a BatchRequest is written as {"logRequest": [...]}, null fields left out. */
public final class EncoderHolder {
    public final EncoderConfig config;

    public EncoderHolder() {
        Map<Class<?>, EncoderConfig.Encoder> objectEncoders = new HashMap<>();
        objectEncoders.put(BatchRequest.class, (value, out) -> out.add("logRequest", ((BatchRequest) value).logRequest));
        config = new EncoderConfig(objectEncoders, new HashMap<>(), null, true);
    }
}
