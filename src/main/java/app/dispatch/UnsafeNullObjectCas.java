package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNullObjectCas {
    /**
     * Like the node form but accepts any value. It gives up once the field at offset is non-null.
     */
    public static boolean compareAndSetNullObject(Unsafe unsafe, S_2 linkedQueue, long offset, Object value) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, offset, null, value)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, offset) == null);
        return false;
    }
}
