// Stand-in for Apache Tika's ExternalParser: the stream piping it runs around an external process.
package org.apache.tika.parser.external;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalParser {
    // Reads a stream to its end and drops what it reads, so the process writing it never blocks;
    // a read error just ends the draining.
    public static void a(InputStream stream) {
        byte[] buffer = new byte[4096];
        try {
            while (stream.read(buffer) != -1) {
            }
        } catch (IOException ignored) {
        }
    }

    // Feeds the stream to the process's standard input, then closes that input.
    public static void b(Process process, InputStream stream) throws IOException {
        try (OutputStream input = process.getOutputStream()) {
            stream.transferTo(input);
        }
    }
}
