// Stand-in for the shop backend, which can't be had: the endpoints under /index.php/apprestful/.
// Every answer is {"code","message","data"} sent with HTTP 200; JSON keys are the field names of
// the app's result models.
package com.brimero.shopserver;

import com.brimero.shopserver.Shop.Category;
import com.brimero.shopserver.Shop.Group;
import com.brimero.shopserver.Shop.HomeBlock;
import com.brimero.shopserver.Shop.HomeEntry;
import com.brimero.shopserver.Shop.Leaf;
import com.brimero.shopserver.Shop.Product;
import com.brimero.shopserver.Shop.User;
import com.brimero.shopserver.ShopServer.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class ShopApi {
    static final int OK = 200, NOT_LOGGED_IN = 40001, BAD = 40000, NOT_FOUND = 40004;
    static final int TRUST_UNBOUND = 50001, MUST_BIND_PHONE = 500010;
    static final int PAGE_SIZE = 10;

    /** Ends a call with a non-200 answer. */
    static class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private final Shop shop;
    private final ShopServer server;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();

    ShopApi(Shop shop, ShopServer server) {
        this.shop = shop;
        this.server = server;
        routes.put("user/login", this::login);
        routes.put("user/member", this::member);
        routes.put("gallery/cat_list", this::catList);
        routes.put("gallery/subcat_list", this::subcatList);
        routes.put("default/getIndexAll", this::indexAll);
    }

    Map<String, Object> call(String path, Request req) {
        Function<Request, Object> route = routes.get(path);
        if (route == null) {
            return answer(NOT_FOUND, "接口不存在", null);
        }
        try {
            Object data;
            synchronized (shop) {
                data = route.apply(req);
            }
            return answer(OK, "success", data);
        } catch (Fail f) {
            return answer(f.code, f.getMessage(), f.data);
        }
    }

    static Map<String, Object> answer(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static String need(Request req, String name, String message) {
        String v = req.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(BAD, message);
        }
        return v.trim();
    }

    static int pageOf(Request req) {
        try {
            return Math.max(1, Integer.parseInt(req.get("page")));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** A paged list with page, pagecount and IsLastPage. */
    static <T> Map<String, Object> paged(List<T> all, Request req) {
        int page = pageOf(req);
        int count = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return obj("list", Shop.page(all, page, PAGE_SIZE), "page", page, "pagecount", count, "IsLastPage", page >= count);
    }

    User user(Request req) {
        User u = shop.userOf(req.get("uuid"));
        if (u == null) {
            throw new Fail(NOT_LOGGED_IN, "请先登录");
        }
        return u;
    }

    Map<String, Object> userInfo(User u, String uuid) {
        return obj("uuid", uuid, "member_id", u.member_id, "login_account", u.login, "avatar", server.image("avatar" + u.member_id),
                "session_id", uuid, "user_token", "token" + uuid.substring(0, 8));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- account

    Object login(Request req) {
        String account = need(req, "username", "请输入用户名");
        String password = need(req, "password", "请输入密码");
        User u = shop.findUser(account);
        if (u == null || !u.password.equals(password)) {
            throw new Fail(BAD, "用户名或密码错误");
        }
        String uuid = shop.openSession(u);
        if (u.must_bind) {
            throw new Fail(MUST_BIND_PHONE, "请先绑定手机号", obj("uuid", uuid));
        }
        return userInfo(u, uuid);
    }

    Object member(Request req) {
        User u = user(req);
        return obj("un_pay_orders", 0, "prepare_pay_orders", 0, "un_readAskMsg", 0, "un_readDiscussMsg", 0,
                "un_delivery_order_count", 0, "un_take_delivery_order_count", 0, "un_assess_delivery_order_count", 0,
                "aftersales_count", 0, "cart_count", 0, "sto_goods_num", 0, "member_id", u.member_id);
    }

    /** The WeChat code → token exchange: the openid follows from the code. */
    Map<String, Object> weixinToken(String code) {
        if (code == null || code.isEmpty()) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        return obj("access_token", "wxat_" + code, "expires_in", "7200", "refresh_token", "wxrt_" + code,
                "openid", "wxopenid_" + code, "scope", "snsapi_userinfo", "unionid", "wxunion_" + code);
    }

    // ---- catalogue

    Object catList(Request req) {
        List<Object> list = new ArrayList<>();
        for (Category c : shop.categories) {
            list.add(obj("id", c.id, "cat_name", c.cat_name, "img", server.image(c.img)));
        }
        return obj("list", list);
    }

    Object subcatList(Request req) {
        Category c = shop.category(req.get("pid"));
        List<Object> list = new ArrayList<>();
        if (c != null) {
            for (Group g : c.groups) {
                List<Object> sub = new ArrayList<>();
                for (Leaf l : g.sublist) {
                    sub.add(obj("cat_id", l.cat_id, "cat_name", l.cat_name, "img", server.image("cat" + l.cat_id)));
                }
                list.add(obj("cat_name", g.cat_name, "sublist", sub));
            }
        }
        return obj("list", list);
    }

    // ---- home page

    Object indexAll(Request req) {
        List<Object> blocks = new ArrayList<>();
        for (HomeBlock b : shop.home) {
            List<Object> list = new ArrayList<>();
            for (HomeEntry e : b.list) {
                list.add(homeEntry(e));
            }
            blocks.add(obj("type", b.type, "list", list));
        }
        return obj("list", blocks);
    }

    Map<String, Object> homeEntry(HomeEntry e) {
        Map<String, Object> m = obj("type", e.type, "name", e.name);
        String image = e.image;
        if ("product".equals(e.type)) {
            Product p = shop.products.get(e.product_id);
            m.put("name", e.name != null ? e.name : p.name);
            m.put("gooddata", obj("product_id", p.product_id, "goods_id", p.goods_id));
            image = image != null ? image : p.image;
        } else if ("url".equals(e.type)) {
            m.put("url", server.link(e.url));
        } else {
            m.put("classifys_id", e.classifys_id);
            m.put("ad_img", server.image("column" + e.classifys_id));
        }
        m.put("thumbnail", server.image(image != null ? image : "notice"));
        m.put("image_default_m", server.image(image != null ? image : "notice"));
        return m;
    }
}
