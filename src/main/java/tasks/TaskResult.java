package tasks;

/** The reading side of a task: whether it succeeded, its result and its failure. */
public interface TaskResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
