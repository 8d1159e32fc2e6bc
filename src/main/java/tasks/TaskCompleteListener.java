package tasks;

/** Told when a task has finished. */
public interface TaskCompleteListener {
    void onComplete(TaskResult task);
}
