package scan;

/** One step of a pipeline: maps its input to the next value. */
public interface Step {
    Object apply(Object input);
}
