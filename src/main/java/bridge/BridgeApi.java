package bridge;

import java.util.HashMap;

/** The bridge's static map that its reply completions read; nothing puts anything there. */
public final class BridgeApi {
    public static final HashMap<String, Object> registry = new HashMap<>();
}
