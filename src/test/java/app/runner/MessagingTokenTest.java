/*
 * Tests how TaskRunner kind 0 on a ConnectivityTask turns a Bundle reply into a token or an
 * IOException. reply() builds a completed ConnTask with at most one string entry, then() runs the
 * continuation, and assertFails checks the message of the IOException thrown.
 */
package app.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Bundle;

import connectivity.ConnectivityTask;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tasks.ConnTask;
import tasks.TaskExecutionException;

@RunWith(RobolectricTestRunner.class)
public class MessagingTokenTest {
    private static ConnTask reply(String key, String value) {
        Bundle bundle = new Bundle();
        if (key != null) {
            bundle.putString(key, value);
        }
        ConnTask task = new ConnTask();
        task.setResult(bundle);
        return task;
    }

    private static Object then(ConnTask task) throws IOException {
        return new TaskRunner(new ConnectivityTask(), 0).then(task);
    }

    private static void assertFails(ConnTask task, String message) {
        try {
            then(task);
            fail("no error for " + message);
        } catch (IOException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void tokenFromBundle() throws IOException {
        // Either registration_id or unregistered gives its value as the result.
        assertEquals("token-1", then(reply("registration_id", "token-1")));
        assertEquals("app-1", then(reply("unregistered", "app-1")));
    }

    @Test
    public void errorsOfTheReply() {
        // An empty error string becomes INSTANCE_ID_RESET, and a named error such as
        // TOO_MANY_REGISTRATIONS is passed through; a bundle with no known key, or a null result,
        // gives SERVICE_NOT_AVAILABLE.
        assertFails(reply("error", ""), "INSTANCE_ID_RESET");
        assertFails(reply("error", "TOO_MANY_REGISTRATIONS"), "TOO_MANY_REGISTRATIONS");
        assertFails(reply(null, null), "SERVICE_NOT_AVAILABLE");
        ConnTask empty = new ConnTask();
        empty.setResult(null);
        assertFails(empty, "SERVICE_NOT_AVAILABLE");
    }

    @Test
    public void failedTaskRethrows() throws IOException {
        // A failed task's IOException is rethrown with its own message, while another exception
        // type is wrapped in TaskExecutionException with the original kept as the cause.
        ConnTask io = new ConnTask();
        io.setException(new IOException("offline"));
        assertFails(io, "offline");
        IllegalStateException cause = new IllegalStateException("boom");
        ConnTask failed = new ConnTask();
        failed.setException(cause);
        try {
            then(failed);
            fail();
        } catch (TaskExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }
}
