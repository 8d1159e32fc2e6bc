package app.keystore;

/** A secret key kept in a key store. */
public interface KeyManager {
    boolean isSecureHardware();

    boolean isReady();
}
