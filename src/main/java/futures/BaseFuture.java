package futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A future whose value is set once by compare-and-set; complete() releases whoever waits on it. */
public abstract class BaseFuture {
    // Stands for a null result, so that null keeps meaning "not set yet".
    public static final Object NULL_VALUE = new Object();
    public static final Atomic ATOMIC = new Atomic();

    public volatile Object value;
    public final CountDownLatch done = new CountDownLatch(1);

    public static void complete(BaseFuture future) {
        future.done.countDown();
    }

    /** Sets a future's value atomically. */
    public static final class Atomic {
        private static final AtomicReferenceFieldUpdater<BaseFuture, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(BaseFuture.class, Object.class, "value");

        public boolean compareAndSetValue(BaseFuture future, Object expect, Object update) {
            return VALUE.compareAndSet(future, expect, update);
        }
    }
}
