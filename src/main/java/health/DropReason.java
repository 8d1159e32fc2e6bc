package health;

/** Why events were dropped. */
public enum DropReason {
    MESSAGE_TOO_OLD
}
