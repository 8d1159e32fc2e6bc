package scan;

/** Work held to run later; call runs it and returns its result. */
public interface Task {
    Object call();
}
