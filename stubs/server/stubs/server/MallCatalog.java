// Stand-in for the app's backend (test code): the mall catalogue. Seed shop, categories, products
// with SKUs, a seckill and a full-reduction activity; nearest shop, tips, delivery rules and dates,
// banners, product lists, search with hot words counted from searches, coupons (shop, newcomer,
// redemption code, invitation reward) and favourites. Answers are bare JSON, errors plain text.
package stubs.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

import static stubs.server.BackendServer.*;

final class MallCatalog {
    static final long DAY = 24 * 3600_000L;

    static final class Shop {
        long shopId;
        String shopName, intro, tel, province, city, area;
        double lat, lng, rangeKm = 10, deliveryPrice = 20, freightFreePrice = 49, freightPrice = 5;
        int fans, arrivedTime = 30;
        String[] slots = {"09:00-11:00", "11:00-13:00", "15:00-17:00", "17:00-19:00"};
        final Map<Integer, String> tips = new LinkedHashMap<>();
    }

    static final class Category {
        int categoryId, parentId;
        String name;
    }

    static final class Sku {
        long skuId, seckillSkuId;
        String skuName;
        double price, oriPrice, todayPrice, seckillPrice;
        int stocks, seckillStocks;
    }

    static final class Product {
        long prodId, shopId, discountId, putawayTime;
        int categoryId, status = 1, purchaseLimit, soldNum;
        String prodName, brief;
        final List<Sku> skus = new ArrayList<>();
        Seckill seckill;
        Sku sku(long skuId) {
            for (Sku s : skus) if (s.skuId == skuId) return s;
            return skuId == 0 && !skus.isEmpty() ? skus.get(0) : null;
        }
        int stocks() { int n = 0; for (Sku s : skus) n += s.stocks; return n; }
    }

    static final class Seckill {
        long seckillId, start, end;
        String name, tag;
        double price;
        int originStocks, maxNum = 2, maxCancelTime = 5;
        boolean active() { long now = System.currentTimeMillis(); return now >= start && now <= end; }
    }

    static final class Discount {
        long discountId, shopId;
        String name;
        double[][] tiers; // {needAmount, reduce}
    }

    static final class CouponTpl {
        long couponId, shopId;
        String name, subTitle, kind = "shop", redemptionCode; // kind: shop, newcomer, code, invite
        int couponType = 1, validTimeType = 2, validDays = 7, stocks = 100, limitNum = 1;
        double reduceAmount, couponDiscount, cashCondition;
        long start = System.currentTimeMillis() - DAY, end = System.currentTimeMillis() + 90 * DAY;
    }

    static final class UserCoupon {
        long couponUserId, couponId, receiveTime, start, end;
        String userId, orderNumber;
        boolean used() { return orderNumber != null; }
        boolean expired() { return System.currentTimeMillis() > end; }
    }

    private final BackendServer srv;
    final Map<Long, Shop> shops = new LinkedHashMap<>();
    final List<Category> categories = new ArrayList<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final Map<Long, Discount> discounts = new LinkedHashMap<>();
    final Map<Long, CouponTpl> couponTpls = new LinkedHashMap<>();
    final List<UserCoupon> userCoupons = new ArrayList<>();
    private final List<Object[]> banners = new ArrayList<>(); // shopId, imgType, prodId, seq
    private final Map<Long, Map<String, Integer>> hotWords = new LinkedHashMap<>(); // shopId -> word -> searches
    private final Map<String, Set<Long>> favourites = new LinkedHashMap<>();
    private long seq = 5000;

    MallCatalog(BackendServer srv) {
        this.srv = srv;
        seed();
    }

    // ------------------------------------------------------------------ seed data

