package tasks;

/** Thrown when the result of a task that failed is read; the task's exception is the cause. */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
