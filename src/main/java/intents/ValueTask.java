package intents;

/** Work that computes a value, run for a task. */
public interface ValueTask {
    Object compute() throws Exception;
}
