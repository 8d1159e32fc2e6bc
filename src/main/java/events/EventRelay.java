package events;

/** Passes values on to its sink. */
public class EventRelay {
    public final Sink sink;

    public EventRelay(Sink sink) {
        this.sink = sink;
    }

    public interface Sink {
        void send(Object value);
    }
}
