package app.keystore;

import java.util.ArrayList;

/** Items waiting to be processed, oldest first. */
public final class PendingQueue {
    public final ArrayList<QueuedItem> pending = new ArrayList<>();

    public void process(QueuedItem item) {
        item.run();
    }
}
