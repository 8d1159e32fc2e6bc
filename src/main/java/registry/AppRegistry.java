package registry;

import apps.NamedApp;

import java.util.HashMap;

/** The named apps by name. */
public final class AppRegistry {
    public static final HashMap<String, NamedApp> entries = new HashMap<>();
}
