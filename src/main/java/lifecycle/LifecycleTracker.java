package lifecycle;

/** Counts resumed and started activities of the process and which events were sent. */
public final class LifecycleTracker {
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;
    public final EventRegistry registry = new EventRegistry();
}
