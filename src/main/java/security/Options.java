package security;

import provider.ContextProvider;

/** Options of the key set-up: where its context comes from. */
public final class Options {
    public final ContextProvider provider;

    public Options(ContextProvider provider) {
        this.provider = provider;
    }
}
