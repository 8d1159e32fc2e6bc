/*
 * Exercises the Unsafe compare-and-set helpers on the fields of S_2, on its h_2 nodes and on an
 * f0_2 array. Each helper must write only when the slot holds the expected value or null, and
 * leave the slot unchanged otherwise. Each result is confirmed by reading the field back.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adivery.sdk.S_2;
import com.adivery.sdk.f0_2;

import java.lang.reflect.Field;

import org.junit.Test;

import sun.misc.Unsafe;

public class UnsafeCasTest {
    @Test
    public void swapsOnlyWhenTheFieldHoldsTheExpectedValue() throws Exception {
        // theUnsafe is read reflectively because Unsafe.getUnsafe refuses callers outside the boot
        // class path.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        S_2 future = new S_2();
        long listeners = unsafe.objectFieldOffset(S_2.class.getDeclaredField("listeners"));
        long waiters = unsafe.objectFieldOffset(S_2.class.getDeclaredField("waiters"));
        long value = unsafe.objectFieldOffset(S_2.class.getDeclaredField("value"));
        long next = unsafe.objectFieldOffset(S_2.h_2.class.getDeclaredField("next"));

        S_2.a_2 first = new S_2.a_2();
        assertTrue(UnsafeNullCas.compareAndSetIfNull(unsafe, future, listeners, first));
        // This fails because listeners already holds first, which stays in place.
        assertFalse(UnsafeNullCas.compareAndSetIfNull(unsafe, future, listeners, new S_2.a_2()));
        assertSame(first, future.listeners);

        assertTrue(UnsafeNullObjectCas.compareAndSetNullObject(unsafe, future, value, "done"));
        assertFalse(UnsafeNullObjectCas.compareAndSetNullObject(unsafe, future, value, "again"));
        assertSame("done", future.value);

        S_2.h_2 head = new S_2.h_2();
        S_2.h_2 other = new S_2.h_2();
        assertTrue(UnsafeValueCas.compareAndSwapValue(unsafe, future, waiters, null, head));
        // waiters holds head rather than other, so this swap fails; the next one, expecting head,
        // succeeds.
        assertFalse(UnsafeNodeCas.compareAndSwapHead(unsafe, future, waiters, other, new S_2.h_2()));
        assertTrue(UnsafeNodeCas.compareAndSwapHead(unsafe, future, waiters, head, other));
        assertSame(other, future.waiters);

        assertTrue(UnsafeNodeLinkCas.compareAndSwapNext(unsafe, head, next, null, other));
        // head.next is no longer null, so this second swap is refused.
        assertFalse(UnsafeNodeLinkCas.compareAndSwapNext(unsafe, head, next, null, head));
        assertSame(other, head.next);

        f0_2 slot = new f0_2();
        f0_2[] slots = {slot};
        // The base offset addresses element 0, which is cleared only when it holds the expected
        // node.
        long base = unsafe.arrayBaseOffset(f0_2[].class);
        assertFalse(UnsafeClearCas.compareAndClearNode(unsafe, slots, base, new f0_2()));
        assertTrue(UnsafeClearCas.compareAndClearNode(unsafe, slots, base, slot));
        assertNull(slots[0]);
    }
}
