// Stand-in for the app's backend (test code): accounts. SMS codes (issued, logged, checked once),
// users and passwords, logins issuing bearer tokens with refresh through oauth/token, WeChat binding,
// merchant login, profile and device info, feedback, invitations, and the fridge app's legacy
// /user/... endpoints. Answers are bare JSON; errors are plain text with a 4xx status.
package stubs.server;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

import static stubs.server.BackendServer.*;

/**
 * Holds all state in in-memory maps: users by id and by mobile, merchants by principal, sessions
 * by access and by refresh token, and pending SMS codes. Nothing is written to disk, so every
 * account, token and code is lost when the server restarts. The constructor seeds one demo user
 * and one merchant. handle() dispatches on "METHOD path" and returns null for paths it does not
 * serve. Errors leave as Fail exceptions with a status and a message, and the caller turns them
 * into responses. The legacy /user/... cases set r.br, which the caller reads.
 */
final class Accounts {
    static final class User {
        String userId, mobile, password, nickName, pic, sex = "M", realName, userMail, userMemo, invitationCode, openId, unionId, inviter;
        int flag; // 0 no invitation code bound, 1 bound, 2 ignored
        long registerTime = System.currentTimeMillis();
        boolean rewardReceived, newcomerReceived;
        final List<Map<String, Object>> invitees = new ArrayList<>();
        Map<String, Object> device;
    }

    static final class Merchant {
        String principal, password, realName;
        long shopId;
    }

    static final class Session {
        String access, refresh, userId;
        boolean merchant;
        long accessExp, refreshExp;
    }

    private final BackendServer srv;
    final Map<String, User> byId = new LinkedHashMap<>();
    final Map<String, User> byMobile = new HashMap<>();
    final Map<String, Merchant> merchants = new HashMap<>();
    private final Map<String, Session> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(); // mobile#stype -> {code, expiry}
    final List<Map<String, Object>> feedback = new ArrayList<>();
    private int userSeq = 10000;

    Accounts(BackendServer srv) {
        this.srv = srv;
        User demo = create("13000000000", "abc12345");
        demo.nickName = "演示用户";
        Merchant m = new Merchant();
        m.principal = "13800000000";
        m.password = "abc12345";
        m.realName = "鲜享生活超市";
        m.shopId = 1;
        merchants.put(m.principal, m);
    }

