// The backend stand-in: a small in-memory HTTP server (JDK com.sun.net.httpserver) for every endpoint the app calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code BackendStandIn.start()}: it binds 127.0.0.1 on a free port and returns the API
 * base URL "http://127.0.0.1:PORT/"; the web host (the app's web base) is {@code webUrl()} =
 * base + "web/". {@code stop()} ends it. Seed: backend/seed.json on the class path.
 *
 * Envelope of every API answer: {"data": ..., "head": {"code", "status", "time", "msg"}}, status 0
 * and code 200 when it went well; CommonRemoteData answers are {"msg": "success"}. Every API call
 * but user/login, user/login2, sys/config, sys/adConfig, config/trace and log/getToken needs the
 * userId and userToken headers of a logged-in user, else HTTP 403.
 *
 * Paths chosen here for the calls whose Retrofit interfaces are missing (the app-side interfaces
 * use the same):
 *   GET  home/feeds?page&pageSize            PopUserRemoteData{userList, hasMore}   (page from 0)
 *   GET  home/nearby?page&pageSize           PopUserRemoteData{userList, hasMore}   (page from 0)
 *   GET  greeting/data?type                  GreetingData{nums, users}   (type 0 = next batch, 1 = this batch)
 *   GET  greeting/script?targetUserId        GreetingScriptData{script}
 *   POST call/cancel/message {fromUserId, toUserId}   CommonRemoteData
 *   GET  matching/count                      MatchingCountData{chatCount, videoCount}
 *   GET  matching/user?type                  MatchingUserData (type 1 = chat, 2 = video with videoUrl)
 *
 * Meanings it gives: user/follow actionType 1 follows, 2 unfollows; followedStatus 1 following, 2 not;
 * user/followed/list type 2 lists the user's followers, any other type those it follows;
 * permission/check/live/call answers code 401 when the asking user is neither VIP (userLevel 2) nor
 * userType > 1, else 200 when it is VIP or has coins for a minute of the other side's charge, 402
 * when it has fewer coins, 401 when it has none; rtc record type 1 outgoing, 2 incoming, callType 1
 * answered, 2 not answered; a connected call costs the caller the answerer's charge for the first
 * minute and each minute started after it, as the app counts them, at rtc/destroyChannel.
 *
 * Files it serves: files/KEY (seed photos and video, uploads), upload/KEY?sig=S (PUT of a signed
 * URL from media/s3/signed/url), h5/h5.zip (the H5 package of sys/config), sls/... (POST: the log
 * upload that log/getToken points at as its endpoint, e.g. sls/logstores/events; it takes the
 * token's accessKeyId as header x-log-accesskeyid, as "Authorization: LOG id:..." or as query
 * accessKeyId, and keeps the bodies), web/rankingList, web/privacy-policy, web/user-agreement,
 * web/payment-method.
 *
 * config/trace answers one monitor rule, host "127.0.0.1:PORT" with uri "/sys/config" (its own sys/config
 * call), and one touch URL, its own web/privacy-policy.
 */
public final class BackendStandIn {

    private static BackendStandIn running;

    /** Starts the stand-in (once) and returns its base URL "http://127.0.0.1:PORT/". */
    public static synchronized String start() throws IOException {
        if (running == null) {
            BackendStandIn b = new BackendStandIn();
            b.open();
            running = b;
        }
        return running.base;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** The API base URL, or null when not started. */
    public static synchronized String baseUrl() {
        return running == null ? null : running.base;
    }

    /** The web host: base URL + "web/". */
    public static synchronized String webUrl() {
        return running == null ? null : running.base + "web/";
    }

    /** Ids of all users it knows (seed and logged-in). */
    public static synchronized List<String> userIds() {
        BackendStandIn b = require();
        synchronized (b) {
            return new ArrayList<>(b.users.keySet());
        }
    }

    /** Gold coin balance of a user, -1 when unknown. */
    public static synchronized int balance(String userId) {
        BackendStandIn b = require();
        synchronized (b) {
            User u = b.users.get(userId);
            return u == null ? -1 : u.goldenCoin;
        }
    }

    /** A user as user/detail gives it to that user itself, null when unknown. */
    public static synchronized JsonObject user(String userId) {
        BackendStandIn b = require();
        synchronized (b) {
            User u = b.users.get(userId);
            return u == null ? null : b.userJson(u, u);
        }
    }

    /** The bodies posted to the log upload, in order. */
    public static synchronized List<String> logs() {
        BackendStandIn b = require();
        synchronized (b) {
            return new ArrayList<>(b.logs);
        }
    }

    /** The headers of the latest request on a path (e.g. "user/bootApp"), names in lower case; null before one. */
    public static synchronized Map<String, List<String>> headers(String path) {
        BackendStandIn b = require();
        synchronized (b) {
            return b.headers.get(path);
        }
    }

    /** How many times a user reported the app's start (user/bootApp). */
    public static synchronized int boots(String userId) {
        BackendStandIn b = require();
        synchronized (b) {
            User u = b.users.get(userId);
            return u == null ? 0 : u.boots;
        }
    }

    /** How many heartbeats (action/hb) a user sent. */
    public static synchronized int heartbeats(String userId) {
        BackendStandIn b = require();
        synchronized (b) {
            User u = b.users.get(userId);
            return u == null ? 0 : u.heartbeats;
        }
    }

    /** Sets a user's userType (6: the app runs its notification service). */
    public static synchronized void userType(String userId, int type) {
        BackendStandIn b = require();
        synchronized (b) {
            b.users.get(userId).userType = type;
        }
    }

    /** Review mode on or off for the following sys/config answers (fbAd 1 or 0). */
    public static synchronized void reviewMode(boolean on) {
        require().reviewMode = on;
    }

    /** Switches one interstitial scene of sys/adConfig (im, refresh, cancel) on or off. */
    public static synchronized void adScene(String adName, boolean enable) {
        BackendStandIn b = require();
        synchronized (b) {
            for (JsonElement e : b.seed.getAsJsonArray("adConfig")) {
                if (adName.equals(e.getAsJsonObject().get("adName").getAsString())) {
                    e.getAsJsonObject().addProperty("enable", enable);
                }
            }
        }
    }

    private static BackendStandIn require() {
        if (running == null) throw new IllegalStateException("backend stand-in not started");
        return running;
    }

    // ------------------------------------------------------------------ state

    private static final class User {
        String userId;
        int id;
        String token = "";
        String yxToken = "";
        int loginType;
        String loginKey;
        String nickname = "";
        int age;
        int gender;
        String profilePhoto = "";
        String bio = "";
        float weight;
        float height;
        String country = "";
        String email = "";
        List<String> imageUrls = new ArrayList<>();
        List<String[]> videos = new ArrayList<>(); // {videoUrl, coverUrl}
        int charge;
        boolean registered;
        int userLevel;
        int goldenCoin;
        int onlineStatus = 1;
        int userType;
        String distance = "";
        String answerRate = "";
        boolean seed;
        Set<String> following = new HashSet<>();
        int chatMatches;
        int videoMatches;
        String matchDay = "";
        int greetingOffset;
        Set<String> tasksDone = new HashSet<>();
        List<String> vipOrders = new ArrayList<>();
        List<JsonObject> callRecords = new ArrayList<>();
        int receivedCoins;
        String adSource = "";
        long lastHeartbeat;
        int heartbeats;
        int boots;
    }

    private static final class Stored {
        final byte[] bytes;
        final String type;

        Stored(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static final class Call {
        String caller;
        String answerer;
        long start;
        boolean connected;
    }

    private static final class Order {
        String orderId;
        String userId;
        String productId;
        int payPlatform;
        boolean paid;
        String purchaseToken;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byLogin = new HashMap<>();
    private final Map<String, Stored> files = new HashMap<>();
    private final Map<String, String> pendingUploads = new HashMap<>();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, String[]> liveRooms = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final Map<String, Map<String, List<String>>> headers = new HashMap<>();
    private final List<String[]> messages = new ArrayList<>(); // {from, to, kind}
    private final List<String> seedIds = new ArrayList<>();
    private String logKeyId = "";
    private int nextUserId = 200001;
    private int nextOrder = 1;
    private int nextUpload = 1;
    private int nextMatch;
    private String h5Md5 = "";
    private volatile boolean reviewMode;

    private HttpServer server;
    private ExecutorService pool;
    private String base;

    private BackendStandIn() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("backend/seed.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void open() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        loadSeed();
        server.start();
    }

    private void loadSeed() {
        int n = 1;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = new User();
            u.userId = s.get("userId").getAsString();
            u.id = n++;
            u.seed = true;
            u.registered = true;
            u.nickname = s.get("nickname").getAsString();
            u.age = s.get("age").getAsInt();
            u.gender = s.get("gender").getAsInt();
            u.country = s.get("country").getAsString();
            u.bio = s.get("bio").getAsString();
            u.charge = s.get("charge").getAsInt();
            u.distance = s.get("distance").getAsString();
            u.onlineStatus = s.get("onlineStatus").getAsInt();
            u.answerRate = s.get("answerRate").getAsString();
            String color = s.get("color").getAsString();
            files.put("seed/" + u.userId + ".png", new Stored(Media.png(color, 96, 96), "image/png"));
            files.put("seed/" + u.userId + "-2.png", new Stored(Media.png(shade(color), 96, 96), "image/png"));
            u.profilePhoto = media("seed/" + u.userId + ".png");
            u.imageUrls.add(u.profilePhoto);
            u.imageUrls.add(media("seed/" + u.userId + "-2.png"));
            u.videos.add(new String[]{media("seed/match.mp4"), u.profilePhoto});
            users.put(u.userId, u);
            seedIds.add(u.userId);
        }
        JsonObject v = seed.getAsJsonObject("video");
        files.put("seed/match.mp4", new Stored(Media.mp4(v.get("color").getAsString(), v.get("width").getAsInt(),
                v.get("height").getAsInt(), v.get("fps").getAsInt(), v.get("seconds").getAsInt()), "video/mp4"));
        for (JsonElement e : seed.getAsJsonArray("gifts")) {
            JsonObject g = e.getAsJsonObject();
            byte[] cover = Media.png(g.get("color").getAsString(), 64, 64);
            files.put("gift/" + g.get("id").getAsInt() + ".png", new Stored(cover, "image/png"));
            // its animation file: the cover again, which the SVGA player stand-in shows as its placeholder
            files.put("gift/" + g.get("id").getAsInt() + ".svga", new Stored(cover, "application/octet-stream"));
        }
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("paymentMethods")) {
            files.put("pay/" + i++ + ".png", new Stored(Media.png(e.getAsJsonObject().get("color").getAsString(), 64, 40), "image/png"));
        }
        byte[] zip = Media.zip(new String[][]{{"index.html", paymentPage()}, {"page.css", "body{}"}});
        files.put("h5.zip", new Stored(zip, "application/zip"));
        h5Md5 = md5(zip);
        logKeyId = "LTAI" + hex(8);
    }

    private static String shade(String hex) {
        int[] c = Media.rgb(hex);
        return String.format("#%02X%02X%02X", c[0] * 3 / 4, c[1] * 3 / 4, c[2] * 3 / 4);
    }

    private String media(String key) {
        return base + "files/" + key;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Forbidden extends Exception {
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                Map<String, List<String>> sent = new HashMap<>();
                ex.getRequestHeaders().forEach((k, v) -> sent.put(k.toLowerCase(Locale.ROOT), new ArrayList<>(v)));
                headers.put(path, sent);
                reply = route(ex.getRequestMethod(), path, q, body, ex.getRequestHeaders());
            }
        } catch (Forbidden f) {
            reply = json(403, envelope(null, 403, 1, "getToken error"));
        } catch (Exception e) {
            reply = json(500, envelope(null, 500, 1, String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private JsonObject envelope(JsonElement data, int code, int status, String msg) {
        JsonObject head = new JsonObject();
        head.addProperty("code", code);
        head.addProperty("status", status);
        head.addProperty("time", System.currentTimeMillis());
        head.addProperty("msg", msg);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("head", head);
        return o;
    }

    private Reply json(int http, JsonObject o) {
        return new Reply(http, "application/json;charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok(JsonElement data) {
        return json(200, envelope(data, 200, 0, "success"));
    }

    private Reply success() {
        return ok(common("success"));
    }

    private static JsonObject common(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        return o;
    }

    /** An answer the app reads as a server error: head status 1 with the code and message. */
    private Reply fail(int code, String msg) {
        return json(200, envelope(null, code, 1, msg));
    }

    private static Reply text(int status, String type, String s) {
        return new Reply(status, type, s.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(byte[] b) {
        if (b.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String k, int def) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? def : e.getAsInt();
        } catch (RuntimeException bad) {
            return def;
        }
    }

    private static int num(Map<String, String> q, String k, int def) {
        try {
            return Integer.parseInt(q.get(k));
        } catch (RuntimeException bad) {
            return def;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ routes

    private static final Set<String> OPEN = new HashSet<>(java.util.Arrays.asList(
            "user/login", "user/login2", "sys/config", "sys/adConfig", "config/trace", "log/getToken"));

    private Reply route(String method, String path, Map<String, String> q, byte[] raw, Headers headers) throws Forbidden {
        if (path.startsWith("files/") && method.equals("GET")) {
            Stored f = files.get(path.substring("files/".length()));
            return f == null ? text(404, "text/plain", "not found") : new Reply(200, f.type, f.bytes);
        }
        if (path.startsWith("upload/") && method.equals("PUT")) {
            String key = path.substring("upload/".length());
            String sig = pendingUploads.get(key);
            if (sig == null || !sig.equals(q.get("sig"))) return text(403, "text/plain", "bad signature");
            pendingUploads.remove(key);
            String type = headers.getFirst("Content-Type");
            files.put(key, new Stored(raw, type == null ? "application/octet-stream" : type));
            return new Reply(200, "text/plain", new byte[0]);
        }
        if (path.equals("h5/h5.zip") && method.equals("GET")) {
            Stored f = files.get("h5.zip");
            return new Reply(200, f.type, f.bytes);
        }
        if (path.startsWith("sls/") && method.equals("POST")) {
            String auth = String.valueOf(headers.getFirst("Authorization"));
            if (!logKeyId.equals(headers.getFirst("x-log-accesskeyid")) && !logKeyId.equals(q.get("accessKeyId"))
                    && !auth.startsWith("LOG " + logKeyId + ":")) {
                return text(403, "text/plain", "bad access key");
            }
            logs.add(new String(raw, StandardCharsets.UTF_8));
            return text(200, "application/json", "{}");
        }
        if (path.startsWith("web/") && method.equals("GET")) {
            return web(path.substring("web/".length()), q);
        }

        User me = null;
        if (!OPEN.contains(path)) {
            me = users.get(String.valueOf(headers.getFirst("userId")));
            String token = headers.getFirst("userToken");
            if (me == null || me.seed || token == null || !token.equals(me.token)) throw new Forbidden();
        }
        JsonObject b = method.equals("POST") ? body(raw) : new JsonObject();
        switch (path) {
            // ---------------------------------------------------------- users
            case "user/login":
            case "user/login2":
                return login(b);
            case "user/register": {
                if (b.has("nickName")) me.nickname = str(b, "nickName");
                me.age = num(b, "age", me.age);
                me.gender = num(b, "gender", me.gender);
                if (!str(b, "profilePhoto").isEmpty()) {
                    me.profilePhoto = str(b, "profilePhoto");
                }
                me.registered = true;
                return success();
            }
            case "user/update": {
                if (!str(b, "nickName").isEmpty()) me.nickname = str(b, "nickName");
                me.age = num(b, "age", me.age);
                me.gender = num(b, "gender", me.gender);
                if (b.has("height")) me.height = b.get("height").getAsFloat();
                if (b.has("weight")) me.weight = b.get("weight").getAsFloat();
                if (b.has("bio")) me.bio = str(b, "bio");
                if (!str(b, "profilePhoto").isEmpty()) me.profilePhoto = str(b, "profilePhoto");
                return success();
            }
            case "user/detail":
            case "user/detailV2": {
                User u = users.get(q.get("detailUserId"));
                return u == null ? fail(404, "user not found") : ok(userJson(u, me));
            }
            case "user/delete": {
                users.remove(me.userId);
                byLogin.remove(me.loginKey);
                for (User u : users.values()) u.following.remove(me.userId);
                me.token = "";
                return success();
            }
            case "user/follow": {
                User target = users.get(str(b, "followedUserId"));
                if (target == null || target == me) return fail(404, "user not found");
                int action = num(b, "actionType", 0);
                if (action == 1) me.following.add(target.userId);
                else if (action == 2) me.following.remove(target.userId);
                else return fail(400, "bad actionType");
                return success();
            }
            case "user/isFollowedUser": {
                JsonObject o = new JsonObject();
                o.addProperty("followedStatus", me.following.contains(q.get("followedUserId")) ? 1 : 2);
                return ok(o);
            }
            case "user/followed/list": {
                List<User> list = new ArrayList<>();
                boolean followers = num(q, "type", 1) == 2;
                for (User u : users.values()) {
                    if (followers ? u.following.contains(me.userId) : me.following.contains(u.userId)) list.add(u);
                }
                JsonObject o = new JsonObject();
                o.addProperty("totalCount", list.size());
                o.add("followedUsers", page(list, num(q, "pageIndex", 0), num(q, "pageSize", 20), me).getAsJsonArray("userList"));
                return ok(o);
            }
            case "user/imagevideo/add": {
                int type = num(b, "type", 0);
                if (type == 1 && !str(b, "imageUrl").isEmpty()) me.imageUrls.add(str(b, "imageUrl"));
                else if (type == 2 && !str(b, "videoUrl").isEmpty()) me.videos.add(new String[]{str(b, "videoUrl"), str(b, "videoCoverUrl")});
                else return fail(400, "bad media");
                return success();
            }
            case "user/imagevideo/delete": {
                String url = str(b, "url");
                boolean removed = false;
                if (num(b, "type", 0) == 1) {
                    removed = me.imageUrls.remove(url);
                } else {
                    for (int i = 0; i < me.videos.size(); i++) {
                        if (me.videos.get(i)[0].equals(url)) {
                            me.videos.remove(i);
                            removed = true;
                            break;
                        }
                    }
                }
                return removed ? success() : fail(404, "no such media");
            }
            case "media/s3/signed/url": {
                String key = "u" + me.userId + "-" + nextUpload++;
                String sig = hex(12);
                pendingUploads.put(key, sig);
                JsonObject o = new JsonObject();
                o.addProperty("signedUrl", base + "upload/" + key + "?sig=" + sig);
                o.addProperty("realUrl", media(key));
                JsonArray a = new JsonArray();
                a.add(o);
                return ok(a);
            }
            case "yx/token": {
                JsonObject o = new JsonObject();
                o.addProperty("yxToken", me.yxToken);
                o.addProperty("accid", me.userId);
                return ok(o);
            }
            case "user/task/complete": {
                String task = String.valueOf(q.get("taskId"));
                JsonObject rewards = seed.getAsJsonObject("taskRewards");
                if (!rewards.has(task)) return fail(404, "no such task");
                int coin = 0;
                if (me.tasksDone.add(task + "@" + LocalDate.now())) {
                    coin = rewards.get(task).getAsInt();
                    me.goldenCoin += coin;
                }
                JsonObject o = new JsonObject();
                o.addProperty("coin", coin);
                return ok(o);
            }
            // ---------------------------------------------------------- content
            case "home/feeds": {
                List<User> list = new ArrayList<>();
                for (User u : users.values()) if (u != me && u.registered) list.add(u);
                return ok(page(list, num(q, "page", 0), num(q, "pageSize", 20), me));
            }
            case "home/nearby": {
                List<User> list = new ArrayList<>();
                for (User u : users.values()) if (u != me && u.registered && !u.distance.isEmpty()) list.add(u);
                list.sort((x, y) -> Double.compare(km(x.distance), km(y.distance)));
                return ok(page(list, num(q, "page", 0), num(q, "pageSize", 20), me));
            }
            case "greeting/data": {
                if (num(q, "type", 0) == 0) me.greetingOffset += 3;
                JsonArray a = new JsonArray();
                for (int i = 0; i < Math.min(3, seedIds.size()); i++) {
                    User u = users.get(seedIds.get((me.greetingOffset + i) % seedIds.size()));
                    if (u == null) continue;
                    JsonObject g = new JsonObject();
                    g.addProperty("userId", u.userId);
                    g.addProperty("nickname", u.nickname);
                    g.addProperty("profilePhoto", u.profilePhoto);
                    g.addProperty("script", script(u.userId));
                    a.add(g);
                }
                JsonObject o = new JsonObject();
                o.addProperty("nums", a.size());
                o.add("users", a);
                return ok(o);
            }
            case "greeting/script": {
                String target = q.get("targetUserId");
                if (target == null || !users.containsKey(target)) return fail(404, "user not found");
                messages.add(new String[]{me.userId, target, "greeting"});
                JsonObject o = new JsonObject();
                o.addProperty("script", script(target));
                return ok(o);
            }
            case "call/cancel/message": {
                if (!users.containsKey(str(b, "toUserId"))) return fail(404, "user not found");
                messages.add(new String[]{str(b, "fromUserId"), str(b, "toUserId"), "cancel"});
                return success();
            }
            case "matching/count": {
                refreshMatches(me);
                JsonObject o = new JsonObject();
                o.addProperty("chatCount", me.chatMatches);
                o.addProperty("videoCount", me.videoMatches);
                return ok(o);
            }
            case "matching/user": {
                refreshMatches(me);
                int type = num(q, "type", 1);
                if (type == 2 ? me.videoMatches <= 0 : me.chatMatches <= 0) return fail(402, "no matches left");
                if (type == 2) me.videoMatches--;
                else me.chatMatches--;
                User u = users.get(seedIds.get(nextMatch++ % seedIds.size()));
                JsonObject o = new JsonObject();
                o.addProperty("matchedUserId", u.userId);
                o.addProperty("nickname", u.nickname);
                o.addProperty("profilePhoto", u.profilePhoto);
                o.addProperty("type", type);
                o.addProperty("videoUrl", type == 2 ? media("seed/match.mp4") : "");
                o.addProperty("greetingScript", script(u.userId));
                return ok(o);
            }
            // ---------------------------------------------------------- gifts and calls
            case "gift/list": {
                JsonArray a = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("gifts")) {
                    JsonObject g = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("id", g.get("id").getAsInt());
                    o.addProperty("name", g.get("name").getAsString());
                    o.addProperty("coverImage", media("gift/" + g.get("id").getAsInt() + ".png"));
                    o.addProperty("svgaUrl", media("gift/" + g.get("id").getAsInt() + ".svga"));
                    o.addProperty("goldenCoinCount", g.get("goldenCoinCount").getAsInt());
                    a.add(o);
                }
                return ok(a);
            }
            case "gift/present": {
                JsonObject gift = null;
                for (JsonElement e : seed.getAsJsonArray("gifts")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == num(b, "giftId", -1)) gift = e.getAsJsonObject();
                }
                User to = users.get(str(b, "toUserId"));
                if (gift == null || to == null) return fail(404, "no such gift or user");
                int cost = gift.get("goldenCoinCount").getAsInt();
                if (me.goldenCoin < cost) return fail(402, "not enough coins");
                me.goldenCoin -= cost;
                to.receivedCoins += cost;
                messages.add(new String[]{me.userId, to.userId, "gift:" + gift.get("id").getAsInt()});
                JsonObject o = new JsonObject();
                o.addProperty("goldenCoin", me.goldenCoin);
                return ok(o);
            }
            case "user/balance": {
                JsonObject o = new JsonObject();
                o.addProperty("goldenCoin", me.goldenCoin);
                return ok(o);
            }
            case "permission/check/live/call": {
                User answerer = users.get(str(b, "answerUserId"));
                User caller = users.get(str(b, "callUserId"));
                if (answerer == null || caller == null) return fail(404, "user not found");
                // Only a VIP or userType > 1 is on call signalling. The one asking pays: VIP or coins for
                // at least a minute of the other side's charge.
                User other = me == answerer ? caller : answerer;
                int code;
                if (me.userLevel != 2 && me.userType <= 1) code = 401;
                else if (me.userLevel == 2 || me.goldenCoin >= Math.max(1, other.charge)) code = 200;
                else if (me.goldenCoin > 0) code = 402;
                else code = 401;
                String channel = str(b, "channelName");
                if (code == 200 && !channel.isEmpty() && !calls.containsKey(channel)) {
                    Call c = new Call();
                    c.caller = caller.userId;
                    c.answerer = answerer.userId;
                    calls.put(channel, c);
                }
                JsonObject o = new JsonObject();
                o.addProperty("code", code);
                return ok(o);
            }
            case "agora/token": {
                String channel = q.get("channelName");
                // An RTM token (type 2) is the user's, not a channel's: the app asks it with an empty channel.
                if ((channel == null || channel.isEmpty()) && num(q, "tokenType", 1) != 2) return fail(400, "channelName missing");
                JsonObject o = new JsonObject();
                o.addProperty("token", (num(q, "tokenType", 1) == 2 ? "rtm-" : "rtc-") + hex(16));
                return ok(o);
            }
            case "rtc/createChannel": {
                String channel = str(b, "channelName");
                if (channel.isEmpty() || !users.containsKey(str(b, "callUserId")) || !users.containsKey(str(b, "answerUserId"))) {
                    return fail(400, "bad channel");
                }
                Call c = calls.get(channel);
                if (c == null) {
                    c = new Call();
                    calls.put(channel, c);
                }
                c.caller = str(b, "callUserId");
                c.answerer = str(b, "answerUserId");
                c.connected = true;
                c.start = System.currentTimeMillis();
                return success();
            }
            case "rtc/destroyChannel": {
                Call c = calls.remove(str(b, "channelName"));
                if (c == null) return fail(404, "no such channel");
                endCall(c);
                return success();
            }
            case "rtc/record": {
                int page = num(q, "page", 0);
                int size = Math.max(1, num(q, "pageSize", 20));
                long lastRead = 0;
                try {
                    lastRead = Long.parseLong(q.get("lastReadTime"));
                } catch (RuntimeException ignore) {
                }
                List<JsonObject> all = new ArrayList<>(me.callRecords);
                Collections.reverse(all);
                int missed = 0;
                for (JsonObject r : all) {
                    if (r.get("type").getAsInt() == 2 && r.get("callType").getAsInt() == 2 && r.get("callTime").getAsLong() > lastRead) missed++;
                }
                JsonArray a = new JsonArray();
                for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
                    JsonObject r = all.get(i).deepCopy();
                    User other = users.get(r.remove("otherUserId").getAsString());
                    r.add("anchorInfo", other == null ? deletedUser() : userJson(other, me));
                    a.add(r);
                }
                JsonObject o = new JsonObject();
                o.addProperty("missedCallNum", missed);
                o.addProperty("lastReadTime", System.currentTimeMillis());
                o.add("rtcRecordDTOS", a);
                o.addProperty("hasMore", (page + 1) * size < all.size());
                return ok(o);
            }
            case "livehub/call": {
                String room = str(b, "roomId");
                if (room.isEmpty() || !users.containsKey(str(b, "remoteId"))) return fail(400, "bad room");
                liveRooms.put(room, new String[]{me.userId, str(b, "remoteId"), str(b, "uid"), str(b, "remoteUid")});
                JsonObject o = new JsonObject();
                o.addProperty("rtcToken", "rtc-" + hex(16));
                return ok(o);
            }
            case "livehub/close":
                return liveRooms.remove(str(b, "roomId")) == null ? fail(404, "no such room") : success();
            // ---------------------------------------------------------- payment
            case "product/list": {
                JsonArray a = new JsonArray();
                int type = num(q, "productType", 0);
                for (JsonElement e : seed.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject().deepCopy();
                    if (p.get("type").getAsInt() != type) continue;
                    p.remove("coins");
                    p.addProperty("exchangePrice", "");
                    a.add(p);
                }
                return ok(a);
            }
            case "pay/platform/list": {
                JsonArray a = new JsonArray();
                int i = 0;
                for (JsonElement e : seed.getAsJsonArray("paymentMethods")) {
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.remove("color");
                    String url = m.get("url").getAsString();
                    if (!url.isEmpty()) m.addProperty("url", base + url);
                    m.addProperty("pictureUrl", media("pay/" + i++ + ".png"));
                    m.addProperty("discountIcon", "");
                    a.add(m);
                }
                return ok(a);
            }
            case "order/create":
            case "payssion/order/create": {
                JsonObject product = product(str(b, "productId"));
                if (product == null) return fail(404, "no such product");
                Order o = new Order();
                o.orderId = "O" + (100000 + nextOrder++);
                o.userId = me.userId;
                o.productId = str(b, "productId");
                o.payPlatform = num(b, "payPlatform", 0);
                orders.put(o.orderId, o);
                JsonObject d = new JsonObject();
                if (path.equals("order/create")) {
                    d.addProperty("orderId", o.orderId);
                } else {
                    d.addProperty("redirectUrl", base + "web/payment-method?orderId=" + o.orderId
                            + "&productId=" + URLEncoder.encode(o.productId, StandardCharsets.UTF_8));
                }
                return ok(d);
            }
            case "pay/google/authPayResult": {
                Order o = orders.get(str(b, "orderId"));
                if (o == null || !o.userId.equals(me.userId)) return ok(common("order not found"));
                String token = str(b, "purchaseToken");
                if (token.isEmpty()) return ok(common("no purchase"));
                if (o.paid) return ok(common(token.equals(o.purchaseToken) ? "success" : "order already paid"));
                JsonObject product = product(o.productId);
                o.paid = true;
                o.purchaseToken = token;
                if (product.get("type").getAsInt() == 1) {
                    me.userLevel = 2;
                    me.vipOrders.add(o.orderId);
                } else {
                    me.goldenCoin += product.has("coins") ? product.get("coins").getAsInt() : 0;
                }
                return success();
            }
            case "product/vip/order/list": {
                int size = num(q, "size", 30);
                JsonArray a = new JsonArray();
                for (int i = Math.max(0, me.vipOrders.size() - size); i < me.vipOrders.size(); i++) a.add(me.vipOrders.get(i));
                return ok(a);
            }
            // ---------------------------------------------------------- app
            case "sys/config": {
                JsonObject o = new JsonObject();
                o.addProperty("userShan", false);
                JsonArray tabs = new JsonArray();
                tabs.add("Home");
                tabs.add("Message");
                tabs.add("Mine");
                o.add("appTab", tabs);
                o.add("hostCertificateList", new JsonArray());
                JsonObject h5 = new JsonObject();
                JsonArray urls = new JsonArray();
                urls.add("/web/payment-method");
                h5.add("urlList", urls);
                h5.addProperty("version", "1");
                h5.addProperty("md5", h5Md5);
                h5.addProperty("filePath", base + "h5/h5.zip");
                o.add("h5ConfigMap", h5);
                o.addProperty("vipShowType", 1);
                o.addProperty("fbAd", reviewMode ? 1 : 0);
                return ok(o);
            }
            case "sys/adConfig": {
                JsonObject o = new JsonObject();
                o.add("interstitial", seed.getAsJsonArray("adConfig").deepCopy());
                return ok(o);
            }
            case "config/trace": {
                JsonObject o = new JsonObject();
                JsonObject monitor = new JsonObject();
                monitor.addProperty("host", base.substring("http://".length(), base.length() - 1));
                monitor.addProperty("uri", "/sys/config");
                JsonArray monitors = new JsonArray();
                monitors.add(monitor);
                o.add("monitorList", monitors);
                JsonArray touches = new JsonArray();
                touches.add(base + "web/privacy-policy");
                o.add("touchList", touches);
                return ok(o);
            }
            case "action/hb":
                me.lastHeartbeat = System.currentTimeMillis();
                me.heartbeats++;
                return success();
            case "user/bootApp":
                me.boots++;
                return success();
            case "ad/reportSource":
                me.adSource = str(b, "adSource");
                return success();
            case "log/getToken": {
                SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                utc.setTimeZone(TimeZone.getTimeZone("UTC"));
                JsonObject cred = new JsonObject();
                cred.addProperty("accessKeyId", logKeyId);
                cred.addProperty("accessKeySecret", hex(12));
                cred.addProperty("securityToken", hex(16));
                cred.addProperty("expiration", utc.format(new Date(System.currentTimeMillis() + 3600_000L)));
                JsonObject o = new JsonObject();
                o.addProperty("endpoint", base + "sls");
                o.addProperty("logProject", "app");
                o.addProperty("logstore", "events");
                o.add("credentials", cred);
                return ok(o);
            }
            default:
                return json(404, envelope(null, 404, 1, "no such path: " + path));
        }
    }

    private Reply login(JsonObject b) {
        int type = num(b, "loginType", 0);
        String loginId = str(b, "loginUserId");
        if (loginId.isEmpty()) return fail(400, "loginUserId missing");
        String key = type + ":" + loginId;
        User u = byLogin.get(key);
        if (u == null && users.containsKey(loginId) && users.get(loginId).loginType == type && type == 10) {
            // The app keeps a guest's user id as its local uid after the first log-in.
            u = users.get(loginId);
        }
        if (u == null) {
            JsonObject fresh = seed.getAsJsonObject("newUser");
            u = new User();
            u.id = nextUserId++;
            u.userId = String.valueOf(u.id);
            u.loginType = type;
            u.loginKey = key;
            u.nickname = str(b, "nickName");
            u.goldenCoin = fresh.get("goldenCoin").getAsInt();
            u.yxToken = hex(16);
            users.put(u.userId, u);
            byLogin.put(key, u);
        }
        u.token = hex(16);
        return ok(userJson(u, u));
    }

    private void refreshMatches(User u) {
        String today = LocalDate.now().toString();
        if (!today.equals(u.matchDay)) {
            JsonObject fresh = seed.getAsJsonObject("newUser");
            boolean vip = u.userLevel == 2;
            u.chatMatches = fresh.get(vip ? "vipChatMatches" : "chatMatches").getAsInt();
            u.videoMatches = fresh.get(vip ? "vipVideoMatches" : "videoMatches").getAsInt();
            u.matchDay = today;
        }
    }

    private void endCall(Call c) {
        long now = System.currentTimeMillis();
        User caller = users.get(c.caller);
        User answerer = users.get(c.answerer);
        long seconds = c.connected ? Math.max(0, (now - c.start) / 1000) : 0;
        if (c.connected && caller != null && answerer != null) {
            // As the app counts: the first minute at connect, then each started minute.
            long minutes = seconds / 60 + 1;
            int cost = (int) Math.min(caller.goldenCoin, minutes * answerer.charge);
            caller.goldenCoin -= cost;
            answerer.receivedCoins += cost;
        }
        String duration = String.format("%02d:%02d", seconds / 60, seconds % 60);
        int callType = c.connected ? 1 : 2; // 1 answered, 2 not answered
        if (caller != null) caller.callRecords.add(record(c.answerer, c.start == 0 ? now : c.start, duration, callType, 1));
        if (answerer != null) answerer.callRecords.add(record(c.caller, c.start == 0 ? now : c.start, duration, callType, 2));
    }

    private static JsonObject record(String other, long time, String duration, int callType, int type) {
        JsonObject r = new JsonObject();
        r.addProperty("otherUserId", other);
        r.addProperty("callTime", time);
        r.addProperty("durationStr", duration);
        r.addProperty("callType", callType);
        r.addProperty("type", type); // 1 outgoing, 2 incoming
        return r;
    }

    private JsonObject product(String productId) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("productId").getAsString().equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    private String script(String userId) {
        JsonArray scripts = seed.getAsJsonArray("scripts");
        return scripts.get(Math.floorMod(userId.hashCode(), scripts.size())).getAsString();
    }

    private static double km(String distance) {
        try {
            return Double.parseDouble(distance.replace("km", ""));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private JsonObject page(List<User> list, int page, int size, User viewer) {
        size = Math.max(1, size);
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, page) * size; i < Math.min(list.size(), (Math.max(0, page) + 1) * size); i++) {
            a.add(userJson(list.get(i), viewer));
        }
        JsonObject o = new JsonObject();
        o.add("userList", a);
        o.addProperty("hasMore", (Math.max(0, page) + 1) * size < list.size());
        return o;
    }

    /** Stands for a user deleted since: every UserInfo field present, all empty. */
    private JsonObject deletedUser() {
        User gone = new User();
        gone.userId = "";
        return userJson(gone, null);
    }

    /** A user as the app's UserInfo; token, IM token and balance only for the user itself. */
    private JsonObject userJson(User u, User viewer) {
        boolean self = u == viewer;
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("userToken", self ? u.token : "");
        o.addProperty("nickname", u.nickname);
        o.addProperty("age", u.age);
        o.addProperty("gender", u.gender);
        o.addProperty("profilePhoto", u.profilePhoto);
        o.addProperty("bio", u.bio);
        o.addProperty("weight", u.weight);
        o.addProperty("height", u.height);
        o.addProperty("country", u.country);
        o.addProperty("email", u.email);
        o.addProperty("followedStatus", self ? 0 : viewer != null && viewer.following.contains(u.userId) ? 1 : 2);
        o.addProperty("myself", self);
        JsonArray images = new JsonArray();
        for (String s : u.imageUrls) images.add(s);
        o.add("imageUrls", images);
        JsonArray videos = new JsonArray();
        for (String[] v : u.videos) {
            JsonObject vo = new JsonObject();
            vo.addProperty("videoUrl", v[0]);
            vo.addProperty("coverUrl", v[1]);
            videos.add(vo);
        }
        o.add("videos", videos);
        o.addProperty("charge", u.charge);
        o.addProperty("registered", u.registered);
        o.addProperty("userLevel", u.userLevel);
        o.addProperty("goldenCoin", self ? u.goldenCoin : 0);
        o.addProperty("onlineStatus", u.onlineStatus);
        o.addProperty("userType", u.userType);
        o.addProperty("originUserId", u.userId);
        o.addProperty("id", u.id);
        o.addProperty("loginType", u.loginType);
        o.addProperty("audioUrl", "");
        o.addProperty("audioDur", 0);
        o.addProperty("nationalFlagUrl", "");
        o.addProperty("answerRate", u.answerRate);
        o.addProperty("distance", u.distance);
        o.addProperty("yxToken", self ? u.yxToken : "");
        return o;
    }

    // ------------------------------------------------------------------ web host

    private Reply web(String page, Map<String, String> q) {
        switch (page) {
            case "rankingList": {
                List<User> list = new ArrayList<>();
                for (User u : users.values()) if (u.registered) list.add(u);
                list.sort((x, y) -> Integer.compare(y.receivedCoins, x.receivedCoins));
                StringBuilder rows = new StringBuilder();
                int rank = 1;
                for (User u : list) {
                    rows.append("<li>").append(rank++).append(". <img src=\"").append(esc(u.profilePhoto))
                            .append("\" width=\"32\" height=\"32\"> ").append(esc(u.nickname)).append(" (")
                            .append(u.receivedCoins).append(")</li>\n");
                }
                return html("Ranking", "<h1>Ranking</h1>\n<ol style=\"list-style:none;padding:0\">\n" + rows + "</ol>");
            }
            case "privacy-policy":
                return html("Privacy Policy", "<h1>Privacy Policy</h1>\n<p>This is a local test server. It keeps the"
                        + " data you send (profile, photos, messages, logs) in memory only, and forgets it when it stops.</p>");
            case "user-agreement":
                return html("User Agreement", "<h1>User Agreement</h1>\n<p>This is a local test server. Be kind to"
                        + " other users. Nothing bought here is charged.</p>");
            case "payment-method":
                return text(200, "text/html;charset=utf-8", paymentPage());
            default:
                return text(404, "text/html;charset=utf-8", "<!DOCTYPE html><html><body><p>Not found</p></body></html>");
        }
    }

    private static Reply html(String title, String content) {
        return text(200, "text/html;charset=utf-8", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>\n<body>\n"
                + content + "\n</body></html>\n");
    }

    /** The payment page: reads the product over the zawa bridge, and answers unpaid. */
    private static String paymentPage() {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Payment</title></head>\n<body>\n<h1>Payment</h1>\n<p id=\"product\"></p>\n"
                + "<p>This local test server takes no payments.</p>\n<button id=\"back\">Back</button>\n<script>\n"
                + "var product = {};\n"
                + "try { product = JSON.parse(window.zawa.getProductInfo() || '{}'); } catch (e) {}\n"
                + "if (!product.productId) { product.productId = new URLSearchParams(location.search).get('productId') || ''; }\n"
                + "document.getElementById('product').textContent = (product.name || product.productId) + (product.price ? ' - ' + product.price : '');\n"
                + "function answer() {\n"
                + "  window.zawa.onPaymentResult(JSON.stringify({result: 'failed', productId: product.productId, errorcode: 'unpaid'}));\n"
                + "}\n"
                + "answer();\n"
                + "document.getElementById('back').onclick = function () { window.zawa.destroyPage(); };\n"
                + "function interceptBackEvent() { return false; }\n"
                + "</script>\n</body></html>\n";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
