package com.galvedex.fooddriver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * Test helper: runs the backend stand-in (stubs/server, see its README) on this machine and points
 * the app at it through the setting FoodApplication reads when it is built (system properties
 * {@code fooddriver.serverUrl} and {@code fooddriver.socketUrl}).
 *
 * <p>Call {@link #start()} in a {@code @BeforeClass} (before Robolectric builds FoodApplication):
 * the first call in the JVM starts one stand-in on free ports with a copy of
 * {@code stubs/server/sample-data.json}; later calls (also from other Robolectric sandboxes) reuse
 * it. Its state is shared by every test in the JVM; it stops when the JVM exits.
 * {@link #startWith(String)} starts a separate one with changed data for a test that needs it.
 */
public final class BackendStandIn {
    public static final String SERVER_URL = "fooddriver.serverUrl";
    public static final String SOCKET_URL = "fooddriver.socketUrl";
    private static final String SHARED_REST = "fooddriver.standIn.restUrl";
    private static final String SHARED_SOCKET = "fooddriver.standIn.socketUrl";

    public final String restUrl;
    public final String socketUrl;
    private final Process process;

    private BackendStandIn(String restUrl, String socketUrl, Process process) {
        this.restUrl = restUrl;
        this.socketUrl = socketUrl;
        this.process = process;
    }

    /** The JVM's shared stand-in with the sample data, started on the first call; the app is pointed at it. */
    public static BackendStandIn start() {
        synchronized (System.class) { // System is shared by every sandbox's class loader
            String rest = System.getProperty(SHARED_REST);
            BackendStandIn shared = rest != null
                ? new BackendStandIn(rest, System.getProperty(SHARED_SOCKET), null)
                : launch(null);
            System.setProperty(SHARED_REST, shared.restUrl);
            System.setProperty(SHARED_SOCKET, shared.socketUrl);
            shared.use();
            return shared;
        }
    }

    /**
     * A separate stand-in whose data is the sample data with the top-level keys of {@code changesJson}
     * replaced (e.g. {@code {"androidCriticalVersion": 5}}); the app is pointed at it until {@link #stop()}.
     */
    public static BackendStandIn startWith(String changesJson) {
        BackendStandIn own = launch(JsonParser.parseString(changesJson).getAsJsonObject());
        own.use();
        return own;
    }

    /** Stops a stand-in from {@link #startWith(String)} and points the app back at the shared one. */
    public void stop() {
        if (process != null && !restUrl.equals(System.getProperty(SHARED_REST))) {
            process.destroy();
        }
        String rest = System.getProperty(SHARED_REST);
        if (rest != null) {
            System.setProperty(SERVER_URL, rest);
            System.setProperty(SOCKET_URL, System.getProperty(SHARED_SOCKET));
        } else {
            System.clearProperty(SERVER_URL);
            System.clearProperty(SOCKET_URL);
        }
    }

    /** Points the app's setting at this stand-in (read when FoodApplication is built). */
    public void use() {
        System.setProperty(SERVER_URL, restUrl);
        System.setProperty(SOCKET_URL, socketUrl);
    }

    /** The {@code data} of {@code GET /control/state} (riders, orders, pickups, offers, history, codes, ...). */
    public JsonObject state() {
        return request("GET", "control/state", null).getAsJsonObject().getAsJsonObject("data");
    }

    /** {@code POST /control/<path>} with a JSON body, e.g. {@code control("mark-ready", "{\"orderId\": 5001}")}; the whole answer. */
    public JsonElement control(String path, String json) {
        return request("POST", "control/" + path, json);
    }

    private JsonElement request(String method, String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(restUrl + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(10000);
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 400) throw new IllegalStateException(method + " " + path + ": HTTP " + code + " " + body);
                return JsonParser.parseString(body);
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + path + " failed", e);
        }
    }

    private static BackendStandIn launch(JsonObject changes) {
        File server = new File("stubs/server");
        try {
            int restPort = freePort();
            int socketPort = freePort();
            File dir = new File("target/stand-in");
            dir.mkdirs();
            JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(new File(server, "sample-data.json").toPath()), StandardCharsets.UTF_8)
            ).getAsJsonObject();
            if (changes != null) {
                for (Map.Entry<String, JsonElement> change : changes.entrySet()) data.add(change.getKey(), change.getValue());
            }
            File copy = new File(dir, "data-" + restPort + ".json");
            Files.write(copy.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
            Process process = new ProcessBuilder("sh", new File(server, "start.sh").getPath(),
                copy.getAbsolutePath(), String.valueOf(restPort), String.valueOf(socketPort))
                .redirectErrorStream(true)
                .redirectOutput(new File(dir, "server-" + restPort + ".log"))
                .start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BackendStandIn standIn = new BackendStandIn(
                "http://localhost:" + restPort + "/", "http://localhost:" + socketPort + "/", process);
            long deadline = System.currentTimeMillis() + 180_000; // the first start may install node_modules
            while (true) {
                try {
                    standIn.state();
                    return standIn;
                } catch (IllegalStateException notYet) {
                    if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                        process.destroy();
                        throw new IllegalStateException("backend stand-in did not start; see " + dir + "/server-" + restPort + ".log", notYet);
                    }
                    Thread.sleep(300);
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
