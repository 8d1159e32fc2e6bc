package store;

/** A task kept until it is executed. */
public final class PendingTask {
    public final Runnable task;

    public PendingTask(Runnable task) {
        this.task = task;
    }

    public void execute() {
        task.run();
    }
}