    User create(String mobile, String password) {
        User u = new User();
        u.userId = String.valueOf(++userSeq);
        u.mobile = mobile;
        u.password = password;
        // A user created with mobile 13012345678 gets the nickname "用户5678". A user without a
        // mobile gets "用户" plus the user id.
        u.nickName = mobile == null ? "用户" + u.userId : "用户" + mobile.substring(mobile.length() - 4);
        // Draws a new code until no other user has it. byCode ignores case, so two codes that
        // differ only in letter case also count as a clash.
        do { u.invitationCode = code(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"); } while (byCode(u.invitationCode) != null);
        byId.put(u.userId, u);
        if (mobile != null) byMobile.put(mobile, u);
        return u;
    }

    private User byCode(String invitationCode) {
        for (User u : byId.values()) if (invitationCode.equalsIgnoreCase(u.invitationCode)) return u;
        return null;
    }

    // ------------------------------------------------------------------ tokens

    Session session(String authorization) {
        if (empty(authorization)) return null;
        String t = authorization.trim();
        if (t.regionMatches(true, 0, "bearer", 0, 6)) t = t.substring(6).trim();
        Session s = byAccess.get(t);
        return s == null || s.accessExp < System.currentTimeMillis() ? null : s;
    }

    private Session issue(String id, boolean merchant) {
        Session s = new Session();
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        s.userId = id;
        s.merchant = merchant;
        s.accessExp = System.currentTimeMillis() + srv.accessTtlMillis;
        s.refreshExp = System.currentTimeMillis() + srv.refreshTtlMillis;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        return s;
    }

    private void revoke(Session s) {
        if (s == null) return;
        byAccess.remove(s.access);
        byRefresh.remove(s.refresh);
    }

    /** UserAuthInfo; the app sends token_type + access_token with nothing between, hence the space. */
    private Map<String, Object> authInfo(Session s, boolean newRegister) {
        Map<String, Object> m = map("access_token", s.access, "token_type", "bearer ", "refresh_token", s.refresh,
                "expires_in", String.valueOf((s.accessExp - System.currentTimeMillis()) / 1000), "userId", s.userId,
                "enabled", true, "resourceUrl", srv.base + "/files/", "newRegister", newRegister);
        if (s.merchant) {
            Merchant mc = merchants.get(s.userId);
            m.put("realName", mc.realName);
            m.put("nickName", mc.realName);
            m.put("mobile", mc.principal);
        } else {
            User u = byId.get(s.userId);
            m.put("nickName", u.nickName);
            m.put("pic", u.pic);
            m.put("realName", u.realName);
            m.put("mobile", u.mobile);
        }
        return m;
    }

    // ------------------------------------------------------------------ SMS

    String lastSms(String mobile, int stype) {
        String[] c = sms.get(mobile + "#" + stype);
        return c == null ? null : c[0];
    }

    private boolean checkSms(String mobile, int stype, String code) {
        String[] c = sms.get(mobile + "#" + stype);
        if (c == null || code == null || !c[0].equals(code.trim()) || Long.parseLong(c[1]) < System.currentTimeMillis()) return false;
        sms.remove(mobile + "#" + stype);
        return true;
    }

    private void needSms(String mobile, int stype, String code) {
        if (!checkSms(mobile, stype, code)) throw new Fail(400, "验证码错误或已过期");
    }

    private static String mobile(String m) {
        if (m == null || !m.trim().matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return m.trim();
    }

    private static String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw new Fail(400, "密码长度应为6-20位");
        return p;
    }

    // ------------------------------------------------------------------ endpoints

    MockResponse handle(Req r) {
        User u = r.user;
        switch (r.method + " " + r.path) {
            case "POST /apis/p/sms/openSend": {
                String mobile = mobile(r.param("mobile"));
                int stype = (int) r.lng("stype", -1);
                if (stype < 0 || stype > 3) throw new Fail(400, "短信类型错误");
                if (stype == 1 && !byMobile.containsKey(mobile)) throw new Fail(400, "该手机号未注册");
                if (stype == 2 && byMobile.containsKey(mobile)) throw new Fail(400, "该手机号已注册");
                String c = code(6, "0123456789");
                // No SMS is sent. The code is valid for five minutes and only reaches the server
                // log and lastSms(). A new request for the same mobile and stype replaces the old
                // code.
                sms.put(mobile + "#" + stype, new String[]{c, String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
                log("sms to " + mobile + " (stype " + stype + "): " + c);
                return json("发送成功");
            }
            case "POST /apis/appLogin": {
                JsonObject o = r.obj();
                String principal = mobile(str(o, "principal"));
                String cred = str(o, "credentials"), smsCode = str(o, "smsVerifyCode");
                User user = byMobile.get(principal);
                boolean ok = user != null && !empty(cred) && cred.equals(user.password);
                // Without a user, the SMS code with stype 0 is the only way in. When it matches,
                // the code below creates a passwordless account and reports newRegister true.
                if (!ok && !empty(smsCode)) ok = checkSms(principal, 0, smsCode);
                if (!ok) throw new Fail(400, empty(smsCode) ? (user == null ? "账号不存在" : "账号或密码错误") : "验证码错误或已过期");
                boolean fresh = user == null;
                if (fresh) user = create(principal, null);
                return json(authInfo(issue(user.userId, false), fresh));
            }
            case "GET /apis/wx/checkWxRegister": {
                String openId = openId(r.need("code"));
                User user = byOpenId(openId);
                return json(map("principal", openId, "unionId", "un" + openId.substring(2), "sex", 0, "wxAvatar", "",
                        "wxNickName", user != null ? user.nickName : "微信用户", "mobile", user != null ? user.mobile : null,
                        "isBindMobile", user != null && user.mobile != null ? 1 : 0));
            }
            case "POST /apis/mpLogin": {
                JsonObject o = r.obj();
                String openId = str(o, "principal", "openId");
                if (empty(openId)) throw new Fail(400, "缺少微信身份");
                User user = byOpenId(openId);
                if (user == null) {
                    String mobile = str(o, "mobile");
                    if (empty(mobile)) throw new Fail(400, "请先绑定手机号");
                    mobile = mobile(mobile);
                    needSms(mobile, 3, str(o, "smsVerifyCode"));
                    user = byMobile.get(mobile);
                    if (user == null) user = create(mobile, null);
                    user.openId = openId;
                    user.unionId = str(o, "unionId");
                    if (!empty(str(o, "wxNickName"))) user.nickName = str(o, "wxNickName");
                    if (user.pic == null) user.pic = str(o, "wxAvatar");
                }
                return json(authInfo(issue(user.userId, false), false));
            }
            case "POST /bpapis/bpLogin": {
                JsonObject o = r.obj();
                Merchant m = merchants.get(str(o, "principal"));
                if (m == null || !m.password.equals(str(o, "credentials"))) throw new Fail(400, "商户账号或密码错误");
                return json(authInfo(issue(m.principal, true), false));
            }
            case "POST /apis/oauth/token":
            case "POST /bpapis/oauth/token": {
                Session s = byRefresh.get(r.param("refresh_token"));
                if (!"refresh_token".equals(r.param("grant_type")) || s == null || s.refreshExp < System.currentTimeMillis()
                        || s.merchant != r.path.startsWith("/bpapis/")) throw new Fail(400, "invalid_grant");
                // a new access token; the refresh token stays valid (reused), so requests that hit
                // 401 at the same time can all refresh with it
                Session n = issue(s.userId, s.merchant);
                // issue() has already stored a new refresh token. That token is removed again so
                // that the old refresh token keeps pointing at the newest session.
                byRefresh.remove(n.refresh);
                n.refresh = s.refresh;
                n.refreshExp = s.refreshExp;
                byRefresh.put(n.refresh, n);
                return json(authInfo(n, false));
            }
            case "POST /apis/p/user/register": {
                String mobile = mobile(r.param("phoneNumber"));
                if (byMobile.containsKey(mobile)) throw new Fail(400, "该手机号已注册");
                String pwd = password(r.param("password"));
                needSms(mobile, 2, r.param("smsVerifyCode"));
                create(mobile, pwd);
                return json("注册成功");
            }
            case "POST /apis/p/user/forgetPassword": {
                User user = byMobile.get(mobile(r.param("phoneNumber")));
                if (user == null) throw new Fail(400, "该手机号未注册");
                String pwd = password(r.param("newPassword"));
                needSms(user.mobile, 1, r.param("smsVerifyCode"));
                user.password = pwd;
                revokeAll(user.userId);
                return json("密码已重置");
            }
            case "POST /apis/p/user/password": {
                if (u.password == null || !u.password.equals(r.param("oldPassword"))) throw new Fail(400, "原密码错误");
                u.password = password(r.param("newPassword"));
                return json("密码修改成功");
            }
            case "POST /apis/p/user/initPassword": {
                if (u.password != null) throw new Fail(400, "密码已设置");
                u.password = password(r.param("password"));
                return json("密码设置成功");
            }
            case "POST /apis/p/user/logout":
                revoke(r.session);
                return json("已退出登录");
            case "GET /apis/p/user/userInfo":
                return json(map("status", 1, "token", r.session.access, "flag", u.flag, "invitationCode", u.invitationCode,
                        "nickName", u.nickName, "pic", u.pic, "realName", u.realName, "sex", u.sex, "userMail", u.userMail,
                        "userMemo", u.userMemo, "userMobile", u.mobile));
            case "PUT /apis/p/user/setUserInfo": {
                JsonObject o = r.obj();
                String nick = str(o, "nickName"), sex = str(o, "sex"), avatar = str(o, "avatarUrl");
                if (nick != null && (nick.trim().isEmpty() || nick.length() > 20)) throw new Fail(400, "昵称长度应为1-20个字符");
                if (sex != null && !sex.equals("M") && !sex.equals("F")) throw new Fail(400, "性别只能是M或F");
                if (nick != null) u.nickName = nick.trim();
                if (sex != null) u.sex = sex;
                if (avatar != null) u.pic = avatar;
                return json("修改成功");
            }
            case "PUT /apis/p/user/setUserDeviceInfo":
                u.device = map("info", r.obj().toString(), "time", time(System.currentTimeMillis()));
                return json("ok");
            case "POST /apis/p/user/feedback": {
                String content = r.need("content");
                feedback.add(map("userId", u.userId, "content", content, "feedbackType", r.lng("feedbackType", 0),
                        "feedbackImgs", r.param("feedbackImgs"), "userMobile", r.param("userMobile"), "time", time(System.currentTimeMillis())));
                return json("反馈已提交");
            }
            case "POST /apis/p/user/bindMobile": {
                String mobile = mobile(r.param("mobile"));
                User other = byMobile.get(mobile);
                if (other != null && other != u) throw new Fail(400, "该手机号已被其他账号绑定");
                needSms(mobile, 3, r.param("smsVerifyCode"));
                if (u.mobile != null) byMobile.remove(u.mobile);
                u.mobile = mobile;
                byMobile.put(mobile, u);
                return json("绑定成功");
            }
            case "GET /apis/p/invitation/list": {
                List<Map<String, Object>> list = new ArrayList<>(u.invitees);
                Collections.reverse(list);
                return json(page(list, r.lng("current", 1), r.lng("size", 10), x -> x));
            }
            case "POST /apis/p/invitation/bind": {
                User inviter = byCode(r.need("invitationCode").trim());
                if (inviter == null) throw new Fail(400, "邀请码不存在");
                if (inviter == u) throw new Fail(400, "不能绑定自己的邀请码");
                if (u.flag == 1) throw new Fail(400, "您已绑定过邀请码");
                u.flag = 1;
                u.inviter = inviter.userId;
                String now = time(System.currentTimeMillis());
                // 13000000000 becomes 130****0000: the first three digits, four stars, then digits
                // from index 7 on.
                String m = u.mobile == null ? "" : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
                inviter.invitees.add(map("inviteeMobile", m, "way", 1, "createTime", now, "updateTime", now));
                return json("绑定成功");
            }
            case "GET /apis/p/user/boundInvitationCode": {
                User inviter = u.inviter == null ? null : byId.get(u.inviter);
                return json(inviter == null ? "" : inviter.invitationCode);
            }
            case "PUT /apis/p/invitation/ignore":
                if (u.flag == 0) u.flag = 2;
                return json("ok");
            case "GET /apis/p/invitationReward/receive": {
                if (u.invitees.isEmpty()) throw new Fail(400, "还没有好友接受邀请");
                if (u.rewardReceived) throw new Fail(400, "奖励已领取");
                srv.catalog.grantInviteReward(u);
                u.rewardReceived = true;
                return json("领取成功");
            }
            case "GET /apis/p/user/getCouponPosStatus":
                return json(srv.catalog.couponPosStatus(u));
            // the fridge app's older account endpoints, in the {code,msg,data} envelope
            case "POST /user/login": {
                r.br = true;
                User user = byMobile.get(r.need("account"));
                if (user == null || user.password == null || !user.password.equals(r.param("password"))) throw new Fail(400, "账号或密码错误");
                return ok(map("token", issue(user.userId, false).access, "userInfo", userInfo(user)));
            }
            case "POST /user/register": {
                r.br = true;
                String mobile = mobile(r.param("telephone"));
                if (byMobile.containsKey(mobile)) throw new Fail(400, "该手机号已注册");
                User user = create(mobile, password(r.param("password")));
                if (!empty(r.param("nickname"))) user.nickName = r.param("nickname");
                return ok(userInfo(user));
            }
            case "POST /user/password":
                r.br = true;
                if (u.password == null || !u.password.equals(r.param("oldPassword"))) throw new Fail(400, "原密码错误");
                u.password = password(r.param("newPassword"));
                return ok(null);
            case "GET /user/logout":
                r.br = true;
                revoke(r.session);
                return ok(null);
            case "POST /user/update": {
                r.br = true;
                if (r.param("account") != null && !r.param("account").equals(u.userId) && !r.param("account").equals(u.mobile))
                    throw new Fail(403, "只能修改自己的头像");
                Part img = r.part("avatarImg");
                if (img != null) u.pic = srv.store(img, "avatar");
                return ok(userInfo(u));
            }
            default:
                return null;
        }
    }

    /** The fridge app's UserInfo (legacy login, group members share its fields). */
    Map<String, Object> userInfo(User u) {
        return map("id", u.userId, "accountName", u.userId, "authTypes", Collections.singletonList("tel"), "avatar", u.pic,
                "email", u.userMail, "nickname", u.nickName, "registerTime", String.valueOf(u.registerTime), "tel", u.mobile,
                "sex", sexInt(u), "realName", u.realName, "userMemo", u.userMemo, "invitationCode", u.invitationCode, "flag", u.flag);
    }

    static int sexInt(User u) { return "F".equals(u.sex) ? 2 : "M".equals(u.sex) ? 1 : 0; }

    private User byOpenId(String openId) {
        for (User u : byId.values()) if (openId.equals(u.openId)) return u;
        return null;
    }

    /** No WeChat here: the auth code the app got from the WeChat SDK stands for the WeChat user. */
    private static String openId(String code) {
        try {
            StringBuilder sb = new StringBuilder("wx");
            for (byte b : MessageDigest.getInstance("SHA-1").digest(code.getBytes("UTF-8"))) sb.append(String.format("%02x", b));
            // Keeps "wx" plus the first 24 hex characters of the SHA-1, giving 26 characters. The
            // same auth code always gives the same openId, whereas real WeChat codes are
            // single-use and are exchanged with WeChat's servers.
            return sb.substring(0, 26);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops every session of a user (after a password reset). */
    void revokeAll(String userId) {
        for (Iterator<Session> it = byAccess.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.userId.equals(userId)) { it.remove(); byRefresh.remove(s.refresh); }
        }
    }
}
