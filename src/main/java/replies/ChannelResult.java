package replies;

import channel.Options;
import channel.ReplyHandler;

import java.util.Collections;

/**
 * Answers a method call back to its caller: a success as a one-element list holding the result,
 * not implemented as no reply (null).
 */
public final class ChannelResult implements Options {
    private final ReplyHandler caller;

    public ChannelResult(ReplyHandler caller) {
        this.caller = caller;
    }

    public void success(Object result) {
        caller.reply(Collections.singletonList(result));
    }

    public void notImplemented() {
        caller.reply(null);
    }
}
