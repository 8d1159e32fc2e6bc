package bridge;

/** Settings the bridge sends back as a reply. */
public class BridgeSettings {
}
