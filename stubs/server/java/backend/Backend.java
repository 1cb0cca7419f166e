// Stand-in for the app's backend server: a small HTTP server (the JDK's HttpServer and Gson) that
// keeps its state in memory and answers the paths of web.WebConstants as FleteNetworkHelper calls them.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server: routes by the last part of the path under /Api/, answers {status, message, response}
 * envelopes, and checks the uid and Authorization headers against the stored users. Settings come
 * from stubs/server/settings.properties (or the file named by the backend.settings property).
 */
public class Backend {

    /** Thrown by a route to answer with an HTTP error status. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: form and query fields, headers, uploaded files and the signed-in user. */
    public static class Call {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, List<byte[]>> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public JsonObject user;

        public String get(String name) {
            return fields.get(name);
        }

        public String need(String name) {
            String value = fields.get(name);
            if (value == null || value.trim().isEmpty()) throw new Fail(422, name + " is required");
            return value.trim();
        }

        public JsonObject user() {
            if (user == null) throw new Fail(401, "Unauthorized");
            return user;
        }
    }

    public interface Route {
        Object handle(Call call) throws Exception;
    }

    public static final Gson GSON = new Gson();
    public final Properties settings = new Properties();
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private HttpServer http;
    private int nextId = 1;

    public Backend(String stateFile) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(
                System.getProperty("backend.settings", "stubs/server/settings.properties")), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        if (stateFile != null) {
            JsonObject state = JsonParser.parseString(Files.readString(Paths.get(stateFile))).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : state.entrySet())
                for (JsonElement row : table.getValue().getAsJsonArray()) insert(table.getKey(), row.getAsJsonObject());
        }
        Core.register(this);
        Accounts.register(this);
        Profile.register(this);
        Trips.register(this);
        Lists.register(this);
        TripDetails.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one), optionally loading a state file. */
    public static Backend start(int port, String stateFile) throws IOException {
        Backend backend = new Backend(stateFile);
        backend.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.http.createContext("/", backend::serve);
        backend.http.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("Backend listening on " + backend.baseUrl());
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The base URL that flet.api.base takes. */
    public String baseUrl() {
        return root() + "Api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A route that needs the signed-in user. */
    public void route(String name, Route route) {
        routes.put(name, route);
    }

    /** A route that answers without a user. */
    public void open(String name, Route route) {
        openRoutes.put(name, route);
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** Adds a row, giving it the next id when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(nextId++));
        else nextId = Math.max(nextId, parseId(row.get("id").getAsString()) + 1);
        table(table).add(row);
        return row;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table))
            if (row.has(field) && !row.get(field).isJsonNull() && value.equals(row.get(field).getAsString())) return row;
        return null;
    }

    public List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table))
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) rows.add(row);
        return rows;
    }

    public JsonObject need(String table, String id) {
        JsonObject row = find(table, "id", id);
        if (row == null) throw new Fail(404, "Not found");
        return row;
    }

    public String setting(String key, String fallback) {
        return settings.getProperty(key, fallback);
    }

    /** Keeps an uploaded file and gives the URL it is served back under. */
    public synchronized String keepUpload(byte[] data, String ext) {
        String name = "upload" + (uploads.size() + 1) + ext;
        uploads.put(name, data);
        return root() + "files/" + name;
    }

    public static JsonObject ok(String message, Object response) {
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("message", message);
        if (response != null) body.add("response", GSON.toJsonTree(response));
        return body;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object body;
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] data = uploads.get(path.substring(7));
                if (data == null) throw new Fail(404, "Not found");
                send(exchange, 200, data, "application/octet-stream");
                return;
            }
            Call call = read(exchange);
            String name = path.substring(path.lastIndexOf('/') + 1);
            String key = path.startsWith("/Api/") ? name : path.substring(1);
            Route route = openRoutes.get(key);
            if (route == null) {
                route = routes.get(key);
                if (route == null) throw new Fail(404, "No route " + path);
                call.user();
            }
            log(exchange.getRequestMethod() + " " + path + " " + call.fields.keySet());
            body = route.handle(call);
        } catch (Fail fail) {
            code = fail.code;
            JsonObject error = new JsonObject();
            error.addProperty("status", false);
            error.addProperty("message", fail.getMessage());
            body = error;
        } catch (Exception e) {
            code = 500;
            body = Collections.singletonMap("message", String.valueOf(e));
            log("error " + e);
        }
        String text = body instanceof String ? (String) body : GSON.toJson(body);
        send(exchange, code, text.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] data, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        exchange.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(exchange.getRequestURI().getRawQuery(), call.fields);
        byte[] data;
        try (InputStream in = exchange.getRequestBody()) {
            data = in.readAllBytes();
        }
        String type = call.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/form-data")) parseMultipart(data, type.substring(type.indexOf("boundary=") + 9), call);
        else parseQuery(new String(data, StandardCharsets.UTF_8), call.fields);
        String uid = call.headers.get("uid");
        String auth = call.headers.getOrDefault("authorization", "");
        JsonObject user = find("users", "id", uid);
        if (user != null && auth.equals("Bearer " + user.get("token").getAsString())) call.user = user;
        return call;
    }

    private static void parseQuery(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] data, String boundary, Call call) {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                call.files.computeIfAbsent(name, k -> new ArrayList<>()).add(value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
