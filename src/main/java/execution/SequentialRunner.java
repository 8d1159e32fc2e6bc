package execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs queued jobs one after another on its own thread. */
public final class SequentialRunner {
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public void enqueue(Runnable job) {
        thread.execute(job);
    }
}
