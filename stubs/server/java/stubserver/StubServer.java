// Stand-in for the app's server, written from the app's calls: a small HTTP server on 127.0.0.1 that
// serves the app's content API under api/, the admin API under admin/api/, the admin sign-in page
// under portal/ (it pushes the admin token over the Pusher stand-in) and the font files under
// fonts/ (images under assets/, from data/images; web_view pages under web/), all from data/apps.json. State (users, sessions, bookmarks) lives in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    /** Pusher event that carries {"token":{"accessToken","tokenType"}} to the sign-in page's channel. */
    public static final String TOKEN_EVENT = "admin-token";
    private static final Gson GSON = new Gson();
    private static final String JSON = "application/json; charset=utf-8";
    private static final Pattern FILTER = Pattern.compile("filter\\[(.+?)\\]");

    private final HttpServer http;
    private final PusherServer pusher;
    private final Path dataDir;
    private final JsonObject data;
    private final Map<String, JsonObject> masterTokens = new HashMap<>(), adminTokens = new HashMap<>();
    private final Map<String, Session> userTokens = new HashMap<>();
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    private final Set<String> paidAddOns = new HashSet<>();

    private record Session(JsonObject app, JsonObject user) { }

    private record Req(String method, Map<String, String> query, HttpExchange ex, JsonObject body) {
        String header(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v.trim(); }
    }

    private record Raw(int code, String type, byte[] bytes) { }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private StubServer(Path dataDir, int port, int pusherPort) throws IOException, InterruptedException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(Files.readString(dataDir.resolve("apps.json"))).getAsJsonObject();
        pusher = new PusherServer(pusherPort);
        pusher.startAndWait();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server and the Pusher stand-in on free ports of 127.0.0.1. */
    public static StubServer start(Path dataDir) throws IOException, InterruptedException { return start(dataDir, 0, 0); }

    public static StubServer start(Path dataDir, int port, int pusherPort) throws IOException, InterruptedException {
        return new StubServer(dataDir, port, pusherPort);
    }

    /** "http://127.0.0.1:PORT/": the app's API.BASE_URL is this + "api/", its admin base URL this + "admin/api/". */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public String pusherHost() { return "127.0.0.1"; }

    public int pusherPort() { return pusher.getPort(); }

    /** For a test's own call only: marks a paid add-on (e.g. "language_support_feature", "customer_support_modules") paid or unpaid. */
    public synchronized void setAddOnPaid(String addOn, boolean paid) {
        if (paid) paidAddOns.add(addOn); else paidAddOns.remove(addOn);
    }

    public void stop() {
        http.stop(0);
        try { pusher.stop(1000); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Paths.get(args.length > 0 ? args[0] : "stubs/server/data"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080, args.length > 2 ? Integer.parseInt(args[2]) : 6001);
        System.out.println("Server stand-in at " + s.baseUrl() + " (API " + s.baseUrl() + "api/, admin "
                + s.baseUrl() + "admin/api/, sign-in " + s.baseUrl() + "portal/login?channel=ID); Pusher ws://"
                + s.pusherHost() + ":" + s.pusherPort());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        Raw out;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            Req q = new Req(ex.getRequestMethod(), params(ex.getRequestURI().getRawQuery()), ex, body(new String(in, StandardCharsets.UTF_8)));
            Object r = path.startsWith("/api/") ? api(q, path.substring(5))
                    : path.startsWith("/admin/api/") ? admin(q, path.substring(11))
                    : path.startsWith("/portal/") ? portal(q)
                    : path.startsWith("/fonts/") ? file(dataDir, path.substring(7), "ttf|otf", "font/ttf")
                    : path.startsWith("/assets/") ? file(dataDir.resolve("images"), path.substring(path.lastIndexOf('/') + 1), "png", "image/png")
                    : path.startsWith("/web/") ? file(dataDir, path.substring(5), "html", "text/html; charset=utf-8") : fail(404, "Not found.");
            out = r instanceof Raw raw ? raw : new Raw(200, JSON, GSON.toJson((JsonElement) r).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            out = new Raw(f.code, JSON, GSON.toJson(obj("message", f.getMessage())).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            int code = e instanceof JsonParseException ? 400 : 500; // a malformed JSON body is the caller's error
            out = new Raw(code, JSON, GSON.toJson(obj("message", (code == 400 ? "Bad request: " : "Server error: ") + e)).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", out.type());
        ex.sendResponseHeaders(out.code(), out.bytes().length == 0 ? -1 : out.bytes().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out.bytes()); }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.isEmpty())
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                m.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        return m;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** A JSON object body, or a form body turned into an object of strings. */
    private static JsonObject body(String s) {
        if (s.isBlank()) return new JsonObject();
        if (s.trim().startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
        JsonObject o = new JsonObject();
        params(s.trim()).forEach(o::addProperty);
        return o;
    }

    /** base with over laid on it; nested objects are merged key by key. */
    private static JsonObject merged(JsonObject base, JsonObject over) {
        JsonObject o = base.deepCopy();
        if (over != null)
            over.entrySet().forEach(e -> o.add(e.getKey(), e.getValue().isJsonObject() && o.has(e.getKey()) && o.get(e.getKey()).isJsonObject()
                    ? merged(o.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject()) : e.getValue().deepCopy()));
        return o;
    }

    private static Object fail(int code, String message) { throw new Fail(code, message); }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The first of the keys present in o with a non-null value, as a string ("" if none). */
    private static String str(JsonObject o, String... keys) {
        for (String k : keys)
            if (o != null && o.has(k) && !o.get(k).isJsonNull())
                return o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString();
        return "";
    }

    private static int num(String s, int fallback) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return fallback; }
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** "Bearer abc", "abc" and "Bearer" alone all give the bare token. */
    private static String bare(String token) {
        return token.regionMatches(true, 0, "Bearer ", 0, 7) ? token.substring(7).trim() : token;
    }

    private static <T> List<T> slice(List<T> all, Map<String, String> q, int defLimit) {
        int limit = num(q.getOrDefault("limit", ""), defLimit);
        if (limit <= 0) limit = defLimit;
        int skip = q.containsKey("skip") ? num(q.get("skip"), 0) : (Math.max(num(q.getOrDefault("page", "1"), 1), 1) - 1) * limit;
        skip = Math.min(Math.max(skip, 0), all.size());
        return all.subList(skip, Math.min(all.size(), skip + limit));
    }

    // ---------------------------------------------------------------- content API (api/)

    private Object api(Req q, String p) {
        if (p.equals("master-token")) return masterToken(q);
        JsonObject app = masterTokens.get(bare(q.header("AmsMasterToken")));
        if (app == null) return fail(401, "Invalid or missing master token.");
        Session user = user(q, app);
        String route = q.method() + " " + p;
        Matcher m = Pattern.compile("GET (posts|pages)/([^/]+)").matcher(route);
        if (m.matches()) {
            JsonObject item = list(app, m.group(1)).stream().filter(i -> str(i, "id").equals(m.group(2))).findFirst().orElse(null);
            if (item == null) return fail(404, "Not found.");
            return m.group(1).equals("posts") ? post(app, item, user) : page(app, item);
        }
        switch (route) {
            case "GET settings": return settings(app);
            case "GET get-latest-timestamp": return obj("timestamp", timestamp(app));
            case "GET posts": return array(published(app).stream().map(i -> post(app, i, user)).toList());
            case "GET posts/": return postQuery(app, user, q.query(), null);
            case "GET bookmarks": case "GET bookmarks/": case "GET bookmarks/list":
                return postQuery(app, user, q.query(), bookmarksOf(required(user)));
            case "POST bookmarks/add": case "PUT bookmarks/remove": return bookmark(app, required(user), q);
            case "GET pages": return array(list(app, "pages").stream().map(i -> page(app, i)).toList());
            case "GET categories": return array(list(app, "categories").stream().map(c -> category(app, c)).toList());
            case "GET tags": return tags(app, q.query());
            case "POST login": return login(app, q.body());
            case "POST register": return register(app, q.body());
            case "POST verify-user": return findUser(app, str(q.body(), "email_address", "email")) != null
                    ? obj("message", "User found.") : fail(404, "User not found.");
            case "POST lost-password": return findUser(app, str(q.body(), "email_address", "email")) != null
                    ? obj("message", "A password reset link has been sent to your email address.") : fail(404, "No user with this email address.");
            case "GET user/profile": return profile(required(user));
            case "PUT user/update-profile": return updateProfile(app, required(user), q.body());
            case "POST user/change-password": return changePassword(required(user), q.body());
            case "POST logout": required(user); userTokens.remove(bare(q.header("Authorization"))); return obj("message", "Logged out successfully.");
            case "POST user/delete": case "DELETE user/delete": return deleteUser(required(user));
            default: return fail(404, "Not found.");
        }
    }

    private JsonObject masterToken(Req q) {
        String clientId = q.header("AmsClientID"), secret = q.header("AmsClientSecret");
        JsonObject app = list(data, "apps").stream().filter(a -> str(a, "client_id").equals(clientId)).findFirst().orElse(null);
        if (app == null || !secret.isEmpty() && !secret.equals(str(app, "client_secret"))) fail(401, "Unknown client.");
        String token = UUID.randomUUID().toString().replace("-", "");
        masterTokens.put(token, app);
        return obj("access_token", token, "token_type", "Bearer");
    }

    private JsonElement settings(JsonObject app) {
        JsonObject s = JsonParser.parseString(merged(data.getAsJsonObject("settings"), app.getAsJsonObject("settings")).toString()
                .replace("{base}", baseUrl())).getAsJsonObject();
        s.addProperty("app_id", str(app, "app_id"));
        s.addProperty("user_id", str(app, "user_id"));
        JsonObject addOns = s.has("billing") ? s.getAsJsonObject("billing").getAsJsonObject("subscription_add_ons") : null;
        if (addOns != null) // every paid add-on answers unpaid unless a test has set it paid
            addOns.entrySet().forEach(e -> { if (e.getValue().isJsonObject())
                e.getValue().getAsJsonObject().addProperty("status", paidAddOns.contains(e.getKey()) ? 1 : 0); });
        return s;
    }

    private String timestamp(JsonObject app) {
        return List.of("posts", "pages", "categories", "tags").stream().flatMap(k -> list(app, k).stream())
                .map(i -> str(i, "updatedAt", "createdAt")).max(Comparator.naturalOrder()).orElse("");
    }

    private List<JsonObject> published(JsonObject app) {
        return list(app, "posts").stream().filter(i -> str(i, "status").isEmpty() || str(i, "status").equals("publish")).toList();
    }

    /** One page of posts after filters, search and sorting; only the given ids when ids is not null. */
    private JsonObject postQuery(JsonObject app, Session user, Map<String, String> q, Set<String> ids) {
        List<JsonObject> items = new ArrayList<>();
        String search = q.getOrDefault("search", "").trim().toLowerCase(Locale.ROOT);
        for (JsonObject raw : published(app)) {
            if (ids != null && !ids.contains(str(raw, "id"))) continue;
            JsonObject post = post(app, raw, user);
            if (matches(raw, q) && (search.isEmpty() || text(post).contains(search))) items.add(post);
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> str(o, "createdAt")).reversed();
        switch (q.getOrDefault("sorting", "desc")) {
            case "asc" -> items.sort(newest.reversed());
            case "featured" -> items.sort(Comparator.comparing((JsonObject o) -> !o.get("isFeatured").getAsBoolean()).thenComparing(newest));
            default -> items.sort(newest);
        }
        JsonObject r = obj("listposts", array(slice(items, q, 10)), "attributes", app.get("attributes"), "postCount", items.size());
        if (ids != null) r.add("post_ids", GSON.toJsonTree(ids));
        return r;
    }

    /** filter[category], filter[post_tag] and filter[ATTRIBUTE_ID]: any listed id matches; every key must match. */
    private static boolean matches(JsonObject raw, Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            Matcher m = FILTER.matcher(e.getKey());
            if (!m.matches()) continue;
            List<String> wanted = Arrays.stream(e.getValue().split(",")).map(String::trim).filter(v -> !v.isEmpty()).toList();
            if (wanted.isEmpty()) continue;
            JsonElement have = switch (m.group(1)) {
                case "category" -> raw.get("categories");
                case "post_tag" -> raw.get("tags");
                default -> raw.has("attributes") ? raw.getAsJsonObject("attributes").get(m.group(1)) : null;
            };
            if (have == null || wanted.stream().noneMatch(w -> have.getAsJsonArray().contains(GSON.toJsonTree(w)))) return false;
        }
        return true;
    }

    /** The searchable text of a built post: title, description, excerpt, content, categories, tags, attributes. */
    private static String text(JsonObject post) {
        StringBuilder b = new StringBuilder();
        for (String k : List.of("title", "description", "excerpt", "slug")) b.append(str(post, k)).append('\n');
        post.getAsJsonArray("content").forEach(c -> c.getAsJsonObject().getAsJsonObject("value").entrySet()
                .forEach(v -> b.append(str(v.getValue().getAsJsonObject(), "text")).append('\n')));
        for (String k : List.of("categories", "tags")) post.getAsJsonArray(k).forEach(c -> b.append(str(c.getAsJsonObject(), "name")).append('\n'));
        post.getAsJsonArray("attributesData").forEach(a -> {
            b.append(str(a.getAsJsonObject(), "label")).append('\n');
            a.getAsJsonObject().getAsJsonArray("terms").forEach(t -> b.append(str(t.getAsJsonObject(), "label")).append('\n'));
        });
        return b.toString().toLowerCase(Locale.ROOT);
    }

    /** A post as the app reads it, built from its data entry and the app's defaults. */
    private JsonObject post(JsonObject app, JsonObject raw, Session user) {
        JsonObject o = item(app, raw, "post");
        o.add("categories", array(ids(raw, "categories").stream().map(id -> find(app, "categories", id))
                .filter(Objects::nonNull).map(c -> category(app, c)).toList()));
        o.add("tags", array(ids(raw, "tags").stream().map(id -> find(app, "tags", id)).filter(Objects::nonNull).map(t -> tag(app, t)).toList()));
        JsonArray terms = new JsonArray(), attrData = new JsonArray();
        JsonObject chosen = raw.has("attributes") ? raw.getAsJsonObject("attributes") : new JsonObject();
        for (String attrId : chosen.keySet()) {
            JsonObject attr = find(app, "attributes", attrId);
            if (attr == null) continue;
            JsonArray t = new JsonArray();
            for (JsonObject v : list(attr, "values"))
                if (chosen.getAsJsonArray(attrId).contains(v.get("id"))) {
                    terms.add(v.get("id"));
                    t.add(obj("id", str(v, "id"), "label", str(v, "name")));
                }
            attrData.add(obj("id", attrId, "label", str(attr, "label"), "terms", t));
        }
        o.add("attributes", terms);
        o.add("attributesData", attrData);
        o.addProperty("isBookmarked", user != null && bookmarksOf(user).contains(str(raw, "id")) ? 1 : 0);
        return o;
    }

    private JsonObject page(JsonObject app, JsonObject raw) {
        JsonObject o = item(app, raw, "page");
        o.addProperty("level", level(app, "pages", raw));
        return o;
    }

    /** Fields shared by posts and pages: defaults, ids of the app, and content blocks from [type, text] pairs. */
    private JsonObject item(JsonObject app, JsonObject raw, String type) {
        JsonObject o = merged(merged(data.getAsJsonObject("defaults"), app.getAsJsonObject("defaults")), raw);
        o.addProperty("type", type);
        o.addProperty("appId", app.get("app_id").getAsInt());
        o.addProperty("userId", app.get("user_id").getAsInt());
        o.addProperty("clientId", Integer.parseInt(str(app, "client_id")));
        if (!o.has("publishedAt")) o.addProperty("publishedAt", str(raw, "createdAt"));
        if (!o.has("updatedAt")) o.addProperty("updatedAt", str(raw, "createdAt"));
        JsonArray content = new JsonArray();
        if (raw.has("content"))
            for (JsonElement block : raw.getAsJsonArray("content")) {
                String kind = block.getAsJsonArray().get(0).getAsString();
                content.add(obj("itemType", kind, "value", obj(kind, obj("text", block.getAsJsonArray().get(1).getAsString()))));
            }
        o.add("content", content);
        return o;
    }

    private JsonObject category(JsonObject app, JsonObject raw) {
        JsonObject o = raw.deepCopy();
        String id = str(raw, "id");
        o.addProperty("count", published(app).stream().filter(p -> ids(p, "categories").contains(id)).count());
        o.addProperty("level", level(app, "categories", raw));
        o.addProperty("taxonomy", "category");
        o.addProperty("sourceFile", str(raw.getAsJsonObject("image"), "sourceFile"));
        return owned(app, o);
    }

    private JsonObject tag(JsonObject app, JsonObject raw) {
        JsonObject o = raw.deepCopy();
        String id = str(raw, "id");
        o.addProperty("count", published(app).stream().filter(p -> ids(p, "tags").contains(id)).count());
        o.addProperty("taxonomy", "post_tag");
        return owned(app, o);
    }

    private static JsonObject owned(JsonObject app, JsonObject o) {
        o.addProperty("appId", app.get("app_id").getAsInt());
        o.addProperty("userId", app.get("user_id").getAsInt());
        o.addProperty("clientId", Integer.parseInt(str(app, "client_id")));
        return o;
    }

    /** Tags, searched by name; with paging params (limit/skip/page) as {"tags", "count"}, else a plain list. */
    private JsonElement tags(JsonObject app, Map<String, String> q) {
        String search = q.getOrDefault("search", "").toLowerCase(Locale.ROOT);
        List<JsonObject> all = list(app, "tags").stream().filter(t -> str(t, "name").toLowerCase(Locale.ROOT).contains(search))
                .map(t -> tag(app, t)).toList();
        if (!q.containsKey("limit") && !q.containsKey("skip") && !q.containsKey("page")) return array(all);
        return obj("tags", array(slice(all, q, 20)), "count", all.size());
    }

    /** Depth below the root (parent "0", empty or unknown) in a tree of items with "parent" ids. */
    private static int level(JsonObject app, String key, JsonObject item) {
        int level = 0;
        for (JsonObject p = find(app, key, str(item, "parent")); p != null && level < 32; p = find(app, key, str(p, "parent"))) level++;
        return level;
    }

    private static JsonObject find(JsonObject app, String key, String id) {
        return id.isEmpty() ? null : list(app, key).stream().filter(o -> str(o, "id").equals(id)).findFirst().orElse(null);
    }

    private static List<String> ids(JsonObject raw, String key) {
        List<String> l = new ArrayList<>();
        if (raw.has(key)) raw.getAsJsonArray(key).forEach(e -> l.add(e.getAsString()));
        return l;
    }

    // ---------------------------------------------------------------- app users and bookmarks

    private Session user(Req q, JsonObject app) {
        Session s = userTokens.get(bare(q.header("Authorization")));
        return s != null && s.app() == app ? s : null;
    }

    private static Session required(Session s) {
        if (s == null) fail(401, "Unauthenticated.");
        return s;
    }

    private Set<String> bookmarksOf(Session s) {
        return bookmarks.computeIfAbsent(str(s.app(), "client_id") + "/" + str(s.user(), "id"), k -> new LinkedHashSet<>());
    }

    private JsonObject bookmark(JsonObject app, Session s, Req q) {
        if (!q.body().has("post_ids")) fail(422, "The post ids field is required.");
        Set<String> set = bookmarksOf(s);
        List<String> ids = new ArrayList<>();
        q.body().getAsJsonArray("post_ids").forEach(e -> ids.add(e.getAsString()));
        if (q.method().equals("PUT")) ids.forEach(set::remove);
        else {
            ids.stream().filter(id -> find(app, "posts", id) == null).findFirst().ifPresent(id -> fail(422, "Unknown post " + id + "."));
            set.addAll(ids);
        }
        return obj("success", true, "message", q.method().equals("PUT") ? "Bookmarks removed." : "Bookmarks added.", "post_ids", set);
    }

    private static JsonObject findUser(JsonObject app, String email) {
        return list(app, "users").stream().filter(u -> str(u, "email_address").equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private JsonObject signIn(JsonObject app, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        userTokens.put(token, new Session(app, user));
        return obj("access_token", token, "token_type", "Bearer");
    }

    private JsonObject login(JsonObject app, JsonObject b) {
        JsonObject u = findUser(app, str(b, "email_address", "email"));
        if (u == null || !str(u, "password").equals(str(b, "password"))) fail(422, "The email address or password is incorrect.");
        return signIn(app, u);
    }

    private JsonObject register(JsonObject app, JsonObject b) {
        String email = str(b, "email_address", "email").trim(), password = str(b, "password");
        if (!email.contains("@")) fail(422, "A valid email address is required.");
        if (password.length() < 6) fail(422, "The password must be at least 6 characters.");
        if (findUser(app, email) != null) fail(422, "The email address has already been taken.");
        JsonArray users = app.getAsJsonArray("users");
        int id = list(app, "users").stream().mapToInt(u -> num(str(u, "id"), 0)).max().orElse(0) + 1;
        JsonObject u = obj("id", String.valueOf(id), "firstName", str(b, "first_name"), "lastName", str(b, "last_name"),
                "email_address", email, "password", password, "registerType", num(str(b, "register_type"), 0));
        users.add(u);
        return signIn(app, u);
    }

    private static JsonObject profile(Session s) {
        JsonObject u = s.user().deepCopy();
        u.remove("password");
        return obj("user", u);
    }

    private JsonObject updateProfile(JsonObject app, Session s, JsonObject b) {
        String email = str(b, "email_address", "email").trim();
        if (!email.isEmpty()) {
            JsonObject other = findUser(app, email);
            if (other != null && other != s.user()) fail(422, "The email address has already been taken.");
            s.user().addProperty("email_address", email);
        }
        if (b.has("first_name") || b.has("firstName")) s.user().addProperty("firstName", str(b, "first_name", "firstName"));
        if (b.has("last_name") || b.has("lastName")) s.user().addProperty("lastName", str(b, "last_name", "lastName"));
        return profile(s);
    }

    private static JsonObject changePassword(Session s, JsonObject b) {
        if (s.user().get("registerType").getAsInt() != 0) fail(422, "This account signs in without a password.");
        if (!str(s.user(), "password").equals(str(b, "current_password", "old_password"))) fail(422, "The current password is incorrect.");
        String next = str(b, "new_password", "password");
        if (next.length() < 6) fail(422, "The new password must be at least 6 characters.");
        s.user().addProperty("password", next);
        return profile(s);
    }

    private JsonObject deleteUser(Session s) {
        s.app().getAsJsonArray("users").remove(s.user());
        userTokens.values().removeIf(t -> t.user() == s.user());
        bookmarks.remove(str(s.app(), "client_id") + "/" + str(s.user(), "id"));
        return obj("message", "Account deleted.");
    }

    // ---------------------------------------------------------------- admin API, sign-in page, fonts

    private Object admin(Req q, String p) {
        JsonObject admin = adminTokens.get(bare(q.header("Authorization")));
        if (admin == null) return fail(401, "Unauthenticated.");
        switch (q.method() + " " + p) {
            case "GET apps": {
                String search = q.query().getOrDefault("search", "").toLowerCase(Locale.ROOT);
                List<JsonObject> apps = list(data, "apps").stream().filter(a -> ids(admin, "client_ids").contains(str(a, "client_id")))
                        .filter(a -> str(a, "app_name").toLowerCase(Locale.ROOT).contains(search))
                        .map(a -> obj("app_id", a.get("app_id"), "app_name", str(a, "app_name"), "app_icon", str(a, "app_icon"),
                                "client_id", str(a, "client_id"), "client_secret", str(a, "client_secret"))).toList();
                int limit = Math.max(num(q.query().getOrDefault("limit", ""), 10), 1);
                return obj("data", array(slice(apps, q.query(), limit)), "total", apps.size(), "per_page", limit,
                        "current_page", Math.max(num(q.query().getOrDefault("page", "1"), 1), 1),
                        "last_page", Math.max(1, (apps.size() + limit - 1) / limit));
            }
            case "POST logout": adminTokens.remove(bare(q.header("Authorization"))); return obj("message", "Logged out successfully.");
            default: return fail(404, "Not found.");
        }
    }

    /** GET portal/login?channel=ID shows the sign-in form; posting it pushes the admin token to that Pusher channel. */
    private Raw portal(Req q) {
        String channel = q.body().has("channel") ? str(q.body(), "channel") : q.query().getOrDefault("channel", "");
        if (q.method().equals("POST")) {
            JsonObject admin = list(data, "admins").stream().filter(a -> str(a, "email").equalsIgnoreCase(str(q.body(), "email").trim())
                    && str(a, "password").equals(str(q.body(), "password"))).findFirst().orElse(null);
            if (admin != null && !channel.isEmpty()) {
                String token = UUID.randomUUID().toString().replace("-", "");
                adminTokens.put(token, admin);
                int sent = pusher.push(channel, TOKEN_EVENT, obj("token", obj("accessToken", token, "tokenType", "Bearer")).toString());
                return html(200, "<p>Signed in as " + str(admin, "name") + ". "
                        + (sent > 0 ? "You can go back to the app." : "No app is waiting on this sign-in.") + "</p>");
            }
            return html(401, "<p>" + (channel.isEmpty() ? "The sign-in link has no channel." : "Wrong email or password.") + "</p>" + form(channel));
        }
        return html(200, form(channel));
    }

    private static String form(String channel) {
        return "<form method='post' action='login'><input type='hidden' name='channel' value='" + channel.replaceAll("[^A-Za-z0-9_.=@,;:-]", "")
                + "'><input name='email' type='email' placeholder='Email'><input name='password' type='password' placeholder='Password'>"
                + "<button type='submit'>Sign in</button></form>";
    }

    private static Raw html(int code, String body) {
        String page = "<!doctype html><html><body><h1>Sign in</h1>" + body + "</body></html>";
        return new Raw(code, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** A file of the data folder [dir] by plain name and extension: a font, a post's or page's image (the app asks for it
     *  under aws_url's cms folder), or a web_view menu item's page. */
    private Raw file(Path dir, String name, String extensions, String type) {
        Path f = dir.resolve(name);
        if (!name.matches("[A-Za-z0-9._-]+\\.(" + extensions + ")") || !Files.isRegularFile(f)) fail(404, "Not found.");
        try { return new Raw(200, type, Files.readAllBytes(f)); } catch (IOException e) { throw new Fail(500, e.toString()); }
    }
}
