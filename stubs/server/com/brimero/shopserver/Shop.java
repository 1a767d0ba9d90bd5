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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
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
        public String goods_id, product_id, bn, name, cat_id, price, mktprice, brand, country, spec, tax, image, brief;
        public int store;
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
    /** Unix seconds when the shop was seeded; seeded times count from here. */
    public final long seededAt = System.currentTimeMillis() / 1000;

    private final Random random = new Random();
    private int nextMemberId = 100;

    static class Seed {
        List<User> users;
        List<Category> categories;
        List<Product> products;
        List<HomeBlock> home;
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
        u.member_id = String.valueOf(nextMemberId++);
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

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static LinkedHashSet<String> set() {
        return new LinkedHashSet<>();
    }
}
