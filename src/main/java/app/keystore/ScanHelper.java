package app.keystore;

/** Holds the decoder of hidden strings used while formatting scan values. */
public final class ScanHelper {
    // Hidden strings stay hidden: the bytes are left as they are.
    public static void decode(byte[] data, byte[] key) {
    }
}
