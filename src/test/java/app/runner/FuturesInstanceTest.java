/*
 * Checks TaskRunner.newInstance in two modes: kind 1 calls a given no-argument Constructor, and
 * kind 0 allocates from a Class without running any constructor. failure() runs newInstance and
 * returns the RuntimeException it throws; if nothing is thrown, it raises an AssertionError
 * instead.
 */
package app.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class FuturesInstanceTest {
    public static class Plain {
        public int built = 1;
    }

    public static class WithArgument {
        public int built = 1;

        public WithArgument(String argument) {
        }
    }

    public abstract static class Abstract {
    }

    public static class Throwing {
        public Throwing() {
            throw new IllegalStateException("broken");
        }
    }

    private static RuntimeException failure(Object target, int kind) {
        try {
            new TaskRunner(target, kind).newInstance();
        } catch (RuntimeException e) {
            return e;
        }
        throw new AssertionError("no failure");
    }

    @Test
    public void createsByConstructor() throws Exception {
        Object made = new TaskRunner(Plain.class.getConstructor(), 1).newInstance();
        assertEquals(1, ((Plain) made).built);

        // A throwing constructor is wrapped: the message names the constructor, and the cause
        // carries the original message.
        RuntimeException e = failure(Throwing.class.getConstructor(), 1);
        assertEquals("Failed to invoke constructor 'app.runner.FuturesInstanceTest$Throwing()' with no args",
                e.getMessage());
        assertEquals("broken", e.getCause().getMessage());
    }

    @Test
    public void allocatesWithoutConstructor() {
        Object made = new TaskRunner(WithArgument.class, 0).newInstance();
        // built reads 0, not 1, which shows that field initialisers did not run and the
        // String-taking constructor was never needed.
        assertEquals(0, ((WithArgument) made).built);

        // An abstract class cannot be allocated, so the error wraps an InstantiationException.
        RuntimeException e = failure(Abstract.class, 0);
        assertTrue(e.getMessage().startsWith("Unable to create instance of " + Abstract.class + "."));
        assertSame(InstantiationException.class, e.getCause().getClass());
    }
}
