/*
 * Pairs a FirebaseMessaging instance with a mutable auto-init flag, which isEnabled returns as
 * last set.
 */
package settings;

import com.google.firebase.messaging.FirebaseMessaging;

/** The auto-init setting of a messaging instance. */
public class ContextHolder {
    public final FirebaseMessaging messaging;
    public boolean enabled;

    public ContextHolder(FirebaseMessaging messaging, boolean enabled) {
        this.messaging = messaging;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
