package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNodeCas {
    /**
     * Retries only while the field at offset l still holds node. False means another thread stored
     * a different value first.
     */
    public static boolean compareAndSwapHead(Unsafe unsafe, S_2 linkedQueue, long l, S_2.h_2 node, S_2.h_2 node2) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, l, node, node2)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, l) == node);
        return false;
    }
}
