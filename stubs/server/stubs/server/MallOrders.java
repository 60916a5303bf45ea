// Stand-in for the app's backend (test code): the mall's per-user data. Addresses, cart, order
// confirm/submit (the last confirm is remembered), order list/detail/cancel/delete with unpaid orders
// closing after their payment window, payment requests (WeChat/Alipay are billing services: nothing
// settles here, orders stay unpaid), refunds of paid orders, the seckill flow with its WebSocket
// result, and the merchant's order items. Answers are bare JSON, errors plain text.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

import static stubs.server.BackendServer.*;
import static stubs.server.MallCatalog.*;

/**
 * Keeps every user's addresses, cart lines, pending confirms, orders and refunds in in-memory maps
 * keyed by user id, order number, refund number or seckill path, with one counter feeding every
 * new id. Each request first closes unpaid orders whose window has passed, which puts their stock
 * back and frees their coupon. A submit needs an earlier confirm for the same user, and it prices
 * the lines again to spot changes in price or stock. A seckill needs an order path, then a
 * confirm, then a submit. Its result goes to the path's socket, or waits in a map until that
 * socket opens.
 */
final class MallOrders {
    static final long PAY_WINDOW = 30 * 60_000L;

    static final class Basket {
        long basketId, shopId, prodId, skuId, date;
        String userId, distributionCardNo;
        int count;
    }

    /** A line to order: from a basket, a single "buy now" item or a seckill. */
    static final class Line {
        Product p;
        Sku s;
        int count;
        long basketId;
        boolean seckill;
        double price() { return seckill ? s.seckillPrice : MallCatalog.price(s); }
        double amount() { return money(price() * count); }
    }

    /** The priced order of one shop. */
    static final class Calc {
        Shop shop;
        List<Line> lines = new ArrayList<>();
        Map<Line, Double> share = new HashMap<>();
        double total, discountReduce, couponReduce, transfee, actual;
        int count;
        UserCoupon coupon;
        List<Object> coupons = new ArrayList<>(), groups = new ArrayList<>(), overLimit = new ArrayList<>();
    }

    static final class Pending {
        List<Line> lines;
        Map<String, Object> addr;
        List<Long> couponIds;
        boolean userChange;
        Map<Line, Double> prices = new HashMap<>();
        String path; // seckill order path
    }

    static final class Order {
        String orderNumber, userId, deliveryTime, remarks, payFlowNo, refundSn;
        long shopId, seckillId, createdAt;
        int status = 1, orderType, payType; // status: 1 unpaid, 2 to ship, 3 to receive, 4 done, 5 refund, 6 closed
        double total, actualTotal, transfee, couponMoney, discountMoney;
        Map<String, Object> addr;
        List<Map<String, Object>> items = new ArrayList<>();
        List<Line> lines = new ArrayList<>();
        UserCoupon coupon;
        boolean deleted;
    }

    private final BackendServer srv;
    private final Map<Long, Map<String, Object>> addresses = new LinkedHashMap<>(); // addrId -> fields (+userId)
    private final Map<Long, Basket> baskets = new LinkedHashMap<>();
    private final Map<String, Pending> pending = new HashMap<>(); // userId or seckill path
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> refunds = new LinkedHashMap<>();
    private final Map<String, String> seckillPaths = new HashMap<>(); // path -> userId
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private final Map<String, String> unsent = new HashMap<>(); // results waiting for their socket
    private long seq = 20000;

    MallOrders(BackendServer srv) { this.srv = srv; }

    private MallCatalog cat() { return srv.catalog; }

    boolean hasOrders(String userId) {
        for (Order o : orders.values()) if (o.userId.equals(userId)) return true;
        return false;
    }

