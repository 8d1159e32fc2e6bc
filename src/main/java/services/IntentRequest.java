package services;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/** An intent handed to a service, and the completion finished when the service is done with it. */
public class IntentRequest {
    public final Intent intent;
    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }
}
