package app.keystore;

/** Outcome of a scan: each flag is true while its check holds. */
public final class ScanStatus {
    public final boolean idUnchanged;
    public final boolean keyIntact;
    public final boolean deviceUnchanged;

    public ScanStatus(boolean idUnchanged, boolean keyIntact, boolean deviceUnchanged) {
        this.idUnchanged = idUnchanged;
        this.keyIntact = keyIntact;
        this.deviceUnchanged = deviceUnchanged;
    }
}
