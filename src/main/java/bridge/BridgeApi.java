package bridge;

import java.util.HashMap;

/** The host side of the bridge: its handlers by channel name. */
public final class BridgeApi {
    public static final HashMap<String, Object> registry = new HashMap<>();
}
