// Stand-in for Firebase Cloud Messaging: counts the token syncs it is asked to start; reaches no server.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public int syncsStarted;

    // Starts a token sync; with no server, the request is only counted.
    public void k() {
        syncsStarted++;
    }
}
