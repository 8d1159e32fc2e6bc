package dispatch;

import lifecycle.LifecycleEvent;

public abstract class LifecycleEventMap {
    // Switch indices for lifecycle events.
    public static final int[] SWITCH_INDICES;

    static {
        int[] indices = new int[LifecycleEvent.values().length];
        try {
            indices[LifecycleEvent.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        SWITCH_INDICES = indices;
    }
}
