/*
 * Checks DispatchRunnable kinds that complete futures and providers. Kind 15 runs a Callable into
 * a SettableTask through CompletionCallback, kind 12 hands a ValueSource to a DeferredProvider,
 * and kind 13 feeds sources into CollectedValues. ResultHandler kind 3 filters context elements,
 * and kinds 6 and 3 pipe bytes into and out of a real shell process.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.render.support.TaskRunner;
import completion.CompletionCallback;
import concurrent.SettableTask;
import coroutine.ContextElement;
import futures.BaseFuture;
import inject.CollectedValues;
import inject.DeferredProvider;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.Test;
import result.Outcome;
import supply.ValueSource;
import work.TaskElement;

public class FuturesDispatchTest {
    /**
     * Runs the callable with kind 15 and asserts the task's done latch is already at 0, so the
     * returned task's value can be read without waiting.
     */
    private static SettableTask runCallable(Callable<Object> callable) {
        SettableTask task = new SettableTask();
        new DispatchRunnable(callable, 15, new CompletionCallback(task)).run();
        assertEquals(0, task.done.getCount());
        return task;
    }

    @Test
    public void callableResultCompletesTheTask() {
        assertEquals("done", runCallable(() -> "done").value);
        // A callable that returns null leaves the NULL_VALUE marker in value, not null.
        assertSame(BaseFuture.NULL_VALUE, runCallable(() -> null).value);
        Exception failure = new Exception("failed");
        Object value = runCallable(() -> {
            throw failure;
        }).value;
        // A thrown exception is kept wrapped in value, and Outcome.failureOf gives back the same
        // instance.
        assertSame(failure, Outcome.failureOf(value));
    }

    @Test
    public void provideWorksOnlyOnce() {
        DeferredProvider provider = new DeferredProvider();
        ValueSource source = () -> "value";
        ValueSource[] handed = new ValueSource[1];
        // The pending handler records the source it is handed, so the test can check what provide
        // passed on.
        provider.pendingHandler = waiting -> handed[0] = waiting;
        new DispatchRunnable(provider, 12, source).run();
        assertSame(source, handed[0]);
        assertSame(source, provider.delegate);
        // The first provide passes the source to the pending handler, keeps it as the delegate and
        // clears the handler.
        assertNull(provider.pendingHandler);
        try {
            // A second provide with a delegate already set must throw IllegalStateException with
            // the message checked below.
            new DispatchRunnable(provider, 12, source).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("provide() can be called only once.", expected.getMessage());
        }
    }

    @Test
    public void sourcesWaitUntilValuesAreCollected() {
        CollectedValues collected = new CollectedValues();
        // This source fails the test if it is read, which proves kind 13 only queues it while
        // values is still null.
        ValueSource early = () -> {
            throw new AssertionError("read before collection");
        };
        new DispatchRunnable(collected, 13, early).run();
        assertTrue(collected.pendingSources.contains(early));
        // Once values is set, later sources are read at once instead of being queued.
        collected.values = new HashSet<>();
        new DispatchRunnable(collected, 13, (ValueSource) () -> "late").run();
        // The early source is still the only pending one; the late source was read straight into
        // values and not queued.
        assertEquals(1, collected.pendingSources.size());
        assertEquals(new HashSet<>(List.of("late")), collected.values);
    }

    @Test
    public void contextElementFilteredToTaskElement() {
        TaskElement task = new TaskElement() {
        };
        // map returns the element itself when it is a TaskElement, and null for any other
        // ContextElement.
        assertSame(task, new ResultHandler(3).map(task));
        assertNull(new ResultHandler(3).map(new ContextElement() {
        }));
    }

    @Test
    public void pipesThroughRealProcess() throws Exception {
        // The shell copies its stdin to stdout, then writes one line to stderr.
        Process process = new ProcessBuilder("sh", "-c", "cat; echo noise >&2").start();
        byte[] input = "piped text\n".getBytes(StandardCharsets.UTF_8);
        // Kind 6 copies the input into the process's stdin, and it has to end that stream: cat
        // exits only at end of input, and otherwise the stdout copy below would never reach its
        // end.
        new DispatchRunnable(process, 6, new ByteArrayInputStream(input)).run();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Kind 3 copies the process's stdout into output until the stream ends.
        new DispatchRunnable(process.getInputStream(), 3, output).run();
        TaskRunner drain = new TaskRunner(process.getErrorStream(), 3);
        // Draining stderr keeps the process from blocking on a full error pipe, and it leaves that
        // stream at its end, so the next read gives -1.
        drain.run();
        assertEquals(-1, process.getErrorStream().read());
        // Exit status 0 shows that cat and the echo both finished.
        assertEquals(0, process.waitFor());
        assertEquals("piped text\n", output.toString(StandardCharsets.UTF_8));
    }
}
