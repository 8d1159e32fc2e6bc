package app.keystore;

/** Arithmetic helper that only feeds a hidden-string decoder. */
public final class ShiftArith {
    public static int amount(int first, int second, int third) {
        return 0;
    }
}
