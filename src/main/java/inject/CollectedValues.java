package inject;

import java.util.HashSet;
import java.util.Set;

import supply.ValueSource;

/** Values from many sources; sources added before collection wait in pendingSources. */
public final class CollectedValues {
    // Null until the values are collected.
    public Set<Object> values;
    public final Set<ValueSource> pendingSources = new HashSet<>();
}
