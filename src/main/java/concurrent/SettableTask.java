package concurrent;

import futures.BaseFuture;

/** A future that is set from outside. */
public final class SettableTask extends BaseFuture {
}
