package services;

import settings.ContextHolder;

/** An event listener registered for the auto-init setting. */
public class ListenerKey {
    public final ContextHolder holder;

    public ListenerKey(ContextHolder holder) {
        this.holder = holder;
    }
}
