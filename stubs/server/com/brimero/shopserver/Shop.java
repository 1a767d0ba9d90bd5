// Stand-in for the shop backend, which can't be had: the in-memory shop behind ShopServer.
// Seeded from stubs/server/shop-seed.json; its public state is what tests read.
package com.brimero.shopserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class Shop {
    public static final String SEED = "stubs/server/shop-seed.json";

    public static class User {
        public String member_id, login, password, name, avatar, phone;
        public boolean must_bind;
        public List<String> trust = new ArrayList<>();
    }

    public static class Category {
        public String id, cat_name, img;
        public List<Group> groups = new ArrayList<>();
    }

    public static class Group {
        public String cat_name;
        public List<Leaf> sublist = new ArrayList<>();
    }

    public static class Leaf {
        public String cat_id, cat_name;
    }

    public static class Product {
        /** tax_rate is a percentage ("11.9"); sold orders the lists by sales. */
        public String goods_id, product_id, bn, name, cat_id, price, mktprice, brand, country, spec, tax_rate, image, brief;
        public int store, sold;
    }

    public static class Delivery {
        /** free_over: goods totals from this amount ship free ("0" = never). */
        public String dt_id, dt_name, price, free_over;
    }

    public static class Corp {
        public String corp_id, name, corp_code, website;
    }

    public static class Address {
        public String addr_id, member_id, name, mobile, zip, province, city, area, addr, region_id, def_addr;
    }

    public static class Line {
        public String product_id;
        public int quantity;
        /** Unit price when ordered. */
        public String price;
    }

    public static class Log {
        public long time;
        public String context;
    }

    /** status: 1 to pay, 2 to ship, 3 to receive, 4 to review, 5 finished, 6 cancelled. */
    public static class Order {
        public String order_id, member_id, dt_id, coupon, corp, nu, reason_type, reason_desc, pay_app_id;
        public int status;
        public long createtime;
        public Address consignee;
        public List<Line> lines = new ArrayList<>();
        public String cost_item, cost_tax, cost_freight, discount, total_amount;
        /** Newest last. */
        public List<Log> logs = new ArrayList<>();
    }

    public static class Coupon {
        public String cpns_id, cpns_name, description, discount, min;
        public long from, to;
    }

    public static class MemberCoupon {
        public String memc_code, member_id, cpns_id, order_id;
        public boolean used;
        public long gen_time;
    }

    public static class Comment {
        public String goods_id, product_id, member_id, order_id, author, comment;
        public int goods_point;
        public long time;
    }

    /** status: 2 under review, 3 approved (send it back), 4 on its way back, 5 refunding, 6 refunded, 7 refused. */
    public static class AfterSale {
        public String return_id, member_id, order_id, product_bn, type, product_account, title, content, status;
        public String product_name, product_price, express_id, express_corp;
        public int product_nums;
        public long add_time;
        /** Uploaded photos by part name (file1, file2...). */
        public Map<String, byte[]> photos = new LinkedHashMap<>();
    }

    public static class SpecialGood {
        public String product_id, promotion_price;
    }

    /** A flash-sale session or a special sale; begin and end are unix seconds. */
    public static class Special {
        public String special_id, name, image, description, limit;
        public long begin, end;
        public List<SpecialGood> goods = new ArrayList<>();
    }

    public static class Column {
        public String id, title, img, adurl;
        public List<ColumnGroup> groups = new ArrayList<>();
    }

    public static class ColumnGroup {
        public String name;
        public List<String> products = new ArrayList<>();
    }

    public static class Notify {
        public String member_id, goods_id, product_id, phone;
    }

    /** One home-page block; entries name a product, a url or a column. */
    public static class HomeBlock {
        public String type;
        public List<HomeEntry> list = new ArrayList<>();
    }

    public static class HomeEntry {
        public String type, product_id, name, url, image, classifys_id;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    /** uuid → member_id. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** "phone|type" → the last code sent. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final List<Category> categories = new ArrayList<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final List<HomeBlock> home = new ArrayList<>();
    public final List<Delivery> deliveries = new ArrayList<>();
    public final List<Corp> corps = new ArrayList<>();
    public final Map<String, Address> addresses = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Coupon> coupons = new LinkedHashMap<>();
    public final Map<String, MemberCoupon> memberCoupons = new LinkedHashMap<>();
    /** Redeem code → cpns_id; each member may redeem a code once. */
    public final Map<String, String> redeemCodes = new LinkedHashMap<>();
    public final Set<String> redeemed = new HashSet<>();
    /** member_id → goods_ids, oldest first. */
    public final Map<String, LinkedHashSet<String>> favorites = new LinkedHashMap<>();
    /** member_id → obj_ident ("goods_<goods_id>_<product_id>") → quantity. */
    public final Map<String, LinkedHashMap<String, Integer>> carts = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Map<String, AfterSale> afterSales = new LinkedHashMap<>();
    public final List<Special> seckills = new ArrayList<>();
    public final List<Special> sales = new ArrayList<>();
    public final List<Column> columns = new ArrayList<>();
    public final List<Notify> notifies = new ArrayList<>();
    /** Unix seconds when the shop was seeded; seeded times count from here. */
    public final long seededAt = System.currentTimeMillis() / 1000;

    private final Random random = new Random();
    private int nextId = 100;

    static class Seed {
        List<User> users;
        List<Category> categories;
        List<Product> products;
        List<HomeBlock> home;
        List<Delivery> delivery;
        List<Corp> corps;
        List<Address> addresses;
        List<SeedOrder> orders;
        List<SeedCoupon> coupons;
        List<MemberCoupon> member_coupons;
        List<Map<String, String>> redeem_codes;
        List<SeedFavorites> favorites;
        List<SeedCart> carts;
        List<SeedComment> comments;
        List<SeedAfterSale> aftersales;
        List<SeedSpecial> seckills, sales;
        List<Column> columns;
    }

    static class SeedOrder {
        String order_id, member_id, addr_id, dt_id, corp, nu;
        int status;
        double hours_ago;
        List<List<String>> items, logs;
    }

    static class SeedCoupon extends Coupon {
        int from_days, to_days;
    }

    static class SeedFavorites {
        String member_id;
        List<String> goods;
    }

    static class SeedCart {
        String member_id;
        List<List<String>> items;
    }

    static class SeedComment extends Comment {
        double hours_ago;
    }

    static class SeedAfterSale extends AfterSale {
        double hours_ago;
    }

    static class SeedSpecial extends Special {
        double begin_h, end_h;
    }

    public static Shop load() {
        Path path = Paths.get(SEED);
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new Shop(new Gson().fromJson(reader, Seed.class));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path.toAbsolutePath(), e);
        }
    }

    Shop(Seed seed) {
        for (User u : seed.users) {
            if (u.phone == null && !u.must_bind) {
                u.phone = u.login;
            }
            users.put(u.member_id, u);
        }
        categories.addAll(seed.categories);
        for (Product p : seed.products) {
            products.put(p.product_id, p);
        }
        home.addAll(seed.home);
        deliveries.addAll(seed.delivery);
        corps.addAll(seed.corps);
        for (Address a : seed.addresses) {
            addresses.put(a.addr_id, a);
        }
        for (SeedOrder so : seed.orders) {
            Order o = new Order();
            o.order_id = so.order_id;
            o.member_id = so.member_id;
            o.status = so.status;
            o.createtime = ago(so.hours_ago);
            o.consignee = copy(addresses.get(so.addr_id));
            o.dt_id = so.dt_id;
            o.corp = so.corp;
            o.nu = so.nu;
            for (List<String> item : so.items) {
                o.lines.add(line(products.get(item.get(0)), Integer.parseInt(item.get(1))));
            }
            if (so.logs != null) {
                for (List<String> l : so.logs) {
                    Log log = new Log();
                    log.time = ago(Double.parseDouble(l.get(0)));
                    log.context = l.get(1);
                    o.logs.add(log);
                }
            }
            price(o, delivery(o.dt_id), null);
            orders.put(o.order_id, o);
        }
        for (SeedCoupon c : seed.coupons) {
            c.from = seededAt + c.from_days * 86400L;
            c.to = seededAt + c.to_days * 86400L;
            coupons.put(c.cpns_id, c);
        }
        for (MemberCoupon mc : seed.member_coupons) {
            mc.gen_time = coupons.get(mc.cpns_id).from;
            memberCoupons.put(mc.memc_code, mc);
        }
        for (Map<String, String> r : seed.redeem_codes) {
            redeemCodes.put(r.get("code"), r.get("cpns_id"));
        }
        for (SeedFavorites f : seed.favorites) {
            favorites.put(f.member_id, new LinkedHashSet<>(f.goods));
        }
        for (SeedCart c : seed.carts) {
            for (List<String> item : c.items) {
                cart(c.member_id).put(objIdent(products.get(item.get(0))), Integer.parseInt(item.get(1)));
            }
        }
        for (SeedComment c : seed.comments) {
            c.time = ago(c.hours_ago);
            comments.add(c);
        }
        for (SeedAfterSale a : seed.aftersales) {
            a.add_time = ago(a.hours_ago);
            Product p = productByBn(a.product_bn);
            a.product_name = p.name;
            a.product_price = p.price;
            afterSales.put(a.return_id, a);
        }
        for (SeedSpecial sp : seed.seckills) {
            seckills.add(special(sp));
        }
        for (SeedSpecial sp : seed.sales) {
            sales.add(special(sp));
        }
        columns.addAll(seed.columns);
    }

    private long ago(double hours) {
        return seededAt - (long) (hours * 3600);
    }

    private Special special(SeedSpecial sp) {
        sp.begin = seededAt + (long) (sp.begin_h * 3600);
        sp.end = seededAt + (long) (sp.end_h * 3600);
        return sp;
    }

    /** A fresh number for ids the shop issues, after the given prefix. */
    synchronized String nextId(String prefix) {
        return prefix + (nextId++);
    }

    // ---- users and sessions

    public synchronized User findUser(String account) {
        for (User u : users.values()) {
            if (account.equals(u.login) || account.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userOf(String uuid) {
        String id = uuid == null ? null : sessions.get(uuid);
        return id == null ? null : users.get(id);
    }

    public synchronized String openSession(User u) {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(uuid, u.member_id);
        return uuid;
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.member_id = String.valueOf(nextId++);
        u.login = phone;
        u.phone = phone;
        u.password = password;
        u.name = phone;
        users.put(u.member_id, u);
        return u;
    }

    /** The user bound to a third-party account ("qq:openid", "weibo:uid", "weixin:openid"). */
    public synchronized User trustUser(String key) {
        for (User u : users.values()) {
            if (u.trust.contains(key)) {
                return u;
            }
        }
        return null;
    }

    // ---- SMS codes

    public synchronized String issueSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "|" + type, code);
        return code;
    }

    /** The code last sent to this phone for this VerifyType, or null. */
    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(phone + "|" + type);
    }

    /** True when vcode is the code sent for phone+type; a matched code is used up. */
    public synchronized boolean useSmsCode(String phone, String type, String vcode) {
        String code = smsCodes.get(phone + "|" + type);
        if (code == null || !code.equals(vcode)) {
            return false;
        }
        smsCodes.remove(phone + "|" + type);
        return true;
    }

    // ---- catalogue

    public synchronized Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    public synchronized Product productByGoods(String goodsId) {
        for (Product p : products.values()) {
            if (p.goods_id.equals(goodsId)) {
                return p;
            }
        }
        return null;
    }

    public synchronized Product productByBn(String bn) {
        for (Product p : products.values()) {
            if (p.bn.equals(bn)) {
                return p;
            }
        }
        return null;
    }

    // ---- cart, money and orders

    public static String objIdent(Product p) {
        return "goods_" + p.goods_id + "_" + p.product_id;
    }

    /** The product a cart line id names, or null. */
    public synchronized Product byObjIdent(String objIdent) {
        for (Product p : products.values()) {
            if (objIdent(p).equals(objIdent)) {
                return p;
            }
        }
        return null;
    }

    public synchronized LinkedHashMap<String, Integer> cart(String memberId) {
        return carts.computeIfAbsent(memberId, k -> new LinkedHashMap<>());
    }

    public synchronized Delivery delivery(String dtId) {
        for (Delivery d : deliveries) {
            if (d.dt_id.equals(dtId)) {
                return d;
            }
        }
        return null;
    }

    static Line line(Product p, int quantity) {
        Line l = new Line();
        l.product_id = p.product_id;
        l.quantity = quantity;
        l.price = p.price;
        return l;
    }

    static Address copy(Address a) {
        Address c = new Address();
        c.addr_id = a.addr_id;
        c.member_id = a.member_id;
        c.name = a.name;
        c.mobile = a.mobile;
        c.zip = a.zip;
        c.province = a.province;
        c.city = a.city;
        c.area = a.area;
        c.addr = a.addr;
        c.region_id = a.region_id;
        c.def_addr = a.def_addr;
        return c;
    }

    static BigDecimal money(String s) {
        return new BigDecimal(s == null || s.isEmpty() ? "0" : s);
    }

    static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** True when the coupon may be used now by this member on goods worth costItem. */
    public synchronized boolean couponUsable(MemberCoupon mc, String memberId, BigDecimal costItem) {
        Coupon c = mc == null ? null : coupons.get(mc.cpns_id);
        long now = System.currentTimeMillis() / 1000;
        return c != null && !mc.used && mc.member_id.equals(memberId) && now >= c.from && now <= c.to
                && costItem.compareTo(money(c.min)) >= 0;
    }

    /**
     * Fills the order's money fields: goods, tax (each product's rate), freight (free from
     * free_over) and the coupon's discount.
     */
    synchronized void price(Order o, Delivery d, MemberCoupon mc) {
        BigDecimal item = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (Line l : o.lines) {
            BigDecimal sum = money(l.price).multiply(BigDecimal.valueOf(l.quantity));
            item = item.add(sum);
            tax = tax.add(sum.multiply(money(products.get(l.product_id).tax_rate)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
        }
        BigDecimal freight = BigDecimal.ZERO;
        if (d != null) {
            BigDecimal freeOver = money(d.free_over);
            freight = freeOver.signum() > 0 && item.compareTo(freeOver) >= 0 ? BigDecimal.ZERO : money(d.price);
        }
        BigDecimal discount = mc == null ? BigDecimal.ZERO : money(coupons.get(mc.cpns_id).discount);
        o.cost_item = money(item);
        o.cost_tax = money(tax);
        o.cost_freight = money(freight);
        o.discount = money(discount);
        o.total_amount = money(item.add(tax).add(freight).subtract(discount).max(BigDecimal.ZERO));
    }

    /** What the payment stand-ins never do: marks an unpaid order paid (for tests). */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o.status == 1) {
            o.status = 2;
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
