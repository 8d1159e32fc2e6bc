package store;

/** The store that messaging keeps its registration in. */
public class MessagingStore {
}
