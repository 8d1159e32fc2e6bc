/*
 * Throws NullPointerException with a descriptive message when a required value is null.
 */
package checks;

import java.util.Objects;

/** Null checks for parameters and values. */
public final class Nulls {
    private Nulls() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            // The message names the parameter passed in as name.
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        // True when both are null; otherwise delegates to the first value's equals.
        return Objects.equals(first, second);
    }
}
