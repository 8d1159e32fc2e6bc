package defer;

/** Waits on a deferred value. */
public interface DeferredHandler {
}
