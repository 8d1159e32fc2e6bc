package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNullObjectCas {
    /**
     * Like the node form but accepts any value. It gives up once the field at l is non-null.
     */
    public static boolean compareAndSetNullObject(Unsafe unsafe, S_2 linkedQueue, long l, Object object) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, l, null, object)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, l) == null);
        return false;
    }
}
