/*
 * Stand-in for the app's backend (not served): the answers of the 79 endpoints of MyRequest
 * (POST /index.php/api/<path>), computed from the Model and the form fields sent.
 * Envelope {"status":900,"msg":..,"data":..}; 100307 = unknown userAccessToken; 100100 = no token;
 * 100200 = any other refusal (data = msg, a readable sentence).
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.backend.Model.Company;
import standin.backend.Model.Mark;
import standin.backend.Model.Message;
import standin.backend.Model.Notice;
import standin.backend.Model.Post;
import standin.backend.Model.Tender;
import standin.backend.Model.Upload;
import standin.backend.Model.User;

final class Api {
    static final int OK = 900, NO_LOGIN = 100100, FAIL = 100200, BAD_TOKEN = 100307, NO_PATH = 100404;

    static final class Reply {
        final int status;
        final String msg;
        final Object data;
        final JSONObject extra = new JSONObject(true);

        Reply(int status, String msg, Object data) {
            this.status = status;
            this.msg = msg;
            this.data = data;
        }

        String json() {
            JSONObject o = new JSONObject(true);
            o.put("status", status);
            o.put("msg", msg);
            if (data != null) {
                o.put("data", data);
            }
            o.putAll(extra);
            return JSON.toJSONString(o);
        }
    }

    static Reply ok(Object data) {
        return new Reply(OK, "操作成功", data);
    }

    /** Success whose data is the sentence the app toasts. */
    static Reply done(String msg) {
        return new Reply(OK, msg, msg);
    }

    static Reply fail(String msg) {
        return new Reply(FAIL, msg, msg);
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    private final Model m;
    private final JSONObject d;
    // the call being answered (calls are answered one at a time, under the model's lock)
    private Map<String, String> f;
    private List<Upload> files;
    private User me;
    private String token;

    Api(Model m) {
        this.m = m;
        this.d = m.data;
    }

    Reply handle(String path, Map<String, String> fields, List<Upload> uploads) {
        synchronized (m) {
            f = fields;
            files = uploads;
            token = s("userAccessToken");
            me = null;
            boolean open = path.startsWith("login/") || path.startsWith("Calculator/") || path.equals("common/area")
                    || path.equals("index/index") || path.equals("index/nav");
            if (!token.isEmpty()) {
                me = m.userByToken(token);
                if (me == null) {
                    return new Reply(BAD_TOKEN, "登录已失效，请重新登录", "登录已失效，请重新登录");
                }
            } else if (!open) {
                return new Reply(NO_LOGIN, "请先登录", "请先登录");
            }
            return route(path);
        }
    }

    private Reply route(String path) {
        switch (path) {
            // ---- login/* ----
            case "login/login": {
                User u = m.userByPhone(s("phone"));
                if (s("phone").isEmpty() || s("password").isEmpty()) {
                    return fail("请输入手机号和密码");
                }
                if (u == null || !u.password.equals(s("password"))) {
                    return fail("手机号或密码错误");
                }
                return ok(loginData(u));
            }
            case "login/register": {
                String phone = s("phone");
                if (!phoneOk(phone)) {
                    return fail("请输入正确的手机号");
                }
                if (m.userByPhone(phone) != null) {
                    return fail("该手机号已注册，请直接登录");
                }
                if (s("password").length() < 6) {
                    return fail("密码至少6位");
                }
                User inviter = s("pcode").isEmpty() ? null : m.userByInviteCode(s("pcode"));
                if (!s("pcode").isEmpty() && inviter == null) {
                    return fail("邀请码不存在");
                }
                if (!m.useSms(phone, "1", s("code"))) {
                    return fail("验证码错误");
                }
                invited(m.createUser(phone, s("password")), inviter);
                return done("注册成功");
            }
            case "login/sms": {
                String phone = s("phone"), type = s("type");
                if (!phoneOk(phone)) {
                    return fail("请输入正确的手机号");
                }
                if (!type.equals("1") && !type.equals("5")) {
                    return fail("验证码类型错误");
                }
                if (type.equals("1") && m.userByPhone(phone) != null) {
                    return fail("该手机号已注册，请直接登录");
                }
                m.sendSms(phone, type);
                return done("验证码已发送");
            }
            case "login/xieyi":
                return ok(o("title", "用户服务协议", "content", text("agreement")));
            case "login/bind":
                return bind();
            case "login/getopenid": {
                String unionid = m.wechatCodes.remove(s("code"));
                JSONObject w = unionid == null ? null : m.wechatAccount(unionid);
                if (w == null) {
                    return fail("微信授权已失效，请重试");
                }
                return ok(o("openid", w.getString("openid"), "unionid", unionid));
            }
            case "login/band": {
                User u = m.userByUnionid(s("unionid"));
                return ok(u == null ? o("phone", "") : loginData(u));
            }
            case "login/tel":
                return ok(o("value", d.getString("servicePhone")));

            // ---- user/* ----
            case "user/perfect":
                return profile(true);
            case "user/recharge":
                return recharge();
            case "user/rule":
                return ok(o("content", text("rechargeRules")));
            case "user/info": {
                User u = m.user(toInt(s("uid"), -1));
                if (u == null) {
                    return fail("用户不存在");
                }
                return ok(o("uid", u.id + "", "realname", u.realname, "img", u.img, "company", u.company,
                        "position", u.position, "type", m.typeOf(u)));
            }
            case "user/friend": {
                List<User> friends = new ArrayList<>();
                for (User u : m.users.values()) {
                    if (u.inviterId == me.id) {
                        friends.add(0, u);
                    }
                }
                JSONArray rows = new JSONArray();
                for (User u : page(friends, s("page"), s("num"))) {
                    rows.add(o("id", u.id + "", "img", u.img, "createTime", Model.day(u.createTime),
                            "realname", u.realname.isEmpty() ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.realname));
                }
                return ok(o("lists", rows));
            }

            // ---- index/* ----
            case "index/index":
                return ok(o("banner", d.getJSONArray("banners"), "chance", me != null && me.prizeTaken ? 1 : 0));
            case "index/nav":
                return ok(d.getJSONArray("nav"));
            case "index/prize": {
                if (!me.finished) {
                    return fail("请先完善资料");
                }
                if (me.prizeTaken) {
                    return fail("您已领取过该奖励");
                }
                me.prizeTaken = true;
                m.gift(me, Model.money(d.getString("prize")), "首页红包");
                return done("领取成功，获得" + d.getString("prize") + "金币");
            }
            case "index/partner": {
                if (s("realname").isEmpty() || s("addr").isEmpty()) {
                    return fail("请填写姓名和地址");
                }
                if (!phoneOk(s("phone"))) {
                    return fail("请输入正确的手机号");
                }
                m.partners.add(o("uid", me.id, "realname", s("realname"), "phone", s("phone"), "addr", s("addr"),
                        "createTime", Model.fmt(System.currentTimeMillis())));
                return done("提交成功，我们会尽快与您联系");
            }

            // ---- mine/* ----
            case "mine/personage":
                return ok(personage());
            case "mine/About_us":
                return ok(o("title", "关于我们", "content", text("about")));
            case "mine/son_account": {
                JSONArray rows = new JSONArray();
                for (User u : m.users.values()) {
                    if (u.fid == me.id) {
                        rows.add(o("id", u.id + "", "img", u.img, "phone", u.phone,
                                "info", o("realname", u.realname, "company", u.company, "position", u.position)));
                    }
                }
                return ok(rows);
            }
            case "mine/add_son":
                return addSon();
            case "mine/feedbacks": {
                if (s("content").isEmpty()) {
                    return fail("请输入问题描述");
                }
                m.feedbacks.add(o("uid", me.id, "content", s("content"), "img", s("img"),
                        "createTime", Model.fmt(System.currentTimeMillis())));
                return done("感谢您的反馈，我们会尽快处理");
            }
            case "mine/edit":
                return profile(false);
            case "mine/task": {
                JSONObject t = d.getJSONObject("tasks");
                JSONObject r = o("user_rate", o("value", t.getString("user_rate")),
                        "refund_day", o("value", t.getString("refund_day")));
                for (String task : new String[]{"community_rate", "community_money", "withdraw_fee"}) {
                    r.put(task, o(task, m.taskState(me, task), "value", t.getJSONObject(task).getString("value")));
                }
                return ok(r);
            }
            case "mine/get": {
                int i = Arrays.asList("2", "3", "4").indexOf(s("type"));
                if (i < 0) {
                    return fail("任务不存在");
                }
                String task = new String[]{"community_rate", "community_money", "withdraw_fee"}[i];
                int state = m.taskState(me, task);
                if (state != 1) {
                    return fail(state == 2 ? "该奖励已领取" : "任务未完成");
                }
                me.claimedTasks.add(task);
                String reward = d.getJSONObject("tasks").getJSONObject(task).getString("reward");
                m.gift(me, Model.money(reward), "任务奖励");
                return done("领取成功，获得" + reward + "金币");
            }
            case "mine/issue": {
                JSONArray rows = new JSONArray();
                for (Post p : page(sorted(myPosts(me, toInt(s("type"), 0)), false), s("page"), s("limit"))) {
                    rows.add(o("id", p.id + "", "title", p.title, "type", p.kind == 1 ? cname(p.cid) : p.type,
                            "topNums", me.pins + "", "seeNum", p.seeNum + "", "city", place(p), "sec", Model.ago(p.createTime),
                            "topStatus", pinned(p) ? "1" : "0"));
                }
                return ok(o("message", rows));
            }
            case "mine/collect":
            case "mine/history": {
                int kind = toInt(s("type"), 0);
                List<Mark> marks = new ArrayList<>();
                for (Mark k : path.equals("mine/collect") ? me.collects : me.footprints) {
                    if (k.kind == kind && info(k.kind, k.id) != null) {
                        marks.add(k);
                    }
                }
                JSONArray rows = new JSONArray();
                for (Mark k : page(marks, s("page"), s("limit"))) {
                    JSONObject info = info(k.kind, k.id);
                    rows.add(o("id", k.id + "", "aid", k.id + "", "uid", me.id + "", "type", kind + "", "status", "1",
                            "addr", info.getString("addr"), "createTime", Model.fmt(k.time),
                            "issuer_id", info.getString("user_id"), "info", info));
                }
                return ok(rows);
            }
            case "mine/addCompany":
                return addCompany();
            case "mine/myCompany": {
                JSONArray cate = new JSONArray();
                for (Object c : d.getJSONArray("industries")) {
                    cate.add(o("id", ((JSONObject) c).getString("id"), "title", ((JSONObject) c).getString("name")));
                }
                User u = s("id").isEmpty() ? me : m.user(toInt(s("id"), -1));
                if (u == null) {
                    return fail("用户不存在");
                }
                Company co = u.companyInfo;
                if (u != me && (co == null || !"1".equals(co.status))) {
                    return fail("暂无公司信息");
                }
                return ok(o("cate", cate, "data", co == null ? new JSONObject() : company(co)));
            }
            case "mine/yao":
                return ok(o("article", o("title", "邀请有礼", "content", text("inviteRules")), "code", me.inviteCode,
                        "file", m.base + "/static/invite-" + me.inviteCode + ".png"));
            case "mine/infos": {
                User u = m.user(toInt(s("issuer_id"), -1));
                if (u == null) {
                    return fail("用户不存在");
                }
                JSONArray rows = new JSONArray();
                for (Post p : page(sorted(myPosts(u, toInt(s("type"), 0)), false), s("page"), s("limit"))) {
                    rows.add(o("id", p.id + "", "title", p.title, "type", label(p), "browse", p.seeNum + "",
                            "city", place(p), "sec", Model.ago(p.createTime)));
                }
                return ok(o("message", rows));
            }
            case "mine/meInfo": {
                User u = m.user(toInt(s("issuer_id"), -1));
                if (u == null) {
                    return fail("用户不存在");
                }
                Company co = u.companyInfo;
                return ok(o("count", myPosts(u, 0).size(),
                        "userinfo", o("logo", co != null && "1".equals(co.status) ? co.logo : "",
                                "vocation_id", co == null ? "0" : co.vocationId, "uid", u.id + "", "realname", u.realname,
                                "company", u.company, "position", u.position),
                        "issuer", o("type", m.typeOf(u), "img", u.img)));
            }
            case "mine/push":
                return ok(o("cate", d.getJSONArray("industries")));
            case "mine/pushs": {
                if (industry(s("vocation_id")) == null) {
                    return fail("请选择行业");
                }
                if (m.areaName(toInt(s("province"), 0)) == null) {
                    return fail("请选择地区");
                }
                me.subscription = o("vocation_id", s("vocation_id"), "province", s("province"), "city", s("city"),
                        "county", s("county"));
                return done("订阅成功");
            }
            case "mine/sms": {
                if (!phoneOk(s("phone"))) {
                    return fail("请输入正确的手机号");
                }
                m.sendSms(s("phone"), "2");
                return done("验证码已发送");
            }
            case "mine/set_password": {
                if (!s("phone").equals(me.phone)) {
                    return fail("手机号与当前账号不一致");
                }
                if (!s("former").equals(me.password)) {
                    return fail("原密码错误");
                }
                if (s("password").length() < 6) {
                    return fail("新密码至少6位");
                }
                if (!m.useSms(me.phone, "2", s("sms"))) {
                    return fail("验证码错误");
                }
                me.password = s("password");
                return done("密码修改成功");
            }
            case "mine/set_phone": {
                String phone = s("phone");
                if (!phoneOk(phone)) {
                    return fail("请输入正确的手机号");
                }
                if (m.userByPhone(phone) != null) {
                    return fail("该手机号已被注册");
                }
                if (!m.useSms(phone, "2", s("sms"))) {
                    return fail("验证码错误");
                }
                me.phone = phone;
                return done("手机号修改成功");
            }

            // ---- common/* ----
            case "common/avatar": {
                if (files.isEmpty()) {
                    return fail("请选择要上传的图片");
                }
                JSONArray paths = new JSONArray();
                for (Upload up : files) {
                    String name = "u" + (m.uploads.size() + 1) + ext(up.name);
                    up.name = name;
                    m.uploads.put(name, up);
                    paths.add(m.base + "/uploads/" + name);
                }
                return ok(o("path", paths.get(0), "paths", paths));
            }
            case "common/area":
                return ok(d.getJSONArray("area"));

            // ---- read/* ----
            case "read/platform_messages":
            case "read/system_messages":
                return messages(path.startsWith("read/platform") ? "platform" : "system");
            case "read/platform_details":
            case "read/system_details": {
                String kind = path.startsWith("read/platform") ? "platform" : "system";
                for (Message msg : m.messages) {
                    if (msg.kind.equals(kind) && (msg.uid == 0 || msg.uid == me.id) && s("id").equals(msg.id + "")) {
                        me.readMessages.add(msg.id);
                        return ok(o("id", msg.id + "", "title", msg.title, "content", msg.content,
                                "createTime", Model.fmt(msg.createTime)));
                    }
                }
                return fail("消息不存在");
            }
            case "read/interact": {
                List<Notice> mine = new ArrayList<>();
                for (Notice n : m.notices) {
                    if (n.uid == me.id) {
                        mine.add(n);
                    }
                }
                JSONArray rows = new JSONArray();
                for (Notice n : page(mine, s("page"), s("limit"))) {
                    User from = m.user(n.fromUid);
                    rows.add(o("id", n.id + "", "userinfo", o("company", from.company, "realname", from.realname),
                            "createTime", Model.fmt(n.createTime), "value", n.value, "img", from.img));
                }
                return ok(rows);
            }

            // ---- ttender/* ----
            case "ttender/add":
                return addPost(1);
            case "ttender/cate":
                return ok(o("data", d.getJSONArray("ttenderCates")));
            case "ttender/lists": {
                int province = toInt(s("province"), 0), city = toInt(s("city"), 0), county = toInt(s("county"), 0);
                List<Post> list = new ArrayList<>();
                for (Post p : m.posts.values()) {
                    if (p.kind == 1 && (province == 0 || p.province == province) && (city == 0 || p.city == city)
                            && (county == 0 || p.county == county) && (s("cid").isEmpty() || s("cid").equals(p.cid))
                            && like(s("keyword"), p.title, p.detail, p.realname)) {
                        list.add(p);
                    }
                }
                JSONArray rows = new JSONArray();
                for (Post p : page(sorted(list, "2".equals(s("order"))), s("page"), s("num"))) {
                    rows.add(libraryRow(p));
                }
                return ok(o("data", rows));
            }
            case "ttender/detail": {
                Post p = post(s("tid"), 1);
                if (p == null) {
                    return fail("信息不存在");
                }
                viewed(p);
                JSONObject r = libraryRow(p);
                r.put("uid", p.uid + "");
                r.put("isCollect", Model.has(me.collects, 5, p.id) ? "1" : "0");
                r.put("img", p.img);
                r.put("position", cname(p.cid));
                r.put("tel", p.tel);
                return ok(o("data", r));
            }
            case "ttender/collect":
                return collect(post(s("id"), 1), 5);

            // ---- ztender/* ----
            case "ztender/lists": {
                List<Tender> list = new ArrayList<>();
                for (Tender t : m.tenders.values()) {
                    if ((s("type").isEmpty() || s("type").equals(t.type)) && (s("cate").isEmpty() || s("cate").equals(t.cate))
                            && m.nameMatches(s("province"), t.province, t.city) && like(s("keyword"), t.title, t.content)) {
                        list.add(t);
                    }
                }
                list.sort(Comparator.comparing((Tender t) -> t.createTime).reversed());
                JSONArray rows = new JSONArray();
                for (Tender t : page(list, s("page"), s("num"))) {
                    rows.add(tenderRow(t));
                }
                JSONObject price = d.getJSONObject("tenderPrice");
                return ok(o("scoin", price.getString("scoin"), "snum", price.getString("snum"), "data", rows));
            }
            case "ztender/coin": {
                Tender t = m.tenders.get(toInt(s("id"), -1));
                if (t == null) {
                    return fail("信息不存在");
                }
                if (open(t)) {
                    return done("您已可查看该信息");
                }
                String coin = d.getJSONObject("tenderPrice").getString("scoin");
                if (!m.debit(me, Model.money(coin), "查看招标详情")) {
                    return fail("金币不足，请先充值");
                }
                me.unlockedTenders.add(t.id);
                return done("购买成功，消耗" + coin + "金币");
            }
            case "ztender/detail": {
                Tender t = m.tenders.get(toInt(s("id"), -1));
                if (t == null) {
                    return fail("信息不存在");
                }
                if (!open(t)) {
                    return fail("请先解锁该招标信息");
                }
                t.seeNum++;
                Model.toggle(me.footprints, 4, t.id, false);
                JSONObject r = tenderRow(t);
                r.put("isCollect", Model.has(me.collects, 4, t.id) ? "1" : "0");
                r.put("content", t.content);
                return ok(o("data", r));
            }
            case "ztender/collect": {
                Tender t = m.tenders.get(toInt(s("id"), -1));
                if (t == null) {
                    return fail("信息不存在");
                }
                return done(Model.toggle(me.collects, 4, t.id, true) ? "收藏成功" : "已取消收藏");
            }
            case "ztender/type":
                return ok(d.getJSONArray("ztenderTypes"));
            case "ztender/cate":
                return ok(d.getJSONArray("industries"));
            case "ztender/scall": {
                Tender t = m.tenders.get(toInt(s("id"), -1));
                if (t == null) {
                    return fail("信息不存在");
                }
                me.shareCount++;
                int shares = me.tenderShares.merge(t.id, 1, Integer::sum);
                int need = d.getJSONObject("tenderPrice").getIntValue("snum");
                if (shares >= need) {
                    me.unlockedTenders.add(t.id);
                    return done("分享成功，已解锁该信息");
                }
                return done("分享成功，再分享" + (need - shares) + "次即可查看");
            }

            // ---- Issue/* ----
            case "Issue/add": {
                int rank = toInt(s("rank"), 0);
                if (rank < 1 || rank > 3) {
                    return fail("发布类型错误");
                }
                return addPost(rank + 1);
            }
            case "Issue/collect": {
                int type = toInt(s("type"), 0);
                return collect(type >= 1 && type <= 3 ? post(s("aid"), type + 1) : null, type);
            }
            case "Issue/top": {
                Post p = post(s("aid"), toInt(s("type"), 0));
                if (p == null || p.uid != me.id) {
                    return fail("信息不存在");
                }
                if (pinned(p)) {
                    return fail("该信息已置顶");
                }
                if (me.pins <= 0) {
                    return fail("置顶次数不足，请先购买置顶套餐");
                }
                me.pins--;
                p.topUntil = System.currentTimeMillis()
                        + d.getJSONObject("top").getIntValue("validTime") * Model.HOUR;
                return done("置顶成功，剩余" + me.pins + "次");
            }
            case "Issue/scall": {
                Post p = m.posts.get(toInt(s("id"), -1));
                if (p == null) {
                    return fail("信息不存在");
                }
                p.shares++;
                me.shareCount++;
                return done("分享成功");
            }
            case "issue/ad": {
                JSONObject ad = d.getJSONObject("ads").getJSONObject(s("type"));
                return ad == null ? fail("广告位不存在") : ok(ad);
            }

            // ---- Article/* ----
            case "Article/industryLists":
                return articles(2);
            case "Article/studioLists":
                return articles(3);
            case "Article/JoinInvestmentLists":
                return articles(4);
            case "Article/industryDetails":
                return article(2);
            case "Article/studioDetails":
                return article(3);
            case "Article/JoinInvestmentDetails":
                return article(4);

            // ---- member/* ----
            case "member/lists": {
                JSONArray rows = new JSONArray();
                for (Object o : d.getJSONArray("plans")) {
                    JSONObject p = (JSONObject) o;
                    if (s("rank").equals(p.getString("rank"))) {
                        rows.add(o("id", p.getString("id"), "title", p.getString("title"), "money", p.getString("money"),
                                "days", p.getString("days"), "isCheck", "0"));
                    }
                }
                JSONArray privileges = d.getJSONObject("privileges").getJSONArray(s("rank"));
                return ok(o("member", rows, "privilege", privileges == null ? new JSONArray() : privileges));
            }
            case "member/buy":
                return buy();
            case "member/topNum":
                return topNum();
            case "member/top": {
                JSONObject top = d.getJSONObject("top"), pub = d.getJSONObject("public");
                if (s("rank").equals("1")) {
                    return ok(o("num", top.getString("num"), "validTime", top.getString("validTime"),
                            "money", top.getString("money"), "have", me.pins + ""));
                } else if (s("rank").equals("2")) {
                    int days = m.publicDays(me);
                    return ok(o("money", pub.getString("money"), "num", pub.getString("num"), "publicTime", days,
                            "pubTime", days > 0 ? Model.day(me.publicUntil) : ""));
                }
                return fail("类型错误");
            }
            case "member/index": {
                JSONObject top = d.getJSONObject("top"), pub = d.getJSONObject("public");
                int days = m.publicDays(me);
                User owner = m.owner(me);
                JSONObject info = o("publicTime", days, "pubTime", days > 0 ? Model.day(me.publicUntil) : "",
                        "endTime", m.typeOf(me) >= 2 ? owner.memberEnd : "0",
                        "top", o("num", me.pins + "", "validTime", top.getString("validTime"), "money", top.getString("money")),
                        "public", o("money", pub.getString("money"), "num", pub.getString("num")));
                return ok(o("value", text("memberRules"), "info", info));
            }
            case "member/rule":
                return ok(o("content", text("memberRules")));

            // ---- Search/* ----
            case "Search/lists":
                return search();
            case "Search/index":
                return ok(d.getJSONArray("hotWords"));

            // ---- Calculator/* ----
            case "Calculator/index":
                return fee();
            case "Calculator/index3":
            case "Calculator/index4": {
                JSONArray groups = new JSONArray();
                for (Object g : d.getJSONObject("calculator").getJSONArray(path.substring(11))) {
                    if (s("type").isEmpty() || s("type").equals(((JSONObject) g).getString("name"))) {
                        groups.add(g);
                    }
                }
                return groups.isEmpty() ? fail("未找到该类型") : ok(groups);
            }
            default:
                return new Reply(NO_PATH, "接口不存在", null);
        }
    }

    // ---- accounts ----

    private JSONObject loginData(User u) {
        return o("uid", u.id + "", "password", u.chatPassword, "userAccessToken", m.issueToken(u),
                "isFinish", u.finished ? "1" : "0", "phone", u.phone);
    }

    private void invited(User u, User inviter) {
        if (inviter != null) {
            u.inviterId = inviter.id;
            m.gift(inviter, Model.money(d.getString("inviteReward")), "邀请好友注册奖励");
        }
    }

    private Reply bind() {
        String phone = s("phone"), unionid = s("unionid");
        if (unionid.isEmpty()) {
            return fail("微信授权信息缺失，请重新授权");
        }
        if (!phoneOk(phone)) {
            return fail("请输入正确的手机号");
        }
        User u = m.userByPhone(phone), bound = m.userByUnionid(unionid);
        if (bound != null && bound != u) {
            return fail("该微信已绑定其他手机号");
        }
        if (u != null && !u.unionid.isEmpty() && !u.unionid.equals(unionid)) {
            return fail("该手机号已绑定其他微信");
        }
        if (u != null && !u.password.equals(s("password"))) {
            return fail("该手机号已注册，密码错误");
        }
        if (u == null && s("password").length() < 6) {
            return fail("密码至少6位");
        }
        User inviter = s("rcode").isEmpty() || u != null ? null : m.userByInviteCode(s("rcode"));
        if (u == null && !s("rcode").isEmpty() && inviter == null) {
            return fail("邀请码不存在");
        }
        if (!m.useSms(phone, "5", s("code"))) {
            return fail("验证码错误");
        }
        if (u == null) {
            u = m.createUser(phone, s("password"));
            invited(u, inviter);
            JSONObject w = m.wechatAccount(unionid);
            if (w != null) {
                u.img = w.getString("headimgurl");
            }
        }
        u.unionid = unionid;
        return ok(loginData(u));
    }

    private Reply profile(boolean perfect) {
        if (s("realname").isEmpty()) {
            return fail("请输入姓名");
        }
        int province = toInt(s("province"), 0), city = toInt(s("city"), 0), county = toInt(s("county"), 0);
        if (!m.areaKnown(province, city, county)) {
            return fail("请选择正确的地区");
        }
        me.realname = s("realname");
        me.wechat = s("wechat");
        me.company = s("company");
        me.position = s("position");
        me.tel = s("tel");
        me.email = s("email");
        if (!s("img").isEmpty()) {
            me.img = s("img");
        }
        me.province = province;
        me.city = city;
        me.county = county;
        if (perfect) {
            me.finished = true;
            return done("资料已完善");
        }
        return done("修改成功");
    }

    private JSONObject personage() {
        Company co = me.companyInfo;
        JSONArray commission = new JSONArray(), balance = new JSONArray();
        for (Model.Row r : me.commissionRows) {
            commission.add(o("reason", r.reason, "addTime", r.addTime, "money", r.money));
        }
        for (Model.Row r : me.balanceRows) {
            balance.add(o("reason", r.reason, "addTime", r.addTime, "balance", r.balance, "money", r.money));
        }
        return o("userAccessToken", token, "isFinish", me.finished ? "1" : "0",
                "tel", d.getString("servicePhone"), "messageCount", unread(me, "system"),
                "user", o("id", me.id, "img", me.img, "type", m.typeOf(me), "fid", me.fid + "", "phone", me.phone),
                "userinfo", o("realname", me.realname, "company", me.company, "tel", me.tel, "wechat", me.wechat,
                        "position", me.position, "email", me.email, "province", me.province, "city", me.city,
                        "county", me.county, "vocation_id", co == null ? "0" : co.vocationId,
                        "status", co == null ? "0" : co.status),
                "userFunds", o("money", Model.text(me.money), "commission", Model.text(me.commission),
                        "allowance", Model.text(me.allowance)),
                "coll", o("count", me.collects.size()), "footprint", o("count", me.footprints.size()),
                "userCommission", commission, "userBalance", balance);
    }

    private Reply addSon() {
        if (me.fid != 0) {
            return fail("子账号不能添加子账号");
        }
        if (m.typeOf(me) == 0) {
            return fail("企业用户或会员才能添加子账号");
        }
        if (s("realname").isEmpty()) {
            return fail("请输入姓名");
        }
        if (!phoneOk(s("phone"))) {
            return fail("请输入正确的手机号");
        }
        if (m.userByPhone(s("phone")) != null) {
            return fail("该手机号已注册");
        }
        if (s("password").length() < 6) {
            return fail("密码至少6位");
        }
        User c = m.createUser(s("phone"), s("password"));
        c.fid = me.id;
        c.finished = true;
        c.realname = s("realname");
        c.wechat = s("wechat");
        c.position = s("position");
        c.img = s("img");
        c.tel = c.phone;
        c.company = me.company;
        c.province = me.province;
        c.city = me.city;
        c.county = me.county;
        return done("子账号添加成功");
    }

    private Reply addCompany() {
        Company old = me.companyInfo;
        if (old != null && !"2".equals(old.status)) {
            return fail("1".equals(old.status) ? "公司资料已认证" : "公司资料正在审核中，请耐心等待");
        }
        if (s("companyName").isEmpty() || s("synopsis").isEmpty() || s("aptitude").isEmpty()) {
            return fail("请完整填写公司资料");
        }
        if (industry(s("vocation_id")) == null) {
            return fail("请选择所属行业");
        }
        int province = toInt(s("province"), 0), city = toInt(s("city"), 0), county = toInt(s("county"), 0);
        if (province == 0 || !m.areaKnown(province, city, county)) {
            return fail("请选择公司所在地区");
        }
        if (s("logo").isEmpty() || s("img").isEmpty()) {
            return fail("请上传公司logo和资质图片");
        }
        Company co = new Company();
        co.name = s("companyName");
        co.vocationId = s("vocation_id");
        co.province = province;
        co.city = city;
        co.county = county;
        co.synopsis = s("synopsis");
        co.logo = s("logo");
        co.aptitude = s("aptitude");
        co.img = split(s("img"));
        co.status = "0";
        me.companyInfo = co;
        return done("提交成功，请等待审核");
    }

    private JSONObject company(Company co) {
        JSONObject ind = industry(co.vocationId);
        return o("company", co.name, "vocation", ind == null ? "" : ind.getString("name"), "vocation_id", co.vocationId,
                "synopsis", co.synopsis, "logo", co.logo, "aptitude", co.aptitude, "img", co.img, "status", co.status,
                "province", co.province, "city", co.city, "county", co.county);
    }

    // ---- money ----

    private Reply recharge() {
        BigDecimal amount;
        try {
            amount = new BigDecimal(s("coin"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的充值金额");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            return fail("请输入正确的充值金额");
        }
        String payType = s("payType");
        if (!payType.equals("1") && !payType.equals("2")) {
            return fail("请选择支付方式");
        }
        Model.Order order = m.createOrder(me, amount.setScale(2, RoundingMode.HALF_UP), payType);
        return ok(payType.equals("1") ? wechatPay(order) : aliPay(order));
    }

    /** The app-pay parameters WeChat's SDK takes, signed as WeChat signs them (MD5 over the sorted pairs + key). */
    private JSONObject wechatPay(Model.Order order) {
        JSONObject wx = d.getJSONObject("wechat");
        TreeMap<String, String> p = new TreeMap<>();
        p.put("appid", wx.getString("appid"));
        p.put("partnerid", wx.getString("mchId"));
        // WeChat issues the prepayid from its unified-order call. This stub builds one from the
        // order id plus ten random hex digits, so WeChat holds no matching order.
        p.put("prepayid", "wx" + order.id + m.randomText("0123456789abcdef", 10));
        p.put("noncestr", m.randomText("0123456789abcdefghijklmnopqrstuvwxyz", 32));
        p.put("timestamp", String.valueOf(order.createTime / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(wx.getString("apiKey"));
        JSONObject r = new JSONObject(true);
        r.putAll(p);
        r.put("sign", hex(digest("MD5", sb.toString())).toUpperCase());
        return r;
    }

    /** An Alipay app-pay order-info string (signed with a digest: the stand-in holds no RSA key). */
    private String aliPay(Model.Order order) {
        TreeMap<String, String> p = new TreeMap<>();
        p.put("app_id", d.getJSONObject("alipay").getString("appId"));
        p.put("biz_content", JSON.toJSONString(o("out_trade_no", order.id, "total_amount", Model.text(order.amount),
                "subject", "金币充值", "product_code", "QUICK_MSECURITY_PAY", "timeout_express", "30m")));
        p.put("charset", "utf-8");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", Model.fmt(order.createTime));
        p.put("version", "1.0");
        StringBuilder plain = new StringBuilder(), encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            plain.append(plain.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(encode(e.getValue())).append('&');
        }
        // With sign_type RSA2, Alipay expects an RSA signature over SHA-256, made with the
        // merchant's private key. This stub instead puts a Base64 SHA-256 digest of the sorted,
        // unencoded pairs into sign.
        return encoded + "sign=" + encode(Base64.getEncoder().encodeToString(digest("SHA-256", plain.toString())));
    }

    private Reply buy() {
        JSONObject plan = null;
        for (Object o : d.getJSONArray("plans")) {
            if (s("id").equals(((JSONObject) o).getString("id"))) {
                plan = (JSONObject) o;
            }
        }
        if (plan == null) {
            return fail("会员套餐不存在");
        }
        if (me.fid != 0) {
            return fail("子账号请联系主账号开通会员");
        }
        BigDecimal price = Model.money(plan.getString("money"));
        if (!m.debit(me, price, "开通" + plan.getString("title"))) {
            return fail("余额不足，请先充值");
        }
        int current = m.typeOf(me) >= 2 ? me.memberType : 0;
        long start = current > 0 ? Model.parse(me.memberEnd) + Model.DAY : Model.parse(Model.day(System.currentTimeMillis()));
        me.memberEnd = Model.day(start + (plan.getIntValue("days") - 1) * Model.DAY);
        me.memberType = Math.max(current, plan.getIntValue("rank") == 2 ? 3 : 2);
        User inviter = m.user(me.inviterId);
        if (inviter != null) {
            m.addCommission(inviter, price.multiply(new BigDecimal(d.getString("commissionRate"))), "好友开通会员佣金");
        }
        m.addMessage("system", me.id, "会员开通成功", "<p>您已成功开通" + plan.getString("title") + "，有效期至" + me.memberEnd
                + "。</p>", System.currentTimeMillis());
        return done("开通成功，" + plan.getString("title") + "有效期至" + me.memberEnd);
    }

    private Reply topNum() {
        if (s("rank").equals("1")) {
            JSONObject top = d.getJSONObject("top");
            if (!m.debit(me, Model.money(top.getString("money")), "购买置顶套餐")) {
                return fail("余额不足，请先充值");
            }
            me.pins += top.getIntValue("num");
            return done("购买成功，获得" + top.getString("num") + "次置顶");
        } else if (s("rank").equals("2")) {
            JSONObject pub = d.getJSONObject("public");
            int days = toInt(s("day").isEmpty() ? pub.getString("num") : s("day"), 0);
            if (days <= 0) {
                return fail("请输入正确的购买天数");
            }
            BigDecimal cost = Model.money(pub.getString("money")).multiply(new BigDecimal(days));
            if (!m.debit(me, cost, "购买信息公开特权" + days + "天")) {
                return fail("余额不足，请先充值");
            }
            me.publicUntil = Math.max(System.currentTimeMillis(), me.publicUntil) + days * Model.DAY;
            return done("购买成功，信息公开特权有效期至" + Model.day(me.publicUntil));
        }
        return fail("购买类型错误");
    }

    // ---- posts ----

    /** ttender/add (kind 1) and Issue/add rank 1..3 (kinds 2..4). */
    private Reply addPost(int kind) {
        String[] need = kind == 1 ? new String[]{"realname", "tel", "company", "detail"}
                : kind == 2 ? new String[]{"realname", "tel", "title", "detail", "intro"}
                : kind == 3 ? new String[]{"realname", "tel", "title", "detail", "require"}
                : new String[]{"realname", "tel", "title", "intro"};
        for (String k : need) {
            if (s(k).isEmpty()) {
                return fail("请完整填写发布信息");
            }
        }
        if (kind == 1 && cname(s("cid")).isEmpty()) {
            return fail("请选择行业分类");
        }
        if (kind == 1 && s("img").isEmpty()) {
            return fail("请上传图片信息");
        }
        if (kind > 1 && !s("type").equals("1") && !s("type").equals("2")) {
            return fail("发布类型错误");
        }
        int province = toInt(s("province"), 0), city = toInt(s("city"), 0), county = toInt(s("county"), 0);
        if (!m.areaKnown(province, city, county)) {
            return fail("请选择正确的地区");
        }
        boolean isPublic = "1".equals(s("isPublic"));
        if (isPublic && m.typeOf(me) != 3 && m.publicDays(me) == 0) {
            return fail("开通信息公开特权后才能公开信息");
        }
        Post p = new Post();
        p.kind = kind;
        p.uid = me.id;
        p.province = province;
        p.city = city;
        p.county = county;
        p.realname = s("realname");
        p.tel = s("tel");
        p.isPublic = isPublic ? "1" : "0";
        if (kind == 1) {
            p.cid = s("cid");
            p.title = s("company");
            p.img = split(s("img"));
        } else {
            p.type = s("type");
            p.title = s("title");
        }
        p.detail = s("detail");
        p.require = s("require");
        p.site = s("site");
        p.intro = s("intro");
        p.name = s("name");
        p.partner = s("partner");
        m.addPost(p);
        me.publishCount++;
        return done("发布成功");
    }

    private Post post(String id, int kind) {
        Post p = m.posts.get(toInt(id, -1));
        return p != null && p.kind == kind ? p : null;
    }

    private List<Post> myPosts(User u, int kind) {
        List<Post> list = new ArrayList<>();
        for (Post p : m.posts.values()) {
            if (p.uid == u.id && (kind == 0 || p.kind == kind)) {
                list.add(p);
            }
        }
        return list;
    }

    /** Pinned posts first (latest pin first), then most viewed or newest. */
    private List<Post> sorted(List<Post> list, boolean mostViewed) {
        long now = System.currentTimeMillis();
        list.sort((a, b) -> {
            long pa = a.topUntil > now ? a.topUntil : 0, pb = b.topUntil > now ? b.topUntil : 0;
            if (pa != pb) {
                return Long.compare(pb, pa);
            }
            if (mostViewed && a.seeNum != b.seeNum) {
                return Integer.compare(b.seeNum, a.seeNum);
            }
            return a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Integer.compare(b.id, a.id);
        });
        return list;
    }

    private static boolean pinned(Post p) {
        return p.topUntil > System.currentTimeMillis();
    }

    private void viewed(Post p) {
        p.seeNum++;
        Model.toggle(me.footprints, markOf(p.kind), p.id, false);
    }

    /** The mine/collect type of a post kind: library 5, industry 1, studio 2, franchise 3. */
    private static int markOf(int kind) {
        return kind == 1 ? 5 : kind - 1;
    }

    private Reply collect(Post p, int markKind) {
        if (p == null) {
            return fail("信息不存在");
        }
        boolean on = Model.toggle(me.collects, markKind, p.id, true);
        if (on && p.uid != me.id) {
            m.addNotice(p.uid, me.id, "收藏了您发布的「" + p.title + "」");
        }
        return done(on ? "收藏成功" : "已取消收藏");
    }

    private String place(Post p) {
        String s = m.place(p.province, p.city);
        return s == null ? "全国" : s;
    }

    private String cname(String cid) {
        for (Object o : d.getJSONArray("ttenderCates")) {
            if (((JSONObject) o).getString("id").equals(cid)) {
                return ((JSONObject) o).getString("name");
            }
        }
        return "";
    }

    /** The tag of a post: its category (library) or its sub-type's name. */
    private String label(Post p) {
        if (p.kind == 1) {
            return cname(p.cid);
        }
        String[][] names = {{"招聘", "求职"}, {"资源提供", "资源需求"}, {"优质资源合作", "寻求优质资源"}};
        return names[p.kind - 2]["2".equals(p.type) ? 1 : 0];
    }

    private JSONObject libraryRow(Post p) {
        User pu = m.user(p.uid);
        return o("id", p.id + "", "avatar", pu.img, "rname", p.realname, "company", p.title, "rcompany", pu.company,
                "isPublic", p.isPublic, "type", m.typeOf(pu) + "", "detail", p.detail, "seeNum", p.seeNum + "",
                "cityName", place(p), "time", Model.ago(p.createTime), "cname", cname(p.cid), "cid", p.cid,
                "topStatus", pinned(p) ? "1" : "0");
    }

    private JSONObject articleRow(Post p) {
        User pu = m.user(p.uid);
        return o("id", p.id + "", "type", p.type, "title", p.title, "detail", p.detail, "browse", p.seeNum + "",
                "city", place(p), "sec", Model.ago(p.createTime), "topStatus", pinned(p) ? "1" : "0",
                "user", o("img", pu.img, "type", m.typeOf(pu) + ""),
                "userinfo", o("company", pu.company, "realname", p.realname));
    }

    private Reply articles(int kind) {
        int province = toInt(s("province"), 0), city = toInt(s("city"), 0), county = toInt(s("county"), 0);
        List<Post> list = new ArrayList<>();
        for (Post p : m.posts.values()) {
            if (p.kind == kind && (s("type").isEmpty() || s("type").equals(p.type))
                    && (province == 0 || p.province == province) && (city == 0 || p.city == city)
                    && (county == 0 || p.county == county)
                    && like(s("search"), p.title, p.detail, p.require, p.intro, p.name, p.realname)) {
                list.add(p);
            }
        }
        JSONArray rows = new JSONArray();
        for (Post p : page(sorted(list, false), s("page"), s("limit"))) {
            rows.add(articleRow(p));
        }
        return ok(rows);
    }

    private Reply article(int kind) {
        Post p = post(s("id"), kind);
        if (p == null) {
            return fail("信息不存在");
        }
        viewed(p);
        JSONObject r = articleRow(p);
        r.put("user_id", p.uid + "");
        for (String k : new String[]{"intro", "require", "site", "name", "partner", "isPublic", "tel"}) {
            try {
                r.put(k, Post.class.getField(k).get(p));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        r.put("collect", Model.has(me.collects, markOf(kind), p.id) ? "1" : "0");
        r.put("createTime", Model.fmt(p.createTime));
        return ok(r);
    }

    /** The row of a collect or footprint (kind = mine/collect type), or null when the item is gone. */
    private JSONObject info(int kind, int id) {
        if (kind == 4) {
            Tender t = m.tenders.get(id);
            if (t == null) {
                return null;
            }
            JSONObject r = tenderRow(t);
            r.put("content", t.content);
            r.put("cname", t.cate);
            r.put("addr", t.city);
            r.put("user_id", "0");
            return r;
        }
        Post p = m.posts.get(id);
        if (p == null || markOf(p.kind) != kind) {
            return null;
        }
        User pu = m.user(p.uid);
        return o("id", p.id + "", "type", p.kind == 1 ? cname(p.cid) : p.type, "title", p.title, "detail", p.detail,
                "browse", p.seeNum + "", "seeNum", p.seeNum + "", "realname", p.realname, "rname", p.realname,
                "avatar", pu.img, "company", p.kind == 1 ? p.title : pu.company, "rcompany", pu.company,
                "cname", label(p), "isPublic", p.isPublic, "time", Model.ago(p.createTime),
                "createTime", Model.fmt(p.createTime), "addr", place(p), "user_id", p.uid + "");
    }

    // ---- tenders ----

    private boolean open(Tender t) {
        return t.free || m.typeOf(me) >= 2 || me.unlockedTenders.contains(t.id);
    }

    private JSONObject tenderRow(Tender t) {
        return o("id", t.id + "", "title", t.title, "type", t.type, "cate", t.cate, "province", t.province,
                "city", t.city, "seeNum", t.seeNum + "", "time", Model.ago(Model.parse(t.createTime)),
                "vip", open(t) ? "1" : "0", "publishTime", t.publishTime, "createTime", t.createTime);
    }

    // ---- messages, search, calculator ----

    private int unread(User u, String kind) {
        int n = 0;
        for (Message msg : m.messages) {
            if (msg.kind.equals(kind) && (msg.uid == 0 || msg.uid == u.id) && !u.readMessages.contains(msg.id)) {
                n++;
            }
        }
        return n;
    }

    private Reply messages(String kind) {
        List<Message> list = new ArrayList<>();
        for (Message msg : m.messages) {
            if (msg.kind.equals(kind) && (msg.uid == 0 || msg.uid == me.id)) {
                list.add(msg);
            }
        }
        list.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : b.id - a.id);
        JSONArray rows = new JSONArray();
        for (Message msg : page(list, s("page"), s("limit"))) {
            rows.add(o("id", msg.id + "", "title", msg.title, "createTime", Model.fmt(msg.createTime),
                    "read", me.readMessages.contains(msg.id) ? "1" : "0"));
        }
        Reply r = ok(rows);
        r.extra.put("num", unread(me, kind));
        return r;
    }

    private Reply search() {
        String like = s("like");
        JSONArray rows = new JSONArray();
        switch (s("rank")) {
            case "5": {
                List<Tender> list = new ArrayList<>();
                for (Tender t : m.tenders.values()) {
                    if (like(like, t.title, t.content, t.type, t.cate)) {
                        list.add(t);
                    }
                }
                list.sort(Comparator.comparing((Tender t) -> t.createTime).reversed());
                String coin = d.getJSONObject("tenderPrice").getString("scoin");
                for (Tender t : page(list, s("page"), s("limit"))) {
                    JSONObject r = tenderRow(t);
                    r.put("zb_coin", coin);
                    rows.add(r);
                }
                return ok(rows);
            }
            case "1":
            case "2":
            case "3":
            case "4": {
                int kind = s("rank").equals("4") ? 1 : toInt(s("rank"), 0) + 1;
                List<Post> list = new ArrayList<>();
                for (Post p : m.posts.values()) {
                    if (p.kind == kind && like(like, p.title, p.detail, p.require, p.intro, p.name, p.realname)) {
                        list.add(p);
                    }
                }
                for (Post p : page(sorted(list, false), s("page"), s("limit"))) {
                    JSONObject r = articleRow(p);
                    if (kind == 1) {
                        r.put("type", cname(p.cid));
                    }
                    rows.add(r);
                }
                return ok(rows);
            }
            default:
                return fail("搜索类型错误");
        }
    }

    /** Bid-agency fee (万元) by the banded fee table: each band of the amount at its own rate (%). */
    private Reply fee() {
        JSONObject calc = d.getJSONObject("calculator");
        JSONArray rates = calc.getJSONObject("rates").getJSONArray(s("type"));
        if (rates == null) {
            return fail("请选择项目类型");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(s("num"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的中标金额");
        }
        if (amount.signum() <= 0) {
            return fail("请输入正确的中标金额");
        }
        JSONArray bands = calc.getJSONArray("bands");
        BigDecimal fee = BigDecimal.ZERO, lower = BigDecimal.ZERO;
        for (int i = 0; i < rates.size() && amount.compareTo(lower) > 0; i++) {
            BigDecimal upper = i < bands.size() ? bands.getBigDecimal(i) : amount;
            BigDecimal part = amount.min(upper).subtract(lower);
            fee = fee.add(part.multiply(rates.getBigDecimal(i)).divide(new BigDecimal(100)));
            lower = upper;
        }
        return ok(fee.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
    }

    // ---- helpers ----

    private String s(String key) {
        String v = f.get(key);
        return v == null ? "" : v.trim();
    }

    private String text(String key) {
        return d.getJSONObject("texts").getString(key);
    }

    private JSONObject industry(String id) {
        for (Object o : d.getJSONArray("industries")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return def;
        }
    }

    private static boolean like(String word, String... texts) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        for (String t : texts) {
            if (t != null && t.toLowerCase().contains(word.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /** One page (from 1) of size limit (default 10); past the end an empty list. */
    static <T> List<T> page(List<T> all, String page, String limit) {
        int p = Math.max(1, toInt(page, 1)), n = toInt(limit, 10);
        n = n <= 0 ? 10 : Math.min(n, 100);
        int from = (p - 1) * n;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + n));
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }

    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String e = dot < 0 ? "" : name.substring(dot).toLowerCase();
        return e.matches("\\.[a-z0-9]{1,5}") ? e : ".jpg";
    }

    private static byte[] digest(String algorithm, String text) {
        try {
            return MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
