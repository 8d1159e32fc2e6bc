package transport;

/** A transport whose events are sent together, named as in the events table. */
public final class SendContext {
    public final String name;

    public SendContext(String name) {
        this.name = name;
    }
}
