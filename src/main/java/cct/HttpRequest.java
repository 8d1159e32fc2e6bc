package cct;

import java.net.URL;

import payload.BatchRequest;

/** A batch to POST to url, with the API key sent as a header when there is one. */
public final class HttpRequest {
    public final URL url;
    public final String apiKey;
    public final BatchRequest body;

    public HttpRequest(URL url, String apiKey, BatchRequest body) {
        this.url = url;
        this.apiKey = apiKey;
        this.body = body;
    }
}
