package dispatch;

import lifecycle.LifecycleEvent;

public abstract class LifecycleEventMap {
    // Switch indices for lifecycle events.
    public static final int[] $SwitchMap$lifecycle$LifecycleEvent;

    static {
        int[] is = new int[LifecycleEvent.values().length];
        try {
            is[LifecycleEvent.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$lifecycle$LifecycleEvent = is;
    }
}
