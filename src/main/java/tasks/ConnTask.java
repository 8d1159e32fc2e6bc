package tasks;

/** A task that is completed from outside: with a result or with an exception. */
public class ConnTask extends TaskImpl {
    public void setResult(Object value) {
        synchronized (lock) {
            result = value;
            complete = true;
        }
    }

    public void setException(Exception error) {
        synchronized (lock) {
            exception = error;
            complete = true;
        }
    }
}
