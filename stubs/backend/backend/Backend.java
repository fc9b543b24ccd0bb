/** Replacement of the app's server (services/ServiceApi): a small working backend on loopback, state in memory, seeded from seed.json. */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Starts the backend on a free loopback port and answers every ServiceApi path the app calls,
 * in the envelope NetRequestResult maps:
 * {"code":200,"message":"","success":true,"result":{"successData":...}} on success,
 * {"code":400,"message":msg,"success":false,"result":{"failData":{"code":400,"msg":msg}}} on a refused request,
 * and code 5000 with failData.code 4030 when the request needs a session and its token is unknown or expired
 * (the app then shows its "log in again" dialog).
 */
public final class Backend {

    /** System property the app's GlobalConfig.SERVER_URL reads. */
    public static final String SERVER_URL_PROPERTY = "prl.server.url";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static State state;
    private static String baseUrl;

    private Backend() {
    }

    /** Starts the server (once) on 127.0.0.1 and a free port; returns the base URL "http://127.0.0.1:port/". */
    public static synchronized String start() {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot bind a loopback port", e);
        }
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new State(baseUrl, readSeed().replace("${BASE}", baseUrl));
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", Backend::handle);
        // The dispatcher thread takes the daemon flag of the thread that starts it, so a test JVM
        // can end while it runs.
        Thread starter = new Thread(server::start, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        System.setProperty(SERVER_URL_PROPERTY, baseUrl);
        log("started on " + baseUrl);
        return baseUrl;
    }

    public static synchronized String baseUrl() {
        return baseUrl;
    }

    // ---------------------------------------------------------------- test hooks

    /** Puts the state back to the seed (accounts, sessions, publications, claims…). */
    public static void reset() {
        State s = requireState();
        synchronized (s) {
            s.load();
        }
        log("state reset to the seed");
    }

    /**
     * Publishes another app version until the next reset: clients older than minimum are told to update (1, forced),
     * older than latest may update (2), others not (0); showSplashAd is the launch screen's splash-ad setting.
     */
    public static void offerAppVersion(String latest, String minimum, boolean showSplashAd) {
        State s = requireState();
        synchronized (s) {
            s.appVersion.put("latest", latest);
            s.appVersion.put("minimum", minimum);
            s.appVersion.put("isShowad", showSplashAd);
        }
    }

    /** Adds a bottom menu after the seed's until the next reset, as the operator would (no publish flags); icon names its placeholder tab_ICON.png. */
    public static void addMenu(String menuCode, String menuName, String icon, String linkUrl, String dataCode, boolean needLogin) {
        State s = requireState();
        synchronized (s) {
            s.menus.add(Api.obj("menuCode", menuCode, "menuName", menuName, "icon", icon, "linkUrl", linkUrl,
                    "dataCode", dataCode, "isNeedLogin", needLogin, "bloosData", new HashMap<>()));
        }
    }

