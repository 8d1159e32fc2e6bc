package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeValueCas {
    /**
     * offset is a field offset in linkedQueue. The loop returns false as soon as the field no
     * longer equals expected.
     */
    public static boolean compareAndSwapValue(Unsafe unsafe, S_2 linkedQueue, long offset, Object expected, S_2.h_2 update) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, offset) == expected);
        return false;
    }
}
