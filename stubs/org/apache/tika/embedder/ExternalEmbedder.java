// Stand-in for Apache Tika's ExternalEmbedder: the stream copy it runs between an external command and the caller.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalEmbedder {
    // Copies the input to its end into the output.
    public static void a(InputStream input, OutputStream output) throws IOException {
        input.transferTo(output);
        output.flush();
    }
}