    private void seed() {
        Shop s = new Shop();
        s.shopId = 1;
        s.shopName = "鲜享生活超市";
        s.intro = "新鲜果蔬 当日送达";
        s.tel = "010-88886666";
        s.province = "北京市";
        s.city = "北京市";
        s.area = "东城区";
        s.lat = 39.9087;
        s.lng = 116.3975;
        s.fans = 1280;
        s.tips.put(1, "满49元免运费，起送价20元");
        s.tips.put(2, "每日08:00-20:00配送，下单后30分钟内送达");
        s.tips.put(3, "生鲜商品签收时请当面检查");
        shops.put(s.shopId, s);
        String[][] cats = {{"1", "0", "新鲜水果"}, {"2", "0", "时令蔬菜"}, {"3", "0", "肉禽蛋品"}, {"4", "0", "乳品饮料"},
                {"11", "1", "苹果梨桃"}, {"12", "1", "柑橘橙柚"}, {"21", "2", "叶菜类"}, {"22", "2", "根茎类"},
                {"31", "3", "猪肉"}, {"32", "3", "鲜蛋"}, {"41", "4", "牛奶"}, {"42", "4", "酸奶"}};
        for (String[] c : cats) {
            Category k = new Category();
            k.categoryId = Integer.parseInt(c[0]);
            k.parentId = Integer.parseInt(c[1]);
            k.name = c[2];
            categories.add(k);
        }
        // name, category, price, original price, today's price (0 = none), stock, sold, brief, SKU names
        String[][] prods = {
                {"红富士苹果", "11", "6.8", "8.8", "5.9", "200", "320", "脆甜多汁 产地直发", "500g|1kg"},
                {"库尔勒香梨", "11", "7.5", "9.0", "0", "150", "210", "皮薄肉细 清甜化渣", "500g"},
                {"赣南脐橙", "12", "9.9", "12.9", "0", "180", "450", "果肉饱满 酸甜适中", "1kg"},
                {"砂糖桔", "12", "5.5", "5.5", "4.8", "120", "260", "小果多汁", "500g"},
                {"上海青", "21", "2.5", "3.0", "0", "90", "150", "当日采摘", "300g"},
                {"菠菜", "21", "3.2", "3.2", "0", "80", "95", "鲜嫩叶菜", "300g"},
                {"土豆", "22", "4.0", "4.5", "0", "300", "380", "黄心土豆 口感绵软", "1kg"},
                {"胡萝卜", "22", "2.8", "2.8", "2.2", "200", "140", "甜脆爽口", "500g"},
                {"猪五花肉", "31", "18.8", "22.0", "0", "60", "230", "冷鲜排酸", "500g"},
                {"土鸡蛋", "32", "12.9", "15.9", "0", "100", "520", "散养土鸡蛋", "10枚"},
                {"纯牛奶", "41", "39.9", "49.9", "35.0", "80", "610", "全脂纯牛奶", "250ml*12"},
                {"原味酸奶", "42", "19.9", "23.9", "0", "70", "300", "生牛乳发酵", "200g*6"}};
        long now = System.currentTimeMillis();
        Discount d = new Discount();
        d.discountId = 1;
        d.shopId = 1;
        d.name = "水果满49减5，满99减12";
        d.tiers = new double[][]{{49, 5}, {99, 12}};
        discounts.put(d.discountId, d);
        for (int i = 0; i < prods.length; i++) {
            String[] p = prods[i];
            Product x = new Product();
            x.prodId = 101 + i;
            x.shopId = 1;
            x.prodName = p[0];
            x.categoryId = Integer.parseInt(p[1]);
            x.soldNum = Integer.parseInt(p[6]);
            x.brief = p[7];
            x.putawayTime = now - (prods.length - i) * 3600_000L;
            x.purchaseLimit = 20;
            if (parent(x.categoryId) == 1) x.discountId = d.discountId;
            String[] names = p[8].split("\\|");
            for (int j = 0; j < names.length; j++) {
                Sku k = new Sku();
                k.skuId = x.prodId * 10 + j;
                k.skuName = names[j];
                double f = j == 0 ? 1 : 1.9;
                k.price = money(Double.parseDouble(p[2]) * f);
                k.oriPrice = money(Double.parseDouble(p[3]) * f);
                k.todayPrice = money(Double.parseDouble(p[4]) * f);
                k.stocks = Integer.parseInt(p[5]);
                x.skus.add(k);
            }
            products.put(x.prodId, x);
        }
        Product egg = products.get(110L);
        egg.seckill = new Seckill();
        egg.seckill.seckillId = 1;
        egg.seckill.name = "土鸡蛋限时秒杀";
        egg.seckill.tag = "限时秒杀";
        egg.seckill.price = 6.9;
        egg.seckill.originStocks = 20;
        egg.seckill.start = now - 3600_000L;
        egg.seckill.end = now + 7 * DAY;
        Sku es = egg.skus.get(0);
        es.seckillSkuId = 9001;
        es.seckillPrice = 6.9;
        es.seckillStocks = 20;
        Object[][] imgs = {{1L, 1, 101L, 1}, {1L, 1, 111L, 2}, {1L, 0, 110L, 1}, {1L, 2, 103L, 1}, {1L, 4, 101L, 1}};
        for (Object[] b : imgs) banners.add(b);
        Map<String, Integer> hot = new LinkedHashMap<>();
        for (String w : new String[]{"苹果", "牛奶", "鸡蛋", "橙子", "酸奶"}) hot.put(w, 0);
        hotWords.put(1L, hot);
        tpl(1, 1, "满30减3", "全店通用", "shop", 1, 3, 0, 30, null);
        tpl(2, 1, "9折券", "满50可用", "shop", 2, 0, 9, 50, null);
        tpl(3, 1, "新人立减10元", "新人专享", "newcomer", 1, 10, 0, 20, null);
        tpl(4, 1, "新人满50减15", "新人专享", "newcomer", 1, 15, 0, 50, null);
        tpl(5, 1, "兑换券满20减2", "兑换码兑换", "code", 1, 2, 0, 20, "FRESH2024");
        tpl(6, 1, "邀请奖励满40减8", "邀请好友奖励", "invite", 1, 8, 0, 40, null);
    }

