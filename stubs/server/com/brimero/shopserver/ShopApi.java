// Stand-in for the shop backend, which can't be had: the endpoints under /index.php/apprestful/.
// Every answer is {"code","message","data"} sent with HTTP 200; JSON keys are the field names of
// the app's result models.
package com.brimero.shopserver;

import com.brimero.shopserver.Shop.Address;
import com.brimero.shopserver.Shop.AfterSale;
import com.brimero.shopserver.Shop.Category;
import com.brimero.shopserver.Shop.Column;
import com.brimero.shopserver.Shop.ColumnGroup;
import com.brimero.shopserver.Shop.Comment;
import com.brimero.shopserver.Shop.Coupon;
import com.brimero.shopserver.Shop.Corp;
import com.brimero.shopserver.Shop.Delivery;
import com.brimero.shopserver.Shop.Line;
import com.brimero.shopserver.Shop.Log;
import com.brimero.shopserver.Shop.MemberCoupon;
import com.brimero.shopserver.Shop.Notify;
import com.brimero.shopserver.Shop.Order;
import com.brimero.shopserver.Shop.Special;
import com.brimero.shopserver.Shop.SpecialGood;
import com.brimero.shopserver.Shop.Group;
import com.brimero.shopserver.Shop.HomeBlock;
import com.brimero.shopserver.Shop.HomeEntry;
import com.brimero.shopserver.Shop.Leaf;
import com.brimero.shopserver.Shop.Product;
import com.brimero.shopserver.Shop.User;
import com.brimero.shopserver.ShopServer.Request;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class ShopApi {
    static final int OK = 200, NOT_LOGGED_IN = 40001, BAD = 40000, NOT_FOUND = 40004;
    static final int TRUST_UNBOUND = 50001, MUST_BIND_PHONE = 500010;
    static final int PAGE_SIZE = 10;
    /** The strings the app's VerifyType, MobileChannel and PayChannel constants hold. */
    static final String VERIFY_SIGNUP = "signup", VERIFY_ACTIVATION = "activation", VERIFY_FORGOT = "forgot";
    static final String PAY_WECHAT = "wxpayjsapi", PAY_UNION = "unionpay", PAY_ALIPAY = "alipay";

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
        routes.put("user/register", this::register);
        routes.put("user/bindPhone", this::bindPhone);
        routes.put("public/send_verify_code", this::sendVerifyCode);
        routes.put("user/resetpwd", this::resetPwd);
        routes.put("trust/parse", this::trustParse);
        routes.put("gallery/index", this::galleryIndex);
        routes.put("gallery/search", this::search);
        routes.put("gallery/seckill", this::seckill);
        routes.put("gallery/sale", this::sale);
        routes.put("gallery/getActivityGoodsList", this::activityGoods);
        routes.put("default/getcolumn", this::column);
        routes.put("product/index", this::product);
        routes.put("product/toNotify", this::toNotify);
        routes.put("product/getgoodsDiscusslist", this::discussList);
        routes.put("product/getbn", this::productByBn);
        routes.put("cart", this::cart);
        routes.put("cart/add", this::cartAdd);
        routes.put("cart/remove", this::cartRemove);
        routes.put("cart/update_cart", this::cartUpdate);
        routes.put("cart/totalcart", this::totalCart);
        routes.put("cart/total_price", this::totalPrice);
        routes.put("cart/make", this::totalPrice);
        routes.put("cart/getdeliverylist", this::deliveryList);
        routes.put("order/create", this::orderCreate);
        routes.put("order/createnow", this::orderCreateNow);
        routes.put("order/index", this::orderIndex);
        routes.put("order/detail", this::orderDetail);
        routes.put("order/docancel", this::orderCancel);
        routes.put("order/dodelete", this::orderDelete);
        routes.put("order/getOrderDeliveryLog", this::deliveryLog);
        routes.put("paycenter/dopayment", this::doPayment);
        routes.put("comment/toOrderComments", this::orderComments);
        routes.put("user/receiver", this::receivers);
        routes.put("user/add_receiver", this::addReceiver);
        routes.put("user/dodel_receiver", this::deleteReceiver);
        routes.put("user/set_default_receiver", this::setDefaultReceiver);
        routes.put("user/get_default_receiver", this::defaultReceiver);
        routes.put("user/favorites", this::favorites);
        routes.put("user/add_favorite", this::addFavorite);
        routes.put("user/dodel_favorite", this::deleteFavorite);
        routes.put("user/coupons", this::coupons);
        routes.put("coupon/addcup", this::redeemCoupon);
        routes.put("coupon/receive", this::receiveCoupon);
        routes.put("aftersales/getList", this::afterSalesList);
        routes.put("aftersales/apply", this::afterSalesApply);
        routes.put("aftersales/add", this::afterSalesAdd);
        routes.put("aftersales/add_delivery", this::afterSalesDetail);
        routes.put("aftersales/return_save_Delivery", this::afterSalesSaveDelivery);
        routes.put("aftersales/get_delivery_corp_list", this::corpList);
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
        int[] byStatus = new int[7];
        for (Order o : shop.orders.values()) {
            if (o.member_id.equals(u.member_id)) {
                byStatus[o.status]++;
            }
        }
        int afterSales = 0;
        for (AfterSale a : shop.afterSales.values()) {
            if (a.member_id.equals(u.member_id) && !"6".equals(a.status) && !"7".equals(a.status)) {
                afterSales++;
            }
        }
        int cartCount = 0;
        for (int q : shop.cart(u.member_id).values()) {
            cartCount += q;
        }
        Set<String> favs = shop.favorites.get(u.member_id);
        return obj("un_pay_orders", byStatus[1], "prepare_pay_orders", byStatus[1], "un_readAskMsg", 0, "un_readDiscussMsg", 0,
                "un_delivery_order_count", byStatus[2], "un_take_delivery_order_count", byStatus[3],
                "un_assess_delivery_order_count", byStatus[4], "aftersales_count", afterSales, "cart_count", cartCount,
                "sto_goods_num", favs == null ? 0 : favs.size());
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    static void checkPassword(String pwd) {
        if (pwd.length() < 6 || pwd.length() > 20) {
            throw new Fail(BAD, "密码长度为6-20位");
        }
    }

    Object register(Request req) {
        String phone = need(req, "login_name", "请输入手机号");
        String password = need(req, "login_password", "请输入密码");
        String vcode = need(req, "vcode", "请输入验证码");
        if (!isPhone(phone)) {
            throw new Fail(BAD, "手机号格式不正确");
        }
        if (shop.findUser(phone) != null) {
            throw new Fail(BAD, "该手机号已注册");
        }
        checkPassword(password);
        if (!shop.useSmsCode(phone, VERIFY_SIGNUP, vcode)) {
            throw new Fail(BAD, "验证码错误");
        }
        User u = shop.addUser(phone, password);
        String uuid = shop.openSession(u);
        return obj("member_id", u.member_id, "uuid", uuid, "login_account", u.login, "session_id", uuid,
                "avatar", server.image("avatar" + u.member_id));
    }

    Object bindPhone(Request req) {
        User u = user(req);
        String phone = need(req, "phone", "请输入手机号");
        String vcode = need(req, "vcode", "请输入验证码");
        if (!isPhone(phone)) {
            throw new Fail(BAD, "手机号格式不正确");
        }
        User other = shop.findUser(phone);
        if (other != null && other != u) {
            throw new Fail(BAD, "该手机号已被绑定");
        }
        if (!shop.useSmsCode(phone, VERIFY_ACTIVATION, vcode)) {
            throw new Fail(BAD, "验证码错误");
        }
        u.phone = phone;
        u.must_bind = false;
        return null;
    }

    Object sendVerifyCode(Request req) {
        String phone = need(req, "account", "请输入手机号");
        String type = need(req, "type", "验证码类型错误");
        if (!isPhone(phone)) {
            throw new Fail(BAD, "手机号格式不正确");
        }
        User owner = shop.findUser(phone);
        if (VERIFY_SIGNUP.equals(type) || VERIFY_ACTIVATION.equals(type)) {
            if (owner != null) {
                throw new Fail(BAD, VERIFY_SIGNUP.equals(type) ? "该手机号已注册" : "该手机号已被绑定");
            }
        } else if (VERIFY_FORGOT.equals(type)) {
            if (owner == null) {
                throw new Fail(BAD, "该手机号未注册");
            }
        } else {
            throw new Fail(BAD, "验证码类型错误");
        }
        shop.issueSmsCode(phone, type);
        return obj();
    }

    Object resetPwd(Request req) {
        String phone = need(req, "account", "请输入手机号");
        String vcode = need(req, "vcode", "请输入验证码");
        String password = need(req, "login_password", "请输入新密码");
        User u = shop.findUser(phone);
        if (u == null || !phone.equals(u.phone)) {
            throw new Fail(BAD, "该手机号未注册");
        }
        checkPassword(password);
        if (!shop.useSmsCode(phone, VERIFY_FORGOT, vcode)) {
            throw new Fail(BAD, "验证码错误");
        }
        u.password = password;
        return null;
    }

    /** A bound third-party account logs in; an unbound one answers 50001 unless a uuid binds it. */
    Object trustParse(Request req) {
        String ltype = need(req, "ltype", "登录类型错误");
        String id = "weibo".equals(ltype) ? req.get("uid") : req.get("openid");
        if (!("qq".equals(ltype) || "weibo".equals(ltype) || "weixin".equals(ltype))) {
            throw new Fail(BAD, "登录类型错误");
        }
        if (id == null || id.isEmpty() || req.get("access_token") == null) {
            throw new Fail(BAD, "授权信息不完整");
        }
        String key = ltype + ":" + id;
        User bound = shop.trustUser(key);
        String uuid = req.get("uuid");
        if (uuid != null && !uuid.isEmpty()) {
            User u = user(req);
            if (bound != null && bound != u) {
                throw new Fail(BAD, "该账号已绑定其他用户");
            }
            if (bound == null) {
                u.trust.add(key);
            }
            return userInfo(u, uuid);
        }
        if (bound == null) {
            throw new Fail(TRUST_UNBOUND, "请绑定账号");
        }
        return userInfo(bound, shop.openSession(bound));
    }

    /** The WeChat code → token exchange: the openid follows from the code. */
    Map<String, Object> weixinToken(String code) {
        // Imitates WeChat's OAuth code-for-token exchange. The empty-code error matches WeChat's
        // errcode 40029 "invalid code". Any other code succeeds here, as often as it is sent.
        // WeChat accepts a code only once and only for about five minutes.
        if (code == null || code.isEmpty()) {
            return obj("errcode", 40029, "errmsg", "invalid code");
        }
        // WeChat sends expires_in as a number and gives each user a fixed openid that does not
        // depend on the code. Here expires_in is the string "7200", and openid, unionid and both
        // tokens are made from the code, so each new code looks like a new account.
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
            long now = now();
            if ("seckill".equals(b.type)) {
                Special running = null;
                for (Special sp : shop.seckills) {
                    if (sp.end > now && (running == null || sp.begin < running.begin)) {
                        running = sp;
                    }
                }
                if (running != null) {
                    Map<String, Object> m = specialInfo(running);
                    m.put("type", "seckill");
                    m.put("goods", specialGoods(running));
                    list.add(m);
                }
            } else if ("sale".equals(b.type) || "aftertsale".equals(b.type)) {
                for (Special sp : shop.sales) {
                    boolean open = sp.begin <= now && sp.end > now;
                    if ("sale".equals(b.type) ? open : sp.begin > now) {
                        Map<String, Object> m = specialInfo(sp);
                        m.put("type", b.type);
                        m.put("thumbnail", server.image(sp.image));
                        list.add(m);
                    }
                }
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

    // ---- specials (flash sales and special sales)

    static String secs(long t) {
        return String.valueOf(t);
    }

    static String formatTime(long t) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(t * 1000));
    }

    Map<String, Object> specialInfo(Special sp) {
        String lowest = null;
        for (SpecialGood g : sp.goods) {
            if (lowest == null || Shop.money(g.promotion_price).compareTo(Shop.money(lowest)) < 0) {
                lowest = g.promotion_price;
            }
        }
        return obj("special_id", sp.special_id, "name", sp.name, "description", sp.description, "limit", sp.limit,
                "begin_time", secs(sp.begin), "end_time", secs(sp.end), "release_time", secs(sp.begin - 86400),
                "image_default_m", server.image(sp.image != null ? sp.image : "special" + sp.special_id),
                "promotion_price", lowest);
    }

    List<Object> specialGoods(Special sp) {
        List<Object> goods = new ArrayList<>();
        for (SpecialGood g : sp.goods) {
            Product p = shop.products.get(g.product_id);
            goods.add(obj("product_id", p.product_id, "goods_id", p.goods_id, "name", p.name, "price", p.price,
                    "promotion_price", g.promotion_price, "image_default_id", p.image, "image_default_m", server.image(p.image),
                    "brief", p.brief, "store", String.valueOf(p.store)));
        }
        return goods;
    }

    Object seckill(Request req) {
        List<Special> all = new ArrayList<>(shop.seckills);
        all.sort((a, b) -> Long.compare(a.begin, b.begin));
        List<Object> list = new ArrayList<>();
        for (Special sp : all) {
            Map<String, Object> m = specialInfo(sp);
            m.put("goodscount", String.valueOf(sp.goods.size()));
            m.put("goods", specialGoods(sp));
            list.add(m);
        }
        return obj("list", list, "page", 1, "pagecount", 1, "IsLastPage", true);
    }

    /** type 1: sales open now; type 2: sales still to come. */
    Object sale(Request req) {
        boolean open = !"2".equals(req.get("type"));
        long now = now();
        List<Object> list = new ArrayList<>();
        for (Special sp : shop.sales) {
            if (open ? sp.begin <= now && sp.end > now : sp.begin > now) {
                Map<String, Object> m = specialInfo(sp);
                m.put("goodscount", sp.goods.size());
                list.add(m);
            }
        }
        return paged(list, req);
    }

    Special special(String id) {
        for (Special sp : shop.sales) {
            if (sp.special_id.equals(id)) {
                return sp;
            }
        }
        for (Special sp : shop.seckills) {
            if (sp.special_id.equals(id)) {
                return sp;
            }
        }
        throw new Fail(NOT_FOUND, "活动不存在");
    }

    Object activityGoods(Request req) {
        Special sp = special(req.get("id"));
        List<Object> list = new ArrayList<>();
        for (SpecialGood g : sp.goods) {
            Product p = shop.products.get(g.product_id);
            list.add(obj("goods_id", p.goods_id, "product_id", p.product_id, "title", p.name, "price", g.promotion_price,
                    "wap_price", g.promotion_price, "mktprice", p.mktprice, "image_default_url", server.image(p.image),
                    "mlv_price", List.of(obj("name", "会员价", "price", g.promotion_price))));
        }
        return paged(list, req);
    }

    // ---- catalogue lists

    Map<String, Object> pdInfo(Product p) {
        return obj("goods_id", p.goods_id, "products", obj("goods_id", p.goods_id, "product_id", p.product_id),
                "product_id", p.product_id, "type_id", "1", "brand_id", p.brand, "cat_id", p.cat_id, "name", p.name,
                "store", String.valueOf(p.store), "marketable", "true", "bn", p.bn,
                "image_default_s", server.image(p.image), "price", p.price, "mktprice", p.mktprice,
                "notify_num", "0");
    }

    /** orderby 1/4 sales, 2/5 price, 3/6 newest; 1-3 ascending, 4-6 descending. */
    static void sort(List<Product> list, String orderby) {
        int o = 4;
        try {
            o = Integer.parseInt(orderby);
        } catch (RuntimeException ignored) {
        }
        java.util.Comparator<Product> c = o % 3 == 1 ? java.util.Comparator.comparingInt(p -> p.sold)
                : o % 3 == 2 ? java.util.Comparator.comparing(p -> Shop.money(p.price))
                : java.util.Comparator.comparingInt(p -> Integer.parseInt(p.goods_id));
        list.sort(o >= 4 ? c.reversed() : c);
    }

    /** pid may name a leaf category, a group's top category, or nothing (all products). */
    Object galleryIndex(Request req) {
        String pid = req.get("pid");
        Category top = shop.category(pid);
        List<Product> found = new ArrayList<>();
        for (Product p : shop.products.values()) {
            boolean inTop = false;
            if (top != null) {
                for (Group g : top.groups) {
                    for (Leaf l : g.sublist) {
                        inTop |= l.cat_id.equals(p.cat_id);
                    }
                }
            }
            if (pid == null || pid.isEmpty() || pid.equals(p.cat_id) || inTop) {
                found.add(p);
            }
        }
        sort(found, req.get("orderby"));
        List<Object> list = new ArrayList<>();
        for (Product p : found) {
            list.add(pdInfo(p));
        }
        return paged(list, req);
    }

    Object search(Request req) {
        String word = need(req, "scontent", "请输入搜索关键字").toLowerCase();
        List<Product> found = new ArrayList<>();
        for (Product p : shop.products.values()) {
            if ((p.name + " " + p.brand + " " + p.brief + " " + p.country).toLowerCase().contains(word)) {
                found.add(p);
            }
        }
        sort(found, req.get("orderby"));
        List<Object> list = new ArrayList<>();
        for (Product p : found) {
            list.add(obj("goods_id", p.goods_id, "product_id", p.product_id, "name", p.name, "price", p.price,
                    "mktprice", p.mktprice, "image_default_s", server.image(p.image)));
        }
        return paged(list, req);
    }

    Object column(Request req) {
        String id = req.get("id");
        Column col = null;
        for (Column c : shop.columns) {
            if (c.id.equals(id)) {
                col = c;
            }
        }
        if (col == null) {
            throw new Fail(NOT_FOUND, "栏目不存在");
        }
        List<Object> groups = new ArrayList<>();
        for (ColumnGroup g : col.groups) {
            List<Object> goods = new ArrayList<>();
            for (String pid : g.products) {
                Product p = shop.products.get(pid);
                goods.add(obj("goods_id", p.goods_id, "product_id", p.product_id, "name", p.name, "price", p.price,
                        "mktprice", p.mktprice, "image_default", server.image(p.image)));
            }
            groups.add(obj("name", g.name, "goodslist", goods));
        }
        Map<String, Object> page = paged(groups, req);
        return obj("list", obj("img", server.image(col.img), "title", col.title, "adurl", server.link(col.adurl),
                "isLastPage", page.get("IsLastPage"), "list", page.get("list")));
    }

    // ---- product page

    Product product(String productId) {
        Product p = productId == null ? null : shop.products.get(productId);
        if (p == null) {
            throw new Fail(NOT_FOUND, "商品不存在");
        }
        return p;
    }

    List<Comment> commentsOf(String goodsId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : shop.comments) {
            if (c.goods_id.equals(goodsId)) {
                list.add(c);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    static Map<String, Object> commentInfo(Comment c) {
        return obj("author", c.author, "comment", c.comment, "goods_point", c.goods_point, "time", secs(c.time));
    }

    Object product(Request req) {
        Product p = product(req.get("id"));
        User u = shop.userOf(req.get("uuid"));
        List<Comment> comments = commentsOf(p.goods_id);
        List<Object> shown = new ArrayList<>();
        int good = 0, points = 0;
        for (Comment c : comments) {
            if (shown.size() < 3) {
                shown.add(commentInfo(c));
            }
            good += c.goods_point >= 4 ? 1 : 0;
            points += c.goods_point;
        }
        String avg = comments.isEmpty() ? "0" : String.format("%.1f", points / (double) comments.size());
        Set<String> favs = u == null ? null : shop.favorites.get(u.member_id);
        List<Object> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(obj("image_id", p.image + "_" + i, "image_url", server.image(i == 1 ? p.image : p.image + "_" + i), "attach_id", String.valueOf(i)));
        }
        String catName = "";
        for (Category c : shop.categories) {
            for (Group g : c.groups) {
                for (Leaf l : g.sublist) {
                    if (l.cat_id.equals(p.cat_id)) {
                        catName = l.cat_name;
                    }
                }
            }
        }
        BigDecimal tax = Shop.money(p.price).multiply(Shop.money(p.tax_rate)).divide(BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
        return obj("goods_id", p.goods_id, "product_id", p.product_id, "title", p.name, "brief", p.brief,
                "intro", "<p>" + p.brief + "</p><p>规格：" + p.spec + "</p>", "goods_bn", p.bn, "product_bn", p.bn,
                "price", p.price, "mktprice", p.mktprice, "udf_tax", p.tax_rate, "total_tax", Shop.money(tax),
                "store", p.store, "nostore_sell", "0", "goods_marketable", "true", "product_marketable", "true",
                "is_fav", favs != null && favs.contains(p.goods_id), "images", images,
                "image_default_url", server.image(p.image), "image_default_id", p.image,
                "props", List.of(obj("id", "1", "name", "品牌", "value", p.brand), obj("id", "2", "name", "产地", "value", p.country),
                        obj("id", "3", "name", "规格", "value", p.spec)),
                "goods_attr", List.of(obj("type", "规格", "list", List.of(p.spec))),
                "brand", obj("brand_id", p.brand, "brand_name", p.brand), "country_name", p.country,
                "country_image", server.image("country_" + p.country.hashCode()), "cat_name", catName, "type_name", catName,
                "unit", "件", "comments", shown, "total_point_nums", comments.size(),
                "goods_point_rate", comments.isEmpty() ? "100%" : (good * 100 / comments.size()) + "%",
                "goods_point", obj("avg", avg, "avg_num", avg, "total", String.valueOf(comments.size())),
                "promotion", obj("order", new ArrayList<>()));
    }

    Object toNotify(Request req) {
        User u = user(req);
        Product p = product(req.get("product_id"));
        String phone = need(req, "phone", "请输入手机号");
        if (!isPhone(phone)) {
            throw new Fail(BAD, "手机号格式不正确");
        }
        Notify n = new Notify();
        n.member_id = u.member_id;
        n.goods_id = p.goods_id;
        n.product_id = p.product_id;
        n.phone = phone;
        shop.notifies.add(n);
        return null;
    }

    Object discussList(Request req) {
        List<Object> list = new ArrayList<>();
        for (Comment c : commentsOf(need(req, "goods_id", "商品不存在"))) {
            list.add(commentInfo(c));
        }
        return paged(list, req);
    }

    Object productByBn(Request req) {
        Product p = shop.productByBn(need(req, "bn", "条码为空"));
        if (p == null) {
            throw new Fail(NOT_FOUND, "没有找到该商品");
        }
        return obj("goods_id", p.goods_id, "product_id", p.product_id);
    }

    // ---- cart

    static com.google.gson.JsonObject jsonObject(String json, String message) {
        try {
            return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(BAD, message);
        }
    }

    static int quantity(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(BAD, "数量不正确");
        }
    }

    /** {"<obj_ident>":{"quantity":N},...} → obj_ident → N. */
    static Map<String, Integer> quantities(String json) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (Map.Entry<String, com.google.gson.JsonElement> e : jsonObject(json, "商品参数错误").entrySet()) {
            com.google.gson.JsonElement q = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject().get("quantity") : null;
            map.put(e.getKey(), q == null ? 0 : quantity(q.getAsString()));
        }
        return map;
    }

    Map<String, Object> cartLine(String ident, int quantity) {
        Product p = shop.byObjIdent(ident);
        String subtotal = Shop.money(Shop.money(p.price).multiply(BigDecimal.valueOf(quantity)));
        Map<String, Object> pd = obj("goods_type", "normal", "product_id", p.product_id, "bn", p.bn, "name", p.name,
                "price", obj("price", p.price, "buy_price", p.price, "member_lv_price", p.price, "cost", p.price),
                "thumbnail", server.image(p.image), "goods_id", p.goods_id);
        return obj("quantity", quantity, "obj_ident", ident, "obj_type", "goods", "rate", p.tax_rate,
                "subtotal", subtotal, "subtotal_price", subtotal, "subtotal_prefilter_after", subtotal,
                "subtotal_weight", "0", "subtotal_gain_score", "0", "subtotal_consume_score", "0",
                "discount_amount", "0.00", "discount_amount_prefilter", "0.00", "discount_amount_order", "0.00",
                "item_quantity_count", quantity, "obj_items", obj("products", List.of(pd)),
                "store", obj("name", p.name, "store", p.store, "real", p.store, "less", Math.max(0, p.store - quantity)),
                "min_buy", obj("goods_id", p.goods_id, "name", p.name, "min_buy", "1"),
                "params", obj("goods_id", p.goods_id, "product_id", p.product_id));
    }

    Object cart(Request req) {
        User u = user(req);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : shop.cart(u.member_id).entrySet()) {
            list.add(cartLine(e.getKey(), e.getValue()));
        }
        return obj("count", list.size(), "list", list);
    }

    Object cartAdd(Request req) {
        User u = user(req);
        Product p = product(req.get("product_id"));
        int num = quantity(need(req, "num", "请选择数量"));
        if (num < 1) {
            throw new Fail(BAD, "数量不正确");
        }
        Map<String, Integer> cart = shop.cart(u.member_id);
        int now = cart.getOrDefault(Shop.objIdent(p), 0);
        if (now + num > p.store) {
            throw new Fail(BAD, "库存不足");
        }
        cart.put(Shop.objIdent(p), now + num);
        return null;
    }

    Object cartRemove(Request req) {
        User u = user(req);
        String json = req.get("modify_quantity_json") != null ? req.get("modify_quantity_json") : need(req, "goods_json", "请选择商品");
        Map<String, Integer> cart = shop.cart(u.member_id);
        int removed = 0;
        for (String ident : quantities(json).keySet()) {
            removed += cart.remove(ident) != null ? 1 : 0;
        }
        if (removed == 0) {
            throw new Fail(BAD, "购物车中没有该商品");
        }
        return null;
    }

    Object cartUpdate(Request req) {
        User u = user(req);
        Map<String, Integer> cart = shop.cart(u.member_id);
        Map<String, Integer> changes = quantities(need(req, "modify_quantity_json", "请选择商品"));
        for (Map.Entry<String, Integer> e : changes.entrySet()) {
            Product p = shop.byObjIdent(e.getKey());
            if (p == null || !cart.containsKey(e.getKey())) {
                throw new Fail(BAD, "购物车中没有该商品");
            }
            if (e.getValue() < 1) {
                throw new Fail(BAD, "数量不能小于1");
            }
            if (e.getValue() > p.store) {
                throw new Fail(BAD, "库存不足");
            }
        }
        cart.putAll(changes);
        return null;
    }

    /** The cart lines named by "id1,id2," (or a goods_json object), at the cart's quantities. */
    List<Line> cartLines(User u, List<String> idents) {
        Map<String, Integer> cart = shop.cart(u.member_id);
        List<Line> lines = new ArrayList<>();
        for (String ident : idents) {
            if (ident.isEmpty()) {
                continue;
            }
            Integer q = cart.get(ident);
            if (q == null) {
                throw new Fail(BAD, "购物车中没有该商品");
            }
            lines.add(Shop.line(shop.byObjIdent(ident), q));
        }
        if (lines.isEmpty()) {
            throw new Fail(BAD, "请选择商品");
        }
        return lines;
    }

    List<Line> oneLine(Request req) {
        Product p = product(req.get("product_id"));
        int num = quantity(need(req, "num", "请选择数量"));
        if (num < 1) {
            throw new Fail(BAD, "数量不正确");
        }
        return new ArrayList<>(List.of(Shop.line(p, num)));
    }

    Delivery deliveryOf(Request req) {
        String id = req.get("delivery_id");
        if (id == null || id.isEmpty()) {
            return shop.deliveries.get(0);
        }
        Delivery d = shop.delivery(id);
        if (d == null) {
            throw new Fail(BAD, "配送方式不存在");
        }
        return d;
    }

    /** The user's coupon named by the coupon param, checked against the goods total; null when none. */
    MemberCoupon couponOf(User u, Request req, Order priced) {
        String code = req.get("coupon");
        if (code == null || code.isEmpty()) {
            return null;
        }
        MemberCoupon mc = shop.memberCoupons.get(code);
        if (!shop.couponUsable(mc, u.member_id, Shop.money(priced.cost_item))) {
            throw new Fail(BAD, "该优惠券不可用");
        }
        return mc;
    }

    Order priced(User u, List<Line> lines, Request req) {
        Order o = new Order();
        o.member_id = u.member_id;
        o.lines = lines;
        Delivery d = deliveryOf(req);
        o.dt_id = d.dt_id;
        shop.price(o, d, null);
        MemberCoupon mc = couponOf(u, req, o);
        if (mc != null) {
            o.coupon = mc.memc_code;
            shop.price(o, d, mc);
        }
        return o;
    }

    Object totals(Order o) {
        MemberCoupon mc = o.coupon == null ? null : shop.memberCoupons.get(o.coupon);
        Coupon c = mc == null ? null : shop.coupons.get(mc.cpns_id);
        return obj("cost_item", o.cost_item, "cost_freight", o.cost_freight, "cost_tax", o.cost_tax,
                "discountPrice", o.discount, "total_amount", o.total_amount, "cost_protect", "0.00", "cost_payment", "0.00",
                "totalGainScore", "0", "consumeScore", "0", "coupon_code", o.coupon, "coupon_desc", c == null ? null : c.cpns_name);
    }

    Object totalCart(Request req) {
        User u = user(req);
        return totals(priced(u, cartLines(u, List.of(need(req, "obj_ident_checked", "请选择商品").split(","))), req));
    }

    Object totalPrice(Request req) {
        User u = user(req);
        return totals(priced(u, oneLine(req), req));
    }

    Object deliveryList(Request req) {
        user(req);
        List<Object> list = new ArrayList<>();
        for (Delivery d : shop.deliveries) {
            list.add(obj("dt_id", d.dt_id, "dt_name", d.dt_name, "price", d.price));
        }
        return obj("list", list);
    }

    // ---- orders

    Object createOrder(User u, List<Line> lines, Request req) {
        Address a = shop.addresses.get(req.get("addr_id"));
        if (a == null || !a.member_id.equals(u.member_id)) {
            throw new Fail(BAD, "请选择收货地址");
        }
        Order o = priced(u, lines, req);
        for (Line l : lines) {
            Product p = shop.products.get(l.product_id);
            if (l.quantity > p.store) {
                throw new Fail(BAD, p.name + " 库存不足");
            }
        }
        for (Line l : lines) {
            Product p = shop.products.get(l.product_id);
            p.store -= l.quantity;
            p.sold += l.quantity;
        }
        o.order_id = new java.text.SimpleDateFormat("yyMMdd").format(new java.util.Date()) + shop.nextId("1");
        if (o.coupon != null) {
            MemberCoupon mc = shop.memberCoupons.get(o.coupon);
            mc.used = true;
            mc.order_id = o.order_id;
        }
        o.status = 1;
        o.createtime = now();
        o.consignee = Shop.copy(a);
        shop.orders.put(o.order_id, o);
        return obj("order_id", o.order_id);
    }

    Object orderCreate(Request req) {
        User u = user(req);
        return createOrder(u, oneLine(req), req);
    }

    Object orderCreateNow(Request req) {
        User u = user(req);
        List<String> idents = new ArrayList<>(quantities(need(req, "goods_json", "请选择商品")).keySet());
        Object created = createOrder(u, cartLines(u, idents), req);
        for (String ident : idents) {
            shop.cart(u.member_id).remove(ident);
        }
        return created;
    }

    Order order(User u, String orderId) {
        Order o = orderId == null ? null : shop.orders.get(orderId);
        if (o == null || !o.member_id.equals(u.member_id)) {
            throw new Fail(NOT_FOUND, "订单不存在");
        }
        return o;
    }

    static int itemCount(Order o) {
        int n = 0;
        for (Line l : o.lines) {
            n += l.quantity;
        }
        return n;
    }

    Map<String, Object> orderInfo(Order o) {
        List<Object> objects = new ArrayList<>();
        int i = 0;
        for (Line l : o.lines) {
            Product p = shop.products.get(l.product_id);
            String objId = o.order_id + "" + (++i);
            String amount = Shop.money(Shop.money(l.price).multiply(BigDecimal.valueOf(l.quantity)));
            Map<String, Object> item = obj("item_id", objId, "order_id", o.order_id, "obj_id", objId, "goods_id", p.goods_id,
                    "type_id", "1", "item_type", "product", "bn", p.bn, "name", p.name, "price", l.price,
                    "quantity", String.valueOf(l.quantity), "sendnum", o.status >= 3 && o.status <= 5 ? String.valueOf(l.quantity) : "0",
                    "amount", amount, "weight", "0", "score", "0",
                    "products", obj("product_id", p.product_id, "goods_id", p.goods_id, "bn", p.bn, "barcode", p.bn,
                            "title", p.name, "name", p.name, "spec_info", p.spec, "store", String.valueOf(p.store),
                            "price", obj("price", obj("price", l.price), "mktprice", obj("price", p.mktprice), "cost", obj("price", l.price))));
            objects.add(obj("obj_id", objId, "order_id", o.order_id, "goods_id", p.goods_id, "obj_type", "goods",
                    "obj_alias", "商品区块", "bn", p.bn, "name", p.name, "price", l.price, "quantity", String.valueOf(l.quantity),
                    "amount", amount, "weight", "0", "score", "0", "udf_tax", p.tax_rate,
                    "image_default", server.image(p.image), "thumbnail", server.image(p.image), "order_items", List.of(item)));
        }
        Delivery d = shop.delivery(o.dt_id);
        Address a = o.consignee;
        return obj("order_id", o.order_id, "order_status", o.status, "total_amount", o.total_amount, "cur_amount", o.total_amount,
                "payed", o.status >= 2 && o.status <= 5 ? o.total_amount : "0.00", "createtime", formatTime(o.createtime),
                "itemnum", String.valueOf(itemCount(o)), "order_objects", objects, "cost_item", o.cost_item, "cost_tax", o.cost_tax,
                "discount", o.discount, "pmt_order", o.discount, "pmt_goods", "0.00", "member_id", o.member_id,
                "pay_status", o.status >= 2 && o.status <= 5 ? "1" : "0", "ship_status", o.status >= 3 && o.status <= 5 ? "1" : "0",
                "status", o.status == 6 ? "dead" : o.status == 5 ? "finish" : "active",
                "shipping", obj("shipping_id", o.dt_id, "shipping_name", d == null ? null : d.dt_name, "cost_shipping", o.cost_freight,
                        "cost_protect", "0.00", "cost_payment", "0.00", "is_protect", false),
                "payinfo", obj("pay_app_id", o.pay_app_id, "cost_payment", "0.00"),
                "consignee", obj("name", a.name, "mobile", a.mobile, "zip", a.zip, "area", a.province + " " + a.city + " " + a.area,
                        "addr", a.province + a.city + a.area + a.addr, "telephone", "", "email", "", "r_time", "任意时间"));
    }

    /** type 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review; newest first. */
    Object orderIndex(Request req) {
        User u = user(req);
        int type = 0;
        try {
            type = Integer.parseInt(req.get("type"));
        } catch (RuntimeException ignored) {
        }
        List<Order> mine = new ArrayList<>();
        for (Order o : shop.orders.values()) {
            if (o.member_id.equals(u.member_id) && (type == 0 || o.status == type)) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        List<Object> list = new ArrayList<>();
        for (Order o : mine) {
            list.add(orderInfo(o));
        }
        return paged(list, req);
    }

    Object orderDetail(Request req) {
        Order o = order(user(req), req.get("order_id"));
        List<Object> items = new ArrayList<>();
        for (Line l : o.lines) {
            Product p = shop.products.get(l.product_id);
            items.add(obj("goods_id", p.goods_id, "product_id", p.product_id, "name", p.name, "price", l.price,
                    "quantity", String.valueOf(l.quantity), "thumbnail_pic", server.image(p.image), "udf_tax", p.tax_rate, "bn", p.bn));
        }
        Address a = o.consignee;
        return obj("order_id", o.order_id, "order_status", o.status, "total_amount", o.total_amount, "cost_item", o.cost_item,
                "cost_shipping", o.cost_freight, "total_customs_tax", o.cost_tax, "pmt_order", o.discount,
                "createtime", formatTime(o.createtime), "itemnum", String.valueOf(itemCount(o)),
                "consignee", obj("name", a.name, "mobile", a.mobile, "zip", a.zip, "addr", a.province + a.city + a.area + a.addr),
                "goods_items", items);
    }

    Object orderCancel(Request req) {
        Order o = order(user(req), req.get("order_id"));
        if (o.status != 1) {
            throw new Fail(BAD, "该订单不能取消");
        }
        o.status = 6;
        o.reason_type = req.get("reason_type");
        o.reason_desc = req.get("reason_desc");
        for (Line l : o.lines) {
            Product p = shop.products.get(l.product_id);
            p.store += l.quantity;
            p.sold -= l.quantity;
        }
        if (o.coupon != null) {
            MemberCoupon mc = shop.memberCoupons.get(o.coupon);
            mc.used = false;
            mc.order_id = null;
        }
        return null;
    }

    Object orderDelete(Request req) {
        Order o = order(user(req), req.get("order_id"));
        if (o.status != 5 && o.status != 6) {
            throw new Fail(BAD, "该订单不能删除");
        }
        shop.orders.remove(o.order_id);
        return null;
    }

    /** Logistics newest first; an order not yet shipped has an empty list. */
    Object deliveryLog(Request req) {
        Order o = shop.orders.get(need(req, "order_id", "订单不存在"));
        if (o == null) {
            throw new Fail(NOT_FOUND, "订单不存在");
        }
        List<Object> list = new ArrayList<>();
        for (int i = o.logs.size() - 1; i >= 0; i--) {
            Log l = o.logs.get(i);
            list.add(obj("time", formatTime(l.time), "ftime", formatTime(l.time), "context", l.context));
        }
        Corp corp = null;
        for (Corp c : shop.corps) {
            if (c.corp_id.equals(o.corp)) {
                corp = c;
            }
        }
        return obj("nu", o.nu, "com", corp == null ? null : corp.name, "dlycorp_code", corp == null ? null : corp.corp_code,
                "state", o.status >= 4 && o.status <= 5 ? "3" : "0", "ischeck", o.status >= 4 && o.status <= 5 ? "1" : "0",
                "condition", "F00", "data", list);
    }

    /** Answers the parameters each payment SDK needs; the order stays unpaid (see Shop.markPaid). */
    Object doPayment(Request req) {
        Order o = order(user(req), req.get("order_id"));
        if (o.status != 1) {
            throw new Fail(BAD, "该订单无需支付");
        }
        String money = req.get("cur_money");
        if (money != null && !money.isEmpty() && Shop.money(money).compareTo(Shop.money(o.total_amount)) != 0) {
            throw new Fail(BAD, "支付金额与订单不符");
        }
        String app = need(req, "pay_app_id", "请选择支付方式");
        String tradeNo = o.order_id + shop.nextId("");
        String fen = Shop.money(o.total_amount).movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).toPlainString();
        Map<String, Object> p;
        if (PAY_WECHAT.equals(app)) {
            // The appid and mch_id are fixed values. A WeChat Pay sign is an uppercase MD5 or
            // HMAC-SHA256 digest of the sorted parameters and the merchant key. Here it is only
            // the uppercase hex of the trade number's String.hashCode.
            p = obj("appid", "wxstandin0000", "mch_id", "1900000000", "prepay_id", "wx" + tradeNo, "nonce_str", "n" + tradeNo,
                    "sign", Integer.toHexString(tradeNo.hashCode()).toUpperCase(), "trade_type", "APP", "total_fee", fen,
                    "out_trade_no", tradeNo, "notify_url", server.baseUrl() + "/paycenter/notify/wxpay");
        } else if (PAY_UNION.equals(app)) {
            p = obj("tn", "20" + tradeNo, "txnType", "01", "backUrl", server.baseUrl() + "/paycenter/notify/unionpay");
        } else if (PAY_ALIPAY.equals(app)) {
            p = obj("subject", "订单" + o.order_id, "body", "订单" + o.order_id + "共" + itemCount(o) + "件商品",
                    "total_fee", o.total_amount, "out_trade_no", tradeNo, "notify_url", server.baseUrl() + "/paycenter/notify/alipay");
        } else {
            throw new Fail(BAD, "不支持的支付方式");
        }
        o.pay_app_id = app;
        return obj("payparam", p);
    }

    Object orderComments(Request req) {
        User u = user(req);
        Order o = order(u, req.get("order_id"));
        if (o.status != 4) {
            throw new Fail(BAD, "该订单不能评价");
        }
        com.google.gson.JsonArray items;
        try {
            items = com.google.gson.JsonParser.parseString(need(req, "comments", "请填写评价")).getAsJsonArray();
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            throw new Fail(BAD, "评价内容格式错误");
        }
        if (items.size() == 0) {
            throw new Fail(BAD, "请填写评价");
        }
        for (com.google.gson.JsonElement e : items) {
            com.google.gson.JsonObject it = e.getAsJsonObject();
            Comment c = new Comment();
            c.goods_id = it.has("goods_id") ? it.get("goods_id").getAsString() : null;
            boolean inOrder = false;
            for (Line l : o.lines) {
                inOrder |= shop.products.get(l.product_id).goods_id.equals(c.goods_id);
            }
            if (!inOrder) {
                throw new Fail(BAD, "商品不属于该订单");
            }
            c.product_id = it.has("product_id") ? it.get("product_id").getAsString() : null;
            c.member_id = u.member_id;
            c.order_id = o.order_id;
            c.author = it.has("hidden_name") && "1".equals(it.get("hidden_name").getAsString()) ? "匿名用户" : u.name;
            c.comment = it.has("comment") ? it.get("comment").getAsString() : "";
            com.google.gson.JsonObject points = it.has("point_type") ? it.getAsJsonObject("point_type") : null;
            c.goods_point = points != null && points.has("1") ? (int) Math.round(points.getAsJsonObject("1").get("point").getAsDouble()) : 5;
            c.time = now();
            shop.comments.add(c);
        }
        o.status = 5;
        return null;
    }

    // ---- addresses

    Map<String, Object> locationInfo(Address a) {
        return obj("addr_id", a.addr_id, "member_id", a.member_id, "name", a.name, "firstname", a.name, "lastname", "",
                "province", a.province, "city", a.city, "area", a.area, "addr", a.addr, "zip", a.zip, "tel", "",
                "mobile", a.mobile, "def_addr", a.def_addr, "region_id", a.region_id, "day", "任意日期", "time", "任意时间段",
                "security", "false");
    }

    List<Address> addressesOf(User u) {
        List<Address> list = new ArrayList<>();
        for (Address a : shop.addresses.values()) {
            if (a.member_id.equals(u.member_id)) {
                list.add(a);
            }
        }
        return list;
    }

    Address address(User u, String addrId) {
        Address a = addrId == null ? null : shop.addresses.get(addrId);
        if (a == null || !a.member_id.equals(u.member_id)) {
            throw new Fail(NOT_FOUND, "收货地址不存在");
        }
        return a;
    }

    void makeDefault(User u, Address def) {
        for (Address a : addressesOf(u)) {
            a.def_addr = a == def ? "1" : "0";
        }
    }

    Object receivers(Request req) {
        List<Object> list = new ArrayList<>();
        for (Address a : addressesOf(user(req))) {
            list.add(locationInfo(a));
        }
        return obj("list", list);
    }

    /** area is the picker's "mainland:省/市/区:region_id" (or names split by spaces). */
    Object addReceiver(Request req) {
        User u = user(req);
        Address a = req.get("addr_id") == null || req.get("addr_id").isEmpty() ? new Address() : address(u, req.get("addr_id"));
        String name = need(req, "name", "请填写收货人");
        String mobile = need(req, "mobile", "请填写手机号");
        String area = need(req, "area", "请选择所在地区");
        String addr = need(req, "addr", "请填写详细地址");
        if (!isPhone(mobile)) {
            throw new Fail(BAD, "手机号格式不正确");
        }
        String zip = req.get("zip") == null ? "" : req.get("zip").trim();
        if (!zip.isEmpty() && !zip.matches("\\d{6}")) {
            throw new Fail(BAD, "邮编格式不正确");
        }
        String region = area;
        String regionId = "";
        if (area.startsWith("mainland:")) {
            String[] parts = area.substring("mainland:".length()).split(":");
            region = parts[0];
            regionId = parts.length > 1 ? parts[1] : "";
        }
        String[] names = region.split("[/ ]+");
        a.province = names[0];
        a.city = names.length > 1 ? names[1] : "";
        a.area = names.length > 2 ? names[2] : "";
        a.region_id = regionId;
        a.name = name;
        a.mobile = mobile;
        a.addr = addr;
        a.zip = zip;
        if (a.addr_id == null) {
            a.addr_id = shop.nextId("");
            a.member_id = u.member_id;
            a.def_addr = "0";
            shop.addresses.put(a.addr_id, a);
        }
        if ("1".equals(req.get("def_addr")) || addressesOf(u).size() == 1) {
            makeDefault(u, a);
        }
        return obj("addr_id", a.addr_id);
    }

    Object deleteReceiver(Request req) {
        User u = user(req);
        Address a = address(u, req.get("addr_id"));
        shop.addresses.remove(a.addr_id);
        List<Address> left = addressesOf(u);
        if ("1".equals(a.def_addr) && !left.isEmpty()) {
            makeDefault(u, left.get(0));
        }
        return null;
    }

    Object setDefaultReceiver(Request req) {
        User u = user(req);
        makeDefault(u, address(u, req.get("addr_id")));
        return null;
    }

    Object defaultReceiver(Request req) {
        List<Address> mine = addressesOf(user(req));
        for (Address a : mine) {
            if ("1".equals(a.def_addr)) {
                return locationInfo(a);
            }
        }
        if (mine.isEmpty()) {
            throw new Fail(NOT_FOUND, "请添加收货地址");
        }
        return locationInfo(mine.get(0));
    }

    // ---- favourites

    Object favorites(Request req) {
        User u = user(req);
        List<String> goods = new ArrayList<>(shop.favorites.computeIfAbsent(u.member_id, k -> new java.util.LinkedHashSet<>()));
        java.util.Collections.reverse(goods);
        List<Object> list = new ArrayList<>();
        for (String goodsId : goods) {
            Product p = shop.productByGoods(goodsId);
            list.add(obj("goods_id", p.goods_id, "product_id", p.product_id, "name", p.name, "price", p.price,
                    "image_default", server.image(p.image)));
        }
        return paged(list, req);
    }

    Object addFavorite(Request req) {
        User u = user(req);
        Product p = shop.productByGoods(need(req, "goods_id", "商品不存在"));
        if (p == null) {
            throw new Fail(NOT_FOUND, "商品不存在");
        }
        shop.favorites.computeIfAbsent(u.member_id, k -> new java.util.LinkedHashSet<>()).add(p.goods_id);
        return null;
    }

    Object deleteFavorite(Request req) {
        User u = user(req);
        Set<String> favs = shop.favorites.get(u.member_id);
        if (favs == null || !favs.remove(need(req, "goods_id", "商品不存在"))) {
            throw new Fail(BAD, "未收藏该商品");
        }
        return null;
    }

    // ---- coupons

    /** type 3 usable, 1 used, 2 expired (unused past to_time). */
    Object coupons(Request req) {
        User u = user(req);
        String type = req.get("type") == null ? "3" : req.get("type");
        long now = now();
        List<Object> list = new ArrayList<>();
        for (MemberCoupon mc : shop.memberCoupons.values()) {
            Coupon c = shop.coupons.get(mc.cpns_id);
            if (!mc.member_id.equals(u.member_id)) {
                continue;
            }
            String state = mc.used ? "1" : c.to < now ? "2" : "3";
            if (state.equals(type)) {
                list.add(obj("member_id", mc.member_id, "memc_code", mc.memc_code, "cpns_id", c.cpns_id, "cpns_name", c.cpns_name,
                        "description", c.description, "from_time", secs(c.from), "to_time", secs(c.to),
                        "memc_used_times", mc.used ? "1" : "0", "memc_gen_time", secs(mc.gen_time), "memc_gen_orderid", mc.order_id,
                        "memc_source", "A", "memc_enabled", "true", "memc_isvalid", "3".equals(state) ? "true" : "false",
                        "disabled", "false", "roname", c.cpns_name));
            }
        }
        return paged(list, req);
    }

    MemberCoupon issue(User u, Coupon c) {
        if (c.to < now()) {
            throw new Fail(BAD, "优惠券已过期");
        }
        MemberCoupon mc = new MemberCoupon();
        mc.memc_code = "B" + c.cpns_id + shop.nextId("") + Integer.toHexString(u.member_id.hashCode()).toUpperCase();
        mc.member_id = u.member_id;
        mc.cpns_id = c.cpns_id;
        mc.gen_time = now();
        shop.memberCoupons.put(mc.memc_code, mc);
        return mc;
    }

    Object redeemCoupon(Request req) {
        User u = user(req);
        String code = need(req, "coupon", "请输入兑换码").toUpperCase();
        String cpnsId = shop.redeemCodes.get(code);
        if (cpnsId == null) {
            throw new Fail(BAD, "兑换码无效");
        }
        if (shop.redeemed.contains(u.member_id + "|" + code)) {
            throw new Fail(BAD, "您已兑换过该优惠券");
        }
        issue(u, shop.coupons.get(cpnsId));
        shop.redeemed.add(u.member_id + "|" + code);
        return null;
    }

    Object receiveCoupon(Request req) {
        User u = user(req);
        Coupon c = shop.coupons.get(need(req, "cpns_id", "优惠券不存在"));
        if (c == null) {
            throw new Fail(NOT_FOUND, "优惠券不存在");
        }
        for (MemberCoupon mc : shop.memberCoupons.values()) {
            if (mc.member_id.equals(u.member_id) && mc.cpns_id.equals(c.cpns_id)) {
                throw new Fail(BAD, "您已领取过该优惠券");
            }
        }
        issue(u, c);
        return null;
    }

    // ---- after-sales

    /** The latest request for this order's product, refused ones included. */
    AfterSale latestReturn(String orderId, String bn) {
        AfterSale last = null;
        for (AfterSale a : shop.afterSales.values()) {
            if (a.order_id.equals(orderId) && a.product_bn.equals(bn) && (last == null || a.add_time >= last.add_time)) {
                last = a;
            }
        }
        return last;
    }

    /** Units of the product already under a request that was not refused. */
    int returned(String orderId, String bn) {
        int n = 0;
        for (AfterSale a : shop.afterSales.values()) {
            if (a.order_id.equals(orderId) && a.product_bn.equals(bn) && !"7".equals(a.status)) {
                n += a.product_nums;
            }
        }
        return n;
    }

    Object afterSalesList(Request req) {
        User u = user(req);
        List<Order> mine = new ArrayList<>();
        for (Order o : shop.orders.values()) {
            if (o.member_id.equals(u.member_id) && o.status >= 2 && o.status <= 5) {
                mine.add(o);
            }
        }
        mine.sort((a, b) -> Long.compare(b.createtime, a.createtime));
        List<Object> list = new ArrayList<>();
        for (Order o : mine) {
            List<Object> items = new ArrayList<>();
            for (Line l : o.lines) {
                Product p = shop.products.get(l.product_id);
                AfterSale a = latestReturn(o.order_id, p.bn);
                items.add(obj("product", obj("goods_id", p.goods_id, "bn", p.bn, "name", p.name, "price", l.price,
                                "order_id", o.order_id, "quantity", String.valueOf(l.quantity), "sendnum", o.status >= 3 ? l.quantity : 0,
                                "image_url", server.image(p.image), "num", l.quantity),
                        "return_product", a == null ? null : obj("bn", a.product_bn, "bnamen", a.product_name, "price", a.product_account,
                                "return_id", a.return_id, "num", String.valueOf(a.product_nums), "status", a.status,
                                "last_modify", secs(a.add_time), "isport", 0)));
            }
            list.add(obj("order_id", o.order_id, "total_amount", o.total_amount, "cur_amount", o.total_amount,
                    "itemnum", String.valueOf(itemCount(o)), "order_status", o.status, "isport", 0, "goods_items", items));
        }
        return paged(list, req);
    }

    Line orderLine(Order o, String bn) {
        for (Line l : o.lines) {
            if (shop.products.get(l.product_id).bn.equals(bn)) {
                return l;
            }
        }
        throw new Fail(NOT_FOUND, "订单中没有该商品");
    }

    Order returnableOrder(User u, Request req) {
        Order o = order(u, req.get("order_id"));
        if (o.status < 2 || o.status > 5) {
            throw new Fail(BAD, "该订单不能申请售后");
        }
        return o;
    }

    Object afterSalesApply(Request req) {
        User u = user(req);
        Order o = returnableOrder(u, req);
        String bn = need(req, "goods_bn", "商品不存在");
        Line l = orderLine(o, bn);
        int done = returned(o.order_id, bn);
        int left = l.quantity - done;
        if (left <= 0) {
            throw new Fail(BAD, "该商品已申请售后");
        }
        Product p = shop.products.get(l.product_id);
        return obj("name", p.name, "price", l.price, "amount", Shop.money(Shop.money(l.price).multiply(BigDecimal.valueOf(left))),
                "quantity", left, "bn", bn, "goods_id", p.goods_id, "order_id", o.order_id, "rtnNum", done);
    }

    /** Multipart: the form fields plus photos file1..fileN. */
    Object afterSalesAdd(Request req) {
        User u = user(req);
        Order o = returnableOrder(u, req);
        String bn = need(req, "product_bn", "商品不存在");
        Line l = orderLine(o, bn);
        String title = need(req, "title", "请填写售后原因");
        int nums = quantity(need(req, "product_nums", "请选择数量"));
        String account = need(req, "product_account", "请填写退款金额");
        String type = need(req, "type", "请选择售后类型");
        if (!"1".equals(req.get("agree"))) {
            throw new Fail(BAD, "请同意售后服务条款");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Fail(BAD, "请选择售后类型");
        }
        int left = l.quantity - returned(o.order_id, bn);
        if (nums < 1 || nums > left) {
            throw new Fail(BAD, "退货数量不正确");
        }
        BigDecimal amount;
        try {
            amount = Shop.money(account);
        } catch (NumberFormatException e) {
            throw new Fail(BAD, "退款金额不正确");
        }
        if (amount.signum() <= 0 || amount.compareTo(Shop.money(l.price).multiply(BigDecimal.valueOf(nums))) > 0) {
            throw new Fail(BAD, "退款金额不能大于最大金额");
        }
        AfterSale a = new AfterSale();
        a.return_id = "R" + shop.nextId("");
        a.member_id = u.member_id;
        a.order_id = o.order_id;
        a.product_bn = bn;
        a.type = type;
        a.product_nums = nums;
        a.product_account = Shop.money(amount);
        a.title = title;
        a.content = req.get("content") == null ? "" : req.get("content");
        a.product_name = shop.products.get(l.product_id).name;
        a.product_price = l.price;
        a.status = "2";
        a.add_time = now();
        a.photos.putAll(req.files);
        shop.afterSales.put(a.return_id, a);
        return obj("return_id", a.return_id);
    }

    AfterSale afterSale(User u, String returnId) {
        AfterSale a = returnId == null ? null : shop.afterSales.get(returnId);
        if (a == null || !a.member_id.equals(u.member_id)) {
            throw new Fail(NOT_FOUND, "售后申请不存在");
        }
        return a;
    }

    Object afterSalesDetail(Request req) {
        AfterSale a = afterSale(user(req), req.get("return_id"));
        return obj("return_product", obj("return_id", a.return_id, "order_id", a.order_id, "type", a.type, "title", a.title,
                "content", a.content, "add_time", secs(a.add_time), "status", a.status,
                "product_data", obj("bn", a.product_bn, "name", a.product_name, "num", String.valueOf(a.product_nums),
                        "price", a.product_account)));
    }

    Object afterSalesSaveDelivery(Request req) {
        AfterSale a = afterSale(user(req), req.get("return_id"));
        String express = need(req, "express_id", "请填写快递单号");
        String corpId = need(req, "express_corp", "请选择物流公司");
        boolean known = false;
        for (Corp c : shop.corps) {
            known |= c.corp_id.equals(corpId);
        }
        if (!known) {
            throw new Fail(BAD, "物流公司不存在");
        }
        if (!"3".equals(a.status)) {
            throw new Fail(BAD, "当前状态不能填写快递单号");
        }
        a.express_id = express;
        a.express_corp = corpId;
        a.status = "4";
        return null;
    }

    Object corpList(Request req) {
        user(req);
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (Corp c : shop.corps) {
            list.add(obj("corp_id", c.corp_id, "name", c.name, "corp_code", c.corp_code, "website", c.website,
                    "disabled", "false", "ordernum", String.valueOf(++i), "type", "1", "request_url", c.website));
        }
        return list;
    }
}
