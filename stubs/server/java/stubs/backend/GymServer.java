// Stand-in for the gym backend (the Widget API behind app/api/ApiService.java): a small HTTP server
// on 127.0.0.1 whose state lives in memory, seeded from stubs/server/data.json. Not the real service.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server and its router. Paths are read as {@code [prefix/]Api/Widget/{CpID}/{BrID}/Controller/Action[/param...]}
 * or {@code Api/Widget/CustomerAuthentication/Action}; each handler answers the envelope the app's models read
 * ({@code MessageCode}, {@code MessageText}, {@code Result}).
 */
public final class GymServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A refused call: the HTTP status and the message text. */
    static final class ApiError extends RuntimeException {
        final int status;
        ApiError(int status, String message) { super(message); this.status = status; }
    }

    interface Handler { JsonElement handle(Call call); }

    /** One request, as the handlers see it. */
    static final class Call {
        final String method;
        final JsonObject company;
        final JsonObject branch;
        final List<String> params;
        final Map<String, String> query;
        final JsonElement body;
        final JsonObject customer;
        final Store store;

        Call(String method, JsonObject company, JsonObject branch, List<String> params, Map<String, String> query,
             JsonElement body, JsonObject customer, Store store) {
            this.method = method; this.company = company; this.branch = branch; this.params = params;
            this.query = query; this.body = body; this.customer = customer; this.store = store;
        }

        /** The logged-in member; a call without a valid token is refused with 401. */
        JsonObject member() {
            if (customer == null) throw new ApiError(401, "Authorization has been denied for this request.");
            return customer;
        }

        int memberId() { return member().get("CustomerID").getAsInt(); }

        JsonObject body() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }

        String q(String name) {
            for (Map.Entry<String, String> e : query.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            return null;
        }

        int qInt(String name, int dflt) {
            String v = q(name);
            try { return v == null || v.isEmpty() || v.equals("null") ? dflt : Integer.parseInt(v); }
            catch (NumberFormatException e) { return dflt; }
        }

        int param(int i) { return Integer.parseInt(params.get(i)); }

        int branchId() { return branch.get("BranchID").getAsInt(); }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    private GymServer(Store store, int port) throws IOException {
        this.store = store;
        AccountHandlers.register(this);
        MembershipHandlers.register(this);
        BookingHandlers.register(this);
        ShopHandlers.register(this);
        ContentHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static GymServer start(int port, Path dataFile) throws IOException {
        return new GymServer(Store.load(dataFile), port);
    }

    /** Starts with the settings: port from -Dstubs.server.port / STUBS_SERVER_PORT, data from -Dstubs.server.data. */
    public static GymServer start() throws IOException {
        String port = System.getProperty("stubs.server.port", System.getenv().getOrDefault("STUBS_SERVER_PORT", "0"));
        String data = System.getProperty("stubs.server.data", System.getenv().getOrDefault("STUBS_SERVER_DATA", "stubs/server/data.json"));
        return start(Integer.parseInt(port.trim()), Paths.get(data));
    }

    public static void main(String[] args) throws IOException {
        GymServer server = start();
        System.out.println("Gym backend stand-in listening at " + server.url());
        System.out.println("Company code " + server.store.company.get("CompanyCode").getAsString() + "; stop with Ctrl-C");
    }

    /** The base URL the app's server setting takes (ends in Api/Widget/). */
    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/Api/Widget/"; }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /**
     * Test hook, not reachable over HTTP: whether calls that would reach a payment gateway are answered paid.
     * Off by default, so every card or PayTabs payment answers unpaid.
     */
    public void setPaid(boolean paid) { synchronized (store) { store.gatewayPaid = paid; } }

    /** The server's state, for a test to look at. */
    public Store store() { return store; }

    void on(String method, String route, Handler handler) { routes.put(method + " " + route, handler); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        try {
            out = dispatch(ex);
        } catch (ApiError e) {
            status = e.status;
            out = envelope(e.status == 401 ? 401 : -e.status, e.getMessage(), null);
        } catch (RuntimeException e) {
            status = 500;
            out = envelope(500, "Server error: " + e, null);
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonElement dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        int at = path.indexOf("/Api/Widget/");
        path = at >= 0 ? path.substring(at + "/Api/Widget/".length()) : path.replaceFirst("^/", "");
        List<String> segs = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        JsonElement body = null;
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) body = JsonParser.parseString(text);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");

        synchronized (store) {
            JsonObject company = null, branch = null;
            List<String> rest = segs;
            if (!segs.isEmpty() && !segs.get(0).equals("CustomerAuthentication")) {
                if (segs.size() < 4) throw new ApiError(404, "No HTTP resource was found that matches the request URI.");
                company = store.company(segs.get(0));
                if (company == null) throw new ApiError(404, "Company " + segs.get(0) + " not found.");
                branch = store.branch(segs.get(1));
                if (branch == null) throw new ApiError(404, "Branch " + segs.get(1) + " not found.");
                rest = segs.subList(2, segs.size());
            }
            // Longest route first: Controller/Action/Sub (Sale/ViewAll/Cards, Customer/Profile/Update), then Controller/Action.
            Handler h = null;
            int used = 0;
            for (int n = Math.min(3, rest.size()); n >= 1 && h == null; n--) {
                h = routes.get(method + " " + String.join("/", rest.subList(0, n)));
                used = n;
            }
            if (h == null) throw new ApiError(404, "No HTTP resource was found that matches the request URI.");
            JsonObject customer = null;
            String token = token(auth);
            if (token != null && company != null) {
                customer = store.customerForToken(token);
                if (customer == null) throw new ApiError(401, "Authorization has been denied for this request.");
            }
            return h.handle(new Call(method, company, branch, new ArrayList<>(rest.subList(used, rest.size())), query, body, customer, store));
        }
    }

    /** The token in an Authorization header ("Bearer x" or "x"); an empty or "null" one counts as none. */
    private static String token(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        return t.isEmpty() || t.equals("null") ? null : t;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // Some values come pre-encoded twice (encoded = true on an encoded string): decode until stable.
            String d = URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8);
            while (d.contains("%") && !d.equals(v)) { v = d; try { d = URLDecoder.decode(v, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { break; } }
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), d);
        }
        return q;
    }

    // ---- envelope helpers shared by the handlers ----

    static JsonObject envelope(int code, String text, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("MessageCode", code);
        o.addProperty("MessageText", text);
        o.add("Result", result);
        return o;
    }

    static JsonObject ok(JsonElement result) { return envelope(200, "Success", result); }

    static JsonObject ok(String text) { return envelope(200, text, null); }

    /** A refusal inside a 200 answer, the way the app reads business errors (negative MessageCode). */
    static JsonObject refuse(int code, String text) { return envelope(code, text, null); }

    /** A list answer with TotalRecord, paged when pageNumber/pageSize are given. */
    static JsonObject page(Call c, List<JsonElement> items) {
        int size = c.qInt("pageSize", 0), number = Math.max(1, c.qInt("pageNumber", 1));
        List<JsonElement> shown = items;
        if (size > 0) {
            int from = Math.min(items.size(), (number - 1) * size);
            shown = items.subList(from, Math.min(items.size(), from + size));
        }
        JsonObject o = envelope(200, items.isEmpty() ? "No record found" : "Success", Store.array(shown));
        o.addProperty("TotalRecord", items.size());
        return o;
    }

    static List<String> list(String... s) { return Arrays.asList(s); }
}
