// Stand-in for the gym backend: its in-memory state, seeded from stubs/server/data.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** All state: the data file's collections (JSON objects with the API's field names), tokens and the gateway switch. */
public final class Store {

    final JsonObject root;
    final JsonObject company;
    final Map<String, Integer> tokens = new HashMap<>();
    final Set<String> paidAuthorizations = new HashSet<>();
    boolean gatewayPaid;
    private int sequence;

    private Store(JsonObject root) {
        this.root = root;
        this.company = root.getAsJsonObject("Company");
        this.sequence = root.has("NextID") ? root.get("NextID").getAsInt() : 100000;
    }

    static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    int nextId() { return sequence++; }

    /** A collection of the data file; an absent one starts empty. */
    public JsonArray list(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, int id) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsInt() == id) return o;
        }
        return null;
    }

    JsonObject require(String name, String key, int id) {
        JsonObject o = find(name, key, id);
        if (o == null) throw new GymServer.ApiError(404, key + " " + id + " not found.");
        return o;
    }

    JsonObject company(String code) {
        String c = company.get("CompanyCode").getAsString();
        return code.equalsIgnoreCase(c) || code.equals(company.get("CompanyID").getAsString()) ? company : null;
    }

    /** Branch by code or id; "0" (the company-level calls before a branch is picked) is the first branch. */
    JsonObject branch(String code) {
        JsonArray branches = list("Branches");
        if (code.equals("0") && branches.size() > 0) return branches.get(0).getAsJsonObject();
        for (JsonElement e : branches) {
            JsonObject b = e.getAsJsonObject();
            if (code.equalsIgnoreCase(b.get("BranchCode").getAsString()) || code.equals(b.get("BranchID").getAsString())) return b;
        }
        return null;
    }

    JsonObject customerForToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : find("Customers", "CustomerID", id);
    }

    String issueToken(int customerId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, customerId);
        return token;
    }

    // ---- JSON helpers ----

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int dflt) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return dflt;
        try { return e.getAsInt(); } catch (RuntimeException ex) { return dflt; }
    }

    static BigDecimal money(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return BigDecimal.ZERO;
        try { return e.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP); } catch (RuntimeException ex) { return BigDecimal.ZERO; }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** A copy without the keys given (passwords, internal lists). */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) c.remove(k);
        return c;
    }

    private static final DateTimeFormatter[] DATE_FORMATS = {
            DateTimeFormatter.ISO_LOCAL_DATE, DateTimeFormatter.ofPattern("MM/dd/yyyy"), DateTimeFormatter.ofPattern("M/d/yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"), DateTimeFormatter.ofPattern("yyyy/MM/dd"), DateTimeFormatter.ofPattern("dd MMM yyyy")};

    /** A date from the forms the app sends (ISO, with or without time, US or day-first); null when none fits. */
    static LocalDate date(String s) {
        if (s == null || s.isEmpty()) return null;
        String t = s.trim();
        if (t.length() >= 10 && t.charAt(4) == '-') t = t.substring(0, 10);
        else if (t.contains(" ") && Character.isDigit(t.charAt(t.length() - 1)) && t.indexOf(':') > 0) t = t.substring(0, t.indexOf(' '));
        for (DateTimeFormatter f : DATE_FORMATS) {
            try { return LocalDate.parse(t, f); } catch (RuntimeException ignored) { }
        }
        return null;
    }
}
