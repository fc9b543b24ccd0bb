/** Replacement of the app's server, part 3: the endpoints of services/ServiceApi, and the pages and images it serves. */
package backend;

import backend.Backend.Fail;
import backend.Backend.Raw;
import backend.Backend.Req;
import backend.State.Pub;
import backend.State.Record;
import backend.State.Region;
import backend.State.SubType;
import backend.State.User;

import java.math.BigDecimal;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * One method per endpoint. Each returns the successData (a Map or List, keyed by the app models' field
 * names) or throws Fail / Relogin.
 */
final class Api {

    static final Object NOT_FOUND = new Object();
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z]{6,18}$");
    private static final long CODE_TTL_MS = 5 * 60_000L;

    private Api() {
    }

    static Object dispatch(State st, Req r) {
        String p = r.path;
        if (p.startsWith("/files/img/") || p.startsWith("/imgs/")) {
            return image(r);
        }
        if (p.startsWith("/files/upload/")) {
            byte[] data = st.uploads.get(p.substring("/files/upload/".length()));
            return data == null ? NOT_FOUND : new Raw(p.endsWith(".png") ? "image/png" : "image/jpeg", data);
        }
        if (p.startsWith("/h5/")) {
            return page(st, r);
        }
        String children = "/prl/api/extend/pcctv/getChildrenPcctv/";
        if (p.startsWith(children)) {
            return childrenPcctv(st, p.substring(children.length()));
        }
        switch (p) {
            case "/prl/api/dic/getAppVersionInfo": return appVersion(st, r);
            case "/prl/api/dic/getBottomMenus": return bottomMenus(st);
            case "/prl/api/dic/getHomeModules": return homeModules(st, r);
            case "/prl/api/extend/common/dictionaries": return dictionaries(st);
            case "/prl/api/extend/pcctv/getProvincesWithCities": return provinces(st);
            case "/prl/api/extend/home/getMainHomeData": return mainHomeData(st, r);
            case "/prl/api/extend/home/getBannerList": return bannerList(st, r);
            case "/prl/api/extend/home/getInfoTypeList": return infoTypeList(st);
            case "/prl/api/extend/home/getAdvList": return advList(st, r);
            case "/prl/api/extend/home/getInfoDetailById": return infoDetail(st, r);
            case "/prl/api/extend/home/receivePubi": return receivePubi(st, r);
            case "/prl/api/extend/person/favourite": return favourite(st, r);
            case "/prl/api/extend/home/toSign": return toSign(st, r);
            case "/prl/api/extend/common/complain": return complain(st, r);
            case "/prl/api/extend/person/incentiveVideoCallback": return rewardEvent(st, r);
            case "/prl/api/extend/oauth2/getCaptcha": return captcha(st, r);
            case "/prl/api/extend/oauth2/getSmscode": return smsCode(st, r);
            case "/o2o/lrh/authController/validateVerifyCode":
                checkSms(st, r.str("mobile"), r.str("code"), false);
                return null;
            case "/prl/api/extend/oauth2/login": return login(st, r);
            case "/prl/api/extend/oauth2/register": return register(st, r);
            case "/prl/api/extend/oauth2/resetPassword": return resetPassword(st, r);
            case "/sns/oauth2/access_token/": return wxAccessToken(st, r);
            case "/sns/userinfo/": return wxUserinfo(st, r);
            case "/prl/api/extend/auth/authlogin": return authlogin(st, r);
            case "/prl/api/extend/oauth2/logout":
                st.requireUser(r);
                st.sessions.remove(r.token());
                return null;
            case "/prl/api/extend/info/calculateCost": return cost(infoQuote(st, r));
            case "/prl/api/extend/fastpublicity/calculateCost": return cost(fastQuote(st, r, "transmitCount"));
            case "/prl/api/extend/publicity/banner/calculateCost": return cost(bannerQuote(st, r));
            case "/prl/api/extend/redpacket/calculateCost": return cost(redpacketQuote(st, r));
            case "/prl/api/extend/info/saveInfo": return saveInfo(st, r);
            case "/prl/api/extend/fastpublicity/sendFastAdInfo": return sendFastAd(st, r);
            case "/prl/api/extend/redpacket/sendRedpacket": return sendRedpacket(st, r);
            case "/prl/api/extend/publicity/banner/save": return saveBanner(st, r);
            case "/prl/api/extend/picture/commUploadImage": return upload(st, r);
            case "/prl/api/extend/picture/uploadOrderImage": return orderImage(st, r);
            case "/prl/api/extend/picture/delOrderImage": return delOrderImages(st, r);
            case "/prl/api/extend/person/myPublish/list": return myPublishList(st, r);
            case "/prl/api/extend/person/myPublish/unGeneralPublish": return takeDown(st, r);
            case "/prl/api/extend/wx/pay/continuePay":
            case "/prl/api/extend/redpacket/continuePay": return continuePay(st, r);
            case "/prl/api/extend/person/getPersonalCenter":
            case "/prl/api/extend/person/getMyFansAndIncome": return personalCenter(st, r);
            case "/prl/api/extend/person/mySurplusAmount": return surplus(st, r);
            case "/prl/api/extend/person/drawMoney": return drawMoney(st, r);
            case "/prl/api/extend/person/mytuilinkUnreceived": return tuilinks(st, r, false);
            case "/prl/api/extend/person/mytuilinkReceived": return tuilinks(st, r, true);
            case "/prl/api/extend/person/mytuilinkGoreceive": return claimTuilink(st, r);
            case "/prl/api/extend/person/verifyLinkUrl": return verifyLink(st, r);
            case "/prl/api/extend/hihihui/getHihihui": return hihihui(st, r, "hihihui");
            case "/prl/api/extend/person/getPlaywinrp": return hihihui(st, r, "playwin");
            case "/prl/api/extend/person/getFastPropagates": return fastPropagates(st, r);
            case "/prl/api/extend/person/getFastPropagateDetailById": return fastDetail(st, r);
            case "/prl/api/extend/person/receiveFastPropagate": return receiveFast(st, r);
            case "/prl/api/extend/person/confirmTransmit": return confirmTransmit(st, r);
            case "/prl/api/extend/person/howtorecomm":
                return obj("listOrDetailAddata", ads(st), "imageList", State.list(st.seed.get("howtorecomm")));
            default: return NOT_FOUND;
        }
    }

    // ---------------------------------------------------------------- start, menus, dictionaries, regions

    private static Object appVersion(State st, Req r) {
        Map<String, Object> v = st.appVersion;
        String client = r.str("version");
        int code = 0;
        if (!client.isEmpty()) {
            if (compare(client, State.s(v, "minimum")) < 0) {
                code = 1;
            } else if (compare(client, State.s(v, "latest")) < 0) {
                code = 2;
            }
        }
        Map<String, Object> ad = ads(st);
        ad.put("isShowad", v.getOrDefault("isShowad", ad.get("isShowad")));
        return obj("appDownloadUrl", State.s(v, "downloadUrl"), "versionNumber", State.s(v, "latest"),
                "updateTypeCode", code, "listOrDetailAddata", ad);
    }

    /** Compares dotted version numbers ("2.0.9" < "2.0.10"); non-digits are ignored. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Long.compare(part(x, k), part(y, k));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long part(String[] v, int k) {
        String s = k < v.length ? v[k].replaceAll("\\D", "") : "";
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }

    private static Object bottomMenus(State st) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : st.menus) {
            Map<String, Object> bloos = new LinkedHashMap<>(State.map(m.get("bloosData")));
            bloos.put("declareContent", st.text("declareContent"));
            String icon = State.s(m, "icon");
            out.add(obj("menuCode", State.s(m, "menuCode"), "menuName", State.s(m, "menuName"),
                    "selectedImgUrl", st.placeholder("tab_" + icon + "_on", 64, 64),
                    "unselectedImgUrl", st.placeholder("tab_" + icon, 64, 64),
                    "linkUrl", State.s(m, "linkUrl"), "dataCode", State.s(m, "dataCode"), "isUseNative", 1,
                    "isNeedLogin", Boolean.TRUE.equals(m.get("isNeedLogin")), "bloosData", bloos));
        }
        return out;
    }

    private static Object dictionaries(State st) {
        Map<String, Object> d = new LinkedHashMap<>(State.map(st.seed.get("dictionaries")));
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> t : State.list(st.seed.get("infoTypes"))) {
            types.add(obj("id", State.s(t, "code"), "name", State.s(t, "name"), "child", t.get("children")));
        }
        d.put("typeModel", types);
        return d;
    }

    private static Object provinces(State st) {
        return st.provinces.stream().map(p -> st.regionJson(p, 1)).collect(Collectors.toList());
    }

    private static Object childrenPcctv(State st, String code) {
        Region r = st.regions.get(code);
        if (r == null) {
            throw new Fail("地区不存在");
        }
        return r.children.stream().map(c -> st.regionJson(c, 0)).collect(Collectors.toList());
    }

    static Map<String, Object> ads(State st) {
        return new LinkedHashMap<>(st.adSettings);
    }

    // ---------------------------------------------------------------- home and info items

    private static List<Pub> infos(State st, String typeCode, String area) {
        return st.pubs.values().stream()
                .filter(p -> p.type == 3 && st.live(p) && st.inArea(p.regionCode, area))
                .filter(p -> typeCode.isEmpty() || "0".equals(typeCode) || p.sub.typeCode.equals(typeCode))
                .sorted(Comparator.comparing((Pub p) -> !p.top).thenComparing(p -> -p.created))
                .collect(Collectors.toList());
    }

    private static Map<String, Object> item(Pub p) {
        return obj("id", p.id, "favoDatasrcTypeCode", "1", "infoTypeCode", p.sub.typeCode,
                "infoSubTypeName", p.sub.name, "content", p.content, "imgUrl", p.images.isEmpty() ? "" : p.images.get(0),
                "clickCount", String.valueOf(p.clicks), "publishTime", State.time(p.created), "mobile", p.mobile,
                "isTop", p.top ? 1 : 0);
    }

    private static Object mainHomeData(State st, Req r) {
        String area = r.str("pcctvCode");
        Map<String, Object> home = State.map(st.seed.get("home"));
        List<Object> banners = new ArrayList<>(State.list(home.get("banners")));
        for (Pub p : st.pubs.values()) {
            if (p.type == 4 && st.live(p) && st.inArea(p.regionCode, area)) {
                banners.add(obj("imageUrl", p.bannerUrl, "width", 750, "height", 300, "linkUrl", p.h5Url,
                        "isJump", p.h5Url.isEmpty() ? "0" : "1"));
            }
        }
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> t : State.list(st.seed.get("infoTypes"))) {
            types.add(obj("infoTypeCode", State.s(t, "code"), "infoTypeName", State.s(t, "name"),
                    "imageUrl", st.placeholder("type" + State.s(t, "code"), 96, 96)));
        }
        List<Object> below = new ArrayList<>();
        for (Map<String, Object> sec : State.list(home.get("middleBelow"))) {
            below.add(obj("imageUrl", State.s(sec, "imageUrl"), "width", State.i(sec, "width", 750),
                    "height", State.i(sec, "height", 120), "dataList", infos(st, State.s(sec, "infoTypeCode"), area)
                            .stream().limit(State.i(sec, "count", 3)).map(Api::item).collect(Collectors.toList())));
        }
        List<Object> latest = infos(st, "0", area).stream().limit(State.i(home, "latestCount", 6))
                .map(Api::item).collect(Collectors.toList());
        return obj("homeTopBannerData", banners, "infoTypeImageData", types,
                "middleTopData", State.list(home.get("middleTop")), "middleBelowData", below,
                "lastestPublishData", latest, "listOrDetailAddata", ads(st));
    }

    /** The home modules of the city: those of the seed without a region, and those whose region holds the city. */
    private static Object homeModules(State st, Req r) {
        return State.list(st.seed.get("homeModules")).stream()
                .filter(m -> st.inArea(State.s(m, "regionCode"), r.str("cityCode"))).collect(Collectors.toList());
    }

    /** The banner adverts of the city: the seed's, then the paid banner publications of its area. */
    private static Object bannerList(State st, Req r) {
        String city = r.str("cityCode");
        List<Object> out = new ArrayList<>(State.list(st.seed.get("bannerAdverts")).stream()
                .filter(b -> st.inArea(State.s(b, "regionCode"), city)).collect(Collectors.toList()));
        for (Pub p : st.pubs.values()) {
            if (p.type == 4 && st.live(p) && st.inArea(p.regionCode, city)) {
                out.add(obj("bannerAdvertId", p.id, "bannerUrl", p.bannerUrl, "h5Url", p.h5Url, "isPay", "1",
                        "publishDate", State.time(p.created)));
            }
        }
        return out;
    }

    private static Object infoTypeList(State st) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : State.list(st.seed.get("infoTypes"))) {
            out.add(obj("infoTypeCode", State.s(t, "code"), "infoTypeName", State.s(t, "name"),
                    "imageUrl", st.placeholder("type" + State.s(t, "code"), 96, 96)));
        }
        return out;
    }

    private static Object advList(State st, Req r) {
        String type = r.str("infoTypeCode");
        boolean known = type.isEmpty() || "0".equals(type)
                || st.subTypes.values().stream().anyMatch(s -> s.typeCode.equals(type));
        if (!known) {
            throw new Fail("信息分类不存在");
        }
        List<Pub> all = infos(st, type, r.str("pcctvCode"));
        int size = State.i(st.seed, "pageSize", 10);
        int page = Math.max(1, r.intv("pageNo", 1));
        boolean promos = st.pubs.values().stream().anyMatch(p -> p.type == 2 && st.live(p));
        // currentPage is the served page's 0-based index (pageNo is 1-based), as HomeItemFragment reads it:
        // it asks for more while currentPage < totalPage, and an answer with currentPage == totalPage is the end.
        return obj("currentPage", page - 1, "totalPage", Math.max(1, (all.size() + size - 1) / size),
                "tagLabel", "0".equals(type) && promos ? st.text("promotionTag") : "",
                "list", page(all, page, size).stream().map(Api::item).collect(Collectors.toList()),
                "listOrDetailAddata", ads(st));
    }

    private static Pub pub(State st, String id, int type, String missing) {
        Pub p = st.pubs.get(id);
        if (p == null || p.type != type || !st.live(p)) {
            throw new Fail(missing);
        }
        return p;
    }

    private static List<Object> images(State st, Pub p) {
        return p.images.stream().map(u -> obj("imageUrl", u, "width", st.sizes.getOrDefault(u, new int[2])[0],
                "height", st.sizes.getOrDefault(u, new int[2])[1])).collect(Collectors.toList());
    }

    private static Object infoDetail(State st, Req r) {
        Pub p = pub(st, r.str("infoId"), 3, "信息不存在或已下架");
        User u = st.user(r);
        p.clicks++;
        String url = st.base + "h5/info.html?id=" + p.id;
        boolean canReceive = p.pubi.signum() > 0 && (u == null || !p.pubiClaimedBy.contains(u.phone));
        return obj("infId", p.id, "infoTypeName", p.sub.typeName, "infoSubTypeName", p.sub.name, "content", p.content,
                "mobile", p.mobile, "clickCount", String.valueOf(p.clicks), "tuiguangUrl", url,
                "declareContent", st.text("declareContent"), "imageList", images(st, p), "isCanReceive", canReceive ? 1 : 0,
                "shareData", obj("shareUrl", url, "shareCopyUrl", p.content + " " + url, "shareTitle", p.sub.name,
                        "shareImage", p.images.isEmpty() ? "" : p.images.get(0)),
                "listOrDetailAddata", ads(st));
    }

    private static Object receivePubi(State st, Req r) {
        User u = st.requireUser(r);
        Pub p = pub(st, r.str("infoId"), 3, "信息不存在或已下架");
        if (p.pubi.signum() <= 0) {
            throw new Fail("该信息没有可领取的仆币");
        }
        if (u.phone.equals(p.owner)) {
            throw new Fail("不能领取自己发布的信息");
        }
        if (!p.pubiClaimedBy.add(u.phone)) {
            throw new Fail("您已领取过了");
        }
        st.credit(u, "1", p.pubi, "浏览信息奖励");
        return obj("msg", "领取成功，获得¥" + State.fmt(p.pubi));
    }

    private static Object favourite(State st, Req r) {
        User u = st.requireUser(r);
        String id = r.str("id");
        if (!st.pubs.containsKey(id)) {
            throw new Fail("收藏的信息不存在");
        }
        if (!u.favourites.add(r.str("favoDatasrcTypeCode") + ":" + id)) {
            throw new Fail("您已收藏过该信息");
        }
        return obj("listOrDetailAddata", ads(st));
    }

    private static Object toSign(State st, Req r) {
        User u = st.requireUser(r);
        if (!u.signDays.add(LocalDate.now())) {
            throw new Fail("今天已经签到过了，明天再来吧");
        }
        st.credit(u, "1", State.money(State.s(State.map(st.seed.get("rates")), "signReward")), "签到奖励");
        return obj("listOrDetailAddata", ads(st));
    }

    private static Object complain(State st, Req r) {
        if (!st.pubs.containsKey(r.str("infoId"))) {
            throw new Fail("举报的信息不存在");
        }
        String code = r.str("infoComplainCode");
        boolean known = State.list(State.map(st.seed.get("dictionaries")).get("reportComplaints")).stream()
                .anyMatch(c -> State.s(c, "id").equals(code) || State.s(c, "name").equals(code));
        if (!known) {
            throw new Fail("请选择举报类型");
        }
        if (!PHONE.matcher(r.str("complainantPhone")).matches()) {
            throw new Fail("请输入正确的手机号");
        }
        if (r.str("complainContent").isEmpty()) {
            throw new Fail("请输入举报内容");
        }
        User u = st.user(r);
        Map<String, String> c = fields(r, "infoId", "infoComplainName", "infoComplainCode", "complainantPhone",
                "complainContent");
        c.put("user", u == null ? "" : u.phone);
        st.complaints.add(c);
        return "举报成功，我们会尽快处理";
    }

    private static Object rewardEvent(State st, Req r) {
        User u = st.requireUser(r);
        int status = r.intv("statusCode", 0);
        if (status < 1 || status > 5 || r.str("taskId").isEmpty()) {
            throw new Fail("回调参数无效");
        }
        Map<String, String> e = fields(r, "taskId", "receiveId", "sdkadTypeCode", "statusCode");
        e.put("user", u.phone);
        st.rewardEvents.add(e);
        return null;
    }

    // ---------------------------------------------------------------- accounts

    private static String phone(Req r) {
        String m = r.str("mobile");
        if (!PHONE.matcher(m).matches()) {
            throw new Fail("请输入正确的手机号");
        }
        return m;
    }

    private static Object captcha(State st, Req r) {
        String m = phone(r);
        String code = st.digits(4);
        String key = st.randomHex(8);
        st.captchas.put(m, new State.Code(code, key, State.now() + CODE_TTL_MS));
        Backend.log("image captcha for " + m + ": " + code);
        return obj("imgStr", Base64.getEncoder().encodeToString(Backend.captchaPng(code, st.rnd)), "imgKey", key);
    }

    private static Object smsCode(State st, Req r) {
        String m = phone(r);
        State.Code c = st.captchas.get(m);
        if (c == null || c.expires < State.now() || !c.code.equalsIgnoreCase(r.str("imgCode"))) {
            throw new Fail("图形验证码错误或已过期");
        }
        String code = st.digits(6);
        long ttl = (long) (State.num(st.seed.get("smsCodeTtlMinutes")) * 60_000L);
        st.smsCodes.put(m, new State.Code(code, null, State.now() + ttl));
        Backend.log("SMS to " + m + ": 您的验证码是 " + code);
        return obj();
    }

    private static void checkSms(State st, String mobile, String code, boolean consume) {
        State.Code c = st.smsCodes.get(mobile);
        if (c == null || c.expires < State.now() || !c.code.equals(code)) {
            throw new Fail("短信验证码错误或已过期");
        }
        if (consume) {
            st.smsCodes.remove(mobile);
        }
    }

    private static String password(Req r) {
        String pw = r.str("pazzword");
        if (!PASSWORD.matcher(pw).matches()) {
            throw new Fail("密码请输入6-18位数字与字母的组合");
        }
        return pw;
    }

    private static Object login(State st, Req r) {
        User u = st.users.get(r.str("mobile"));
        if (u == null || !u.pwHash.equals(State.hash(u.phone, r.str("pazzword")))) {
            throw new Fail("手机号或密码错误");
        }
        return obj("token", st.openSession(u));
    }

    private static Object register(State st, Req r) {
        String m = phone(r);
        if (st.users.containsKey(m)) {
            throw new Fail("该手机号已注册");
        }
        String pw = password(r);
        String invite = r.str("inviteCode");
        User inviter = invite.isEmpty() ? null : st.userByInvite(invite);
        if (!invite.isEmpty() && inviter == null) {
            throw new Fail("邀请码不存在");
        }
        checkSms(st, m, r.str("smsCode"), true);
        st.captchas.remove(m);
        st.newUser(m, pw, "用户" + m.substring(7), st.newInviteCode(), inviter == null ? null : inviter.phone);
        return null;
    }

    private static Object resetPassword(State st, Req r) {
        String m = phone(r);
        User u = st.users.get(m);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        String pw = password(r);
        checkSms(st, m, r.str("smsCode"), true);
        st.captchas.remove(m);
        u.pwHash = State.hash(m, pw);
        st.sessions.values().removeIf(s -> s.phone.equals(m));
        return null;
    }

    /** WeChat's answers are plain JSON (no envelope); a refusal carries errcode/errmsg. */
    private static Raw wxJson(Object answer) {
        return new Raw("application/json; charset=utf-8", Backend.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** WeChat's code-for-token exchange: the app's appid, grant type authorization_code, a sign-in code. */
    private static Object wxAccessToken(State st, Req r) {
        // WeChat's real exchange also requires the app secret and accepts each code only once,
        // expiring it after five minutes; in this stub the secret is not read and the same
        // non-empty code can be exchanged any number of times.
        if (!r.str("appid").equals(State.s(State.map(st.seed.get("wechatPay")), "appId"))
                || !"authorization_code".equals(r.str("grant_type")) || r.str("code").isEmpty()) {
            return wxJson(obj("errcode", 40029, "errmsg", "invalid code"));
        }
        // In this stub the openid is made from the code, so each new code gives a new identity,
        // while WeChat gives the same openid for the same user and app whatever the code.
        String openid = "o" + State.md5("wx:" + r.str("code")).substring(0, 27);
        String token = st.randomHex(16);
        st.wxTokens.put(token, openid);
        return wxJson(obj("access_token", token, "expires_in", 7200, "refresh_token", st.randomHex(16),
                "openid", openid, "scope", "snsapi_userinfo", "unionid", "u" + openid.substring(1)));
    }

    /** The WeChat profile of the access token's user. */
    private static Object wxUserinfo(State st, Req r) {
        // Tokens never expire in this stub, although the exchange answers expires_in 7200; WeChat
        // refuses an access token once that many seconds have passed.
        String openid = st.wxTokens.get(r.str("access_token"));
        if (openid == null || !openid.equals(r.str("openid"))) {
            return wxJson(obj("errcode", 40001, "errmsg", "invalid credential"));
        }
        // Sex, province, city and country are fixed values in this stub, whereas WeChat returns
        // those of the signed-in user.
        return wxJson(obj("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 1,
                "province", "江苏", "city", "苏州", "country", "中国", "headimgurl", st.placeholder("wx" + openid, 120, 120),
                "unionid", "u" + openid.substring(1)));
    }

    /** Sign-in with a WeChat identity: its account, made on the first sign-in (with an optional invite code). */
    private static Object authlogin(State st, Req r) {
        String openid = r.str("openid");
        if (!st.wxTokens.containsValue(openid)) {
            throw new Fail("微信授权信息无效");
        }
        User u = st.users.get("wx_" + openid);
        if (u == null) {
            String invite = r.str("inviteCode");
            User inviter = invite.isEmpty() ? null : st.userByInvite(invite);
            if (!invite.isEmpty() && inviter == null) {
                throw new Fail("邀请码不存在");
            }
            String name = r.str("nickname").isEmpty() ? "微信用户" : r.str("nickname");
            u = st.newUser("wx_" + openid, st.randomHex(16), name, st.newInviteCode(), inviter == null ? null : inviter.phone);
        }
        return obj("token", st.openSession(u));
    }

    // ---------------------------------------------------------------- quotes

    /** A quote: what is paid and the lines it is made of (label, amount). */
    static final class Quote {
        BigDecimal total = BigDecimal.ZERO;
        final List<Object> lines = new ArrayList<>();

        Quote add(String label, BigDecimal value) {
            BigDecimal amount = value.setScale(2, java.math.RoundingMode.HALF_UP);
            total = total.add(amount);
            lines.add(obj("labelName", label, "labelValue", "¥" + State.fmt(amount)));
            return this;
        }
    }

    private static Object cost(Quote q) {
        return obj("realPrice", State.price(q.total), "realPriceLabel", "¥" + State.fmt(q.total),
                "tradeMoney", State.price(q.total), "tradeMoneyLabel", "实付金额：¥" + State.fmt(q.total),
                "itemList", q.lines);
    }

    private static int positive(Req r, String key, String msg) {
        int v = r.intv(key, 0);
        if (v <= 0) {
            throw new Fail(msg);
        }
        return v;
    }

    private static BigDecimal rate(Map<String, Object> m, String key) {
        return new BigDecimal(State.s(m, key));
    }

    private static Quote infoQuote(State st, Req r) {
        int level = st.level(r.str("publishPositionCode"));
        if (level == 0) {
            throw new Fail("发布地区不存在");
        }
        return infoQuote(st, r, level);
    }

    private static Quote infoQuote(State st, Req r, int level) {
        SubType sub = st.subTypes.get(r.str("infoSubTypeCode"));
        if (sub == null) {
            throw new Fail("信息分类不存在");
        }
        int days = positive(r, "buyDays", "请输入正确的投放天数");
        Map<String, Object> rates = st.rates("info");
        BigDecimal base = BigDecimal.ZERO;
        if (!sub.free && r.intv("isFreePublish", 0) != 1) {
            int images = r.str("imageCount").isEmpty() ? countUuids(r.str("imageUuids")) : Math.max(0, r.intv("imageCount", 0));
            base = rate(State.map(rates.get("dayPriceByLevel")), String.valueOf(level)).multiply(BigDecimal.valueOf(days))
                    .add(rate(rates, "imagePrice").multiply(BigDecimal.valueOf(images)));
        }
        BigDecimal top = r.intv("isTop", 0) == 1
                ? rate(rates, "topDayPrice").multiply(BigDecimal.valueOf(days)) : BigDecimal.ZERO;
        return new Quote().add("发布费用", base).add("置顶费用", top);
    }

    private static Quote fastQuote(State st, Req r, String countKey) {
        Map<String, Object> rates = st.rates("fast");
        int min = State.i(rates, "minCount", 1);
        if (r.intv(countKey, 0) < min) {
            throw new Fail("转发数量不能少于" + min + "次");
        }
        BigDecimal per = rate(rates, "perTransmit");
        return new Quote().add("转发费用（" + r.intv(countKey, 0) + "次 × ¥" + State.fmt(per) + "）",
                per.multiply(BigDecimal.valueOf(r.intv(countKey, 0))));
    }

    private static Quote bannerQuote(State st, Req r) {
        String type = r.str("advertTypeCode");
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail("请选择广告类型");
        }
        Map<String, Object> rates = st.rates("banner");
        Map<String, Object> factors = State.map(rates.get("positionFactor"));
        if (!factors.containsKey(r.str("positionCode"))) {
            throw new Fail("广告位置不存在");
        }
        int level = st.level(regionOf(r));
        if (level < 1 || level > 3) {
            throw new Fail("请选择投放地区");
        }
        int months = positive(r, "publishMonth", "请输入正确的投放时长");
        BigDecimal price = rate(State.map(rates.get("monthPriceByLevel")), String.valueOf(level))
                .multiply(rate(factors, r.str("positionCode")))
                .multiply("1".equals(type) ? rate(rates, "linkFactor") : BigDecimal.ONE)
                .multiply(BigDecimal.valueOf(months));
        return new Quote().add("广告费用", price);
    }

    private static Quote redpacketQuote(State st, Req r) {
        int count = positive(r, "redpacketCount", "请输入红包个数");
        BigDecimal total;
        try {
            total = new BigDecimal(r.str("totalAmount"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入红包总金额");
        }
        if (total.scale() > 2 || total.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(count))) < 0) {
            throw new Fail("每个红包不能少于0.01元");
        }
        return new Quote().add("红包金额", total).add("服务费", total.multiply(rate(st.rates("redpacket"), "feeRate")));
    }

    // ---------------------------------------------------------------- publishing and payment

    /** The most specific region chosen in a form: town, county, city, province ("" for none). */
    private static String regionOf(Req r) {
        for (String k : new String[] {"townCode", "countyCode", "cityCode", "provinceCode"}) {
            if (!r.str(k).isEmpty()) {
                return r.str(k);
            }
        }
        return "";
    }

    private static int countUuids(String uuids) {
        return (int) java.util.Arrays.stream(uuids.split(",")).filter(s -> !s.trim().isEmpty()).count();
    }

    /** The URLs of the uploaded images a form names ("a,b,"); an unknown id is refused. */
    private static List<String> uploaded(State st, String uuids) {
        List<String> urls = new ArrayList<>();
        for (String id : uuids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            String url = st.uploadUrl(id.trim());
            if (url == null) {
                throw new Fail("图片不存在，请重新上传");
            }
            urls.add(url);
        }
        return urls;
    }

    private static void payType(State st, Req r) {
        String t = r.str("payTypeCode");
        boolean known = State.list(State.map(st.seed.get("dictionaries")).get("paymentMode")).stream()
                .anyMatch(m -> State.s(m, "id").equals(t) || State.s(m, "name").equals(t));
        if (!known) {
            throw new Fail("请选择支付方式");
        }
    }

    private static Pub newPub(State st, User u, int type, String content, List<String> images, String region) {
        if (content.isEmpty() && images.isEmpty()) {
            throw new Fail("请输入内容或者上传图片");
        }
        if (!region.isEmpty() && st.level(region) == 0) {
            throw new Fail("发布地区不存在");
        }
        Pub p = new Pub();
        p.id = st.newId();
        p.type = type;
        p.owner = u.phone;
        p.mobile = u.phone;
        p.content = content;
        p.images.addAll(images);
        p.regionCode = region;
        p.created = State.now();
        return p;
    }

    /** Keeps the publication; answers "free" when there is nothing to pay, else a WeChat pay order left unpaid. */
    private static Object order(State st, Pub p, Req r) {
        if (p.price.signum() > 0) {
            payType(st, r);
            p.payTypeCode = r.str("payTypeCode");
        }
        p.paid = p.price.signum() == 0;
        st.pubs.put(p.id, p);
        Map<String, Object> answer = p.paid ? new LinkedHashMap<>() : st.payOrder(p);
        answer.put("free", p.paid);
        return answer;
    }

    private static Object saveInfo(State st, Req r) {
        User u = st.requireUser(r);
        if (st.level(r.str("provinceCode")) != 1) {
            throw new Fail("请选择省");
        }
        Quote q = infoQuote(st, r, st.level(regionOf(r)));
        Pub p = newPub(st, u, 3, r.str("content"), uploaded(st, r.str("imageUuids")), regionOf(r));
        p.sub = st.subTypes.get(r.str("infoSubTypeCode"));
        p.top = r.intv("isTop", 0) == 1;
        p.days = r.intv("buyDays", 0);
        p.price = q.total;
        return order(st, p, r);
    }

    private static Object sendFastAd(State st, Req r) {
        User u = st.requireUser(r);
        Quote q = fastQuote(st, r, "redpacketCount");
        Pub p = newPub(st, u, 2, r.str("redpacketContent"), uploaded(st, r.str("imageUuids")), regionOf(r));
        p.transmitCount = r.intv("redpacketCount", 0);
        p.receiveLeft = p.transmitCount;
        p.transmitLeft = p.transmitCount;
        p.preIncome = new BigDecimal(State.s(st.rates("fast"), "preIncome"));
        p.days = 30;
        p.price = q.total;
        return order(st, p, r);
    }

    private static Object sendRedpacket(State st, Req r) {
        User u = st.requireUser(r);
        Quote q = redpacketQuote(st, r);
        Pub p = newPub(st, u, 1, r.str("redpacketContent"), uploaded(st, r.str("imageUuids")), regionOf(r));
        p.redpacketCount = r.intv("redpacketCount", 0);
        p.totalAmount = new BigDecimal(r.str("totalAmount"));
        p.days = 30;
        p.price = q.total;
        return order(st, p, r);
    }

    private static Object saveBanner(State st, Req r) {
        User u = st.requireUser(r);
        Quote q = bannerQuote(st, r);
        String h5 = r.str("h5Url");
        if ("1".equals(r.str("advertTypeCode")) && !h5.startsWith("http")) {
            throw new Fail("请输入正确的链接地址");
        }
        List<String> images = uploaded(st, r.str("imageUuids"));
        if (images.isEmpty()) {
            throw new Fail("请上传广告图片");
        }
        Pub p = newPub(st, u, 4, "", images, regionOf(r));
        p.advertTypeCode = r.str("advertTypeCode");
        p.positionCode = r.str("positionCode");
        p.h5Url = h5;
        String banner = st.uploadUrl(r.str("bannerUrl"));
        p.bannerUrl = banner != null ? banner : images.get(0);
        p.days = 30 * r.intv("publishMonth", 1);
        p.price = q.total;
        return order(st, p, r);
    }

    private static Object upload(State st, Req r) {
        st.requireUser(r);
        String part = r.files.containsKey("pic") ? "pic" : r.files.keySet().stream().findFirst().orElse(null);
        if (part == null || r.files.get(part).length == 0) {
            throw new Fail("请选择要上传的图片");
        }
        String[] stored = st.storeUpload(r.files.get(part), r.fileNames.get(part));
        return obj("imageUuid", stored[0], "imageUrl", stored[1]);
    }

    /** The publication an order id names; its images are the order's. */
    private static Pub order(State st, Req r) {
        Pub p = st.pubs.get(r.str("orderId"));
        if (p == null) {
            throw new Fail("订单不存在");
        }
        return p;
    }

    /** Stores the base64 image (imgfile) under the order, served under /files/upload/ like commUploadImage's. */
    private static Object orderImage(State st, Req r) {
        Pub p = order(st, r);
        if (r.str("imgfile").isEmpty()) {
            throw new Fail("请选择要上传的图片");
        }
        p.images.add(st.storeUpload(Base64.getDecoder().decode(r.str("imgfile")), null)[1]);
        return null;
    }

    /** Deletes the order's images listed in delFileList (their URLs). */
    private static Object delOrderImages(State st, Req r) {
        Pub p = order(st, r);
        List<?> del = r.body.get("delFileList") instanceof List ? (List<?>) r.body.get("delFileList") : new ArrayList<>();
        if (del.isEmpty() || !p.images.containsAll(del)) {
            throw new Fail("图片不存在");
        }
        p.images.removeAll(del);
        st.uploads.keySet().removeIf(id -> del.contains(st.uploadUrl(id)));
        return null;
    }

    private static Pub ownPub(State st, User u, String id) {
        Pub p = st.pubs.get(id);
        if (p == null || !u.phone.equals(p.owner)) {
            throw new Fail("发布不存在");
        }
        return p;
    }

    private static Object myPublishList(State st, Req r) {
        User u = st.requireUser(r);
        int type = r.intv("publishType", 3);
        List<Pub> mine = st.pubs.values().stream().filter(p -> p.type == type && u.phone.equals(p.owner))
                .sorted(Comparator.comparing((Pub p) -> -p.created)).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        for (Pub p : page(mine, Math.max(1, r.intv("pageNo", 1)), Math.max(1, r.intv("pageSize", 20)))) {
            boolean live = st.live(p);
            Map<String, Object> m = obj("id", p.id, "area", st.areaName(p.regionCode), "content", p.content,
                    "totalAmount", State.fmt(p.price) + "元", "payStatusCode", p.paid ? "1" : "0",
                    "payStatusName", p.down ? "已下架" : p.paid ? "已支付" : "去支付",
                    "time", State.time(p.created).substring(0, 10),
                    "validityTerm", State.time(p.created + p.days * 86_400_000L).substring(0, 10),
                    "isPublished", String.valueOf(live), "publishName", p.down ? "" : "下架",
                    "h5Url", p.h5Url, "bannerUrl", p.type == 4 ? p.bannerUrl : p.images.isEmpty() ? "" : p.images.get(0),
                    "browseCount", String.valueOf(p.clicks));
            if (type == 1) {
                m.put("redpacketCount", p.redpacketCount + "个");
                m.put("receiveCount", p.receivers.size() + "人");
                m.put("totalAmount", State.fmt(p.totalAmount) + "元");
            } else if (type == 2) {
                m.put("publish", State.time(p.created));
                m.put("transmitCount", String.valueOf(p.transmitCount - p.transmitLeft));
                m.put("redpacketCount", p.transmitCount + "人");
            } else if (type == 3) {
                m.put("secondTypeName", p.sub.typeName + "-" + p.sub.name);
            } else {
                m.put("advertType", "1".equals(p.advertTypeCode) ? "链接广告" : "非链接广告");
            }
            rows.add(m);
        }
        return obj("list", rows);
    }

    private static Object takeDown(State st, Req r) {
        Pub p = ownPub(st, st.requireUser(r), r.str("infoId"));
        if (p.down) {
            throw new Fail("该发布已下架");
        }
        p.down = true;
        return null;
    }

    private static Object continuePay(State st, Req r) {
        Pub p = ownPub(st, st.requireUser(r), r.str("payId"));
        if (p.paid) {
            throw new Fail("该订单已支付");
        }
        if (p.down) {
            throw new Fail("该发布已下架");
        }
        payType(st, r);
        return st.payOrder(p);
    }

    // ---------------------------------------------------------------- personal center and wallet

    private static Object personalCenter(State st, Req r) {
        User u = st.requireUser(r);
        LocalDate today = LocalDate.now();
        List<User> fans = st.users.values().stream().filter(f -> u.phone.equals(f.inviter)).collect(Collectors.toList());
        long indirect = st.users.values().stream()
                .filter(f -> f.inviter != null && fans.stream().anyMatch(d -> d.phone.equals(f.inviter))).count();
        BigDecimal todayIncome = sum(u, true, today.format(State.DAY));
        Map<String, Object> pc = State.map(st.seed.get("personalCenter"));
        return obj("headUrl", st.placeholder("head", 120, 120), "nickname", u.nickname, "activation", String.valueOf(u.signDays.size()),
                "inviteCode", u.inviteCode, "isOpenPartTimeMoney", "0", "inviteQrcodeUrl", u.inviteQrcodeUrl,
                "isRealnameAuth", u.realnameAuth, "creditScore", u.creditScore, "partnerLabel", u.partnerLabel, "memberLabel", u.memberLabel,
                "memberImgUrl", st.placeholder("member", 48, 48),
                "teamFensiData", List.of(obj("tagName", "我的粉丝", "tagValue", String.valueOf(fans.size())),
                        obj("tagName", "今日新增", "tagValue", String.valueOf(fans.stream().filter(f -> f.registered.equals(today)).count())),
                        obj("tagName", "间接粉丝", "tagValue", String.valueOf(indirect))),
                "incomeData", List.of(obj("tagName", "账户余额", "tagValue", State.fmt(u.wallet.getOrDefault("1", BigDecimal.ZERO))),
                        obj("tagName", "推广收益", "tagValue", State.fmt(u.wallet.getOrDefault("2", BigDecimal.ZERO))),
                        obj("tagName", "今日收益", "tagValue", State.fmt(todayIncome)),
                        obj("tagName", "累计收益", "tagValue", State.fmt(sum(u, true, null)))),
                "modelData", tiles(st, State.list(pc.get("modelData"))), "glitzData", tiles(st, State.list(pc.get("glitzData"))));
    }

    private static List<Object> tiles(State st, List<Map<String, Object>> seed) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : seed) {
            out.add(obj("menuName", State.s(m, "menuName"), "menuCode", State.s(m, "menuCode"),
                    "dataCode", State.s(m, "dataCode"), "linkUrl", State.s(m, "linkUrl"),
                    "imgUrl", st.placeholder("pc_" + State.s(m, "icon"), 64, 64)));
        }
        return out;
    }

    private static BigDecimal sum(User u, boolean income, String day) {
        return u.records.stream().filter(x -> x.income == income && (day == null || day.equals(x.date)))
                .map(x -> x.amount).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static Object surplus(State st, Req r) {
        User u = st.requireUser(r);
        List<Object> pots = new ArrayList<>();
        for (Map<String, Object> pot : State.list(st.seed.get("wallet"))) {
            pots.add(obj("labelName", State.s(pot, "name"), "labelCode", State.s(pot, "code"),
                    "labelValue", State.fmt(u.wallet.getOrDefault(State.s(pot, "code"), BigDecimal.ZERO))));
        }
        List<Object> history = new ArrayList<>();
        for (int k = u.records.size() - 1; k >= 0; k--) {
            Record x = u.records.get(k);
            history.add(obj("processDate", x.date, "labelName", x.name,
                    "labelValue", (x.income ? "+" : "-") + State.fmt(x.amount), "labelCode", x.income ? "1" : "2"));
        }
        return obj("totalIncomeAmount", State.fmt(sum(u, true, null)), "declareContent", st.text("walletDeclare"),
                "incomeItemData", pots, "inexItemData", history, "listOrDetailAddata", ads(st));
    }

    private static Object drawMoney(State st, Req r) {
        User u = st.requireUser(r);
        String pot = r.str("drawMoneyTypeCode");
        if (!u.wallet.containsKey(pot)) {
            throw new Fail("提现类型不存在");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("drawAmount"));
        } catch (NumberFormatException e) {
            throw new Fail("请输入正确的金额");
        }
        BigDecimal min = State.money(State.s(State.map(st.seed.get("rates")), "withdrawMin"));
        if (amount.scale() > 2 || amount.signum() <= 0) {
            throw new Fail("请输入正确的金额");
        }
        if (amount.compareTo(min) < 0) {
            throw new Fail("单次提现不能少于" + State.fmt(min) + "元");
        }
        if (amount.compareTo(u.wallet.get(pot)) > 0) {
            throw new Fail("余额不足");
        }
        u.wallet.put(pot, u.wallet.get(pot).subtract(amount));
        u.records.add(new Record(LocalDate.now().format(State.DAY), "提现", amount, false));
        return obj("msg", "提现申请已提交，预计1-3个工作日到账");
    }

    // ---------------------------------------------------------------- promotion links, haihaihui, link check

    private static Object tuilinks(State st, Req r, boolean received) {
        User u = st.requireUser(r);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : State.list(st.seed.get("tuilinks"))) {
            String id = State.s(t, "tuilinkId");
            String claimed = u.tuilinkClaims.get(id);
            if ((claimed != null) != received) {
                continue;
            }
            String personal = State.s(t, "tuilinkUrl") + "&u=" + u.inviteCode;
            Map<String, Object> m = obj("tuilinkId", id, "title", State.s(t, "title"), "tuilinkUrl", State.s(t, "tuilinkUrl"),
                    "shareImage", State.s(t, "shareImage"), "copyUrl", personal, "shareUrl", personal);
            if (received) {
                m.put("buttonLabel", "分享");
                m.put("dateStr", claimed);
                m.put("remark", "已领取，奖励¥" + State.s(t, "reward") + "已到账");
            } else {
                m.put("buttonLabel", "领取");
                m.put("receivedDes", "领取奖励¥" + State.s(t, "reward"));
            }
            rows.add(m);
        }
        List<Object> pageRows = page(rows, Math.max(1, r.intv("pageNo", 1)), Math.max(1, r.intv("pageSize", 10)));
        return obj("declareContent", st.text("tuilinkDeclare"), "list", received ? List.of() : pageRows,
                "listData", received ? pageRows : List.of(), "tuilinkData", List.of(), "listOrDetailAddata", ads(st));
    }

    private static Object claimTuilink(State st, Req r) {
        User u = st.requireUser(r);
        String id = r.str("tuilinkId");
        Map<String, Object> t = State.list(st.seed.get("tuilinks")).stream()
                .filter(x -> State.s(x, "tuilinkId").equals(id)).findFirst().orElseThrow(() -> new Fail("推广链接不存在"));
        if (u.tuilinkClaims.containsKey(id)) {
            throw new Fail("您已领取过该推广链接");
        }
        u.tuilinkClaims.put(id, LocalDate.now().format(State.DAY));
        st.credit(u, "2", State.money(State.s(t, "reward")), "推广链接奖励");
        return obj("msg", "领取成功，奖励¥" + State.s(t, "reward") + "已到账");
    }

    private static Object verifyLink(State st, Req r) {
        String link = r.str("linkUrl");
        String host = null;
        try {
            URI uri = new URI(link);
            if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) && uri.getHost() != null) {
                host = uri.getHost().toLowerCase();
            }
        } catch (java.net.URISyntaxException e) {
            host = null;
        }
        if (host == null) {
            return obj("right", false, "msg", "链接格式不正确");
        }
        Map<String, Object> rules = State.map(st.seed.get("linkCheck"));
        if (matchesHost(host, rules.get("blockedHosts"))) {
            return obj("right", false, "msg", "该链接存在风险，禁止打开");
        }
        if (matchesHost(host, rules.get("allowedHosts"))) {
            return obj("right", true, "msg", "链接安全");
        }
        return obj("right", false, "msg", "该链接不在可信范围内");
    }

    @SuppressWarnings("unchecked")
    private static boolean matchesHost(String host, Object hosts) {
        for (Object h : hosts instanceof List ? (List<Object>) hosts : List.of()) {
            String s = String.valueOf(h).toLowerCase();
            if (host.equals(s) || host.endsWith("." + s)) {
                return true;
            }
        }
        return false;
    }

    private static Object hihihui(State st, Req r, String key) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> h : State.list(st.seed.get(key))) {
            if (st.inArea(State.s(h, "region"), r.str("pcctvCode"))) {
                out.add(obj("imgUrl", State.s(h, "imgUrl"), "imgWidth", State.s(h, "imgWidth"),
                        "imgHeight", State.s(h, "imgHeight"), "linkUrl", State.s(h, "linkUrl")));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- promotion tasks (fast propagates)

    private static Object fastPropagates(State st, Req r) {
        User u = st.requireUser(r);
        boolean received = r.intv("isReceive", 0) == 1;
        List<Pub> all = st.pubs.values().stream()
                .filter(p -> p.type == 2 && st.live(p) && st.inArea(p.regionCode, r.str("pcctvCode")))
                .filter(p -> received ? p.receivers.containsKey(u.phone)
                        : !p.receivers.containsKey(u.phone) && p.receiveLeft > 0 && !u.phone.equals(p.owner))
                .sorted(Comparator.comparing((Pub p) -> -p.created)).collect(Collectors.toList());
        List<Object> rows = new ArrayList<>();
        int size = Math.max(1, r.intv("pageSize", State.i(st.seed, "pageSize", 10)));
        for (Pub p : page(all, Math.max(1, r.intv("pageNo", 1)), size)) {
            rows.add(obj("redpacketId", p.id, "content", p.content, "preIncome", State.fmt(p.preIncome),
                    "favoDatasrcTypeCode", 2, "restReceiveCount", p.receiveLeft, "restTransmitCount", p.transmitLeft,
                    "isReceive", received ? 1 : 0, "isTransmit", Boolean.TRUE.equals(p.receivers.get(u.phone)) ? 1 : 0));
        }
        return obj("listOrDetailAddata", ads(st), "list", rows);
    }

    private static Object fastDetail(State st, Req r) {
        Pub p = pub(st, r.str("redpacketId"), 2, "推广不存在或已结束");
        p.clicks++;
        return obj("redpacketId", p.id, "content", p.content, "favoDatasrcTypeCode", "2",
                "tuiguangUrl", st.base + "h5/info.html?id=" + p.id, "declareContent", st.text("promotionDeclare"),
                "imageList", images(st, p), "listOrDetailAddata", ads(st));
    }

    private static Object receiveFast(State st, Req r) {
        User u = st.requireUser(r);
        Pub p = pub(st, r.str("redpacketId"), 2, "推广不存在或已结束");
        if (u.phone.equals(p.owner)) {
            throw new Fail("不能领取自己发布的推广");
        }
        if (p.receivers.containsKey(u.phone)) {
            throw new Fail("您已领取过该推广");
        }
        if (p.receiveLeft <= 0) {
            throw new Fail("该推广已被领完");
        }
        p.receivers.put(u.phone, false);
        p.receiveLeft--;
        return null;
    }

    private static Object confirmTransmit(State st, Req r) {
        User u = st.requireUser(r);
        Pub p = pub(st, r.str("redpacketId"), 2, "推广不存在或已结束");
        Boolean done = p.receivers.get(u.phone);
        if (done == null) {
            throw new Fail("请先领取该推广");
        }
        if (done) {
            throw new Fail("您已提交过转发截图");
        }
        if (uploaded(st, r.str("imageUuids")).isEmpty()) {
            throw new Fail("请上传转发截图");
        }
        if (p.transmitLeft <= 0) {
            throw new Fail("转发名额已满");
        }
        p.receivers.put(u.phone, true);
        p.transmitLeft--;
        st.credit(u, "2", p.preIncome, "转发收益");
        return obj("msg", "提交成功，收益¥" + State.fmt(p.preIncome) + "已到账");
    }

    // ---------------------------------------------------------------- pages and images

    private static Object image(Req r) {
        int w = clamp(r.query.get("w"), 100);
        int h = clamp(r.query.get("h"), 100);
        int c;
        try {
            c = Integer.parseInt(r.query.getOrDefault("c", "999999"), 16);
        } catch (NumberFormatException e) {
            c = 0x999999;
        }
        return new Raw("image/png", Backend.solidPng(w, h, c));
    }

    private static int clamp(String v, int def) {
        try {
            return Math.max(1, Math.min(2000, Integer.parseInt(v)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Object page(State st, Req r) {
        String name = r.path.substring(4).replaceAll("\\.html$", "");
        String body;
        if ("info".equals(name)) {
            Pub p = st.pubs.get(r.query.getOrDefault("id", ""));
            if (p == null || !st.live(p)) {
                return NOT_FOUND;
            }
            body = "<h1>" + esc(p.type == 3 ? p.sub.name : "推广") + "</h1><p>" + esc(p.content) + "</p>"
                    + p.images.stream().map(u -> "<img src=\"" + u + "\" width=\"100%\">").collect(Collectors.joining());
        } else {
            Object html = State.map(st.seed.get("pages")).get(name);
            if (html == null) {
                return NOT_FOUND;
            }
            User u = st.user(r);
            body = String.valueOf(html).replace("{{nickname}}", u == null ? "游客" : esc(u.nickname));
        }
        String title = body.replaceAll("(?s).*?<h1>(.*?)</h1>.*", "$1");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
        return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- helpers

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static Map<String, String> fields(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, r.str(k));
        }
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }
}
