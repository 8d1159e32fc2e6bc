package bits;

/** Arithmetic helper that only feeds a hidden-string decoder. */
public final class BitCombiner {
    public static int combine(int first, int second, int third, int fourth) {
        return 0;
    }
}
