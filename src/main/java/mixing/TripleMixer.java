package mixing;

/**
 * Arithmetic helper whose value steers the state machine of KeyStoreKeyManager's decoder: it names the
 * decoder's next case, so it gives its first argument.
 */
public final class TripleMixer {
    public static int mix(int first, int second, int third) {
        return first;
    }
}
