package result;

/** The outcome of a call: its value, or a Failure holding what it threw. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Throwable failureOf(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    /** The value of a failed outcome. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
