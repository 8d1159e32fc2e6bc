package intents;

import android.content.Intent;

/** Handles an intent handed to a service. */
public interface IntentHandler {
    void handle(Intent intent);
}
