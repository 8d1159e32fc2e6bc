// Stand-in for Firebase Cloud Messaging: holds the token store and counts the token syncs it is asked to
// start; reaches no server.
package com.google.firebase.messaging;

import store.MessagingStore;

public class FirebaseMessaging {
    public static MessagingStore l;
    public int syncsStarted;

    // Starts a token sync; with no server, the request is only counted.
    public void k() {
        syncsStarted++;
    }
}
