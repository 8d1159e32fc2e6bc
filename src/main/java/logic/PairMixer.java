package logic;

/** Arithmetic helper that only feeds a hidden-string decoder. */
public final class PairMixer {
    public static int mix(int first, int second) {
        return 0;
    }
}
