package channel;

/** Takes the reply to a message sent on a channel. */
public interface ReplyHandler {
    void reply(Object reply);
}
