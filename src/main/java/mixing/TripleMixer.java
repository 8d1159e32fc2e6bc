package mixing;

/** Arithmetic helper that only feeds a hidden-string decoder. */
public final class TripleMixer {
    public static int mix(int first, int second, int third) {
        return 0;
    }
}
