package flowstate;

/** A key that state is held under. */
public interface StateKey {
}
