package channel;

/** Handles the calls that arrive on a method channel and answers each on its result. */
public interface CallHandler {
    void onMethodCall(MethodCall call, Options result);
}
