package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNodeLinkCas {
    /**
     * Works on the node's own field at l. Retries only while it still holds node2.
     */
    public static boolean compareAndSwapNext(Unsafe unsafe, S_2.h_2 node, long l, S_2.h_2 node2, S_2.h_2 node3) {
        do {
            if (unsafe.compareAndSwapObject(node, l, node2, node3)) {
                return true;
            }
        } while (unsafe.getObject(node, l) == node2);
        return false;
    }
}
