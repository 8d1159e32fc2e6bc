package registry;

/** Holds a registration whose delegate can be reset. */
public class RegistrationHolder {
    public final Delegate delegate;

    public RegistrationHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void reset();
    }
}
