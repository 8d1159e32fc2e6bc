package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNodeCas {
    /**
     * Retries only while the field at offset still holds expected. False means another thread stored
     * a different value first.
     */
    public static boolean compareAndSwapHead(Unsafe unsafe, S_2 linkedQueue, long offset, S_2.h_2 expected, S_2.h_2 update) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, offset) == expected);
        return false;
    }
}
