package inject;

import defer.DeferredHandler;

import supply.ValueSource;

/** Holds a value source that is provided later, once. */
public final class DeferredProvider {
    public static final ValueSource EMPTY = () -> null;

    public volatile ValueSource delegate = EMPTY;
    public DeferredHandler pendingHandler = source -> {
    };
}
