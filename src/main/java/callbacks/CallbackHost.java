package callbacks;

/** Holds a callback to be dispatched later. */
public final class CallbackHost {
    public final Runnable callback;

    public CallbackHost(Runnable callback) {
        this.callback = callback;
    }

    public static void dispatch(CallbackHost host) {
        host.callback.run();
    }
}
