package result;

/** The single value of a call that returns nothing. */
public enum NoValue {
    INSTANCE
}
