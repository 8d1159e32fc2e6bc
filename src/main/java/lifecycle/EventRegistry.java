package lifecycle;

/** Keeps the last lifecycle event handled. */
public final class EventRegistry {
    public LifecycleEvent current;

    public void handleEvent(LifecycleEvent event) {
        current = event;
    }
}
