package app.keystore;

/** A key store operation that failed. */
public class KeyStoreFailure extends Exception {
    public KeyStoreFailure(String message) {
        super(message);
    }

    public KeyStoreFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
