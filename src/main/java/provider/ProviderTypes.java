package provider;

/** Kinds of context providers. */
public final class ProviderTypes {
    public static final int INIT = 0;
}
