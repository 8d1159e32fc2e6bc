package app.keystore;

/** Result of checking the stored key pair. */
public final class KeyCheckResult {
    public final boolean mismatch;
    public final boolean created;

    public KeyCheckResult(boolean mismatch, boolean created) {
        this.mismatch = mismatch;
        this.created = created;
    }
}
