package messaging;

import tasks.ConnTask;

/** A message being handled; its completion is set once handling is done. */
public class PendingMessage {
    public final ConnTask completion = new ConnTask();
}
