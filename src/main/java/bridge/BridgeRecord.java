package bridge;

/** A record the bridge sends back as a reply. */
public class BridgeRecord {
}
