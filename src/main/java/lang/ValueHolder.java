package lang;

/** A mutable holder for one value. */
public final class ValueHolder {
    public Object value;
}