    private void tpl(long id, long shopId, String name, String sub, String kind, int type, double reduce, double disc, double cond, String code) {
        CouponTpl t = new CouponTpl();
        t.couponId = id;
        t.shopId = shopId;
        t.name = name;
        t.subTitle = sub;
        t.kind = kind;
        t.couponType = type;
        t.reduceAmount = reduce;
        t.couponDiscount = disc;
        t.cashCondition = cond;
        t.redemptionCode = code;
        couponTpls.put(id, t);
    }

    int parent(int categoryId) {
        for (Category c : categories) if (c.categoryId == categoryId) return c.parentId == 0 ? c.categoryId : c.parentId;
        return 0;
    }

    Shop shop(long shopId) {
        Shop s = shops.get(shopId);
        if (s == null) throw new Fail(404, "店铺不存在");
        return s;
    }

    Product product(long prodId) {
        Product p = products.get(prodId);
        if (p == null) throw new Fail(404, "商品不存在");
        return p;
    }

    String pic(Product p) { return srv.base + "/files/seed/p" + p.prodId + ".png"; }

    /** What a SKU sells at now: today's price where there is one. */
    static double price(Sku s) { return s.todayPrice > 0 && s.todayPrice < s.price ? s.todayPrice : s.price; }

    // ------------------------------------------------------------------ endpoints

