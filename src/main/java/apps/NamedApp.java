/*
 * Looks up and removes apps in the shared AppRegistry map, locking on that map.
 */
package apps;

import registry.AppRegistry;

/** An app registered under a name in {@link AppRegistry}. */
public class NamedApp {
    public static NamedApp get(String name) {
        synchronized (AppRegistry.entries) {
            NamedApp app = AppRegistry.entries.get(name);
            if (app == null) {
                // A missing name is an error rather than a null result.
                throw new IllegalStateException("App " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void release() {
        synchronized (AppRegistry.entries) {
            // Removes one entry whose value is this app, whatever name it was registered under.
            AppRegistry.entries.values().remove(this);
        }
    }
}