    /** The SMS code last issued for this phone number (null if none), as the "sent" SMS would carry it. */
    public static String lastSmsCode(String phone) {
        State s = requireState();
        synchronized (s) {
            State.Code c = s.smsCodes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** The code drawn on the image captcha last issued for this phone number (null if none). */
    public static String lastCaptchaCode(String phone) {
        State s = requireState();
        synchronized (s) {
            State.Code c = s.captchas.get(phone);
            return c == null ? null : c.code;
        }
    }

    /** WeChat's payment notice for an order: marks the order with this prepayId paid. False if no such unpaid order. */
    public static boolean confirmPayment(String prepayId) {
        State s = requireState();
        synchronized (s) {
            return s.confirmPayment(prepayId);
        }
    }

    /** Ends every session, so the next call that needs one answers the re-login code. */
    public static void expireAllSessions() {
        State s = requireState();
        synchronized (s) {
            s.sessions.clear();
        }
    }

    /** The complaints received so far, each as its request fields. */
    public static List<Map<String, String>> complaints() {
        State s = requireState();
        synchronized (s) {
            return new ArrayList<>(s.complaints);
        }
    }

    /** The incentive-video callbacks received so far, each as its request fields. */
    public static List<Map<String, String>> rewardEvents() {
        State s = requireState();
        synchronized (s) {
            return new ArrayList<>(s.rewardEvents);
        }
    }

    /** Changes the ad settings the server answers (listOrDetailAddata: isShowad, isSdkad, sdkadTypeCode…) until reset. */
    public static void setAdSettings(Map<String, Object> changes) {
        State s = requireState();
        synchronized (s) {
            s.adSettings.putAll(changes);
        }
    }

    /** The image URLs a publication (an order of the upload screen) holds now; empty if there is none. */
    public static List<String> images(String pubId) {
        State s = requireState();
        synchronized (s) {
            State.Pub p = s.pubs.get(pubId);
            return p == null ? new ArrayList<>() : new ArrayList<>(p.images);
        }
    }

    private static State requireState() {
        State s = state;
        if (s == null) {
            throw new IllegalStateException("backend not started");
        }
        return s;
    }

    static void log(String msg) {
        System.out.println("[backend] " + msg);
    }

    // ---------------------------------------------------------------- HTTP

    /** A refused request: answered with result.failData.msg. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    /** The request needs a session and has none: answered with code 5000 / failData.code 4030. */
    static final class Relogin extends RuntimeException {
        Relogin() {
            super("登录已失效，请重新登录", null, false, false);
        }
    }

    /** A raw (non-envelope) answer: HTML pages and images. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: path, query, JSON body or multipart parts. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final Map<String, Object> body;
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        Req(String method, String path, Map<String, String> query, Map<String, Object> body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** A parameter from the body, else the query, as text ("" if absent); numbers lose a ".0". */
        String str(String key) {
            Object v = body.containsKey(key) ? body.get(key) : query.get(key);
            if (v == null) {
                return "";
            }
            if (v instanceof Double) {
                double d = (Double) v;
                if (d == Math.rint(d) && !Double.isInfinite(d)) {
                    return String.valueOf((long) d);
                }
            }
            return String.valueOf(v).trim();
        }

        int intv(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The session token: the app sends it as a body field (a query parameter on GET, a part on uploads). */
        String token() {
            return str("token");
        }
    }

    private static void handle(HttpExchange ex) {
        State s = state;
        String path = normalise(ex.getRequestURI().getPath());
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = parse(ex, path);
            Object answer;
            Map<String, Object> env;
            try {
                synchronized (s) {
                    answer = Api.dispatch(s, req);
                }
                if (answer == Api.NOT_FOUND) {
                    status = 404;
                    env = null;
                    out = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else if (answer instanceof Raw) {
                    env = null;
                    out = ((Raw) answer).body;
                    type = ((Raw) answer).type;
                } else {
                    env = envelope(200, true, "", answer, 0, null);
                    out = null;
                }
            } catch (Fail f) {
                env = envelope(400, false, f.getMessage(), null, 400, f.getMessage());
                out = null;
            } catch (Relogin r) {
                env = envelope(5000, false, r.getMessage(), null, 4030, r.getMessage());
                out = null;
            }
            if (env != null) {
                out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            }
            log(ex.getRequestMethod() + " " + path + " -> " + (env == null ? status : env.get("code")
                    + (Boolean.TRUE.equals(env.get("success")) ? "" : " " + env.get("message"))));
        } catch (Exception e) {
            status = 500;
            type = "text/plain";
            out = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            log(ex.getRequestMethod() + " " + path + " -> 500 " + e);
            e.printStackTrace();
        }
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (IOException e) {
            log("cannot answer " + path + ": " + e);
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, boolean success, String message, Object data,
                                                int failCode, String failMsg) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (success) {
            result.put("successData", data);
        } else {
            Map<String, Object> fail = new LinkedHashMap<>();
            fail.put("code", failCode);
            fail.put("msg", failMsg);
            result.put("failData", fail);
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("message", message);
        env.put("success", success);
        env.put("result", result);
        return env;
    }

    /** Collapses repeated slashes: a @Path with encoded slashes arrives as "//prl/api/…". */
    static String normalise(String path) {
        String p = path == null ? "/" : path.replaceAll("/{2,}", "/");
        return p.isEmpty() ? "/" : p;
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> body = new HashMap<>();
        Req req = new Req(ex.getRequestMethod(), path, query, body);
        if (raw.length == 0) {
            return req;
        }
        if (ctype != null && ctype.startsWith("multipart/")) {
            parseMultipart(req, ctype, raw);
        } else if (ctype != null && ctype.startsWith("application/x-www-form-urlencoded")) {
            body.putAll(parseQuery(new String(raw, StandardCharsets.UTF_8)));
        } else {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                Map<String, Object> m = GSON.fromJson(text, new TypeToken<Map<String, Object>>() { }.getType());
                if (m != null) {
                    body.putAll(m);
                }
            }
        }
        return req;
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new HashMap<>();
        if (q == null || q.isEmpty()) {
            return m;
        }
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /**
     * Reads multipart/form-data: text parts go to the body (a Gson converter sends @Part strings JSON-quoted,
     * so one pair of surrounding quotes is dropped), file parts to req.files.
     */
    private static void parseMultipart(Req req, String ctype, byte[] raw) {
        int bi = ctype.indexOf("boundary=");
        if (bi < 0) {
            throw new Fail("缺少上传分隔符");
        }
        String boundary = ctype.substring(bi + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = java.util.Arrays.copyOfRange(raw, dataStart, Math.max(dataStart, dataEnd));
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, data);
                    req.fileNames.put(name, filename);
                } else {
                    String v = new String(data, StandardCharsets.UTF_8).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                        v = v.substring(1, v.length() - 1);
                    }
                    req.body.put(name, v);
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String readSeed() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend: cannot read the seed", e);
        }
    }

    // ---------------------------------------------------------------- images

    /** 3x5 digit glyphs for the captcha, one row per 3 bits. */
    private static final int[][] DIGITS = {
        {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
        {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 2, 2, 2}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};

    /** A PNG of one solid colour. */
    static byte[] solidPng(int w, int h, int rgb) {
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, rgb);
        return png(w, h, px);
    }

    /** The captcha image: the digits of the code drawn on a light background with a few noise dots. */
    static byte[] captchaPng(String code, java.util.Random rnd) {
        int scale = 6;
        int w = (code.length() * 4 + 1) * scale;
        int h = 7 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xEEF2F7);
        for (int n = 0; n < code.length(); n++) {
            int[] glyph = DIGITS[code.charAt(n) - '0'];
            int color = 0x203060 + rnd.nextInt(0x40) * 0x10000;
            int dy = rnd.nextInt(2);
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] >> (2 - col) & 1) == 0) {
                        continue;
                    }
                    for (int y = 0; y < scale; y++) {
                        for (int x = 0; x < scale; x++) {
                            int px0 = (1 + n * 4 + col) * scale + x;
                            int py0 = (1 + row + dy) * scale + y - scale / 2;
                            if (py0 >= 0 && py0 < h) {
                                px[py0 * w + px0] = color;
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < w * h / 40; i++) {
            px[rnd.nextInt(w * h)] = 0x8090A0;
        }
        return png(w, h, px);
    }

    private static byte[] png(int w, int h, int[] px) {
        byte[] rows = new byte[(w * 3 + 1) * h];
        int k = 0;
        for (int y = 0; y < h; y++) {
            rows[k++] = 0;
            for (int x = 0; x < w; x++) {
                int c = px[y * w + x];
                rows[k++] = (byte) (c >> 16);
                rows[k++] = (byte) (c >> 8);
                rows[k++] = (byte) c;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }
}
