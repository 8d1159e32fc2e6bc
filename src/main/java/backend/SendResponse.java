package backend;

import java.net.URL;

/** What a POST of a batch gave: the status code, the redirect URL and the time to wait before the next one. */
public final class SendResponse {
    public final int code;
    public final URL redirect;
    public final long waitMillis;

    public SendResponse(int code, URL redirect, long waitMillis) {
        this.code = code;
        this.redirect = redirect;
        this.waitMillis = waitMillis;
    }
}
