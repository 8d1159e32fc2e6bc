package flowstate;

/** State held under a key. */
public interface StateValue {
}