    MockResponse handle(Req r) {
        Accounts.User u = r.user;
        switch (r.method + " " + r.path) {
            case "GET /apis/p/shop/nearest":
                return json(shopJson(nearest(r)));
            case "GET /apis/p/shop/deliveryRule": {
                Shop s = shop(r.lng("shopId", 0));
                String t = time(System.currentTimeMillis() - 30 * DAY), h = s.slots[0].substring(0, 5) + "-" + s.slots[s.slots.length - 1].substring(6);
                return json(map("id", s.shopId, "shopId", s.shopId, "monday", h, "tuesday", h, "wednesday", h, "thursday", h, "friday", h,
                        "saturday", h, "sunday", h, "isFree", s.freightPrice > 0 ? 1 : 0, "arrivedTime", s.arrivedTime, "deliveryPrice", s.deliveryPrice,
                        "freightFreePrice", s.freightFreePrice, "freightPrice", s.freightPrice, "createTime", t, "updateTime", t));
            }
            case "GET /apis/p/scheduled/dateList":
                return json(deliveryDates(shop(r.lng("shopId", 0)), r.dbl("freightPriceDifference")));
            case "GET /apis/category/categoryInfo": {
                int parentId = (int) r.lng("parentId", 0);
                long shopId = r.lng("shopId", 0);
                List<Object> out = new ArrayList<>();
                for (Category c : categories) {
                    if (c.parentId != parentId) continue;
                    if (shopId != 0 && products.values().stream().noneMatch(p -> p.shopId == shopId && parent(p.categoryId) == parent(c.categoryId))) continue;
                    out.add(map("categoryId", c.categoryId, "categoryName", c.name, "parentId", c.parentId, "pic", srv.base + "/files/seed/c" + c.categoryId + ".png"));
                }
                return json(out);
            }
            case "GET /apis/search/hotSearchByShopId": {
                Map<String, Integer> words = hotWords.computeIfAbsent(r.lng("shopId", 0), k -> new LinkedHashMap<>());
                List<Map.Entry<String, Integer>> list = new ArrayList<>(words.entrySet());
                if (r.lng("sort", 1) != 0) list.sort((a, b) -> b.getValue() - a.getValue());
                List<Object> out = new ArrayList<>();
                for (int i = 0; i < Math.min(list.size(), r.lng("number", 10)); i++)
                    out.add(map("hotSearchId", (long) i + 1, "title", list.get(i).getKey(), "content", list.get(i).getKey()));
                return json(out);
            }
            case "GET /apis/search/searchProdPage": {
                String name = r.param("prodName");
                long shopId = r.lng("shopId", 0), cat = r.lng("categoryId", 0);
                if (!empty(name)) hotWords.computeIfAbsent(shopId, k -> new LinkedHashMap<>()).merge(name.trim(), 1, Integer::sum);
                Comparator<Product> order;
                long sort = r.lng("sort", 0), by = r.lng("orderBy", 0);
                // sort picks the field (1 sales, 2 price, else default), orderBy the direction (1 descending),
                // as the search screen's sort options name them (价格高到低 = 2/1, 价格低到高 = 2/0, 销量高到低 = 1/1)
                if (sort == 1) order = Comparator.comparingInt(p -> p.soldNum);
                else if (sort == 2) order = Comparator.comparingDouble(p -> price(p.skus.get(0)));
                else order = Comparator.comparingLong(p -> p.prodId);
                if (sort != 0 && by == 1) order = order.reversed();
                return list(r, p -> (shopId == 0 || p.shopId == shopId) && (cat == 0 || p.categoryId == cat || parent(p.categoryId) == cat)
                        && (empty(name) || p.prodName.contains(name.trim()) || p.brief.contains(name.trim())), order);
            }
            case "GET /apis/indexImgs": {
                long shopId = r.lng("shopId", 0);
                String type = r.param("imgType");
                return json(banners(b -> (Long) b[0] == shopId && (empty(type) || b[1].toString().equals(type))));
            }
            case "GET /apis/prod/lastedProdPage":
                return list(r, inShop(r), (a, b) -> Long.compare(b.putawayTime, a.putawayTime));
            case "GET /apis/prod/todayPriceProdList":
                return list(r, inShop(r).and(p -> price(p.skus.get(0)) < p.skus.get(0).price), Comparator.comparingLong(p -> p.prodId));
            case "GET /apis/prod/preferentialProdList":
                return list(r, inShop(r).and(p -> p.skus.get(0).oriPrice > price(p.skus.get(0))),
                        Comparator.comparingDouble(p -> price(p.skus.get(0)) / p.skus.get(0).oriPrice));
            case "GET /apis/prod/moreBuyProdList":
                return list(r, inShop(r), (a, b) -> b.soldNum - a.soldNum);
            case "GET /apis/prod/todayPriceHistoryDiscount":
                return list(r, inShop(r).and(p -> price(p.skus.get(0)) < p.skus.get(0).price),
                        Comparator.comparingDouble(p -> price(p.skus.get(0)) / p.skus.get(0).price));
            case "GET /apis/seckill/pageProd":
                return list(r, inShop(r).and(p -> p.seckill != null && p.seckill.active()), Comparator.comparingLong(p -> p.seckill.end));
            case "GET /apis/marking/discount/prodList":
                return list(r, inShop(r).and(p -> p.discountId != 0), Comparator.comparingLong(p -> p.prodId));
            case "GET /apis/prod/prodInfo":
                return json(prodJson(product(r.lng("prodId", 0))));
            case "GET /apis/seckill/prod": {
                long id = r.lng("seckillId", 0);
                for (Product p : products.values()) if (p.seckill != null && p.seckill.seckillId == id) return json(prodJson(p));
                throw new Fail(404, "秒杀活动不存在");
            }
            // ---------------------------------------------------------- coupons
            case "GET /apis/coupon/listShopCoupon": {
                long shopId = r.lng("shopId", 0);
                List<Object> out = new ArrayList<>();
                for (CouponTpl t : couponTpls.values()) if (t.shopId == shopId && t.kind.equals("shop") && t.stocks > 0) out.add(tplJson(t, null));
                return json(out);
            }
            case "GET /apis/coupon/newcomerGiftPack": {
                List<Object> out = new ArrayList<>();
                for (CouponTpl t : couponTpls.values()) if (t.kind.equals("newcomer")) out.add(tplJson(t, null));
                return json(out);
            }
            case "GET /apis/p/myCoupon/getNewUserCoupon": {
                if (u.newcomerReceived) throw new Fail(400, "您已领取过新人礼包");
                if (srv.orders.hasOrders(u.userId)) throw new Fail(400, "新人礼包仅限未下单的新用户");
                for (CouponTpl t : couponTpls.values()) if (t.kind.equals("newcomer")) give(u, t);
                u.newcomerReceived = true;
                return json("领取成功");
            }
            case "POST /apis/p/myCoupon/receive": {
                List<Long> ids = r.ids();
                CouponTpl t = ids.isEmpty() ? null : couponTpls.get(ids.get(0));
                if (t == null || !t.kind.equals("shop")) throw new Fail(404, "优惠券不存在");
                receive(u, t);
                return json("领取成功");
            }
            case "POST /apis/p/myCoupon/redemption": {
                String c = r.need("redemptionCode").trim();
                for (CouponTpl t : couponTpls.values()) if (c.equalsIgnoreCase(t.redemptionCode)) { receive(u, t); return json("兑换成功"); }
                throw new Fail(400, "兑换码无效");
            }
            case "GET /apis/p/myCoupon/getCouponList": {
                boolean usable = r.lng("status", 1) == 1;
                List<UserCoupon> list = new ArrayList<>();
                for (UserCoupon c : userCoupons) if (c.userId.equals(u.userId) && usable == (!c.used() && !c.expired())) list.add(c);
                list.sort((a, b) -> Long.compare(b.receiveTime, a.receiveTime));
                return json(page(list, r.lng("current", 1), r.lng("size", 10), c -> tplJson(couponTpls.get(c.couponId), c)));
            }
            case "GET /apis/interface/status/inviteReward": {
                long shopId = r.lng("shopId", 0);
                return json(couponTpls.values().stream().anyMatch(t -> t.kind.equals("invite") && t.shopId == shopId && t.stocks > 0));
            }
            // ---------------------------------------------------------- favourites
            case "GET /apis/p/user/collection/prods": {
                List<Product> list = new ArrayList<>();
                for (Long id : favs(u)) if (products.containsKey(id)) list.add(0, products.get(id));
                return json(page(list, r.lng("current", 1), r.lng("size", 10), this::prodJson));
            }
            case "POST /apis/p/user/collection/addOrCancel": {
                List<Long> ids = r.ids();
                if (ids.isEmpty()) throw new Fail(400, "缺少商品");
                long id = product(ids.get(0)).prodId;
                return json(favs(u).remove(id) ? "已取消收藏" : favs(u).add(id) ? "收藏成功" : "");
            }
            case "GET /apis/p/user/collection/isCollection":
                return json(favs(u).contains(r.lng("prodId", 0)));
            default:
                if (r.method.equals("GET") && r.path.startsWith("/apis/p/shop/getTipByType/")) {
                    Shop s = shop(Long.parseLong(r.seg(4)));
                    int type = Integer.parseInt(r.seg(5));
                    String tip = s.tips.get(type);
                    if (tip == null) throw new Fail(404, "暂无提示");
                    String t = time(System.currentTimeMillis() - DAY);
                    return json(map("id", type, "shopId", s.shopId, "tipType", type, "tip", tip, "createTime", t, "updateTime", t));
                }
                if (r.method.equals("GET") && r.path.startsWith("/apis/indexImgs/")) {
                    long shopId = Long.parseLong(r.seg(2));
                    return json(banners(b -> (Long) b[0] == shopId));
                }
                return null;
        }
    }

