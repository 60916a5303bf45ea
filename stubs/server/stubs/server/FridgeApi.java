// Stand-in for the app's backend (test code): the fridge app's data in the {code,msg,data} envelope
// (code 0 = OK). Food classifies and foods (shared by a family group), expiry reminder slots, the
// shopping lists of the group members (moving items into the mall cart), family groups with join
// applications (the owner is told through the TCP stand-in), and the newest app version.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static stubs.server.BackendServer.*;

final class FridgeApi {
    static final class Group {
        String code, owner, name;
        final LinkedHashMap<String, Long> members = new LinkedHashMap<>(); // account -> joined at
    }

    /** A food classify: typeLevel 2 = the user's own classify, 0 = a shelf-life setting of a built-in one. */
    static final class Cls {
        long typeId, appLocalId, localParentId;
        String scope, owner, typeName, typeImgPath;
        int validPeriod, typeLevel;
    }

    static final class Item {
        long id, goodType, createTime;
        String owner, goodName;
        int goodCount, hasBuy, hasStore;
    }

    private final BackendServer srv;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> applications = new LinkedHashMap<>(); // groupCode#account
    private final Map<String, LinkedHashMap<Long, Map<String, Object>>> foods = new LinkedHashMap<>(); // scope -> goodId
    private final List<Cls> classes = new ArrayList<>();
    private final Map<String, Map<Integer, Map<String, Object>>> reminders = new LinkedHashMap<>();
    private final Map<Long, Item> items = new LinkedHashMap<>();
    private final Map<String, String> notes = new LinkedHashMap<>();
    private long seq = 1000;
    /** The newest release; the app offers an update when its own version (1.1.15) is older. */
    String[] release = {"1.1.15", "apk/app-1.1.15.apk", "当前最新版本", "0"};

    FridgeApi(BackendServer srv) { this.srv = srv; }

