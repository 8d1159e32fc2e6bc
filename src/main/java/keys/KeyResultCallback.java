package keys;

/** Told whether the Dart side handled a key event. */
public interface KeyResultCallback {
    void onHandled(boolean handled);
}
