package channel;

/** The result a call is answered on; {@link replies.ChannelResult} answers it back to the caller. */
public interface Options {
}
