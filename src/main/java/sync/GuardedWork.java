package sync;

/** Work run while the store is held. */
public interface GuardedWork {
    Object execute();
}