    MockResponse handle(Req r) {
        if (r.path.equals("/apis/p/android/app/newest") && r.method.equals("GET"))
            return json(map("version", release[0], "path", srv.base + "/files/" + release[1], "description", release[2],
                    "forceUpdate", Integer.parseInt(release[3])));
        if (!r.path.startsWith("/apis/p/fridge/") && !r.path.startsWith("/apis/p/shopping/") && !r.path.startsWith("/apis/p/user/group/")
                && !r.path.startsWith("/apis/p/user/friends/") && !r.path.startsWith("/user/friends/")) return null;
        r.br = true;
        Accounts.User u = r.user;
        String me = u.userId;
        String scope = groupOf(me).code;
        String route = r.method + " " + r.path;
        switch (route) {
            // ---------------------------------------------------------- classifies
            case "POST /apis/p/fridge/good/type/add": {
                Part img = r.part("typeImg");
                String imgUrl = img != null ? srv.store(img, "type") : r.param("typeImg");
                Cls c = upsert(scope, me, r.lng("appLocalId", 0), r.need("typeName"), (int) r.lng("validPeriod", 0), imgUrl, r.lng("localParentId", 0));
                return ok(cls(c));
            }
            case "POST /apis/p/fridge/good/type/del": {
                List<Long> ids = r.ids();
                classes.removeIf(c -> c.scope.equals(scope) && ids.contains(c.typeId));
                return ok(null);
            }
            case "POST /apis/p/fridge/good/type/sync": {
                if (r.contentType.startsWith("multipart/")) { // older form: typeInfoArr JSON plus typeImgArr files named <appLocalId>.png
                    JsonElement arr = r.param("typeInfoArr") == null ? new JsonArray() : JsonParser.parseString(r.param("typeInfoArr"));
                    for (JsonElement e : arr.getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        long local = lng(o, 0, "appLocalId");
                        String img = str(o, "typeImgPath");
                        for (Part p : r.parts) if (p.filename != null && p.filename.equals(local + ".png")) img = srv.store(p, "type");
                        upsert(scope, me, local, str(o, "typeName"), (int) lng(o, 0, "validPeriod"), img, lng(o, 0, "localParentId"));
                    }
                } else {
                    JsonObject o = r.obj();
                    JsonElement list = o.get("goodTypeParamList");
                    if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject t = e.getAsJsonObject();
                        if (empty(str(t, "typeName"))) throw new Fail(400, "分类名称不能为空");
                        upsert(scope, me, lng(t, 0, "appLocalId"), str(t, "typeName"), (int) lng(t, 0, "validPeriod"), str(t, "typeImg"), lng(t, 0, "localParentId"));
                    }
                }
                List<Object> out = new ArrayList<>();
                for (Cls c : classes) if (c.scope.equals(scope) && c.typeLevel == 2) out.add(cls(c));
                return ok(out);
            }
            case "POST /apis/p/fridge/good/type/update": {
                long local = r.lng("appLocalId", 0);
                int period = (int) r.lng("validPeriod", 0);
                Cls c = find(scope, me, local, 2);
                if (c == null) c = find(scope, null, local, 0);
                if (c == null) {
                    c = add(scope, me, local, 0);
                    c.typeName = "";
                }
                c.validPeriod = period;
                return ok(null);
            }
            case "GET /apis/p/fridge/good/type/select": {
                int level = (int) r.lng("typeLevel", 0);
                List<Object> out = new ArrayList<>();
                for (Cls c : classes) if (c.scope.equals(scope) && (level == 0 || c.typeLevel == level)) out.add(cls(c));
                return ok(out);
            }
            // ---------------------------------------------------------- foods
            case "POST /apis/p/fridge/good/add": {
                long type = r.lng("goodType", 0);
                long created = r.lng("createTime", 0); // the app sends 0: the server stamps the time
                Map<String, Object> f = food(0, type, r.need("goodName"), "", periodOf(scope, me, type), created > 0 ? created : System.currentTimeMillis());
                inventory(scope).put((Long) f.get("goodId"), f);
                return ok(f);
            }
            case "POST /apis/p/fridge/good/update": {
                long id = r.lng("goodId", 0);
                Map<String, Object> old = inventory(scope).get(id);
                if (old == null) throw new Fail(400, "食材不存在");
                inventory(scope).put(id, food(id, r.lng("goodType", 0), r.need("goodName"), (String) old.get("classifyDesc"),
                        (int) r.lng("validPeriod", 0), r.lng("createTime", (Long) old.get("createTime"))));
                return ok(null);
            }
            case "POST /apis/p/fridge/good/batchDel":
                inventory(scope).keySet().removeAll(r.ids());
                return ok(null);
            case "POST /apis/p/fridge/good/sync": {
                JsonObject o = r.obj();
                Map<Long, Map<String, Object>> inv = inventory(scope);
                if (lng(o, 0, "syncType") == 0 && o.get("data") != null && o.get("data").isJsonArray()) {
                    for (JsonElement e : o.getAsJsonArray("data")) {
                        JsonObject x = e.getAsJsonObject();
                        long id = lng(x, 0, "goodId");
                        if (id != 0 && !inv.containsKey(id)) continue; // deleted meanwhile by another member
                        Map<String, Object> f = food(id, lng(x, 0, "goodType"), str(x, "goodName"), str(x, "classifyDesc"),
                                (int) lng(x, 0, "validPeriod"), lng(x, System.currentTimeMillis(), "createTime"));
                        inv.put((Long) f.get("goodId"), f);
                    }
                }
                return ok(new ArrayList<>(inv.values()));
            }
            case "POST /apis/p/fridge/good/setValidPeriod": {
                int index = (int) r.lng("index", -1);
                int hour = (int) r.lng("alertHour", 0), minute = (int) r.lng("alertMinute", 0);
                if (index < 0 || index > 2) throw new Fail(400, "提醒序号应为0-2");
                if (hour < 0 || hour > 23 || minute < 0 || minute > 59) throw new Fail(400, "提醒时间不正确");
                reminders.computeIfAbsent(me, k -> new java.util.TreeMap<>())
                        .put(index, map("dayCount", (int) r.lng("alertTime", 0), "hour", hour, "minute", minute, "index", index));
                return ok(null);
            }
            case "GET /apis/p/fridge/good/getValidPeriod":
                return ok(new ArrayList<>(reminders.getOrDefault(me, new LinkedHashMap<>()).values()));
            // ---------------------------------------------------------- shopping lists
            case "POST /apis/p/shopping/create": {
                Item it = newItem(member(scope, r.param("account"), me), r.need("goodName"), (int) r.lng("goodCount", 1), r.lng("goodTypeId", 0));
                if (!empty(r.param("shopDesc"))) notes.put(it.owner, r.param("shopDesc"));
                return ok(item(it));
            }
            case "POST /apis/p/shopping/update": {
                JsonObject o = r.obj();
                Item it = items.get(lng(o, 0, "shoppingItemId"));
                if (it == null || !groups.get(scope).members.containsKey(it.owner)) throw new Fail(400, "清单项不存在");
                if (!empty(str(o, "goodName"))) it.goodName = str(o, "goodName");
                it.goodType = lng(o, it.goodType, "goodType");
                it.goodCount = (int) lng(o, it.goodCount, "goodCount");
                it.hasBuy = (int) lng(o, it.hasBuy, "hasBuy");
                it.hasStore = (int) lng(o, it.hasStore, "hasStore");
                return ok(item(it));
            }
            case "POST /apis/p/shopping/sync": {
                JsonObject o = r.obj();
                if (o.get("data") != null && o.get("data").isJsonArray()) for (JsonElement e : o.getAsJsonArray("data")) {
                    JsonObject x = e.getAsJsonObject();
                    if (lng(x, 0, "shoppingItemId", "serverId") != 0) continue;
                    Item it = newItem(me, str(x, "goodName", "foodName"), (int) lng(x, 1, "goodCount", "count"), lng(x, 0, "goodType", "foodClassifyId"));
                    it.hasBuy = (int) lng(x, 0, "hasBuy", "bought");
                    it.hasStore = (int) lng(x, 0, "hasStore", "stored");
                    it.createTime = lng(x, it.createTime, "createTime");
                }
                List<Object> out = new ArrayList<>();
                for (String acc : groups.get(scope).members.keySet()) {
                    Accounts.User m = srv.accounts.byId.get(acc);
                    List<Object> list = new ArrayList<>();
                    for (Item it : items.values()) if (it.owner.equals(acc)) list.add(item(it));
                    out.add(map("accountName", acc, "nickname", m.nickName, "avatar", m.pic, "sex", Accounts.sexInt(m),
                            "shopDesc", notes.getOrDefault(acc, ""), "shopItems", list));
                }
                return ok(out);
            }
            case "POST /apis/p/shopping/batchDelItem": {
                for (Long id : r.ids()) {
                    Item it = items.get(id);
                    if (it != null && groups.get(scope).members.containsKey(it.owner)) items.remove(id);
                }
                return ok(null);
            }
            case "POST /apis/p/shopping/createShopDesc":
                notes.put(member(scope, r.param("account"), me), r.param("shopDesc") == null ? "" : r.param("shopDesc"));
                return ok(null);
            case "POST /apis/p/shopping/moveToShopCart": {
                JsonObject o = r.obj();
                long shopId = lng(o, 0, "shopId");
                List<Object> missing = new ArrayList<>();
                for (Long id : longs(o, "itemIds")) {
                    Item it = items.get(id);
                    if (it == null || !groups.get(scope).members.containsKey(it.owner)) continue;
                    if (!srv.orders.addByName(u, shopId, it.goodName, Math.max(1, it.goodCount))) missing.add(item(it));
                }
                return ok(missing);
            }
            // ---------------------------------------------------------- family groups
            case "GET /apis/p/user/group/getGroup":
                return ok(java.util.Collections.singletonList(group(groups.get(scope))));
            case "POST /apis/p/user/group/handleApply": {
                Group g = owned(r.need("groupCode"), me);
                String applicant = r.need("applyAccount");
                if (applications.remove(g.code + "#" + applicant) == null) throw new Fail(400, "申请不存在或已处理");
                if (r.lng("isAgree", 0) == 1) join(g, applicant);
                return ok(null);
            }
            case "POST /apis/p/user/group/transferGroupOwner": {
                Group g = owned(r.need("groupCode"), me);
                String target = r.need("targetOwner");
                if (!g.members.containsKey(target)) throw new Fail(400, "该用户不在群中");
                g.owner = target;
                return ok(null);
            }
            case "POST /apis/p/user/group/exitGroup": {
                Group g = groups.get(r.need("groupCode"));
                if (g == null || !g.members.containsKey(me)) throw new Fail(400, "您不在该群中");
                leave(g, me);
                return ok(null);
            }
            case "POST /apis/p/user/friends/del": {
                Group g = owned(r.need("groupCode"), me);
                String friend = r.need("friendAccount");
                if (friend.equals(me)) throw new Fail(400, "不能移除自己");
                if (!g.members.containsKey(friend)) throw new Fail(400, "该用户不在群中");
                leave(g, friend);
                return ok(null);
            }
            case "POST /user/friends/add":
                apply(r.need("groupCode"), r.need("groupOwner"), u);
                return ok(null);
            case "POST /user/friends/getByGroupCode": {
                Group g = groups.get(r.need("groupCode"));
                if (g == null || !g.members.containsKey(me)) throw new Fail(400, "您不在该群中");
                return ok(group(g).get("members"));
            }
            default:
                if (r.method.equals("GET") && r.path.startsWith("/apis/p/user/group/sendInviteToUser/")) {
                    apply(r.seg(5), r.seg(6), u);
                    return ok(null);
                }
                return null;
        }
    }

    // ------------------------------------------------------------------ groups

    /** The user's group; everyone owns a group of their own until joining another one. */
    Group groupOf(String acc) {
        for (Group g : groups.values()) if (g.members.containsKey(acc)) return g;
        Group g = new Group();
        do { g.code = code(8, "0123456789"); } while (groups.containsKey(g.code));
        g.owner = acc;
        g.name = srv.accounts.byId.get(acc).nickName + "的冰箱";
        g.members.put(acc, System.currentTimeMillis());
        groups.put(g.code, g);
        return g;
    }

    boolean hasApplication(String code, String account) { return applications.containsKey(code + "#" + account); }

    private Group owned(String code, String me) {
        Group g = groups.get(code);
        if (g == null) throw new Fail(400, "群不存在");
        if (!g.owner.equals(me)) throw new Fail(400, "只有群主可以进行此操作");
        return g;
    }

    private void apply(String code, String inviter, Accounts.User u) {
        Group g = groups.get(code);
        if (g == null) throw new Fail(400, "群不存在");
        if (g.members.containsKey(u.userId)) throw new Fail(400, "您已加入该群");
        if (groupOf(u.userId).members.size() > 1) throw new Fail(400, "您已加入其他群");
        if (!g.members.containsKey(inviter)) throw new Fail(400, "邀请人不在该群中");
        Map<String, Object> a = map("accountName", u.userId, "nickname", u.nickName, "avatar", u.pic,
                "applyTime", System.currentTimeMillis(), "groupCode", g.code, "disposeResult", 0);
        applications.put(g.code + "#" + u.userId, a);
        if (srv.remote != null) srv.remote.sendNotice(g.owner, "USER_APPLY_FOR_GROUP", u.nickName + "申请加入您的群", GSON.toJsonTree(a));
    }

    /** The applicant leaves their own group; the foods and classifies kept there come along. */
    private void join(Group g, String acc) {
        Group old = groupOf(acc);
        if (old.members.size() > 1) throw new Fail(400, "该用户已加入其他群");
        groups.remove(old.code);
        inventory(g.code).putAll(inventory(old.code));
        foods.remove(old.code);
        for (Cls c : classes) if (c.scope.equals(old.code)) c.scope = g.code;
        g.members.put(acc, System.currentTimeMillis());
    }

    private void leave(Group g, String acc) {
        g.members.remove(acc);
        if (g.members.isEmpty()) {
            groups.remove(g.code);
            foods.remove(g.code);
            classes.removeIf(c -> c.scope.equals(g.code));
        } else if (g.owner.equals(acc)) {
            g.owner = g.members.keySet().iterator().next();
        }
        for (Iterator<Cls> it = classes.iterator(); it.hasNext(); ) { // a leaver takes their own classifies along
            Cls c = it.next();
            if (c.scope.equals(g.code) && c.owner.equals(acc) && c.typeLevel == 2) c.scope = groupOf(acc).code;
        }
    }

    private Map<String, Object> group(Group g) {
        List<Object> members = new ArrayList<>();
        for (Map.Entry<String, Long> e : g.members.entrySet()) {
            Accounts.User m = srv.accounts.byId.get(e.getKey());
            members.add(map("accountName", m.userId, "avatar", m.pic, "email", m.userMail, "nickname", m.nickName,
                    "registerTime", m.registerTime, "sex", Accounts.sexInt(m), "asFriendTime", e.getValue(),
                    "isGroupOwner", g.owner.equals(m.userId) ? 1 : 0, "authTypes", java.util.Collections.singletonList("tel"), "tel", m.mobile));
        }
        return map("groupCode", g.code, "groupName", g.name, "groupOwner", g.owner, "members", members);
    }

    /** The account named by the request if it shares the caller's group, else the caller. */
    private String member(String scope, String account, String me) {
        return account != null && groups.get(scope).members.containsKey(account) ? account : me;
    }

    // ------------------------------------------------------------------ classifies, foods, items

    private Cls find(String scope, String owner, long local, int level) {
        for (Cls c : classes)
            if (c.scope.equals(scope) && c.appLocalId == local && c.typeLevel == level && (owner == null || c.owner.equals(owner))) return c;
        return null;
    }

    private Cls add(String scope, String owner, long local, int level) {
        Cls c = new Cls();
        c.typeId = ++seq;
        c.scope = scope;
        c.owner = owner;
        c.appLocalId = local;
        c.typeLevel = level;
        classes.add(c);
        return c;
    }

    private Cls upsert(String scope, String owner, long local, String name, int period, String img, long localParent) {
        Cls c = find(scope, owner, local, 2);
        if (c == null) c = add(scope, owner, local, 2);
        c.typeName = name;
        c.validPeriod = period;
        if (!empty(img)) c.typeImgPath = img;
        c.localParentId = localParent;
        return c;
    }

    private Map<String, Object> cls(Cls c) {
        Cls parent = find(c.scope, c.owner, c.localParentId, 2);
        return map("appLocalId", c.appLocalId, "typeName", c.typeName, "validPeriod", c.validPeriod, "typeId", c.typeId,
                "typeImgPath", c.typeImgPath, "parentId", parent == null ? "0" : String.valueOf(parent.typeId),
                "tOwner", c.owner, "localParentId", c.localParentId);
    }

    private int periodOf(String scope, String me, long type) {
        Cls c = find(scope, me, type, 2);
        if (c == null) c = find(scope, null, type, 2);
        if (c == null) c = find(scope, null, type, 0);
        return c == null ? BUILT_IN.getOrDefault(type, 0) : c.validPeriod;
    }

    /** Shelf lives of the built-in classifies, the table the app ships as its GoodsClassify.json asset. */
    private static final Map<Long, Integer> BUILT_IN = new java.util.HashMap<>();
    static {
        try (java.io.Reader in = new java.io.InputStreamReader(new java.io.FileInputStream("src/main/assets/GoodsClassify.json"), "UTF-8")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray())
                BUILT_IN.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("shelfLife").getAsInt());
        } catch (java.io.IOException e) {
            System.err.println("[backend] no built-in classify table: " + e);
        }
    }

    private LinkedHashMap<Long, Map<String, Object>> inventory(String scope) {
        return foods.computeIfAbsent(scope, k -> new LinkedHashMap<>());
    }

    private Map<String, Object> food(long id, long type, String name, String desc, int period, long created) {
        if (empty(name)) throw new Fail(400, "食材名称不能为空");
        return map("goodType", type, "goodId", id == 0 ? ++seq : id, "goodName", name, "classifyDesc", desc == null ? "" : desc,
                "validPeriod", period, "createTime", created);
    }

    private Item newItem(String owner, String name, int count, long type) {
        if (empty(name)) throw new Fail(400, "清单名称不能为空");
        Item it = new Item();
        it.id = ++seq;
        it.owner = owner;
        it.goodName = name;
        it.goodCount = count;
        it.goodType = type;
        it.createTime = System.currentTimeMillis();
        items.put(it.id, it);
        return it;
    }

    private static Map<String, Object> item(Item it) {
        return map("shoppingItemId", it.id, "goodName", it.goodName, "goodCount", it.goodCount, "goodType", it.goodType,
                "hasBuy", it.hasBuy, "hasStore", it.hasStore, "itemOwner", it.owner, "createTime", it.createTime);
    }
}
