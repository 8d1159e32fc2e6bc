// Stand-in for Firebase Cloud Messaging: holds the token store and lets a sync start; reaches no server.
package com.google.firebase.messaging;

import store.MessagingStore;

public class FirebaseMessaging {
    public static MessagingStore l;

    // Starts a token sync if one is needed; with no server there is nothing to sync.
    public void k() {
    }
}
