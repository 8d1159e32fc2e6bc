package defer;

import supply.ValueSource;

/** Waits on a deferred value, and is handed its source once it is provided. */
public interface DeferredHandler {
    void handle(ValueSource source);
}
