/*
 * Atomically sets the field at offset in target to null if it still holds slot, retrying only
 * while it does. A false result means the field changed first.
 */
package app.dispatch;

import com.adivery.sdk.f0_2;

import sun.misc.Unsafe;

public abstract class UnsafeClearCas {
    public static boolean compareAndClearNode(Unsafe unsafe, Object target, long offset, f0_2 slot) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, slot, null)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == slot);
        return false;
    }
}
