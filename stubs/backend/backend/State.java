/** Replacement of the app's server, part 2: the in-memory state (accounts, sessions, regions, publications, wallets) built from seed.json. */
package backend;

import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Everything the backend knows. All access is under the lock of this object (Backend takes it per request).
 */
final class State {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    final String base;
    final Map<String, Object> seed;
    final Random rnd = new Random();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> captchas = new HashMap<>();
    final Map<String, Code> smsCodes = new HashMap<>();
    final Map<String, Region> regions = new HashMap<>();
    final List<Region> provinces = new ArrayList<>();
    final Map<String, SubType> subTypes = new LinkedHashMap<>();
    final Map<String, Pub> pubs = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Width and height of each image the server made or stored, by its URL. */
    final Map<String, int[]> sizes = new HashMap<>();
    final Map<String, String> prepayToPub = new HashMap<>();
    final List<Map<String, String>> complaints = new ArrayList<>();
    final List<Map<String, String>> rewardEvents = new ArrayList<>();
    final Map<String, String> wxTokens = new HashMap<>();
    /** The ad settings every listOrDetailAddata carries: the seed's, changed by Backend.setAdSettings until reset. */
    final Map<String, Object> adSettings = new LinkedHashMap<>();
    int nextId;
    /** The app version on offer (latest, minimum, downloadUrl) and whether the launch screen's splash ad shows: the seed's until a test offers another. */
    Map<String, Object> appVersion;
    /** The bottom menus: the seed's, plus any a test adds. */
    List<Map<String, Object>> menus;

    /** A code sent to a phone (image captcha or SMS) and when it stops being valid. */
    static final class Code {
        final String code;
        final String key;
        final long expires;

        Code(String code, String key, long expires) {
            this.code = code;
            this.key = key;
            this.expires = expires;
        }
    }

    static final class Session {
        final String phone;
        final long expires;

        Session(String phone, long expires) {
            this.phone = phone;
            this.expires = expires;
        }
    }

    /** One line of a wallet's history. */
    static final class Record {
        final String date;
        final String name;
        final BigDecimal amount;
        final boolean income;

        Record(String date, String name, BigDecimal amount, boolean income) {
            this.date = date;
            this.name = name;
            this.amount = amount;
            this.income = income;
        }
    }

    static final class User {
        String phone;
        String pwHash;
        String nickname;
        String inviteCode;
        String inviter;
        LocalDate registered;
        String creditScore = "100";
        String partnerLabel = "普通用户";
        String memberLabel = "普通会员";
        boolean realnameAuth;
        String inviteQrcodeUrl;
        final Map<String, BigDecimal> wallet = new LinkedHashMap<>();
        final List<Record> records = new ArrayList<>();
        final Set<String> favourites = new HashSet<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final Map<String, String> tuilinkClaims = new LinkedHashMap<>();
    }

    static final class Region {
        String code;
        String pcctvId;
        String name;
        int level;
        Region parent;
        final List<Region> children = new ArrayList<>();
    }

    static final class SubType {
        String id;
        String name;
        boolean free;
        String typeCode;
        String typeName;
    }

    /** A publication: 1 red packet, 2 fast promotion, 3 classified info, 4 home banner. */
    static final class Pub {
        String id;
        int type;
        String owner;
        String content = "";
        final List<String> images = new ArrayList<>();
        SubType sub;
        String regionCode = "";
        boolean top;
        long created;
        int days;
        int clicks;
        String mobile = "";
        BigDecimal pubi = BigDecimal.ZERO;
        final Set<String> pubiClaimedBy = new HashSet<>();
        BigDecimal price = BigDecimal.ZERO;
        boolean paid;
        boolean down;
        String payTypeCode = "";
        // fast promotion
        BigDecimal preIncome = BigDecimal.ZERO;
        int receiveLeft;
        int transmitLeft;
        int transmitCount;
        final Map<String, Boolean> receivers = new LinkedHashMap<>();
        // banner
        String advertTypeCode = "";
        String positionCode = "";
        String h5Url = "";
        String bannerUrl = "";
        // red packet
        int redpacketCount;
        BigDecimal totalAmount = BigDecimal.ZERO;
    }

