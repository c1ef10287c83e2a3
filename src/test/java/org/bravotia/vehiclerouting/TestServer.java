/*
 * Starts the application once in this JVM on port 8081. It gives tests helpers to send JSON
 * requests, to parse response bodies and to wait for a matching plan on the server-sent events
 * stream. start is synchronized and guarded by a flag, so every test can call it first while only
 * the first call boots the server.
 */
package org.bravotia.vehiclerouting;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runner.ApplicationImpl;

/**
 * The program, started once for all tests through its own application class, and a client for it.
 */
public final class TestServer {

    private static final String PORT = "8081";
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static final ObjectMapper JSON = new ObjectMapper();
    private static boolean started;

    private TestServer() {
    }

    public static synchronized void start() {
        if (!started) {
            // Set before booting so the server binds the same port that every request URI here
            // uses.
            System.setProperty("quarkus.http.port", PORT);
            new ApplicationImpl().start(new String[0]);
            // Set only after start returns, so if start throws, a later call tries again.
            started = true;
        }
    }

    public static HttpResponse<String> send(String method, String path, String jsonBody) throws Exception {
        // Content-Type is always JSON, even when there is no body.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path))
                .header("Content-Type", "application/json")
                .method(method, jsonBody == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(jsonBody))
                .build();
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
    }

    public static JsonNode json(HttpResponse<String> response) throws Exception {
        return JSON.readTree(response.body());
    }

    /**
     * The first plan on /api/events that the condition holds for, or a failure after 30 seconds.
     */
    public static JsonNode plan(Predicate<JsonNode> condition) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + "/api/events")).build();
        // The response returns once the headers arrive; the body is then read as the events stream
        // in.
        InputStream events = CLIENT.send(request, HttpResponse.BodyHandlers.ofInputStream()).body();
        // A timer closes the stream after 30 seconds, which makes the blocking readLine below
        // throw and ends the wait; the timer still fires after an early return, on a stream
        // already finished with.
        CompletableFuture.delayedExecutor(30, TimeUnit.SECONDS).execute(() -> {
            try {
                events.close();
            } catch (IOException e) {
                // Closed already.
            }
        });
        JsonNode last = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(events))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Only data lines carry a plan; the event, id and blank lines of the format are
                // skipped.
                if (line.startsWith("data:")) {
                    // Each event's JSON is expected on a single data line.
                    last = JSON.readTree(line.substring("data:".length()));
                    if (condition.test(last)) {
                        return last;
                    }
                }
            }
        } catch (IOException timedOut) {
            // Closed after 30 seconds.
        }
        // Reached on the timeout or when the server ends the stream; last is null if no plan
        // arrived.
        return fail("No such plan; the last was " + last);
    }
}
