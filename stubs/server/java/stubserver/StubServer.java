/*
 * Stub server: a small stand-in for the warehouse server that the app calls (ApiService,
 * ApiShelvesService, ApiUpdateService), which can't be had here. It is not that server's code: it is
 * written from the app's calls. JDK HttpServer + Gson; it keeps its data in memory, loaded from a data
 * file (stubs/server/data.json), answers each endpoint from that data and changes it as the app posts.
 * Tests start it in-process on a free port; `main` runs it alone.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

    /** The app's codes (APICode): success, a plain failure, a locked account, an expired session. */
    static final int OK = 1, FAIL = 0, LOCKED = -8, TOKEN_EXPIRED = 100007;

    /** One endpoint: gets the call, answers the whole response body. */
    interface Route {
        JsonObject answer(Call call) throws Exception;
    }

    /** A request as the routes see it: its JSON body and, behind a valid token, the user. */
    static final class Call {
        final JsonObject body;
        final String token;
        final JsonObject user;
        final HttpExchange exchange;

        Call(JsonObject body, String token, JsonObject user, HttpExchange exchange) {
            this.body = body;
            this.token = token;
            this.user = user;
            this.exchange = exchange;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        int num(String key, int def) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsInt();
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** The data file's records: routes read and change them while holding the server's lock. */
    final JsonObject data;
    private final HttpServer http;
    /** Routes that need no login, and the rest (behind the auth-token header). */
    final Map<String, Route> open = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    /** secretId -> AES key handed out by getLoginSecretKey, used once by login. */
    private final Map<String, String> secrets = new ConcurrentHashMap<>();
    /** token -> account of the logged-in user. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The released build's file, made at start: what the version's download path serves. */
    private final byte[] apk = new byte[48 * 1024];

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        open.put("newadmin/api/passport/getLoginSecretKey", this::secretKey);
        open.put("newadmin/api/passport/login", this::login);
        open.put("inner/newadmin/api/user/inner/refreshToken", this::refreshToken);
        routes.put("newadmin/api/passport/logout", this::logout);
        routes.put("pda/common/WarehouseList/getList", this::warehouses);
        routes.put("pda/common/User/getPermissionList", this::permissions);
        routes.put("newadmin/api/user/manage/myInfo", this::myInfo);
        open.put("加固包/erp/api/update/pdaUpdateJson.json", this::version);
        // Each job's endpoints stand in a class of their own in this package, registered here.
        Receipt.register(this);
        Quality.register(this);
        Shelves.register(this);
        Inventory.register(this);
        StockAdjust.register(this);
        PackingInbound.register(this);
        Packing.register(this);
        Picking.register(this);
        Outbound.register(this);
        TakeStock.register(this);
        random.nextBytes(apk);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/download/", this::download);
        http.createContext("/quality-files/", ex -> Quality.file(this, ex));
        http.start();
    }

    /** Starts a server on [port] (0: a free one) with the data of [dataFile]. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8);
        return new StubServer(JsonParser.parseString(text).getAsJsonObject(), port);
    }

    /** The data file beside this server, from the project's folder. */
    public static Path defaultData() {
        return Paths.get("stubs", "server", "data.json");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /**
     * Sets the released build's name and code (e.g. to the app's own: no newer version); returns the
     * version as it was.
     */
    public synchronized JsonObject setVersion(String buildVersion, long buildVersionCode) {
        JsonObject old = data.getAsJsonObject("version");
        JsonObject version = old.deepCopy();
        version.addProperty("buildVersion", buildVersion);
        version.addProperty("buildVersionCode", buildVersionCode);
        data.add("version", version);
        return old;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = start(port, args.length > 1 ? Paths.get(args[1]) : defaultData());
        System.out.println("stub server at " + server.url());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "")
                    .replaceFirst("^web-sc-pda/", "");
            String token = ex.getRequestHeaders().getFirst("auth-token");
            String account = token == null ? null : sessions.get(token);
            Call call = new Call(body(ex), token, account == null ? null : user(account), ex);
            Route route = open.get(path);
            if (route == null && (route = routes.get(path)) != null && call.user == null) {
                route = c -> result(TOKEN_EXPIRED, "Login expired, please log in again");
            }
            answer = route == null ? null : route.answer(call);
            if (answer == null) {
                send(ex, 404, result(404, "No such endpoint: " + path));
                return;
            }
        } catch (Exception e) {
            answer = result(FAIL, "Bad request: " + e.getMessage());
        }
        send(ex, 200, answer);
    }

    /** The JSON body; the app's org.json bodies arrive through Gson as {"nameValuePairs": {...}}. */
    private JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            byte[] bytes = in.readAllBytes();
            ex.setAttribute("body", bytes); // the raw body, for multipart uploads
            String text = new String(bytes, StandardCharsets.UTF_8).trim();
            if (text.isEmpty() || !text.startsWith("{")) return new JsonObject();
            JsonObject body = JsonParser.parseString(text).getAsJsonObject();
            return body.has("nameValuePairs") ? body.getAsJsonObject("nameValuePairs") : body;
        }
    }

    private void send(HttpExchange ex, int status, JsonObject answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The file of the version's download path, as bytes (GET only). */
    private void download(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        JsonObject version;
        synchronized (this) {
            version = data.getAsJsonObject("version");
        }
        if (!"GET".equals(ex.getRequestMethod()) || !path.equals(version.get("downloadPath").getAsString())) {
            send(ex, 404, result(404, "No such file: " + path));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(apk);
        }
    }

    static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = result(OK, "success");
        o.add("data", data);
        return o;
    }

    JsonObject user(String account) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("account").getAsString().equals(account)) return e.getAsJsonObject();
        }
        return null;
    }

    private String randomKey(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    // ---- login (LoginActivity, SplashActivity) ----

    private JsonObject secretKey(Call call) {
        String id = UUID.randomUUID().toString();
        String key = randomKey(16);
        secrets.put(id, key);
        JsonObject o = new JsonObject();
        o.addProperty("secretId", id);
        o.addProperty("secretKey", key);
        o.addProperty("deadlineTimestamp", String.valueOf(System.currentTimeMillis() / 1000 + 300));
        return ok(o);
    }

    /** The password comes AES-encrypted (AESUtils) with the key of the secretId sent beside it. */
    private JsonObject login(Call call) {
        String key = call.str("secretId") == null ? null : secrets.remove(call.str("secretId"));
        JsonObject user = call.str("account") == null ? null : user(call.str("account"));
        String password = key == null || call.str("pwd") == null ? null : decrypt(call.str("pwd"), key);
        if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
            return result(FAIL, "Wrong account or password");
        }
        if (user.get("locked").getAsBoolean()) {
            return result(LOCKED, "Too many failed attempts");
        }
        String token = randomKey(32);
        sessions.put(token, user.get("account").getAsString());
        JsonObject o = result(OK, "success");
        o.addProperty("token", token);
        o.addProperty("tokenExpireSeconds", 86400);
        for (String k : new String[]{"uid", "zid", "companyId", "customerId"}) o.add(k, user.get(k));
        return o;
    }

    private static String decrypt(String base64, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A live token is swapped for a new one; an unknown one has expired. */
    private JsonObject refreshToken(Call call) {
        if (call.user == null) return result(TOKEN_EXPIRED, "Login expired, please log in again");
        String token = randomKey(32);
        sessions.put(token, sessions.remove(call.token));
        JsonObject map = new JsonObject();
        map.addProperty("refresh_token", token);
        JsonObject o = new JsonObject();
        o.add("result", map);
        return ok(o);
    }

    private JsonObject logout(Call call) {
        sessions.remove(call.token);
        return result(OK, "success");
    }

    // ---- version check (MainActivity, MainFragment) ----

    /** The released build, its download address on this server. */
    private synchronized JsonObject version(Call call) {
        JsonObject version = data.getAsJsonObject("version");
        JsonObject o = new JsonObject();
        o.add("buildVersion", version.get("buildVersion"));
        o.add("buildVersionCode", version.get("buildVersionCode"));
        o.add("updateContent", version.get("updateContent"));
        o.addProperty("buildUpdateUrl", url() + "/" + version.get("downloadPath").getAsString());
        return ok(o);
    }

    // ---- warehouses, permissions (SelectWhActivity, MainFragment) ----

    /** Type 1 or 3 by tab, or a name search (search_type 2); pages by offset and length. */
    private JsonObject warehouses(Call call) {
        String name = call.str("name");
        int type = call.num("type", 0);
        boolean search = call.num("search_type", 1) == 2;
        JsonArray all = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("warehouses")) {
            JsonObject w = e.getAsJsonObject();
            boolean match = search
                    ? name == null || w.get("warehouse_name").getAsString().toLowerCase().contains(name.toLowerCase())
                    : type == 0 || w.get("type").getAsInt() == type;
            if (match) all.add(w);
        }
        return ok(page(all, call.num("offset", 0), call.num("length", 20)));
    }

    static JsonObject page(JsonArray all, int offset, int length) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + length); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        o.addProperty("count", list.size());
        return o;
    }

    /** The logged-in user's profile (settings page). */
    private JsonObject myInfo(Call call) {
        JsonObject user = call.user;
        JsonObject o = new JsonObject();
        o.addProperty("uid", user.get("uid").getAsString());
        o.addProperty("companyId", user.get("companyId").getAsString());
        o.addProperty("name", user.get("username").getAsString());
        o.addProperty("username", user.get("username").getAsString());
        o.addProperty("realname", user.get("realName").getAsString());
        o.addProperty("mobile", user.get("mobile").getAsString());
        o.addProperty("email", user.get("email").getAsString());
        o.addProperty("avatar", user.get("avatar").getAsString());
        return ok(o);
    }

    private JsonObject permissions(Call call) {
        JsonObject user = call.user;
        JsonObject info = new JsonObject();
        info.addProperty("uid", user.get("uid").getAsString());
        info.addProperty("zid", user.get("zid").getAsString());
        info.addProperty("company_id", user.get("companyId").getAsString());
        info.addProperty("username", user.get("username").getAsString());
        info.addProperty("real_name", user.get("realName").getAsString());
        info.addProperty("mobile", user.get("mobile").getAsString());
        info.addProperty("email", user.get("email").getAsString());
        info.addProperty("is_master", user.get("isMaster").getAsString());
        JsonObject o = new JsonObject();
        o.add("permission_list", user.getAsJsonArray("permissions"));
        o.add("field_invisible_list", new JsonArray());
        o.add("field_log_permission_list", new JsonArray());
        o.add("user_info", info);
        return ok(o);
    }
}