    State(String base, String seedText) {
        this.base = base;
        this.seed = map(whole(Backend.GSON.fromJson(seedText, new TypeToken<Map<String, Object>>() { }.getType())));
        load();
    }

    /** Gson reads every JSON number as a Double; whole numbers become Longs so they are written back as 750, not 750.0. */
    @SuppressWarnings("unchecked")
    private static Object whole(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) {
            return ((Double) o).longValue();
        }
        if (o instanceof Map) {
            ((Map<String, Object>) o).replaceAll((k, v) -> whole(v));
        } else if (o instanceof List) {
            ((List<Object>) o).replaceAll(State::whole);
        }
        return o;
    }

    /** (Re)builds the whole state from the seed. */
    void load() {
        users.clear();
        sessions.clear();
        captchas.clear();
        smsCodes.clear();
        regions.clear();
        provinces.clear();
        subTypes.clear();
        pubs.clear();
        uploads.clear();
        sizes.clear();
        prepayToPub.clear();
        complaints.clear();
        rewardEvents.clear();
        wxTokens.clear();
        adSettings.clear();
        adSettings.putAll(map(seed.get("adSettings")));
        nextId = 5001;
        appVersion = new LinkedHashMap<>(map(seed.get("appVersion")));
        menus = new ArrayList<>(list(seed.get("menus")));
        for (Map<String, Object> r : list(seed.get("regions"))) {
            provinces.add(region(r, null, 1));
        }
        for (Map<String, Object> t : list(seed.get("infoTypes"))) {
            for (Map<String, Object> c : list(t.get("children"))) {
                SubType st = new SubType();
                st.id = s(c, "id");
                st.name = s(c, "name");
                st.free = Boolean.TRUE.equals(c.get("free"));
                st.typeCode = s(t, "code");
                st.typeName = s(t, "name");
                subTypes.put(st.id, st);
            }
        }
        String today = LocalDate.now().format(DAY);
        for (Map<String, Object> u : list(seed.get("users"))) {
            User user = newUser(s(u, "phone"), s(u, "password"), s(u, "nickname"), s(u, "inviteCode"), null);
            user.creditScore = s(u, "creditScore");
            user.partnerLabel = s(u, "partnerLabel");
            user.memberLabel = s(u, "memberLabel");
            user.realnameAuth = Boolean.TRUE.equals(u.get("isRealnameAuth"));
            user.inviteQrcodeUrl = s(u, "inviteQrcodeUrl");
            Map<String, Object> w = map(u.get("wallet"));
            for (String pot : user.wallet.keySet()) {
                BigDecimal v = money(w.get(pot) == null ? "0" : String.valueOf(w.get(pot)));
                user.wallet.put(pot, v);
                if (v.signum() > 0) {
                    user.records.add(new Record(today, "注册奖励", v, true));
                }
            }
        }
        long now = now();
        for (Map<String, Object> it : list(seed.get("items"))) {
            Pub p = new Pub();
            p.id = s(it, "id");
            p.type = 3;
            p.owner = it.get("owner") == null ? null : s(it, "owner");
            p.content = s(it, "content");
            p.sub = subTypes.get(s(it, "sub"));
            p.regionCode = s(it, "region");
            p.top = i(it, "top", 0) == 1;
            p.created = now - i(it, "hoursAgo", 0) * 3600_000L;
            p.days = 30;
            p.clicks = i(it, "clicks", 0);
            p.mobile = p.owner != null ? p.owner : "1390000" + p.id;
            p.pubi = money(it.get("pubi") == null ? "0" : s(it, "pubi"));
            p.paid = true;
            if (Boolean.TRUE.equals(it.get("image"))) {
                p.images.add(placeholder("item" + p.id, 600, 400));
            }
            pubs.put(p.id, p);
        }
        int n = 0;
        for (Map<String, Object> pr : list(seed.get("promotions"))) {
            Pub p = new Pub();
            p.id = s(pr, "id");
            p.type = 2;
            p.content = s(pr, "content");
            p.preIncome = money(s(pr, "preIncome"));
            p.receiveLeft = i(pr, "receive", 0);
            p.transmitLeft = i(pr, "transmit", 0);
            p.transmitCount = p.transmitLeft;
            p.created = now - (++n) * 1800_000L;
            p.days = 30;
            p.paid = true;
            if (Boolean.TRUE.equals(pr.get("image"))) {
                p.images.add(placeholder("promo" + p.id, 600, 600));
            }
            pubs.put(p.id, p);
        }
    }

    private Region region(Map<String, Object> m, Region parent, int level) {
        Region r = new Region();
        r.code = s(m, "code");
        r.name = s(m, "name");
        r.level = level;
        r.parent = parent;
        int keep = level == 1 ? 2 : level == 2 ? 4 : level == 3 ? 6 : 9;
        r.pcctvId = r.code.substring(0, Math.min(keep, r.code.length()));
        regions.put(r.code, r);
        regions.put(r.pcctvId, r);
        for (Map<String, Object> c : list(m.get("children"))) {
            r.children.add(region(c, r, level + 1));
        }
        return r;
    }

    User newUser(String phone, String password, String nickname, String inviteCode, String inviter) {
        User u = new User();
        u.phone = phone;
        u.pwHash = hash(phone, password);
        u.nickname = nickname;
        u.inviteCode = inviteCode;
        u.inviter = inviter;
        u.registered = LocalDate.now();
        u.inviteQrcodeUrl = placeholder("qr" + inviteCode, 200, 200);
        for (Map<String, Object> pot : list(seed.get("wallet"))) {
            u.wallet.put(s(pot, "code"), BigDecimal.ZERO.setScale(2));
        }
        users.put(phone, u);
        return u;
    }

    String newInviteCode() {
        int c = 100001 + users.size();
        while (userByInvite(String.valueOf(c)) != null) {
            c++;
        }
        return String.valueOf(c);
    }

    User userByInvite(String code) {
        for (User u : users.values()) {
            if (u.inviteCode.equals(code)) {
                return u;
            }
        }
        return null;
    }

    static String hash(String phone, String password) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest((phone + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        return hex(b);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(rnd.nextInt(10));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- sessions

    String openSession(User u) {
        String token = randomHex(16);
        long ttl = (long) (num(seed.get("tokenTtlHours")) * 3600_000L);
        sessions.put(token, new Session(u.phone, now() + ttl));
        return token;
    }

    /** The user of the request's token, or null when it has none that is valid. */
    User user(Backend.Req req) {
        Session s = sessions.get(req.token());
        if (s == null) {
            return null;
        }
        if (s.expires < now()) {
            sessions.remove(req.token());
            return null;
        }
        return users.get(s.phone);
    }

    /** The user of the request's token; without a valid one the app is told to log in again. */
    User requireUser(Backend.Req req) {
        User u = user(req);
        if (u == null) {
            throw new Backend.Relogin();
        }
        return u;
    }

    // ---------------------------------------------------------------- regions

    /** True when an item published at itemCode is to be shown for the area filter (empty = everywhere). */
    boolean inArea(String itemCode, String filter) {
        if (filter == null || filter.isEmpty() || itemCode == null || itemCode.isEmpty()) {
            return true;
        }
        Region f = regions.get(filter);
        Region it = regions.get(itemCode);
        if (f == null || it == null) {
            return filter.equals(itemCode);
        }
        return isWithin(f, it) || isWithin(it, f);
    }

    private static boolean isWithin(Region r, Region area) {
        for (Region x = r; x != null; x = x.parent) {
            if (x == area) {
                return true;
            }
        }
        return false;
    }

    /** "江苏省 苏州市 姑苏区" for a region code, "不限" for none. */
    String areaName(String code) {
        Region r = regions.get(code == null ? "" : code);
        if (r == null) {
            return "不限";
        }
        StringBuilder sb = new StringBuilder();
        for (Region x = r; x != null; x = x.parent) {
            sb.insert(0, x.name + (sb.length() == 0 ? "" : " "));
        }
        return sb.toString();
    }

    int level(String code) {
        Region r = regions.get(code == null ? "" : code);
        return r == null ? 0 : r.level;
    }

    Map<String, Object> regionJson(Region r, int depth) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pcctvId", r.pcctvId);
        m.put("dicCode", r.code);
        m.put("dicValue", r.name);
        m.put("parentId", r.parent == null ? "0" : r.parent.pcctvId);
        List<Object> kids = new ArrayList<>();
        if (depth > 0) {
            for (Region c : r.children) {
                kids.add(regionJson(c, depth - 1));
            }
        }
        m.put("childrens", kids);
        return m;
    }

    // ---------------------------------------------------------------- publications

    boolean live(Pub p) {
        return p.paid && !p.down && p.created + p.days * 86_400_000L > now();
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    String placeholder(String name, int w, int h) {
        int c = name.hashCode() & 0x7F7F7F | 0x404040;
        String url = base + "files/img/" + name + ".png?w=" + w + "&h=" + h + "&c=" + String.format("%06x", c);
        sizes.put(url, new int[] {w, h});
        return url;
    }

    /** Stores an uploaded image; its id, and the URL the server serves it under. */
    String[] storeUpload(byte[] data, String fileName) {
        String id = randomHex(12);
        String ext = fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String url = base + "files/upload/" + id + ext;
        uploads.put(id + ext, data);
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img != null) {
                sizes.put(url, new int[] {img.getWidth(), img.getHeight()});
            }
        } catch (IOException e) {
            Backend.log("upload " + id + ext + " is no image the server can read: " + e);
        }
        return new String[] {id + ext, url};
    }

    /** The URL of an uploaded image id, or null when the id is unknown. */
    String uploadUrl(String id) {
        return uploads.containsKey(id) ? base + "files/upload/" + id : null;
    }

    /** The WeChat pay order fields for an unpaid publication; each call issues a new prepay id. */
    Map<String, Object> payOrder(Pub p) {
        Map<String, Object> wx = map(seed.get("wechatPay"));
        // The prepay id is made up here from random hex, whereas with WeChat Pay a prepay id is
        // issued by WeChat's unified order API; this one is known only through prepayToPub, which
        // confirmPayment reads to mark the publication paid.
        String prepayId = "wx" + randomHex(14);
        prepayToPub.put(prepayId, p.id);
        String nonce = randomHex(16);
        String ts = String.valueOf(now() / 1000);
        String appId = s(wx, "appId");
        String partnerId = s(wx, "partnerId");
        String pkg = "Sign=WXPay";
        String sign = md5("appid=" + appId + "&noncestr=" + nonce + "&package=" + pkg + "&partnerid=" + partnerId
                + "&prepayid=" + prepayId + "&timestamp=" + ts + "&key=" + s(wx, "key")).toUpperCase();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appId", appId);
        m.put("partnerId", partnerId);
        m.put("prepayId", prepayId);
        m.put("packageValue", pkg);
        m.put("nonceStr", nonce);
        m.put("timeStamp", ts);
        m.put("sign", sign);
        Backend.log("order " + p.id + " (" + p.price.toPlainString() + " yuan) awaits payment, prepayId " + prepayId);
        return m;
    }

    boolean confirmPayment(String prepayId) {
        Pub p = pubs.get(prepayToPub.get(prepayId));
        if (p == null || p.paid) {
            return false;
        }
        p.paid = true;
        p.created = now();
        Backend.log("order " + p.id + " paid");
        return true;
    }

    // ---------------------------------------------------------------- wallet

    void credit(User u, String pot, BigDecimal amount, String what) {
        u.wallet.merge(pot, amount, BigDecimal::add);
        u.records.add(new Record(LocalDate.now().format(DAY), what, amount, true));
    }

    // ---------------------------------------------------------------- seed access

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    static int i(Map<String, Object> m, String k, int def) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).intValue() : def;
    }

    static double num(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
    }

    Map<String, Object> rates(String key) {
        return map(map(seed.get("rates")).get(key));
    }

    String text(String key) {
        return s(map(seed.get("texts")), key);
    }

    static BigDecimal money(String v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP);
    }

    /** "12.50" */
    static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** "0" for nothing to pay, else "12.5": the form the app compares with "0". */
    static String price(BigDecimal v) {
        BigDecimal p = v.setScale(2, RoundingMode.HALF_UP);
        return p.signum() == 0 ? "0" : p.stripTrailingZeros().toPlainString();
    }

    /**
     * Wall-clock time from java.time: Robolectric may redirect System.currentTimeMillis() of the
     * classes it loads to its simulated clock, which must not drive sessions, codes and dates here.
     */
    static long now() {
        return java.time.Clock.systemUTC().millis();
    }

    static String time(long ms) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TIME);
    }
}
