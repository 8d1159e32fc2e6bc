package app.keystore;

/** Work waiting in a PendingQueue. */
public interface QueuedItem {
    void run();
}
