package store;

/** Work done on a database or a cursor of it, giving back what it read. */
public interface CursorFunction {
    Object apply(Object value);
}
