package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNodeLinkCas {
    /**
     * Works on the node's own field at offset. Retries only while it still holds expected.
     */
    public static boolean compareAndSwapNext(Unsafe unsafe, S_2.h_2 node, long offset, S_2.h_2 expected, S_2.h_2 update) {
        do {
            if (unsafe.compareAndSwapObject(node, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(node, offset) == expected);
        return false;
    }
}
