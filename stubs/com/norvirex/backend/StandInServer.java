// Stand-in for the NorviRex REST backend (not rebuilt): a small HTTP server on 127.0.0.1 that a run
// or a test starts. It answers each request path with the JSON the run gave it for that path (set
// with answer(), or the file <folder>/<path>.json), else with a success envelope with empty data,
// and keeps every request it got (method, path, query, headers, body) for the run to read. It holds
// no answers of its own. The app reaches it through GlobalConstant's server URL setting.
package com.norvirex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** The answer sent when the run gave none for the path. */
    public static final String EMPTY_SUCCESS = "{\"status\":true,\"data\":{}}";

    /** One request as it arrived. */
    public static final class Request {
        public final String method;
        /** The path without its leading "/", as NorviRexClient names it, e.g. "match/get-mini-scorecard/7". */
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The first value of a header, whatever the case of its name; null when absent. */
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        @Override
        public String toString() {
            return method + " /" + path + (query != null ? "?" + query : "") + " " + headers + (body.isEmpty() ? "" : " " + body);
        }
    }

    private static final class Answer {
        final int status;
        final String json;

        Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private final File folder;
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private boolean log;

    /** folder holds the run's answers as <path>.json files; null for none. */
    public StandInServer(File folder) {
        this.folder = folder;
    }

    /** Listens on 127.0.0.1 at the given port, 0 for any free one. */
    public StandInServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The base URL, e.g. http://127.0.0.1:40123 (no trailing "/"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Answers the path (as NorviRexClient names it, without "/") with this JSON and HTTP 200. */
    public void answer(String path, String json) {
        answer(path, 200, json);
    }

    public void answer(String path, int status, String json) {
        answers.put(trim(path), new Answer(status, json));
    }

    /** Every request got so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private static String trim(String path) {
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = trim(exchange.getRequestURI().getPath());
        Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        headers.putAll(exchange.getRequestHeaders());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            body = bytes.toString(StandardCharsets.UTF_8);
        }
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), headers, body);
        requests.add(request);
        if (log) {
            System.out.println("stand-in server: " + request);
        }

        Answer answer = answers.get(path);
        if (answer == null) {
            File file = folder == null ? null : new File(folder, path + ".json");
            String json = file != null && file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : EMPTY_SUCCESS;
            answer = new Answer(200, json);
        }
        byte[] out = answer.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** java ... com.norvirex.backend.StandInServer [folder] [port]: serves until stopped, printing each request. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : ".");
        StandInServer server = new StandInServer(folder);
        server.log = true;
        server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("stand-in server at " + server.url() + " answering from " + folder.getAbsolutePath());
    }
}