    private Shop nearest(Req r) {
        Shop best = null;
        double bestD = Double.MAX_VALUE;
        for (Shop s : shops.values()) {
            double d;
            try {
                d = distanceKm(Double.parseDouble(r.param("latitude")), Double.parseDouble(r.param("longitude")), s.lat, s.lng);
            } catch (RuntimeException noCoordinates) {
                d = r.param("city") != null && s.city.startsWith(r.param("city").replace("市", "")) ? 0 : 1e6;
            }
            if (d < bestD) { bestD = d; best = s; }
        }
        if (best == null || bestD > best.rangeKm) throw new Fail(404, "附近暂无店铺");
        return best;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> shopJson(Shop s) {
        long count = products.values().stream().filter(p -> p.shopId == s.shopId && p.status == 1).count();
        return map("shopId", s.shopId, "shopName", s.shopName, "shopLogo", srv.base + "/files/seed/shop" + s.shopId + ".png",
                "intro", s.intro, "fansCount", s.fans, "prodCount", (int) count);
    }

    /** Today and the next two days; a slot is open when it starts after now plus the delivery time. */
    private Map<String, Object> deliveryDates(Shop s, double freight) {
        List<Object> days = new ArrayList<>();
        boolean chosen = false;
        Calendar c = Calendar.getInstance();
        long earliest = System.currentTimeMillis() + s.arrivedTime * 60_000L;
        for (int d = 0; d < 3; d++) {
            List<Object> times = new ArrayList<>();
            for (String slot : s.slots) {
                Calendar at = (Calendar) c.clone();
                at.add(Calendar.DAY_OF_MONTH, d);
                at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(slot.substring(0, 2)));
                at.set(Calendar.MINUTE, Integer.parseInt(slot.substring(3, 5)));
                if (at.getTimeInMillis() < earliest) continue;
                times.add(map("date", day(at.getTimeInMillis()), "time", slot, "freight", freight > 0 ? "运费¥" + money(freight) : "免运费", "choose", !chosen));
                chosen = true;
            }
            if (!times.isEmpty()) days.add(map("deliveryDate", day(c.getTimeInMillis() + d * DAY), "choose", days.isEmpty(), "deliveryTimes", times));
        }
        return map("deliveryItem", days);
    }

