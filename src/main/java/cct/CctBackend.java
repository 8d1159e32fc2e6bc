package cct;

import encoding.EncoderHolder;

/** Where batches are posted from (app.runner.TaskRunner.postRequest): read timeout in ms and the body's encoder. */
public final class CctBackend {
    public final int readTimeout;
    public final EncoderHolder encoder;

    public CctBackend(int readTimeout, EncoderHolder encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
