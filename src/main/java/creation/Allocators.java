/*
 * Creates objects through Unsafe, leaving every field at its default value.
 */
package creation;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Makes instances without running any constructor. */
public final class Allocators {
    public static final Allocators DEFAULT = new Allocators();

    public Object allocate(Class<?> type) throws Exception {
        // The Unsafe instance is looked up reflectively again on every call.
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        return ((Unsafe) field.get(null)).allocateInstance(type);
    }
}