    private List<Object> banners(Predicate<Object[]> f) {
        List<Object> out = new ArrayList<>();
        for (Object[] b : banners)
            if (f.test(b)) out.add(map("imgUrl", srv.base + "/files/seed/banner" + b[2] + "-" + b[1] + ".png", "relation", b[2],
                    "seq", b[3], "type", b[1], "uploadTime", time(System.currentTimeMillis() - DAY)));
        return out;
    }

    private static Predicate<Product> inShop(Req r) {
        long shopId = r.lng("shopId", 0);
        return p -> p.status == 1 && (shopId == 0 || p.shopId == shopId);
    }

    private MockResponse list(Req r, Predicate<Product> f, Comparator<Product> order) {
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) if (p.status == 1 && f.test(p)) list.add(p);
        list.sort(order);
        return json(page(list, r.lng("current", 1), r.lng("size", 10), this::prodJson));
    }

    Map<String, Object> prodJson(Product p) {
        Sku first = p.skus.get(0);
        List<Object> skus = new ArrayList<>();
        for (Sku s : p.skus)
            skus.add(map("skuId", s.skuId, "skuName", s.skuName, "properties", "规格:" + s.skuName, "price", s.price, "oriPrice", s.oriPrice,
                    "todayPrice", s.todayPrice, "historyPrice", s.price, "historyDiscount", s.todayPrice > 0 ? money(s.todayPrice / s.price * 10) + "折" : null,
                    "pic", pic(p), "stocks", s.stocks, "seckillId", p.seckill != null ? p.seckill.seckillId : 0, "seckillSkuId", s.seckillSkuId,
                    "seckillPrice", s.seckillPrice, "seckillStocks", s.seckillStocks));
        Map<String, Object> m = map("prodId", p.prodId, "shopId", p.shopId, "categoryId", p.categoryId, "groupActivityId", 0, "status", p.status,
                "totalStocks", p.stocks(), "price", first.price, "oriPrice", first.oriPrice, "todayPrice", first.todayPrice,
                "prodName", p.prodName, "brief", p.brief, "content", "<p>" + p.prodName + "：" + p.brief + "</p>", "pic", pic(p),
                "imgs", pic(p), "purchaseLimit", p.purchaseLimit, "soldNum", p.soldNum, "skuList", skus);
        if (p.seckill != null) {
            Seckill k = p.seckill;
            int left = first.seckillStocks;
            m.putAll(map("seckillId", k.seckillId, "seckillPrice", k.price, "seckillName", k.name, "seckillTotalStocks", left,
                    "seckillOriginStocks", k.originStocks, "startTime", time(k.start), "endTime", time(k.end)));
            m.put("seckill", map("seckillId", k.seckillId, "prodId", p.prodId, "shopId", p.shopId, "shopName", shop(p.shopId).shopName,
                    "status", k.active() ? 1 : 0, "isDelete", 0, "maxNum", k.maxNum, "maxCancelTime", k.maxCancelTime,
                    "seckillTotalStocks", left, "seckillOriginStocks", k.originStocks, "seckillPrice", k.price, "seckillName", k.name,
                    "seckillTag", k.tag, "startTime", time(k.start), "endTime", time(k.end)));
        }
        return m;
    }

    Map<String, Object> discountJson(Discount d) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < d.tiers.length; i++)
            items.add(map("discountItemId", d.discountId * 10 + i, "discountId", d.discountId, "needAmount", d.tiers[i][0], "discount", d.tiers[i][1]));
        return map("discountId", d.discountId, "discountName", d.name, "discountRule", 0, "discountType", 0, "shopId", d.shopId,
                "suitableProdType", 1, "maxReduceAmount", d.tiers[d.tiers.length - 1][1], "startTime", time(System.currentTimeMillis() - 30 * DAY),
                "endTime", time(System.currentTimeMillis() + 30 * DAY), "discountItems", items);
    }

    /** The reduction a full-reduction activity gives for an amount: the highest tier reached. */
    static double[] tier(Discount d, double amount) {
        double[] best = {d.tiers[0][0], 0};
        for (double[] t : d.tiers) if (amount >= t[0]) best = t;
        return best;
    }

    private Set<Long> favs(Accounts.User u) { return favourites.computeIfAbsent(u.userId, k -> new LinkedHashSet<>()); }

    // ------------------------------------------------------------------ coupons (also used by orders)

    private void receive(Accounts.User u, CouponTpl t) {
        if (t.stocks <= 0) throw new Fail(400, "优惠券已领完");
        long mine = userCoupons.stream().filter(c -> c.userId.equals(u.userId) && c.couponId == t.couponId).count();
        if (mine >= t.limitNum) throw new Fail(400, "已达到领取上限");
        give(u, t);
    }

    private UserCoupon give(Accounts.User u, CouponTpl t) {
        UserCoupon c = new UserCoupon();
        c.couponUserId = ++seq;
        c.couponId = t.couponId;
        c.userId = u.userId;
        c.receiveTime = System.currentTimeMillis();
        c.start = t.validTimeType == 1 ? t.start : c.receiveTime;
        c.end = t.validTimeType == 1 ? t.end : c.receiveTime + t.validDays * DAY;
        if (t.stocks > 0) t.stocks--;
        userCoupons.add(c);
        return c;
    }

    void grantInviteReward(Accounts.User u) {
        for (CouponTpl t : couponTpls.values()) if (t.kind.equals("invite") && t.stocks > 0) give(u, t);
    }

    /** Unused, unexpired coupons of a user for a shop. */
    List<UserCoupon> usable(String userId, long shopId) {
        List<UserCoupon> out = new ArrayList<>();
        for (UserCoupon c : userCoupons)
            if (c.userId.equals(userId) && !c.used() && !c.expired() && couponTpls.get(c.couponId).shopId == shopId) out.add(c);
        return out;
    }

    static double couponReduce(CouponTpl t, double amount) {
        if (amount < t.cashCondition) return 0;
        return money(t.couponType == 2 ? amount * (1 - t.couponDiscount / 10) : Math.min(t.reduceAmount, amount));
    }

    Map<String, Object> tplJson(CouponTpl t, UserCoupon c) {
        Shop s = shops.get(t.shopId);
        return map("couponId", t.couponId, "couponUserId", c == null ? 0 : c.couponUserId, "couponName", t.name, "subTitle", t.subTitle,
                "couponType", t.couponType, "couponDiscount", t.couponDiscount, "reduceAmount", t.reduceAmount, "cashCondition", t.cashCondition,
                "price", (int) t.reduceAmount, "prodId", 0, "pic", srv.base + "/files/seed/coupon" + t.couponId + ".png", "shopId", t.shopId,
                "shopName", s == null ? "" : s.shopName, "startTime", time(c == null ? t.start : c.start), "endTime", time(c == null ? t.end : c.end),
                "receiveTime", c == null ? null : time(c.receiveTime), "afterReceiveDays", 0, "validDays", t.validDays,
                "validTimeType", t.validTimeType, "suitableProdType", 0, "limitNum", t.limitNum, "stocks", t.stocks,
                "overdueStatus", c != null && c.expired() ? 1 : 0, "putonStatus", 1);
    }

    Map<String, Object> couponPosStatus(Accounts.User u) {
        boolean newUser = !srv.orders.hasOrders(u.userId);
        double sum = 0;
        for (CouponTpl t : couponTpls.values()) if (t.kind.equals("newcomer")) sum += t.reduceAmount;
        return map("isNewUser", newUser ? 1 : 0, "isShow", newUser && !u.newcomerReceived ? 1 : 0, "isReceived", u.newcomerReceived ? 1 : 0,
                "panelType", 1, "imgPath", srv.base + "/files/seed/newcomer.png", "title", "新人专享礼包",
                "summary", "新用户领取" + money(sum) + "元优惠券", "discountTotalAmount", money(sum));
    }
}
