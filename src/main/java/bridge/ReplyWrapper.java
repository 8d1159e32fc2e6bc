package bridge;

import channel.ReplyHandler;

import java.util.ArrayList;

/** A pending bridge call: its reply list goes back through the callback, with the result first. */
public class ReplyWrapper {
    public final int kind;
    public final ArrayList<Object> items = new ArrayList<>();
    public final ReplyHandler callback;

    public ReplyWrapper(int kind, ReplyHandler callback) {
        this.kind = kind;
        this.callback = callback;
    }

    // The failure goes back as [code, message, details].
    public void fail(Exception error) {
        ArrayList<Object> reply = new ArrayList<>();
        reply.add(error.getClass().getSimpleName());
        reply.add(error.getMessage());
        reply.add(null);
        callback.reply(reply);
    }
}
