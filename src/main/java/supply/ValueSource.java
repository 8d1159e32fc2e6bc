package supply;

import providers.ValueProvider;

/** A source that gives its value when asked. */
public interface ValueSource extends ValueProvider {
}
