/*
 * Posts a batch through CctBackend, via TaskRunner kind 0, to a local HttpServer and checks the
 * SendResponse. The server is started before each test and stopped after it; it gunzips the body,
 * records it and the API key header, then answers by path: /moved with a 302 redirect, /fail with
 * 500, and anything else with 200 and a JSON body carrying nextRequestWaitMillis. post() builds
 * the HttpRequest, so each test varies only the URL and the log entries.
 */
package cct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.runner.TaskRunner;

import backend.SendResponse;

import com.sun.net.httpserver.HttpServer;

import encoding.EncoderHolder;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payload.BatchRequest;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    private HttpServer server;
    private String base;
    private String body;
    private String apiKey;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the bound port afterwards.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reading through GZIPInputStream makes the test fail unless the client gzips the
            // body.
            body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8);
            apiKey = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            String path = exchange.getRequestURI().getPath();
            // The extra "other" field must be skipped, and the wait time, sent as a string, is
            // expected back as the number 1234.
            byte[] reply = "{\"other\":[1],\"nextRequestWaitMillis\":\"1234\"}".getBytes(StandardCharsets.UTF_8);
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "http://127.0.0.1/there");
                exchange.sendResponseHeaders(302, -1);
            } else if (path.equals("/fail")) {
                exchange.sendResponseHeaders(500, -1);
            } else {
                exchange.sendResponseHeaders(200, reply.length);
                exchange.getResponseBody().write(reply);
            }
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private SendResponse post(String url, List<?> logRequest) throws Exception {
        // A new backend is built on each call, so no state carries over between posts.
        TaskRunner runner = new TaskRunner(new CctBackend(5000, new EncoderHolder()), 0);
        return runner.postRequest(new HttpRequest(new URL(url), "key", new BatchRequest(logRequest)));
    }

    @Test
    public void okReplyGivesWaitTimeAfterGzipJsonBody() throws Exception {
        SendResponse response = post(base + "/log", List.of("a", 1, true));
        assertEquals("{\"logRequest\":[\"a\",1,true]}", body);
        assertEquals("key", apiKey);
        assertEquals(200, response.code);
        assertEquals(1234, response.waitMillis);
    }

    @Test
    public void failuresGiveTheirCodes() throws Exception {
        SendResponse moved = post(base + "/moved", List.of());
        assertEquals(302, moved.code);
        assertEquals(new URL("http://127.0.0.1/there"), moved.redirect);
        SendResponse failed = post(base + "/fail", List.of());
        assertEquals(500, failed.code);
        assertNull(failed.redirect);
        int closedPort;
        // Binding and then closing a socket gives a port with nothing listening; the failed
        // connection is expected to come back as code 500.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        assertEquals(500, post("http://127.0.0.1:" + closedPort + "/log", List.of()).code);
        // A value with no encoder cannot be written.
        assertEquals(400, post(base + "/log", List.of(new Object())).code);
    }
}
