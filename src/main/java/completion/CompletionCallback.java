package completion;

import futures.BaseFuture;

import result.Outcome;

/** Completes its future with a failure when the work behind it throws. */
public final class CompletionCallback {
    public final BaseFuture future;

    public CompletionCallback(BaseFuture future) {
        this.future = future;
    }

    public void fail(Exception exception) {
        if (BaseFuture.ATOMIC.compareAndSetValue(future, null, new Outcome.Failure(exception))) {
            BaseFuture.complete(future);
        }
    }
}
