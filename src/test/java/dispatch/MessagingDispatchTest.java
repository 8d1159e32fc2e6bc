/*
 * Checks kind 4, which releases an app named in AppRegistry and completes a ConnTask, and fails
 * the task with IllegalStateException when the name is absent. Also checks kind 20, which
 * completes a ConnTask with a ValueTask's result or with the exception it throws.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import apps.NamedApp;

import intents.ValueTask;

import org.junit.Test;

import registry.AppRegistry;

import tasks.ConnTask;

public class MessagingDispatchTest {
    @Test
    public void namedAppReleasedOrMissing() {
        // The registry is static; the first run removes this entry, which is why the second run
        // finds it missing.
        AppRegistry.entries.put("second", new NamedApp());
        ConnTask released = new ConnTask();
        new DispatchRunnable(4, "second", released).run();
        assertTrue(released.isSuccessful());
        assertFalse(AppRegistry.entries.containsKey("second"));

        ConnTask missing = new ConnTask();
        new DispatchRunnable(4, "second", missing).run();
        // The same name run a second time finds no entry, so the task fails instead of succeeding.
        assertTrue(missing.getException() instanceof IllegalStateException);
    }

    @Test
    public void valueTaskResultOrException() {
        ConnTask done = new ConnTask();
        new DispatchRunnable((ValueTask) () -> "value", 20, done).run();
        assertEquals("value", done.getResult());

        Exception error = new Exception("no value");
        ConnTask failed = new ConnTask();
        new DispatchRunnable((ValueTask) () -> { throw error; }, 20, failed).run();
        // The task keeps the exact exception the ValueTask threw and is not marked successful.
        assertSame(error, failed.getException());
        assertFalse(failed.isSuccessful());
    }
}
