/*
 * Forwards parameter null checks to Nulls.checkParameter along with the parameter's name.
 */
package util;

import checks.Nulls;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String name) {
        Nulls.checkParameter(value, name);
    }
}
