/*
 * Atomically stores item into the field at offset if that field is null, retrying only while it
 * stays null. A false result means another value was stored first.
 */
package app.dispatch;

import com.adivery.sdk.S_2;

import sun.misc.Unsafe;

public abstract class UnsafeNullCas {
    public static boolean compareAndSetIfNull(Unsafe unsafe, S_2 linkedQueue, long offset, S_2.a_2 item) {
        do {
            if (unsafe.compareAndSwapObject(linkedQueue, offset, null, item)) {
                return true;
            }
        } while (unsafe.getObject(linkedQueue, offset) == null);
        return false;
    }
}
