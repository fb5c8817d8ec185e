// Stand-in for the school's web API, which can't be had here (JDK only: com.sun.net.httpserver).
// It listens on 127.0.0.1 at the port of the app's website_url setting, keeps its data in memory,
// seeded from stubs/server/school-data.json, and computes every answer from that data and the
// request. Each area of the API registers its routes from its own class.
package schoolapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SchoolApiServer {
    public static final int PORT = 8765;
    private static SchoolApiServer shared;

    public final Path dataFile;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** The school's records, as read from the data file and changed by requests since. */
    public Map<String, Object> data;
    /** Phone → OTP waiting to be verified, and when it stops being valid. */
    public final Map<String, Object[]> otps = new ConcurrentHashMap<>();
    /** Token → phone of the parent it was issued to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    public interface Route {
        Object handle(Call call) throws ApiError;
    }

    /** An answer other than 200: its HTTP code and message. */
    public static final class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer that is a file to download rather than JSON. */
    public record FileAnswer(String name, String type, byte[] bytes) {
    }

    /** One request: method, path, query and body parameters (form or JSON), and the parent's phone. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, Object> params = new LinkedHashMap<>();
        public final String parentPhone;

        Call(String method, String path, String parentPhone) {
            this.method = method;
            this.path = path;
            this.parentPhone = parentPhone;
        }

        public String param(String name) {
            Object value = params.get(name);
            return value == null ? "" : String.valueOf(value);
        }

        public String require(String name) throws ApiError {
            String value = param(name).trim();
            if (value.isEmpty()) throw new ApiError(400, name + " is required.");
            return value;
        }

        public String parent() throws ApiError {
            if (parentPhone == null) throw new ApiError(401, "Please log in again.");
            return parentPhone;
        }
    }

    private SchoolApiServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AuthApi.register(this);
        MainApi.register(this);
        HomeworkApi.register(this);
        FeesApi.register(this);
        DocumentsApi.register(this);
        StoreApi.register(this);
        StudentApi.register(this);
        InventoryApi.register(this);
        DriversApi.register(this);
        ChatBotApi.register(this);
        AppApi.register(this);
    }

    /** Starts the server once per process and gives it back with its data as the file has it. */
    public static synchronized SchoolApiServer startShared() throws IOException {
        if (shared == null) {
            shared = new SchoolApiServer(PORT, Paths.get(System.getProperty("school.data", "stubs/server/school-data.json")));
            shared.http.start();
            System.out.println("School API stand-in listening on http://127.0.0.1:" + PORT);
        } else {
            shared.reset();
        }
        return shared;
    }

    /** Reloads the data file and forgets OTPs and tokens. */
    public synchronized void reset() throws IOException {
        data = Json.object(Files.readString(dataFile));
        otps.clear();
        tokens.clear();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The OTP last sent to phone and not yet used, or null. */
    public String lastOtp(String phone) {
        Object[] entry = otps.get(phone);
        return entry == null ? null : (String) entry[0];
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String phone = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
            Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), phone);
            readParams(exchange.getRequestURI().getRawQuery(), call.params);
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/json") && !body.isBlank()) call.params.putAll(Json.object(body));
            else readParams(body, call.params);
            Route route = routes.get(call.path);
            if (route == null && call.path.startsWith("/uploads/")) route = this::upload;
            if (route == null) throw new ApiError(404, "Not found: " + call.path);
            synchronized (this) {
                answer = route.handle(call);
            }
        } catch (ApiError e) {
            code = e.code;
            answer = error(e.getMessage());
        } catch (RuntimeException e) {
            code = 500;
            answer = error("Server error: " + e);
        }
        byte[] bytes;
        if (answer instanceof FileAnswer file) {
            bytes = file.bytes();
            exchange.getResponseHeaders().set("Content-Type", file.type());
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file.name() + "\"");
        } else {
            bytes = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file the school uploaded (the photos under BASE/uploads/), from stubs/server/uploads/. */
    private Object upload(Call call) throws ApiError {
        Path file = dataFile.resolveSibling(call.path.substring(1)).normalize();
        if (!file.startsWith(dataFile.resolveSibling("uploads")) || !Files.isRegularFile(file)) {
            throw new ApiError(404, "Not found: " + call.path);
        }
        try {
            return new FileAnswer(file.getFileName().toString(), "image/png", Files.readAllBytes(file));
        } catch (IOException e) {
            throw new ApiError(500, e.getMessage());
        }
    }

    private static void readParams(String encoded, Map<String, Object> into) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    public static Map<String, Object> success() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        return answer;
    }

    public static Map<String, Object> error(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "error");
        answer.put("message", message);
        return answer;
    }
}
