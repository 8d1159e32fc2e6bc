package deferred;

/** An action kept to be performed later. */
public final class DeferredAction {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
