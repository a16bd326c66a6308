/*
 * Stand-in for the app's backend (not served): the in-memory model of the backend stand-in
 * (BackendServer). It holds the operator data read from data.json and all that the app's calls
 * create: users, tokens, SMS codes, posts, collects, footprints, money, pins, messages, orders.
 * Tests may read and change it directly (e.g. credit(user, amount, reason)); lock on the model
 * while the server runs.
 */
package standin.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Model {
    public static final long HOUR = 3600L * 1000, DAY = 24 * HOUR;

    /** A registered account (main account or sub-account). */
    public static class User {
        public int id, fid, inviterId, baseType, memberType, province, city, county;
        public String phone, password, chatPassword, inviteCode, unionid = "";
        public String img = "", realname = "", wechat = "", company = "", position = "", email = "", tel = "";
        /** Last day of the membership (yyyy-MM-dd), "" when never a member. */
        public String memberEnd = "";
        public long publicUntil, createTime;
        public boolean finished, prizeTaken;
        public BigDecimal money = BigDecimal.ZERO, commission = BigDecimal.ZERO, allowance = BigDecimal.ZERO;
        public int pins, publishCount, shareCount;
        public Company companyInfo;
        public JSONObject subscription;
        public final Set<String> claimedTasks = new HashSet<>();
        public final Set<Integer> readMessages = new HashSet<>(), unlockedTenders = new HashSet<>();
        public final Map<Integer, Integer> tenderShares = new HashMap<>();
        public final List<Row> balanceRows = new ArrayList<>(), commissionRows = new ArrayList<>();
        /** Newest first. kind = the mine/collect type: 1 industry, 2 studio, 3 franchise, 4 tender, 5 library. */
        public final List<Mark> collects = new ArrayList<>(), footprints = new ArrayList<>();
    }

    public static class Row {
        public String reason, addTime, balance, money;
    }

    public static class Mark {
        public int kind, id;
        public long time;
    }

    public static class Company {
        public String name = "", vocationId = "0", synopsis = "", logo = "", aptitude = "", status = "0";
        public int province, city, county;
        public List<String> img = new ArrayList<>();
    }

    /** An operator tender announcement (ztender). */
    public static class Tender {
        public int id, seeNum;
        public String title, type, cate, province, city, content, publishTime, createTime;
        public boolean free;
    }

    /** A user's post. kind = the mine/issue type: 1 library (ttender), 2 industry, 3 studio, 4 franchise. */
    public static class Post {
        public int id, kind, uid, province, city, county, seeNum, shares;
        public String type = "1", cid = "", realname = "", tel = "", title = "", detail = "", require = "",
                site = "", intro = "", name = "", partner = "", isPublic = "0";
        public List<String> img = new ArrayList<>();
        public long createTime, topUntil;
    }

    /** kind "platform" (announcement) or "system"; uid 0 = every user. */
    public static class Message {
        public int id, uid;
        public String kind, title, content;
        public long createTime;
    }

    public static class Notice {
        public int id, uid, fromUid;
        public String value;
        public long createTime;
    }

    public static class Order {
        public String id, payType, status = "unpaid";
        public int uid;
        public BigDecimal amount;
        public long createTime;
    }

    public static class Upload {
        public String name, contentType;
        public byte[] bytes;
    }

    public interface Log {
        void log(String line);
    }

    public final JSONObject data;
    public final String base;
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** "phone|type" -> the latest code. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<Integer, Tender> tenders = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<JSONObject> feedbacks = new ArrayList<>(), partners = new ArrayList<>();
    public final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** WeChat auth codes not used yet -> unionid; access tokens -> openid. */
    public final Map<String, String> wechatCodes = new HashMap<>(), wechatTokens = new HashMap<>();
    /** area id -> {name, parent id}. */
    final Map<Integer, String[]> areas = new HashMap<>();
    final Random random = new SecureRandom();
    private final Log log;
    private int nextUser = 10001, nextPost = 101, nextMessage = 1, nextNotice = 1, nextOrder = 1;

    public Model(JSONObject data, String base, Log log) {
        this.data = data;
        this.base = base;
        this.log = log;
        for (Object p : data.getJSONArray("area")) {
            JSONObject prov = (JSONObject) p;
            areas.put(prov.getIntValue("provinceId"), new String[]{prov.getString("province"), "0"});
            for (Object c : prov.getJSONArray("city")) {
                JSONObject city = (JSONObject) c;
                areas.put(city.getIntValue("cityId"), new String[]{city.getString("city"), prov.getString("provinceId")});
                for (Object a : city.getJSONArray("area")) {
                    JSONObject area = (JSONObject) a;
                    areas.put(area.getIntValue("areaId"), new String[]{area.getString("area"), city.getString("cityId")});
                }
            }
        }
        for (Object o : data.getJSONArray("tenders")) {
            JSONObject j = (JSONObject) o;
            Tender t = new Tender();
            t.id = j.getIntValue("id");
            t.seeNum = j.getIntValue("seeNum");
            t.title = j.getString("title");
            t.type = j.getString("type");
            t.cate = j.getString("cate");
            t.province = j.getString("province");
            t.city = j.getString("city");
            t.content = j.getString("content");
            long created = parse(j.getString("createTime"));
            t.createTime = fmt(created);
            t.publishTime = j.containsKey("publishTime") ? j.getString("publishTime") : day(created);
            t.free = j.getBooleanValue("free");
            tenders.put(t.id, t);
        }
        JSONObject msgs = data.getJSONObject("messages");
        for (String kind : new String[]{"platform", "system"}) {
            for (Object o : msgs.getJSONArray(kind)) {
                JSONObject j = (JSONObject) o;
                addMessage(kind, 0, j.getString("title"), j.getString("content"), parse(j.getString("createTime")));
            }
        }
        for (Object o : data.getJSONArray("wechatUsers")) {
            JSONObject j = (JSONObject) o;
            wechatCodes.put(j.getString("code"), j.getString("unionid"));
        }
        for (Object o : data.getJSONArray("users")) {
            JSONObject j = (JSONObject) o;
            User u = createUser(j.getString("phone"), j.getString("password"));
            u.inviteCode = j.getString("inviteCode") != null ? j.getString("inviteCode") : u.inviteCode;
            u.createTime = parse(j.getString("createTime"));
            u.finished = true;
            u.realname = j.getString("realname");
            u.company = j.getString("company");
            u.position = j.getString("position");
            u.wechat = j.getString("wechat");
            u.email = j.getString("email");
            u.tel = j.getString("tel");
            u.img = j.getString("img");
            u.province = j.getIntValue("province");
            u.city = j.getIntValue("city");
            u.county = j.getIntValue("county");
            int type = j.getIntValue("type");
            if (type >= 2) {
                u.memberType = type;
                u.memberEnd = j.getString("memberEnd");
            } else {
                u.baseType = type;
            }
            u.money = money(j.getString("money"));
            JSONObject c = j.getJSONObject("companyInfo");
            if (c != null) {
                Company co = new Company();
                co.name = c.getString("name");
                co.vocationId = c.getString("vocation_id");
                co.province = c.getIntValue("province");
                co.city = c.getIntValue("city");
                co.county = c.getIntValue("county");
                co.synopsis = c.getString("synopsis");
                co.logo = c.getString("logo");
                co.aptitude = c.getString("aptitude");
                co.img = c.getJSONArray("img").toJavaList(String.class);
                co.status = "0";
                u.companyInfo = co;
                if ("1".equals(c.getString("status"))) {
                    approveCompany(u, true);
                }
            }
        }
        for (Object o : data.getJSONArray("posts")) {
            JSONObject j = (JSONObject) o;
            Post p = new Post();
            p.kind = j.getIntValue("kind");
            p.uid = userByPhone(j.getString("publisher")).id;
            p.province = j.getIntValue("province");
            p.city = j.getIntValue("city");
            p.county = j.getIntValue("county");
            p.seeNum = j.getIntValue(p.kind == 1 ? "seeNum" : "browse");
            p.createTime = parse(j.getString("createTime"));
            for (String k : new String[]{"type", "cid", "realname", "tel", "title", "detail", "require", "site",
                    "intro", "name", "partner", "isPublic"}) {
                if (j.containsKey(k)) {
                    setField(p, k, j.getString(k));
                }
            }
            if (j.containsKey("img")) {
                p.img = j.getJSONArray("img").toJavaList(String.class);
            }
            addPost(p);
        }
    }

    private static void setField(Post p, String key, String value) {
        try {
            Post.class.getField(key).set(p, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users, tokens, SMS ----

    public synchronized User createUser(String phone, String password) {
        User u = new User();
        u.id = nextUser++;
        u.phone = phone;
        u.password = password;
        u.chatPassword = randomText("abcdefghijkmnpqrstuvwxyz23456789", 10);
        do {
            u.inviteCode = randomText("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (userByInviteCode(u.inviteCode) != null);
        u.createTime = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByInviteCode(String code) {
        for (User u : users.values()) {
            if (u.inviteCode != null && u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByUnionid(String unionid) {
        for (User u : users.values()) {
            if (!unionid.isEmpty() && unionid.equals(u.unionid)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    /** A new access token for the user (earlier tokens stay valid). */
    public synchronized String issueToken(User u) {
        String token = randomText("0123456789abcdef", 32);
        tokens.put(token, u.id);
        return token;
    }

    /** Makes and remembers a new code for (phone, type); only the latest one is accepted. */
    public synchronized String sendSms(String phone, String type) {
        String code = randomText("0123456789", 6);
        smsCodes.put(phone + "|" + type, code);
        log.log("SMS code for " + phone + " (type " + type + "): " + code);
        return code;
    }

    /** The latest code sent to the phone for that type, or null. */
    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(phone + "|" + type);
    }

    /** True when the code is the latest one for (phone, type); a good code is used up. */
    public synchronized boolean useSms(String phone, String type, String code) {
        String key = phone + "|" + type;
        if (code == null || code.isEmpty() || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    /** A fresh WeChat auth code for a wechatUsers account (what the WeChat app hands out). */
    public synchronized String issueWechatCode(String unionid) {
        String code = "WXCODE-" + randomText("0123456789ABCDEF", 8);
        // Codes made here and those loaded from data.json have no expiry time. They differ from
        // WeChat codes, which lapse if unused for about five minutes, and stay valid until
        // /sns/oauth2/access_token removes them.
        wechatCodes.put(code, unionid);
        return code;
    }

    /** The data.json wechatUsers account with that unionid, or null. */
    public synchronized JSONObject wechatAccount(String unionid) {
        for (Object o : data.getJSONArray("wechatUsers")) {
            if (unionid.equals(((JSONObject) o).getString("unionid"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The main account that a sub-account belongs to (the user itself for a main account). */
    public synchronized User owner(User u) {
        return u.fid != 0 && users.containsKey(u.fid) ? users.get(u.fid) : u;
    }

    /** 0 ordinary, 1 enterprise, 2 vip, 3 svip; a sub-account has its main account's type. */
    public synchronized int typeOf(User u) {
        User o = owner(u);
        if (o.memberType > 0 && o.memberEnd.compareTo(day(System.currentTimeMillis())) >= 0) {
            return o.memberType;
        }
        return o.baseType;
    }

    /** Whole days of the user's information-public privilege left (0 = none). */
    public synchronized int publicDays(User u) {
        long left = u.publicUntil - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    /** An operator decision on the user's company: approved (status 1, enterprise user) or rejected (2). */
    public synchronized void approveCompany(User u, boolean approved) {
        if (u.companyInfo == null) {
            return;
        }
        u.companyInfo.status = approved ? "1" : "2";
        if (approved) {
            u.baseType = Math.max(u.baseType, 1);
            u.company = u.companyInfo.name;
            addMessage("system", u.id, "公司认证已通过", "<p>您提交的公司资料「" + u.companyInfo.name + "」已审核通过。</p>",
                    System.currentTimeMillis());
        } else {
            addMessage("system", u.id, "公司认证未通过", "<p>您提交的公司资料未通过审核，请修改后重新提交。</p>",
                    System.currentTimeMillis());
        }
    }

    // ---- money ----

    public static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isEmpty() ? "0" : s).setScale(2, RoundingMode.HALF_UP);
    }

    public static String text(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Adds to the balance (userFunds.money) with a userBalance row. */
    public synchronized void credit(User u, BigDecimal amount, String reason) {
        u.money = u.money.add(amount);
        balanceRow(u, reason, "+" + text(amount));
    }

    /** Takes from the balance; false (nothing changes) when the balance is short. */
    public synchronized boolean debit(User u, BigDecimal amount, String reason) {
        if (u.money.compareTo(amount) < 0) {
            return false;
        }
        u.money = u.money.subtract(amount);
        balanceRow(u, reason, "-" + text(amount));
        return true;
    }

    /** A platform gift: credited to the balance and counted in allowance. */
    public synchronized void gift(User u, BigDecimal amount, String reason) {
        u.allowance = u.allowance.add(amount);
        credit(u, amount, reason);
    }

    private void balanceRow(User u, String reason, String change) {
        Row r = new Row();
        r.reason = reason;
        r.addTime = fmt(System.currentTimeMillis());
        r.balance = text(u.money);
        r.money = change;
        u.balanceRows.add(0, r);
    }

    public synchronized void addCommission(User u, BigDecimal amount, String reason) {
        u.commission = u.commission.add(amount);
        Row r = new Row();
        r.reason = reason;
        r.addTime = fmt(System.currentTimeMillis());
        r.balance = text(u.commission);
        r.money = "+" + text(amount);
        u.commissionRows.add(0, r);
    }

    public synchronized Order createOrder(User u, BigDecimal amount, String payType) {
        Order o = new Order();
        o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++);
        o.uid = u.id;
        o.amount = amount;
        o.payType = payType;
        o.createTime = System.currentTimeMillis();
        orders.add(o);
        log.log("Order " + o.id + " of user " + u.id + ": " + text(amount) + " payType " + payType + " (unpaid)");
        return o;
    }

    // ---- tasks ----

    /** 0 to do, 1 claimable, 2 done, for the task names of data.json "tasks". */
    public synchronized int taskState(User u, String task) {
        if (u.claimedTasks.contains(task)) {
            return 2;
        }
        int need = data.getJSONObject("tasks").getJSONObject(task).getIntValue("need");
        int have = "community_money".equals(task) ? u.shareCount : u.publishCount;
        return have >= need ? 1 : 0;
    }

    // ---- posts, messages ----

    public synchronized Post addPost(Post p) {
        p.id = nextPost++;
        if (p.createTime == 0) {
            p.createTime = System.currentTimeMillis();
        }
        posts.put(p.id, p);
        return p;
    }

    public synchronized Message addMessage(String kind, int uid, String title, String content, long time) {
        Message m = new Message();
        m.id = nextMessage++;
        m.kind = kind;
        m.uid = uid;
        m.title = title;
        m.content = content;
        m.createTime = time;
        messages.add(m);
        return m;
    }

    public synchronized void addNotice(int uid, int fromUid, String value) {
        Notice n = new Notice();
        n.id = nextNotice++;
        n.uid = uid;
        n.fromUid = fromUid;
        n.value = value;
        n.createTime = System.currentTimeMillis();
        notices.add(0, n);
    }

    /** Adds (or moves to the top) a collect/footprint mark; for collects a second call removes it. */
    static boolean toggle(List<Mark> marks, int kind, int id, boolean remove) {
        for (int i = 0; i < marks.size(); i++) {
            if (marks.get(i).kind == kind && marks.get(i).id == id) {
                marks.remove(i);
                if (remove) {
                    return false;
                }
                break;
            }
        }
        Mark m = new Mark();
        m.kind = kind;
        m.id = id;
        m.time = System.currentTimeMillis();
        marks.add(0, m);
        return true;
    }

    static boolean has(List<Mark> marks, int kind, int id) {
        for (Mark m : marks) {
            if (m.kind == kind && m.id == id) {
                return true;
            }
        }
        return false;
    }

    // ---- areas ----

    public String areaName(int id) {
        String[] a = areas.get(id);
        return a == null ? null : a[0];
    }

    boolean areaKnown(int province, int city, int county) {
        return (province == 0 || areas.containsKey(province)) && (city == 0 || areas.containsKey(city))
                && (county == 0 || areas.containsKey(county));
    }

    /** The place shown in lists: the city's name, else the province's, else null (nationwide). */
    String place(int province, int city) {
        String c = city == 0 ? null : areaName(city);
        return c != null ? c : province == 0 ? null : areaName(province);
    }

    /** True when the filter names the province or the city (e.g. "深圳市" matches 广东省/深圳市); "" matches all. */
    boolean nameMatches(String filter, String province, String city) {
        String f = bare(filter);
        return f.isEmpty() || f.equals(bare(province)) || f.equals(bare(city));
    }

    private static String bare(String s) {
        return s == null ? "" : s.trim().replaceAll("(省|市|自治区|特别行政区)$", "");
    }

    // ---- time and random ----

    public static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    public static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    /** "yyyy-MM-dd[ HH:mm:ss]", or "-<n>d" / "-<n>h" / "-<n>m" = that long before now (used by data.json). */
    public static long parse(String s) {
        if (s != null && s.matches("-\\d+[dhm]")) {
            long n = Long.parseLong(s.substring(1, s.length() - 1));
            char unit = s.charAt(s.length() - 1);
            return System.currentTimeMillis() - n * (unit == 'd' ? DAY : unit == 'h' ? HOUR : 60_000);
        }
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    /** "刚刚", "N分钟前", "N小时前", "N天前", or the date for a month or more. */
    public static String ago(long t) {
        long d = System.currentTimeMillis() - t;
        if (d < 60_000) {
            return "刚刚";
        } else if (d < HOUR) {
            return d / 60_000 + "分钟前";
        } else if (d < DAY) {
            return d / HOUR + "小时前";
        } else if (d < 30 * DAY) {
            return d / DAY + "天前";
        }
        return day(t);
    }

    String randomText(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }
}
