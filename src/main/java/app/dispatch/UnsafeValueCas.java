package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeValueCas {
    /**
     * l is a field offset in linkedQueue. The loop returns false as soon as the field no longer
     * equals object.
     */
    public static boolean compareAndSwapValue(Unsafe unsafe, S_2 linkedQueue, long l, Object object, S_2.h_2 node) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, l, object, node)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, l) == object);
        return false;
    }
}
