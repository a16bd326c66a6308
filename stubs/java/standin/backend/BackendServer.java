/*
 * Stand-in for the app's backend (not served; http://api.tender-app.example is replaced by the
 * system property api.base): a small HTTP server on 127.0.0.1 that answers the app's JSON API
 * (POST /index.php/api/<path>, see Api), stores and serves uploads (GET /uploads/<name>), serves
 * placeholder images for the operator data (GET /static/<name>), and stands in for the chat
 * server's account check (POST /chat/login) and WeChat's login web API (GET /sns/oauth2/access_token,
 * GET /sns/userinfo). All state is in memory (Model); the operator content is read at start from
 * the class path resource /standin/backend/data.json (the file stubs/backend/data.json).
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.backend.Model.Upload;
import standin.backend.Model.User;

public class BackendServer {
    private static final String API = "/index.php/api/";

    /** The server's state; tests may read and change it (lock on it while the server runs). */
    public final Model model;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final String baseUrl;
    private final List<String> log = new ArrayList<>();

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        JSONObject data = JSON.parseObject(readData().replace("{base}", baseUrl), Feature.OrderedField);
        model = new Model(data, baseUrl, this::log);
        api = new Api(model);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        log("Backend stand-in started on " + baseUrl);
    }

    private static String readData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/standin/backend/data.json");
        if (in == null) {
            throw new IOException("data.json not found (class path /standin/backend/data.json)");
        }
        try (InputStream i = in) {
            return new String(readAll(i), StandardCharsets.UTF_8);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return baseUrl;
    }

    /** Every log line so far (requests, SMS codes, orders). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void log(String line) {
        synchronized (log) {
            log.add(line);
        }
        System.out.println("[backend] " + line);
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in at " + server.baseUrl());
        new CountDownLatch(1).await();
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            Map<String, String> fields = new LinkedHashMap<>();
            List<Upload> files = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (b.find()) {
                    parseMultipart(body, b.group(1), fields, files);
                }
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            }
            if (path.startsWith(API)) {
                Api.Reply r = api.handle(path.substring(API.length()), fields, files);
                log(ex.getRequestMethod() + " " + path + " -> " + r.status + (r.status == Api.OK ? "" : " " + r.msg));
                sendJson(ex, r.status == Api.NO_PATH ? 404 : 200, r.json());
            } else if (path.startsWith("/uploads/")) {
                Upload u;
                synchronized (model) {
                    u = model.uploads.get(path.substring("/uploads/".length()));
                }
                if (u == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, u.contentType, u.bytes);
                }
            } else if (path.startsWith("/static/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.equals("/chat/login")) {
                sendJson(ex, 200, chatLogin(fields));
            } else if (path.equals("/sns/oauth2/access_token")) {
                sendJson(ex, 200, wechatToken(fields).toJSONString());
            } else if (path.equals("/sns/userinfo")) {
                sendJson(ex, 200, wechatUserInfo(fields).toJSONString());
            } else {
                sendJson(ex, 404, new Api.Reply(Api.NO_PATH, "接口不存在", null).json());
            }
        } catch (RuntimeException e) {
            log("error on " + path + ": " + e);
            sendJson(ex, 500, new Api.Reply(Api.FAIL, "服务器错误", "服务器错误").json());
        }
    }

    private static void sendJson(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> fields) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) {
                continue;
            }
            fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become fields; parts with a filename become uploads (any part name). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, List<Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(body, delim, start), headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) {
                Upload u = new Upload();
                u.name = filename;
                Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                u.contentType = t.find() ? t.group(1).trim() : URLConnection.guessContentTypeFromName(filename);
                u.bytes = content;
                files.add(u);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- chat server check and WeChat's login web API ----

    private String chatLogin(Map<String, String> f) {
        User u = model.user(Api.toInt(f.get("username"), -1));
        boolean ok = u != null && u.chatPassword.equals(f.get("password"));
        String msg = ok ? "登录成功" : "用户名或密码错误";
        log("chat login " + f.get("username") + " -> " + (ok ? "ok" : "refused"));
        return new Api.Reply(ok ? Api.OK : Api.FAIL, msg, msg).json();
    }

    private JSONObject wechatToken(Map<String, String> f) {
        synchronized (model) {
            JSONObject app = model.data.getJSONObject("wechat");
            if (!app.getString("appid").equals(f.get("appid"))) {
                return Api.o("errcode", 40013, "errmsg", "invalid appid");
            }
            if (!app.getString("secret").equals(f.get("secret"))) {
                return Api.o("errcode", 40125, "errmsg", "invalid appsecret");
            }
            // Removing the code makes each code single-use, as WeChat's are. Unlike WeChat's
            // codes, which expire if unused for about five minutes, a code here stays usable for
            // any length of time until it is exchanged.
            String unionid = f.get("code") == null ? null : model.wechatCodes.remove(f.get("code"));
            JSONObject w = unionid == null ? null : model.wechatAccount(unionid);
            if (w == null || !"authorization_code".equals(f.get("grant_type"))) {
                return Api.o("errcode", 40029, "errmsg", "invalid code");
            }
            String token = model.randomText("0123456789abcdef", 40);
            model.wechatTokens.put(token, w.getString("openid"));
            // The refresh_token is random text that is never stored, and no refresh path is
            // served. So, unlike WeChat's, it cannot be exchanged for a new access token.
            return Api.o("access_token", token, "expires_in", 7200, "refresh_token", model.randomText("0123456789abcdef", 40),
                    "openid", w.getString("openid"), "scope", "snsapi_userinfo", "unionid", unionid);
        }
    }

    private JSONObject wechatUserInfo(Map<String, String> f) {
        synchronized (model) {
            String openid = model.wechatTokens.get(String.valueOf(f.get("access_token")));
            if (openid == null || !openid.equals(f.get("openid"))) {
                return Api.o("errcode", 40001, "errmsg", "invalid credential");
            }
            for (Object o : model.data.getJSONArray("wechatUsers")) {
                JSONObject w = (JSONObject) o;
                if (openid.equals(w.getString("openid"))) {
                    // The reply copies only these eight keys from the data.json account. WeChat's
                    // userinfo reply also carries a privilege array, and WeChat honours a lang
                    // parameter, which this stub ignores.
                    JSONObject r = new JSONObject(true);
                    for (String k : new String[]{"openid", "nickname", "sex", "province", "city", "country", "headimgurl", "unionid"}) {
                        r.put(k, w.get(k));
                    }
                    return r;
                }
            }
            return Api.o("errcode", 40001, "errmsg", "invalid credential");
        }
    }

    // ---- placeholder images ----

    /** A 64x64 PNG of one solid colour chosen by the name (the operator data has no real art). */
    static byte[] png(String name) throws IOException {
        int[] colours = {0x4A90D9, 0xF5A623, 0x7ED321, 0xD0021B, 0x9013FE, 0x50E3C2, 0x8B572A, 0x417505};
        int rgb = colours[Math.floorMod(name.hashCode(), colours.length)], size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(ihdr);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        o.writeInt(data.length);
        o.write(t);
        o.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeInt((int) crc.getValue());
    }
}
