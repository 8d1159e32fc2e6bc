package app.keystore;

/** One integrity scan; the result tells which checks still hold. */
public interface ScanCheck {
    ScanStatus run();
}
