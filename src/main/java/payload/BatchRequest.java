package payload;

import java.util.List;

/** The body of an upload: the log requests sent in one POST. */
public final class BatchRequest {
    public final List<?> logRequest;

    public BatchRequest(List<?> logRequest) {
        this.logRequest = logRequest;
    }
}