    MockResponse handle(Req r) {
        if (!r.path.startsWith("/apis/p/") && !r.path.startsWith("/bpapis/bp/")) return null;
        closeExpired();
        Accounts.User u = r.user;
        switch (r.method + " " + r.path) {
            // ---------------------------------------------------------- addresses
            case "GET /apis/p/address/list": {
                Shop s = r.param("shopId") == null ? null : cat().shops.get(r.lng("shopId", 0));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> a : addresses.values()) {
                    if (!a.get("userId").equals(u.userId)) continue;
                    Map<String, Object> m = new LinkedHashMap<>(a);
                    m.remove("userId");
                    m.put("deliverable", s != null && deliverable(s, a));
                    out.add(m);
                }
                out.sort((x, y) -> (Integer) ((Map<?, ?>) y).get("commonAddr") - (Integer) ((Map<?, ?>) x).get("commonAddr"));
                return json(out);
            }
            case "POST /apis/p/address/addAddr": {
                Map<String, Object> a = address(r.obj(), map("addrId", ++seq, "userId", u.userId));
                a.put("commonAddr", mine(u).isEmpty() ? 1 : 0);
                addresses.put((Long) a.get("addrId"), a);
                return json("添加地址成功");
            }
            case "PUT /apis/p/address/updateAddr": {
                JsonObject o = r.obj();
                Map<String, Object> old = addr(u, lng(o, 0, "addrId"));
                addresses.put((Long) old.get("addrId"), address(o, map("addrId", old.get("addrId"), "userId", u.userId, "commonAddr", old.get("commonAddr"))));
                return json("修改地址成功");
            }
            // ---------------------------------------------------------- cart
            case "POST /apis/p/shopCart/changeItem": {
                JsonObject o = r.obj();
                long basketId = lng(o, 0, "basketId");
                Basket b = basketId != 0 ? baskets.get(basketId) : null;
                if (b != null && !b.userId.equals(u.userId)) b = null;
                if (basketId != 0 && b == null) throw new Fail(400, "购物车商品不存在");
                Product p = cat().product(b != null ? b.prodId : lng(o, 0, "prodId"));
                Sku s = p.sku(b != null ? b.skuId : lng(o, 0, "skuId"));
                if (s == null) throw new Fail(400, "商品规格不存在");
                change(u, p, s, (int) lng(o, 0, "count"), str(o, "distributionCardNo"));
                return json(String.valueOf(cartCount(u, p.shopId)));
            }
            case "POST /apis/p/shopCart/info": {
                JsonElement e = r.json();
                long shopId = 0;
                Map<Long, Long> chosen = new HashMap<>();
                if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) {
                    JsonObject o = x.getAsJsonObject();
                    if (shopId == 0) shopId = lng(o, 0, "shopId");
                    chosen.put(lng(o, 0, "basketId"), lng(o, 0, "discountId"));
                }
                List<Object> out = new ArrayList<>();
                for (Shop s : cat().shops.values()) {
                    if (shopId != 0 && s.shopId != shopId) continue;
                    List<Line> lines = new ArrayList<>();
                    for (Basket b : baskets.values()) if (b.userId.equals(u.userId) && b.shopId == s.shopId) lines.add(line(b));
                    if (lines.isEmpty()) continue;
                    Calc c = calc(u.userId, s, lines, chosen, null, true, false);
                    out.add(map("shopId", s.shopId, "shopName", s.shopName, "shopCartItemDiscounts", c.groups));
                }
                return json(out);
            }
            case "POST /apis/p/shopCart/totalPay": {
                JsonObject o = r.obj();
                Shop s = cat().shop(lng(o, 0, "shopId"));
                List<Line> lines = new ArrayList<>();
                for (Long id : longs(o, "basketIds")) {
                    Basket b = baskets.get(id);
                    if (b != null && b.userId.equals(u.userId) && b.shopId == s.shopId) lines.add(line(b));
                }
                Calc c = calc(u.userId, s, lines, new HashMap<>(), null, true, false);
                double after = money(c.total - c.discountReduce);
                return json(map("totalMoney", c.total, "subtractMoney", c.discountReduce, "finalMoney", money(after + c.transfee), "count", c.count,
                        "deliveryPriceDifference", money(Math.max(0, s.deliveryPrice - after)),
                        "freightFreePriceDifference", money(Math.max(0, s.freightFreePrice - after)), "freightPriceDifference", c.transfee));
            }
            case "DELETE /apis/p/shopCart/deleteItem":
                for (Long id : r.ids()) if (baskets.containsKey(id) && baskets.get(id).userId.equals(u.userId)) baskets.remove(id);
                return json("删除成功");
            case "DELETE /apis/p/shopCart/deleteAll":
                baskets.values().removeIf(b -> b.userId.equals(u.userId));
                return json("购物车已清空");
            case "DELETE /apis/p/shopCart/cleanExpiryProdList":
                baskets.values().removeIf(b -> b.userId.equals(u.userId) && invalid(line(b)) != 0);
                return json("已清理失效商品");
            case "GET /apis/p/shopCart/prodCount":
                return json(cartCount(u, r.lng("shopId", 0)));
            // ---------------------------------------------------------- orders
            case "POST /apis/p/order/confirm": {
                JsonObject o = r.obj();
                List<Line> lines = new ArrayList<>();
                JsonElement item = o.get("orderItem");
                if (item != null && item.isJsonObject()) { // buy now
                    JsonObject i = item.getAsJsonObject();
                    Product p = cat().product(lng(i, 0, "prodId"));
                    Line l = new Line();
                    l.p = p;
                    l.s = p.sku(lng(i, 0, "skuId"));
                    l.count = (int) lng(i, 1, "prodCount");
                    if (l.s == null || l.count <= 0) throw new Fail(400, "商品规格或数量不正确");
                    lines.add(l);
                } else {
                    for (Long id : longs(o, "basketIds")) {
                        Basket b = baskets.get(id);
                        if (b != null && b.userId.equals(u.userId)) lines.add(line(b));
                    }
                }
                lines.removeIf(l -> invalid(l) != 0);
                if (lines.isEmpty()) throw new Fail(400, "请选择您需要的商品加入购物车");
                Pending pd = new Pending();
                pd.lines = lines;
                pd.addr = pickAddress(u, lng(o, 0, "addrId"));
                pd.couponIds = longs(o, "couponIds");
                pd.userChange = lng(o, 0, "userChangeCoupon") == 1;
                pending.put(u.userId, pd);
                return json(confirmJson(u, pd, item != null && item.isJsonObject()));
            }
            case "POST /apis/p/order/submit": {
                JsonObject o = r.obj();
                Pending pd = pending.get(u.userId);
                if (pd == null) throw new Fail(400, "请选择您需要的商品加入购物车");
                boolean changed = false;
                for (Line l : pd.lines) changed |= l.s.stocks < l.count || !Double.valueOf(l.price()).equals(pd.prices.get(l));
                if (changed && lng(o, 0, "continueSubmit") != 1)
                    return json(map("orderNumbers", "", "statusChangeFlag", 1, "warningMsg", "部分商品价格或库存已变化，请确认后继续提交"));
                pd.lines.removeIf(l -> l.s.stocks < l.count);
                if (pd.lines.isEmpty()) throw new Fail(400, "商品库存不足");
                if (pd.addr == null) throw new Fail(400, "请选择收货地址");
                Map<Long, String> remarks = new HashMap<>();
                JsonElement shopParams = o.get("orderShopParam");
                if (shopParams != null && shopParams.isJsonArray()) for (JsonElement x : shopParams.getAsJsonArray())
                    remarks.put(lng(x.getAsJsonObject(), 0, "shopId"), str(x.getAsJsonObject(), "remarks"));
                List<String> numbers = new ArrayList<>();
                for (Calc c : calcAll(u, pd)) {
                    Order ord = place(u, c, pd.addr, str(o, "deliveryTime"), remarks.get(c.shop.shopId), 0);
                    numbers.add(ord.orderNumber);
                    for (Line l : c.lines) if (l.basketId != 0) baskets.remove(l.basketId);
                }
                pending.remove(u.userId);
                return json(map("orderNumbers", String.join(",", numbers), "statusChangeFlag", 0));
            }
            case "GET /apis/p/myOrder/myOrder": {
                int status = (int) r.lng("status", 0);
                List<Order> list = new ArrayList<>();
                for (Order o : orders.values()) if (o.userId.equals(u.userId) && !o.deleted && (status == 0 || o.status == status)) list.add(0, o);
                return json(page(list, r.lng("current", 1), r.lng("size", 10), o -> {
                    List<Object> items = new ArrayList<>();
                    for (Map<String, Object> i : o.items)
                        items.add(map("orderItemId", i.get("orderItemId"), "pic", i.get("pic"), "prodName", i.get("prodName"), "skuName", i.get("skuName"),
                                "price", i.get("price"), "prodCount", i.get("prodCount"), "commSts", 0));
                    return map("orderNumber", o.orderNumber, "orderType", o.orderType, "shopId", o.shopId, "shopName", cat().shop(o.shopId).shopName,
                            "status", o.status, "actualTotal", o.actualTotal, "deliveryTime", o.deliveryTime, "payNo", o.payFlowNo, "orderItemDtos", items);
                }));
            }
            case "GET /apis/p/myOrder/orderDetail":
                return json(detail(order(u, r.need("orderNumber"))));
            case "POST /apis/p/myOrder/payInfo": {
                Order o = order(u, r.need("orderNumber"));
                return json(map("orderNo", o.orderNumber, "payFlowNo", o.payFlowNo == null ? "" : o.payFlowNo, "payType", o.payType,
                        "settlementNo", "", "tradeState", o.status == 6 ? "CLOSED" : o.status == 1 ? "NOTPAY" : "SUCCESS"));
            }
            case "POST /apis/p/order/pay":
            case "POST /apis/p/order/alipay": {
                JsonObject p = r.obj();
                boolean wx = r.path.endsWith("/pay");
                double amount = 0;
                String flow = "P" + (++seq) + System.currentTimeMillis() % 100000;
                String numbers = str(p, "orderNumbers");
                if (empty(numbers)) throw new Fail(400, "缺少订单号");
                for (String n : numbers.split(",")) {
                    Order o = order(u, n.trim());
                    if (o.status != 1) throw new Fail(400, "订单" + o.orderNumber + (o.status == 6 ? "已关闭" : "无需支付"));
                    o.payFlowNo = flow;
                    o.payType = wx ? 3 : 2;
                    amount += o.actualTotal;
                }
                String nonce = code(16, "abcdefghijklmnopqrstuvwxyz0123456789"), ts = String.valueOf(System.currentTimeMillis() / 1000);
                log("payment request " + flow + " for " + numbers + " (" + money(amount) + "): left unpaid, no billing service here");
                // Unlike real WeChat Pay, the app-pay fields here carry no usable credentials:
                // appId and partnerId are empty, and sign is only the hex of a Java String
                // hashCode, not a signature made with a merchant key. The WeChat SDK cannot start
                // a payment with them.
                if (wx) return json(map("appId", "", "partnerId", "", "prepayId", flow, "packageValue", "Sign=WXPay", "nonceStr", nonce,
                        "timeStamp", ts, "sign", Integer.toHexString((flow + nonce + ts).hashCode()), "tradeState", "NOTPAY"));
                // Unlike the signed order string that Alipay hands to its app SDK, this body is an
                // unsigned query string with no app_id or sign. Only the three fields built here
                // are in it.
                return json(map("body", "out_trade_no=" + flow + "&total_amount=" + money(amount) + "&subject=" + numbers, "success", true,
                        "code", "10000", "msg", "Success", "outTradeNo", flow, "totalAmount", String.valueOf(money(amount))));
            }
            // ---------------------------------------------------------- refunds
            case "POST /apis/p/orderRefund/apply": {
                JsonObject p = r.obj();
                Order o = order(u, str(p, "orderNumber"));
                if (o.status == 1 || o.status == 6) throw new Fail(400, "订单未支付，无法申请退款");
                if (o.status == 5) throw new Fail(400, "该订单已在退款中");
                long itemId = lng(p, 0, "orderItemId");
                double amount = lng(p, 0, "refundType") == 2 ? itemTotal(o, itemId) : o.actualTotal;
                if (amount <= 0) throw new Fail(400, "退款商品不存在");
                String sn = "R" + (++seq) + System.currentTimeMillis() % 100000;
                refunds.put(sn, map("refundId", seq, "refundSn", sn, "orderNumber", o.orderNumber, "orderAmount", o.actualTotal,
                        "orderPayNo", o.payFlowNo, "payType", o.payType, "payTypeName", o.payType == 3 ? "微信支付" : "支付宝",
                        "goodsNum", lng(p, 1, "goodsNum"), "refundAmount", Math.min(amount, Math.max(0, p.has("refundAmount") ? p.get("refundAmount").getAsDouble() : amount)),
                        "applyType", lng(p, 1, "applyType"), "returnMoneySts", 1, "applyTime", time(System.currentTimeMillis()),
                        "photoFiles", str(p, "photoFiles"), "buyerReason", str(p, "buyerReason"), "buyerDesc", str(p, "buyerDesc"),
                        "buyerMobile", str(p, "buyerMobile"), "shopName", cat().shop(o.shopId).shopName, "shopTel", cat().shop(o.shopId).tel,
                        "orderItemId", itemId, "oldStatus", o.status));
                o.refundSn = sn;
                o.status = 5;
                return json(map("message", "申请成功", "refundSn", sn)); // the app takes only this text as success
            }
            case "GET /apis/p/orderRefund/info": {
                Map<String, Object> f = refund(u, r.need("refundSn"));
                Order o = orders.get((String) f.get("orderNumber"));
                Map<String, Object> m = new LinkedHashMap<>(f);
                m.remove("oldStatus");
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> i : o.items)
                    if ((Long) f.get("orderItemId") == 0 || i.get("orderItemId").equals(f.get("orderItemId")))
                        items.add(map("prodName", i.get("prodName"), "pic", i.get("pic"), "price", i.get("price"), "prodCount", i.get("prodCount"),
                                "productTotalAmount", i.get("productTotalAmount"), "actualTotal", i.get("actualTotal")));
                m.put("orderItems", items);
                return json(m);
            }
            // ---------------------------------------------------------- seckill
            case "GET /apis/p/seckill/orderPath": {
                String path = code(24, "abcdefghijklmnopqrstuvwxyz0123456789");
                seckillPaths.put(path, u.userId);
                return json(path);
            }
            default:
                return handlePaths(r, u);
        }
    }

    private MockResponse handlePaths(Req r, Accounts.User u) {
        String p = r.path, m = r.method;
        if (m.equals("DELETE") && p.startsWith("/apis/p/address/deleteAddr/")) {
            Map<String, Object> a = addr(u, Long.parseLong(r.last()));
            addresses.remove((Long) a.get("addrId"));
            List<Map<String, Object>> left = mine(u);
            if ((Integer) a.get("commonAddr") == 1 && !left.isEmpty()) left.get(0).put("commonAddr", 1);
            return json("删除地址成功");
        }
        if (m.equals("PUT") && p.startsWith("/apis/p/address/defaultAddr/")) {
            Map<String, Object> a = addr(u, Long.parseLong(r.last()));
            for (Map<String, Object> x : mine(u)) x.put("commonAddr", 0);
            a.put("commonAddr", 1);
            return json("设置默认地址成功");
        }
        if (m.equals("PUT") && p.startsWith("/apis/p/myOrder/cancel/")) {
            Order o = order(u, r.last());
            if (o.status != 1) throw new Fail(400, "订单当前状态不能取消");
            close(o);
            return json("订单已取消");
        }
        if (m.equals("DELETE") && p.startsWith("/apis/p/myOrder/")) {
            Order o = order(u, r.last());
            if (o.status != 6 && o.status != 4) throw new Fail(400, "只能删除已完成或已关闭的订单");
            o.deleted = true;
            return json("订单已删除");
        }
        if (m.equals("PUT") && p.startsWith("/apis/p/orderRefund/cancel/")) {
            Map<String, Object> f = refund(u, r.last());
            if (!f.get("returnMoneySts").equals(1)) throw new Fail(400, "退款已处理，不能撤销");
            f.put("returnMoneySts", -1);
            f.put("updateTime", time(System.currentTimeMillis()));
            Order o = orders.get((String) f.get("orderNumber"));
            o.status = (Integer) f.get("oldStatus");
            o.refundSn = null;
            return json("已撤销退款申请");
        }
        if (m.equals("POST") && p.startsWith("/apis/p/seckill/") && p.endsWith("/confirm")) {
            String path = r.seg(3);
            if (!u.userId.equals(seckillPaths.get(path))) throw new Fail(400, "秒杀路径无效");
            JsonObject o = r.obj();
            Line l = seckillLine(lng(o, 0, "seckillSkuId"), (int) lng(o, 1, "prodCount"));
            Pending pd = new Pending();
            pd.lines = new ArrayList<>(java.util.Collections.singletonList(l));
            pd.addr = pickAddress(u, lng(o, 0, "addrId"));
            pd.couponIds = new ArrayList<>();
            pd.userChange = true;
            pd.path = path;
            pending.put(path, pd);
            return json(confirmJson(u, pd, true));
        }
        if (m.equals("POST") && p.startsWith("/apis/p/seckill/") && p.endsWith("/submit")) {
            String path = r.seg(3);
            Pending pd = pending.get(path);
            if (pd == null || !u.userId.equals(seckillPaths.get(path))) throw new Fail(400, "请先确认秒杀订单");
            if (pd.addr == null) throw new Fail(400, "请选择收货地址");
            JsonObject o = r.obj();
            pending.remove(path);
            seckillPaths.remove(path);
            Line l = pd.lines.get(0);
            String result;
            if (!l.p.seckill.active() || l.s.seckillStocks < l.count) result = GSON.toJson(map("code", 0, "obj", "秒杀商品已抢完"));
            else {
                Calc c = calc(u.userId, cat().shop(l.p.shopId), pd.lines, new HashMap<>(), null, true, false);
                l.s.seckillStocks -= l.count;
                Order ord = place(u, c, pd.addr, str(o, "deliveryTime"), str(o, "remarks"), 2);
                ord.seckillId = l.p.seckill.seckillId;
                result = GSON.toJson(map("code", 1, "obj", ord.orderNumber));
            }
            WebSocket ws = sockets.remove(path);
            if (ws != null) { ws.send(result); } else unsent.put(path, result);
            return json("秒杀请求已受理");
        }
        if (m.equals("GET") && p.equals("/bpapis/bp/order/getOrderItem")) {
            Accounts.Merchant mc = r.merchant;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.shopId != mc.shopId) continue;
                for (Map<String, Object> i : o.items) {
                    Map<String, Object> x = new LinkedHashMap<>(i);
                    x.put("pic", "seed/p" + i.get("prodId") + ".png"); // relative to the merchant's resourceUrl
                    x.putAll(map("orderNumber", o.orderNumber, "shopId", o.shopId, "userId", o.userId, "recTime", time(o.createdAt),
                            "distributionAmount", 0.0, "distributionParentAmount", 0.0, "commSts", 0,
                            "returnMoneySts", o.status == 5 ? 1 : 0, "refundSn", o.refundSn));
                    items.add(0, x);
                }
            }
            return json(page(items, r.lng("current", 1), r.lng("size", 10), x -> x));
        }
        return null;
    }

    /** The WebSocket on which a seckill result is pushed: {"code":1,"obj":orderNumber}, or code 0 and a reason. */
    MockResponse socket(String path) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                synchronized (srv) {
                    String done = unsent.remove(path);
                    if (done != null) ws.send(done);
                    else sockets.put(path, ws);
                }
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) {
                synchronized (srv) { sockets.remove(path, ws); }
                ws.close(1000, null);
            }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) {
                synchronized (srv) { sockets.remove(path, ws); }
            }
        });
    }

    /** Used by the fridge's "move to cart": the shop's product whose name best matches. */
    boolean addByName(Accounts.User u, long shopId, String name, int count) {
        Product best = null;
        for (Product p : cat().products.values()) {
            if (p.shopId != shopId || p.status != 1 || p.stocks() <= 0 || name == null) continue;
            if (p.prodName.equals(name)) { best = p; break; }
            if (best == null && (p.prodName.contains(name) || name.contains(p.prodName))) best = p;
        }
        if (best == null) return false;
        for (Sku s : best.skus) {
            if (s.stocks <= 0) continue;
            try { change(u, best, s, count, null); return true; } catch (Fail full) { return false; }
        }
        return false;
    }

    // ------------------------------------------------------------------ cart work

    private void change(Accounts.User u, Product p, Sku s, int delta, String card) {
        Basket b = null;
        for (Basket x : baskets.values()) if (x.userId.equals(u.userId) && x.prodId == p.prodId && x.skuId == s.skuId) b = x;
        int count = (b == null ? 0 : b.count) + delta;
        if (count <= 0) {
            if (b != null) baskets.remove(b.basketId);
            return;
        }
        if (p.status != 1) throw new Fail(400, "商品已下架");
        if (count > s.stocks) throw new Fail(400, "库存不足，仅剩" + s.stocks + "件");
        if (p.purchaseLimit > 0 && count > p.purchaseLimit) throw new Fail(400, "该商品限购" + p.purchaseLimit + "件");
        if (b == null) {
            b = new Basket();
            b.basketId = ++seq;
            b.userId = u.userId;
            b.shopId = p.shopId;
            b.prodId = p.prodId;
            b.skuId = s.skuId;
            b.date = System.currentTimeMillis();
            baskets.put(b.basketId, b);
        }
        b.count = count;
        if (card != null) b.distributionCardNo = card;
    }

    private int cartCount(Accounts.User u, long shopId) {
        int n = 0;
        for (Basket b : baskets.values()) if (b.userId.equals(u.userId) && (shopId == 0 || b.shopId == shopId)) n += b.count;
        return n;
    }

    private Line line(Basket b) {
        Line l = new Line();
        l.p = cat().products.get(b.prodId);
        l.s = l.p == null ? null : l.p.sku(b.skuId);
        l.count = b.count;
        l.basketId = b.basketId;
        return l;
    }

    /** 0 valid; 1 off the shelf or gone; 2 out of stock. */
    private static int invalid(Line l) {
        if (l.p == null || l.s == null || l.p.status != 1) return 1;
        return (l.seckill ? l.s.seckillStocks : l.s.stocks) < l.count ? 2 : 0;
    }

    private Line seckillLine(long seckillSkuId, int count) {
        for (Product p : cat().products.values())
            for (Sku s : p.skus)
                if (s.seckillSkuId == seckillSkuId && seckillSkuId != 0) {
                    if (p.seckill == null || !p.seckill.active()) throw new Fail(400, "秒杀活动未开始或已结束");
                    if (count <= 0 || count > p.seckill.maxNum) throw new Fail(400, "每人限购" + p.seckill.maxNum + "件");
                    Line l = new Line();
                    l.p = p;
                    l.s = s;
                    l.count = count;
                    l.seckill = true;
                    if (invalid(l) != 0) throw new Fail(400, "秒杀商品已抢完");
                    return l;
                }
        throw new Fail(404, "秒杀商品不存在");
    }

    // ------------------------------------------------------------------ pricing

    /** Prices one shop's lines: full-reduction groups, then at most one coupon, then freight. */
    private Calc calc(String userId, Shop s, List<Line> lines, Map<Long, Long> chosenDiscount, List<Long> couponIds, boolean userChange, boolean coupons) {
        Calc c = new Calc();
        c.shop = s;
        Map<Long, List<Line>> groups = new LinkedHashMap<>();
        List<Object> invalid = new ArrayList<>();
        for (Line l : lines) {
            int bad = invalid(l);
            if (bad != 0) { invalid.add(itemJson(l, 0, bad)); continue; }
            c.lines.add(l);
            c.total += l.amount();
            c.count += l.count;
            long d = l.seckill ? 0 : l.p.discountId;
            Long pick = chosenDiscount.get(l.basketId);
            if (pick != null && pick == -1) d = 0;
            groups.computeIfAbsent(d, k -> new ArrayList<>()).add(l);
            if (l.p.purchaseLimit > 0 && l.count > l.p.purchaseLimit && !l.seckill)
                c.overLimit.add(map("actualProdCount", l.count, "purchaseLimitCount", l.p.purchaseLimit,
                        "overLimitShopCartItemList", java.util.Collections.singletonList(itemJson(l, 0, 0))));
        }
        c.total = money(c.total);
        Map<Line, Double> groupReduce = new HashMap<>();
        for (Map.Entry<Long, List<Line>> g : groups.entrySet()) {
            Discount d = cat().discounts.get(g.getKey());
            double amount = 0;
            int n = 0;
            for (Line l : g.getValue()) { amount += l.amount(); n += l.count; }
            double[] t = d == null ? null : tier(d, amount);
            double reduce = t == null ? 0 : t[1];
            c.discountReduce += reduce;
            for (Line l : g.getValue()) groupReduce.put(l, amount == 0 ? 0 : reduce * l.amount() / amount);
            List<Object> items = new ArrayList<>();
            for (Line l : g.getValue()) items.add(itemJson(l, g.getKey(), 0));
            c.groups.add(map("chooseDiscountItemDto", d == null ? null : map("discountId", d.discountId, "discountRule", 0, "discountType", 0,
                    "discount", reduce, "needAmount", t[0], "prodCount", n, "prodsPrice", money(amount), "reduceAmount", reduce),
                    "shopCartItems", items, "shopCartInvalidItems", new ArrayList<>()));
        }
        if (!invalid.isEmpty()) c.groups.add(map("shopCartItems", new ArrayList<>(), "shopCartInvalidItems", invalid));
        double after = money(c.total - c.discountReduce);
        if (coupons) {
            double bestReduce = 0;
            for (UserCoupon uc : cat().usable(userId, s.shopId)) {
                CouponTpl t = cat().couponTpls.get(uc.couponId);
                double reduce = couponReduce(t, after);
                boolean pick = userChange ? couponIds != null && (couponIds.contains(uc.couponUserId) || couponIds.contains(uc.couponId))
                        : reduce > bestReduce;
                if (pick && reduce > 0 && (c.coupon == null || !userChange)) { c.coupon = uc; bestReduce = reduce; }
            }
            c.couponReduce = c.coupon == null ? 0 : couponReduce(cat().couponTpls.get(c.coupon.couponId), after);
            for (UserCoupon uc : cat().usable(userId, s.shopId)) {
                Map<String, Object> m = cat().tplJson(cat().couponTpls.get(uc.couponId), uc);
                m.put("canUse", couponReduce(cat().couponTpls.get(uc.couponId), after) > 0);
                m.put("choose", uc == c.coupon);
                m.put("userStartTime", time(uc.start));
                m.put("userEndTime", time(uc.end));
                m.put("prodIds", new ArrayList<>());
                c.coupons.add(m);
            }
        }
        after = money(after - c.couponReduce);
        c.discountReduce = money(c.discountReduce);
        c.transfee = c.lines.isEmpty() || after >= s.freightFreePrice ? 0 : s.freightPrice;
        c.actual = money(after + c.transfee);
        for (Line l : c.lines)
            c.share.put(l, money(groupReduce.getOrDefault(l, 0.0) + (c.total - c.discountReduce == 0 ? 0 : c.couponReduce * (l.amount() - groupReduce.getOrDefault(l, 0.0)) / (c.total - c.discountReduce))));
        return c;
    }

    private List<Calc> calcAll(Accounts.User u, Pending pd) {
        Map<Long, List<Line>> byShop = new LinkedHashMap<>();
        for (Line l : pd.lines) byShop.computeIfAbsent(l.p.shopId, k -> new ArrayList<>()).add(l);
        List<Calc> out = new ArrayList<>();
        for (Map.Entry<Long, List<Line>> e : byShop.entrySet())
            out.add(calc(u.userId, cat().shop(e.getKey()), e.getValue(), new HashMap<>(), pd.couponIds, pd.userChange, pd.path == null));
        return out;
    }

    private Map<String, Object> confirmJson(Accounts.User u, Pending pd, boolean single) {
        List<Object> shopOrders = new ArrayList<>();
        double total = 0, actual = 0, reduce = 0, fee = 0, deliveryDiff = 0, freightFree = 0;
        int count = 0;
        for (Calc c : calcAll(u, pd)) {
            double after = money(c.total - c.discountReduce - c.couponReduce);
            double dd = money(Math.max(0, c.shop.deliveryPrice - after)), ff = money(Math.max(0, c.shop.freightFreePrice - after));
            shopOrders.add(map("shopId", c.shop.shopId, "shopName", c.shop.shopName, "actualTotal", c.actual, "total", c.total, "totalCount", c.count,
                    "discountReduce", c.discountReduce, "couponReduce", c.couponReduce, "shopReduce", money(c.discountReduce + c.couponReduce),
                    "transfee", c.transfee, "shopCartItemDiscounts", c.groups, "coupons", c.coupons, "freightPriceDifference", c.transfee,
                    "freightFreePriceDifference", ff, "deliveryPriceDifference", dd, "discountProdOverLimitDtoList", c.overLimit,
                    "warningMsg", c.overLimit.isEmpty() ? null : "部分商品超出限购数量", "tipsMsg", dd > 0 ? "还差" + dd + "元起送" : null));
            total += c.total; actual += c.actual; reduce += c.discountReduce + c.couponReduce; fee += c.transfee; count += c.count;
            deliveryDiff += dd; freightFree += ff;
            for (Line l : c.lines) pd.prices.put(l, l.price());
        }
        Map<String, Object> m = map("msgId", String.valueOf(++seq), "userId", u.userId, "total", money(total), "actualTotal", money(actual),
                "orderReduce", money(reduce), "totalTransfee", money(fee), "totalCount", count, "userAddr", pd.addr == null ? null : addrJson(pd.addr),
                "coupons", new ArrayList<>(), "shopCartOrders", shopOrders, "deliveryPriceDifference", money(deliveryDiff),
                "freightPriceDifference", money(fee), "freightFreePriceDifference", money(freightFree));
        if (single) m.put("shopCartItem", itemJson(pd.lines.get(0), 0, 0));
        return m;
    }

    private Map<String, Object> itemJson(Line l, long discountId, int invalidType) {
        if (l.p == null || l.s == null)
            return map("basketId", l.basketId, "prodName", "商品已失效", "prodCount", l.count, "invalidType", invalidType, "discounts", new ArrayList<>());
        Discount d = cat().discounts.get(l.p.discountId);
        return map("basketId", l.basketId, "basketDate", l.basketId == 0 ? null : time(baskets.containsKey(l.basketId) ? baskets.get(l.basketId).date : 0),
                "prodId", l.p.prodId, "prodName", l.p.prodName, "skuId", l.s.skuId, "skuName", l.s.skuName, "properties", "规格:" + l.s.skuName,
                "pic", cat().pic(l.p), "price", l.price(), "oriPrice", l.s.oriPrice, "todayPrice", l.s.todayPrice,
                "seckillId", l.seckill ? l.p.seckill.seckillId : 0, "seckillSkuId", l.seckill ? l.s.seckillSkuId : 0, "seckillPrice", l.s.seckillPrice,
                "prodCount", l.count, "productTotalAmount", l.amount(), "actualTotal", l.amount(), "shareReduce", 0.0, "shopId", l.p.shopId,
                "shopName", cat().shop(l.p.shopId).shopName, "discountId", discountId, "discounts", d == null || l.seckill ? new ArrayList<>()
                        : java.util.Collections.singletonList(cat().discountJson(d)), "purchaseLimit", l.p.purchaseLimit, "invalidType", invalidType,
                "isLimitItem", l.p.purchaseLimit > 0 && l.count > l.p.purchaseLimit ? 1 : 0, "limitCount", l.p.purchaseLimit);
    }

    // ------------------------------------------------------------------ orders

    private Order place(Accounts.User u, Calc c, Map<String, Object> addr, String deliveryTime, String remarks, int orderType) {
        Order o = new Order();
        o.orderNumber = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + (++seq);
        o.userId = u.userId;
        o.shopId = c.shop.shopId;
        o.createdAt = System.currentTimeMillis();
        o.orderType = orderType;
        o.deliveryTime = deliveryTime;
        o.remarks = remarks;
        o.addr = new LinkedHashMap<>(addr);
        o.total = c.total;
        o.actualTotal = c.actual;
        o.transfee = c.transfee;
        o.discountMoney = c.discountReduce;
        o.couponMoney = c.couponReduce;
        o.coupon = c.coupon;
        if (c.coupon != null) c.coupon.orderNumber = o.orderNumber;
        for (Line l : c.lines) {
            if (!l.seckill) l.s.stocks -= l.count;
            o.lines.add(l);
            double share = c.share.getOrDefault(l, 0.0);
            o.items.add(map("orderItemId", ++seq, "basketId", l.basketId, "discountId", l.seckill ? 0 : l.p.discountId, "prodId", l.p.prodId,
                    "prodName", l.p.prodName, "skuId", l.s.skuId, "skuName", l.s.skuName, "properties", "规格:" + l.s.skuName, "pic", cat().pic(l.p),
                    "price", l.price(), "prodCount", l.count, "productTotalAmount", l.amount(), "actualTotal", money(l.amount() - share),
                    "shareReduce", share, "skuPrice", l.price()));
        }
        orders.put(o.orderNumber, o);
        return o;
    }

    private void close(Order o) {
        o.status = 6;
        for (Line l : o.lines) {
            if (l.seckill) l.s.seckillStocks += l.count;
            else l.s.stocks += l.count;
        }
        if (o.coupon != null) o.coupon.orderNumber = null;
    }

    /** Unpaid orders close when their payment window (30 min, a seckill's own) has passed. */
    private void closeExpired() {
        long now = System.currentTimeMillis();
        for (Order o : orders.values()) if (o.status == 1 && now > o.createdAt + window(o)) close(o);
    }

    private long window(Order o) {
        return o.orderType == 2 && !o.lines.isEmpty() && o.lines.get(0).p.seckill != null ? o.lines.get(0).p.seckill.maxCancelTime * 60_000L : PAY_WINDOW;
    }

    private Order order(Accounts.User u, String number) {
        Order o = number == null ? null : orders.get(number);
        if (o == null || !o.userId.equals(u.userId) || o.deleted) throw new Fail(404, "订单不存在");
        return o;
    }

    private double itemTotal(Order o, long itemId) {
        for (Map<String, Object> i : o.items) if (i.get("orderItemId").equals(itemId)) return (Double) i.get("actualTotal");
        return 0;
    }

    private Map<String, Object> refund(Accounts.User u, String sn) {
        Map<String, Object> f = refunds.get(sn);
        if (f == null) throw new Fail(404, "退款单不存在");
        order(u, (String) f.get("orderNumber"));
        return f;
    }

    private Map<String, Object> detail(Order o) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> i : o.items) {
            Map<String, Object> m = new LinkedHashMap<>(i);
            Discount d = cat().discounts.get((Long) i.get("discountId"));
            m.put("discounts", d == null ? new ArrayList<>() : java.util.Collections.singletonList(cat().discountJson(d)));
            m.put("refundSn", o.refundSn);
            m.put("refundStatus", o.status == 5 ? 1 : 0);
            m.put("returnMoneySts", o.status == 5 ? 1 : 0);
            items.add(m);
        }
        long left = Math.max(0, (o.createdAt + window(o) - System.currentTimeMillis()) / 60_000L);
        List<Object> steps = new ArrayList<>();
        steps.add(map("sort", 1, "status", "订单已提交", "time", time(o.createdAt), "date", day(o.createdAt)));
        if (o.status == 6) steps.add(map("sort", 2, "status", "订单已关闭", "time", "", "date", ""));
        Shop s = cat().shop(o.shopId);
        return map("shopId", o.shopId, "shopName", s.shopName, "status", o.status, "orderType", o.orderType, "createTime", time(o.createdAt),
                "maxCancelTime", o.status == 1 ? (int) left : 0, "total", o.total, "actualTotal", o.actualTotal, "transfee", o.transfee,
                "couponMoney", o.couponMoney, "discountMoney", o.discountMoney, "reduceAmount", money(o.couponMoney + o.discountMoney),
                "remarks", o.remarks, "totalNum", o.lines.stream().mapToInt(l -> l.count).sum(), "refundType", 0, "bizPayNo", o.payFlowNo,
                "payType", o.payType, "payNo", o.payFlowNo, "isRefund", o.status >= 2 && o.status <= 4, "finalRefundTime", null, "secKillId", o.seckillId,
                "userAddrDto", o.addr == null ? null : addrJson(o.addr), "orderItemDtos", items,
                "orderDeliveryDto", map("tel", s.tel, "dvyManName", "", "dvyManPhone", "", "deliveryTime", o.deliveryTime, "subStatusDtoList", steps));
    }

    // ------------------------------------------------------------------ addresses

    private List<Map<String, Object>> mine(Accounts.User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : addresses.values()) if (a.get("userId").equals(u.userId)) out.add(a);
        return out;
    }

    private Map<String, Object> addr(Accounts.User u, long id) {
        Map<String, Object> a = addresses.get(id);
        if (a == null || !a.get("userId").equals(u.userId)) throw new Fail(404, "地址不存在");
        return a;
    }

    private static final String[] ADDR_TEXT = {"receiver", "mobile", "province", "city", "area", "addr", "houseNumber", "latitude", "longitude", "postCode", "tag"};
    private static final String[] ADDR_IDS = {"provinceId", "cityId", "areaId"};

    private static Map<String, Object> address(JsonObject o, Map<String, Object> a) {
        for (String k : ADDR_TEXT) a.put(k, str(o, k));
        for (String k : ADDR_IDS) a.put(k, lng(o, 0, k));
        if (empty((String) a.get("receiver"))) throw new Fail(400, "请填写收货人");
        if (a.get("mobile") == null || !((String) a.get("mobile")).matches("1\\d{10}")) throw new Fail(400, "请填写正确的手机号");
        if (empty((String) a.get("addr"))) throw new Fail(400, "请填写详细地址");
        return a;
    }

    private Map<String, Object> pickAddress(Accounts.User u, long addrId) {
        if (addrId != 0) return addr(u, addrId);
        for (Map<String, Object> a : mine(u)) if ((Integer) a.get("commonAddr") == 1) return a;
        return null;
    }

    private static Map<String, Object> addrJson(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("userId");
        return m;
    }

    private static boolean deliverable(Shop s, Map<String, Object> a) {
        try {
            return distanceKm(Double.parseDouble((String) a.get("latitude")), Double.parseDouble((String) a.get("longitude")), s.lat, s.lng) <= s.rangeKm;
        } catch (RuntimeException noCoordinates) {
            String city = (String) a.get("city");
            return city != null && s.city.startsWith(city.replace("市", ""));
        }
    }
}
