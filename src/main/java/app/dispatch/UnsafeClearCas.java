package app.dispatch;

import com.adivery.sdk.f0_2;

import sun.misc.Unsafe;

public abstract class UnsafeClearCas {
    public static boolean compareAndClearNode(Unsafe unsafe, Object object, long l, f0_2 slot) {
        do {
            if (unsafe.compareAndSwapObject(object, l, slot, null)) {
                return true;
            }
        } while (unsafe.getObject(object, l) == slot);
        return false;
    }
}
