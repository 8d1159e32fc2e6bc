package arith;

/** Arithmetic helper that only feeds a hidden-string decoder. */
public final class ClassArith {
    public static int mix(Class<?> type, int value) {
        return 0;
    }

    public static int combine(int first, int second, int third, int fourth) {
        return 0;
    }
}
