// Stand-in for the app's backend (test code, not the real service): one HTTP server doing the work of
// every endpoint the app calls (account, fridge, mall, token refresh, weather, uploads, the seckill
// WebSocket), with in-memory state and seed data in code. The domain work sits in Accounts,
// FridgeApi, MallCatalog and MallOrders; RemoteControlServer is the TCP stand-in.
//
// Paths are served as the app's Retrofit interfaces write them, whatever host they name (the app's
// test-host setting rewrites scheme/host/port only): /apis/... (api.shop.example and www.shop.example
// share it without clashes), /bpapis/... (merchant), /user/... (fridge legacy), /api (weather),
// /files/... (uploads and seed images), WebSocket upgrade at /apis/seckill/websocket/{orderPath}.
// A path under none of these roots gets /apis put in front (what the app's old rewrite strips).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer implements Closeable {
    public static final int DEFAULT_PORT = 8086;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RND = new Random();
    private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    /** Lifetime of an access token; a test may shorten it to see the app refresh through oauth/token. */
    public long accessTtlMillis = 2 * 3600_000L;
    public long refreshTtlMillis = 30 * 24 * 3600_000L;

    final MockWebServer http = new MockWebServer();
    final Accounts accounts = new Accounts(this);
    final MallCatalog catalog = new MallCatalog(this);
    final MallOrders orders = new MallOrders(this);
    final FridgeApi fridge = new FridgeApi(this);
    /** Optional: notices (group applications) go to logged-in TCP clients through it. */
    RemoteControlServer remote;
    /** Base URL of the request being served (from its Host header), for the URLs handed out. */
    String base = "http://127.0.0.1:" + DEFAULT_PORT;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Map<String, String[]> weather = new LinkedHashMap<>();
    private long fileSeq;

    public BackendServer() {
        weather.put("北京", new String[]{"101010100", "晴", "qing", "26", "15"});
        weather.put("上海", new String[]{"101020100", "多云", "yun", "24", "18"});
    }

    public BackendServer start(int port) throws IOException { return start("127.0.0.1", port); }

    public BackendServer start(String bindAddress, int port) throws IOException {
        http.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) { return serve(request); }
        });
        QUIET.setLevel(java.util.logging.Level.WARNING);
        http.start(InetAddress.getByName(bindAddress), port);
        base = "http://" + bindAddress + ":" + http.getPort();
        log("HTTP stand-in on " + base);
        return this;
    }

    public BackendServer withRemote(RemoteControlServer remote) {
        this.remote = remote;
        if (remote != null) remote.accountCheck = acc -> { synchronized (this) { return accounts.byId.containsKey(acc); } };
        return this;
    }

    public int getPort() { return http.getPort(); }

    /** The last SMS code issued to a phone for a purpose (stype), as the log prints it. */
    public synchronized String lastSmsCode(String mobile, int stype) { return accounts.lastSms(mobile, stype); }

    /** Whether an account's request to join a group waits for the owner's answer. */
    public synchronized boolean hasJoinRequest(String groupCode, String account) { return fridge.hasApplication(groupCode, account); }

    /** The feedback sent so far, oldest first: userId, content, feedbackType, feedbackImgs, userMobile, time. */
    public synchronized List<Map<String, Object>> feedback() { return new ArrayList<>(accounts.feedback); }

    /** Sets a SKU's stock (the shop restocking or selling out elsewhere); returns the stock it had. */
    public synchronized int setStock(long prodId, long skuId, int stocks) {
        MallCatalog.Sku s = catalog.product(prodId).sku(skuId);
        int old = s.stocks;
        s.stocks = stocks;
        return old;
    }

    /** Publishes a release as the newest app version, its APK served under /files/apk/. */
    public synchronized void publishRelease(String version, boolean force, byte[] apk) {
        String key = "apk/app-" + version + ".apk";
        files.put(key, apk);
        fileTypes.put(key, "application/vnd.android.package-archive");
        fridge.release = new String[]{version, key, "新版本 " + version, force ? "1" : "0"};
    }

    @Override public void close() throws IOException { http.shutdown(); }

    /** Usage: BackendServer [httpPort=8086] [tcpPort=9192] [bindAddress=127.0.0.1]. Stdin: "notice ACCOUNT TYPE [msg] [json]". */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int tcp = args.length > 1 ? Integer.parseInt(args[1]) : RemoteControlServer.DEFAULT_PORT;
        String bind = args.length > 2 ? args[2] : "127.0.0.1";
        RemoteControlServer remote = new RemoteControlServer().start(bind, tcp);
        BackendServer server = new BackendServer().withRemote(remote).start(bind, port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try { server.close(); } catch (IOException ignored) { }
            remote.close();
        }));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 5);
            if (w.length >= 3 && w[0].equals("notice")) {
                try {
                    JsonElement data = w.length > 4 ? JsonParser.parseString(w[4]) : null;
                    log("notice delivered: " + remote.sendNotice(w[1], w[2], w.length > 3 ? w[3] : "", data));
                } catch (RuntimeException e) {
                    log("bad notice data: " + e.getMessage());
                }
            } else if (!line.trim().isEmpty()) log("commands: notice ACCOUNT TYPE [msg] [json-data]");
        }
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ dispatch

    synchronized MockResponse serve(RecordedRequest rr) {
        String host = rr.getHeader("Host");
        if (host != null && !host.isEmpty()) base = "http://" + host;
        Req r = null;
        try {
            r = new Req(rr);
            MockResponse res = route(r);
            return res != null ? res : text(404, "接口不存在: " + r.method + " " + r.path);
        } catch (Fail f) {
            return r != null && r.br ? br(f.status == 401 ? 401 : 1, f.getMessage(), null) : text(f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return r != null && r.br ? br(500, "服务器错误: " + e, null) : text(500, "服务器错误: " + e);
        }
    }

    private MockResponse route(Req r) {
        String p = r.path;
        if (p.equals("/api")) return weather(r);
        if (p.startsWith("/files/")) return file(p.substring(7));
        if (p.startsWith("/apis/seckill/websocket/")) return orders.socket(p.substring(24));
        r.session = accounts.session(r.header("Authorization"));
        if (r.session != null) {
            if (r.session.merchant) r.merchant = accounts.merchants.get(r.session.userId);
            else r.user = accounts.byId.get(r.session.userId);
        }
        if (needsUser(p) && r.user == null) return text(401, "未登录或登录已过期");
        if (p.startsWith("/bpapis/bp/") && r.merchant == null) return text(401, "商户未登录或登录已过期");
        if (p.equals("/apis/p/file/upload") && r.method.equals("POST")) {
            Part f = r.part("file");
            if (f == null) throw new Fail(400, "请选择文件");
            return json(map("filePath", store(f, "u"), "resourcesUrl", base + "/files/"));
        }
        MockResponse res = accounts.handle(r);
        if (res == null) res = fridge.handle(r);
        if (res == null) res = catalog.handle(r);
        if (res == null) res = orders.handle(r);
        return res;
    }

    private static final List<String> PUBLIC_P = Arrays.asList("/apis/p/sms/openSend", "/apis/p/user/register",
            "/apis/p/user/forgetPassword", "/apis/p/android/app/newest");

    private static boolean needsUser(String p) {
        if (p.startsWith("/apis/p/")) return !PUBLIC_P.contains(p) && !p.startsWith("/apis/p/shop/");
        return p.startsWith("/user/") && !p.equals("/user/login") && !p.equals("/user/register");
    }

    // ------------------------------------------------------------------ files and weather

    /** Keeps an uploaded part and returns the absolute URL it is served at. */
    String store(Part part, String dir) {
        String name = part.filename == null || part.filename.isEmpty() ? "file" : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String key = dir + "/" + (++fileSeq) + "-" + name;
        files.put(key, part.data);
        fileTypes.put(key, part.contentType != null ? part.contentType : "application/octet-stream");
        return base + "/files/" + key;
    }

    private MockResponse file(String key) {
        byte[] data = files.get(key);
        if (data == null && key.startsWith("seed/")) {
            data = seedImage(key);
            files.put(key, data);
            fileTypes.put(key, "image/png");
        }
        if (data == null) return text(404, "文件不存在");
        return new MockResponse().setHeader("Content-Type", fileTypes.get(key)).setBody(new okio.Buffer().write(data));
    }

    /** Seed pictures: a square in a colour taken from the name, drawn on demand. */
    private static byte[] seedImage(String key) {
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.45f, 0.95f));
        g.fillRect(0, 0, 120, 120);
        g.setColor(Color.WHITE);
        g.fillOval(30, 30, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return out.toByteArray();
    }

    /** tianqiapi "v6": today's record of the city asked for (city name, city id, else the first). */
    private MockResponse weather(Req r) {
        String[] w = null;
        String city = r.param("city");
        for (Map.Entry<String, String[]> e : weather.entrySet()) {
            if ((city != null && city.startsWith(e.getKey())) || e.getValue()[0].equals(r.param("cityid"))) { w = e.getValue(); city = e.getKey(); }
        }
        if (w == null) { city = weather.keySet().iterator().next(); w = weather.get(city); }
        int hi = Integer.parseInt(w[3]), lo = Integer.parseInt(w[4]), hour = Integer.parseInt(new SimpleDateFormat("H").format(new Date()));
        int now = lo + (hi - lo) * Math.max(0, 12 - Math.abs(14 - hour)) / 12; // warmest at 14:00
        // Wind, wind speed, humidity and air values are fixed here, and only the two cities above
        // are known, so any other city gets the first one's record; a real weather service reports
        // readings for the city actually asked for.
        return json(map("cityid", w[0], "city", city, "date", day(System.currentTimeMillis()), "update_time", time(System.currentTimeMillis()),
                "wea", w[1], "wea_img", w[2], "tem", String.valueOf(now), "tem1", w[3], "tem2", w[4],
                "win", "北风", "win_speed", "2级", "humidity", "40%", "air", "50", "air_level", "优"));
    }

    // ------------------------------------------------------------------ helpers shared by the domains

    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    static final class Part {
        String name, filename, contentType;
        byte[] data;
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }

    /** One request: path (decoded), query, form fields, multipart parts, JSON body, the caller. */
    static final class Req {
        final String method, path, contentType;
        final RecordedRequest raw;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> parts = new ArrayList<>();
        Accounts.Session session;
        Accounts.User user;
        Accounts.Merchant merchant;
        /** Set by domains answering in the {code,msg,data} envelope. */
        boolean br;

        Req(RecordedRequest rr) {
            raw = rr;
            method = rr.getMethod();
            HttpUrl url = HttpUrl.parse("http://h" + rr.getPath());
            StringBuilder p = new StringBuilder();
            for (String s : url.pathSegments()) p.append('/').append(s);
            String sp = p.length() == 0 ? "/" : p.toString();
            boolean rooted = sp.equals("/api") || sp.startsWith("/apis/") || sp.startsWith("/bpapis/") || sp.startsWith("/user/") || sp.startsWith("/files/");
            path = rooted ? sp : "/apis" + sp; // the test host serves www.shop.example/apis/ at its root
            for (String k : url.queryParameterNames()) params.put(k, url.queryParameter(k));
            body = rr.getBody().readByteArray();
            String ct = rr.getHeader("Content-Type");
            contentType = ct == null ? "" : ct;
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    params.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
                }
            } else if (contentType.startsWith("multipart/")) {
                parseMultipart();
            }
        }

        String header(String name) { return raw.getHeader(name); }
        String param(String k) { return params.get(k); }
        String need(String k) {
            String v = params.get(k);
            if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数 " + k);
            return v;
        }
        long lng(String k, long def) {
            String v = params.get(k);
            if (v == null || v.isEmpty()) return def;
            try { return (long) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Fail(400, "参数格式错误 " + k); }
        }
        double dbl(String k) { String v = params.get(k); return v == null || v.isEmpty() ? 0 : Double.parseDouble(v); }
        JsonElement json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return JsonNull.INSTANCE;
            try { return JsonParser.parseString(s); } catch (RuntimeException e) { throw new Fail(400, "请求体不是合法的JSON"); }
        }
        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "请求体应为JSON对象");
            return e.getAsJsonObject();
        }
        List<Long> ids() {
            JsonElement e = json();
            List<Long> out = new ArrayList<>();
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsLong());
            else if (e.isJsonPrimitive()) out.add(e.getAsLong());
            return out;
        }
        Part part(String name) {
            for (Part pt : parts) if (name.equals(pt.name)) return pt;
            return null;
        }
        /** Path segment i (0-based, after the leading slash). */
        String seg(int i) {
            String[] s = path.substring(1).split("/");
            return i < s.length ? s[i] : "";
        }
        String last() { return path.substring(path.lastIndexOf('/') + 1); }

        private void parseMultipart() {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!m.find()) return;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), headEnd);
                if (headEnd < 0 || next < 0) break;
                Part pt = new Part();
                for (String h : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = h.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher n = Pattern.compile("[^e]name=\"([^\"]*)\"").matcher(h);
                        if (n.find()) pt.name = n.group(1);
                        Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(h);
                        if (f.find()) pt.filename = f.group(1);
                    } else if (lower.startsWith("content-type:")) {
                        pt.contentType = h.substring(13).trim();
                    }
                }
                pt.data = Arrays.copyOfRange(body, headEnd + 4, next);
                parts.add(pt);
                if (pt.filename == null && pt.name != null) params.putIfAbsent(pt.name, pt.text());
                pos = next + 2;
            }
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            if (from < 0) return -1;
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static String dec(String s) {
            try { return URLDecoder.decode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
            catch (IllegalArgumentException e) { return s; } // not form-encoded (e.g. a binary crash report)
        }
    }

    static MockResponse json(Object o) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(o));
    }

    /** The fridge envelope: code 0 is success; data is never null on success. */
    static MockResponse br(int code, String msg, Object data) {
        return json(map("code", code, "msg", msg, "data", data == null && code == 0 ? new LinkedHashMap<>() : data));
    }

    static MockResponse ok(Object data) { return br(0, "success", data); }

    static MockResponse text(int status, String msg) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(msg);
    }

    /** An ordered JSON object from key/value pairs; null values are left out when written. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A MyBatis-style page: current is 1-based (0 counts as 1). */
    static <T> Map<String, Object> page(List<T> all, long current, long size, java.util.function.Function<T, Object> f) {
        long cur = Math.max(1, current), sz = size <= 0 ? 10 : size;
        List<Object> recs = new ArrayList<>();
        for (long i = (cur - 1) * sz; i < Math.min(all.size(), cur * sz); i++) recs.add(f.apply(all.get((int) i)));
        return map("current", cur, "pages", (all.size() + sz - 1) / sz, "size", sz, "total", all.size(), "searchCount", true, "records", recs);
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static long lng(JsonObject o, long def, String... keys) {
        String s = str(o, keys);
        if (s == null || s.isEmpty()) return def;
        if (s.equals("true")) return 1;
        if (s.equals("false")) return 0;
        try { return (long) Double.parseDouble(s); } catch (NumberFormatException e) { throw new Fail(400, "参数格式错误 " + keys[0]); }
    }

    static List<Long> longs(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) out.add(x.getAsLong());
        return out;
    }

    static boolean empty(String s) { return s == null || s.trim().isEmpty(); }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String day(long ms) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms)); }

    static String code(int len, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return sb.toString();
    }

    static void log(String s) { System.out.println("[backend] " + s); }
}
