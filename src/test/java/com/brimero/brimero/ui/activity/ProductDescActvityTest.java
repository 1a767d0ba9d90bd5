/*
 * Tests the product page against the test shop server, with a fresh user session before each test.
 * open starts the page for a product id and waits until its result has loaded. login puts a user
 * into the session the way a finished login would, with a uuid from the server, so later requests
 * act for that member. The tests drive the buy dialog, cart, buy now, restock notice, favourite,
 * info pages and share, checking both the screen and the server's state. Tests that change server
 * data either put it back, as the cart test does, or check only the newest entry.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.brimero.manager.MemberManager;
import com.brimero.brimero.ui.widget.PdParamsSelectMenus;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.wxapi.WXEntryActivity;
import com.brimero.shopserver.Shop;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The product page: load, buy dialog, cart, buy now, restock notice, favourite, info pages, share. */
@RunWith(RobolectricTestRunner.class)
public class ProductDescActvityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * The server's live data, used to look up users and to check carts, notifies and favourites
     * after requests.
     */
    private Shop shop;

    @Before
    public void freshSession() throws Exception {
        shop = ShopTestSupport.server().shop();
        ShopTestSupport.newSession();
    }

    /** Logs in as LoginActivity leaves it: a session user with the server's uuid. */
    private String login(String account) {
        // Only account, member id and uuid are filled in. The uuid comes from opening a server
        // session for that user, and the returned member id is the key the server uses for carts
        // and favourites.
        LoginResult.UserInfo user = new LoginResult.UserInfo();
        user.login_account = account;
        user.member_id = shop.findUser(account).member_id;
        user.uuid = shop.openSession(shop.findUser(account));
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(user);
        return user.member_id;
    }

    private static ProductDescActvity open(String productId) {
        Intent intent = new Intent().putExtra("product_id", productId);
        ProductDescActvity page = Robolectric.buildActivity(ProductDescActvity.class, intent).setup().get();
        // result stays null until the product has loaded; the share test with an unknown id
        // depends on it staying null.
        ShopTestSupport.waitFor(() -> page.result != null);
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View buyButton(ProductDescActvity page) {
        // The clickable view is the YhButton's inner button, so clickability checks must read it
        // rather than the YhButton.
        return ((YhButton) page.buyDialog.findViewById(R.id.buy_dialog_btn)).getButton();
    }

    private static void waitForToast(String text) {
        ShopTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the next started intent off the queue; each call moves past one start, so a test reads
     * starts in the order they happened.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pageIsFilledFromProductIndex() throws Exception {
        ProductDescActvity page = open("2001");
        assertEquals("德式婴儿配方奶粉1段 800g", text(page, R.id.pd_desc_title));
        assertEquals("￥219.00", text(page, R.id.price_id));
        // The first child of the attributes container holds the first attribute line.
        assertEquals("规格：800g", ((TextView) ((ViewGroup) page.findViewById(R.id.attrs_view_id)).getChildAt(0)).getText().toString());
        assertEquals("本商品适用税率为11.9%", text(page, R.id.pd_desc_udf_tax_rate));
        // 12 is this product's review count, the same 12 reviews that the reviews list pages
        // through.
        assertEquals("(12)", text(page, R.id.pd_desc_comment_info));
        assertEquals(View.VISIBLE, page.findViewById(R.id.pd_morepinglun).getVisibility());
        WebView intro = (WebView) page.findViewById(R.id.webview_id);
        // The intro is loaded as data with a base URL, so the check reads the last loaded data
        // rather than a URL.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("规格：800g"));

        // The second description tab shows the parameters instead.
        ((ViewGroup) page.findViewById(R.id.tab_top_menus)).getChildAt(1).performClick();
        assertEquals(View.GONE, intro.getVisibility());
        assertTrue(text(page, R.id.params_text_id).contains("品牌：贝乐"));
    }

    @Test
    public void buyDialogBoundsTheCountByStockAndTheOrderLimit() {
        // 2020 costs ￥259 with 10 in stock.
        ProductDescActvity page = open("2020");
        page.findViewById(R.id.pd_desc_buy_btn).performClick();
        Dialog dialog = page.buyDialog;
        assertTrue(dialog.isShowing());
        PdParamsSelectMenus sizes = (PdParamsSelectMenus) dialog.findViewById(R.id.buy_action_pd_size);
        ((ViewGroup) sizes.getChildAt(1)).getChildAt(2).performClick();
        assertNotNull(sizes.getSelectedMenu());

        View add = page.counter.getAddBtn();
        View limit = dialog.findViewById(R.id.add_cart_has_store_layout);
        // Seven taps take the count from 1 to 8.
        for (int i = 0; i < 7; i++) {
            add.performClick();
        }
        // 8 × 259 = 2072: more than one unit over 2000 may not be bought at once.
        assertEquals("8", page.counter.getCount());
        assertEquals(View.VISIBLE, limit.getVisibility());
        assertFalse(buyButton(page).isClickable());
        // One tap down gives 7 × 259 = 1813, which is under 2000, so the limit notice hides and
        // the buy button becomes clickable again.
        page.counter.getDesBtn().performClick();
        assertEquals(View.GONE, limit.getVisibility());
        assertTrue(buyButton(page).isClickable());

        // From 7, three taps reach 10, the stock, at which point the add button stops being
        // clickable.
        for (int i = 0; i < 3; i++) {
            add.performClick();
        }
        assertEquals("10", page.counter.getCount());
        assertFalse(add.isClickable());
    }

    @Test
    public void addToCartNeedsLoginThenTheServerCartHoldsIt() {
        ProductDescActvity page = open("2001");
        View add = page.findViewById(R.id.pd_desc_add_cart_btn);
        // With no session user, the tap opens the login page with a toast and adds nothing.
        add.performClick();
        assertEquals(LoginActivity.class.getName(), started(page));
        assertEquals(page.getString(R.string.login_msg1), ShadowToast.getTextOfLatestToast());

        Map<String, Integer> cart = shop.cart(login("13800138000"));
        // The cart key combines the goods and product ids. The quantity before the add is kept so
        // the end of the test can restore the server cart.
        int before = cart.getOrDefault("goods_1001_2001", 0);
        // As after a login, the member counts (and the cart badge) come from user/member.
        MemberManager members = UserSession.getInstance(page).getMemberManager();
        // The expected badge is the total quantity over all cart lines; for example, lines of 2
        // and 1 give 3.
        int inCart = 0;
        for (int quantity : cart.values()) {
            inCart += quantity;
        }
        int count = inCart;
        members.refreshMemberInfo();
        ShopTestSupport.waitFor(() -> members.getMemberInfo().cart_count == count);

        add.performClick();
        waitForToast("已经成功添加到购物车");
        // The server's cart line grows by exactly one.
        assertEquals(Integer.valueOf(before + 1), cart.get("goods_1001_2001"));
        // The cart pages (update 2) and the badges (update 9) are told; this page's badge follows.
        List<Integer> updates = new ArrayList<>();
        // Every broadcast sent so far is scanned; an intent without the key counts as 0.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            updates.add(sent.getIntExtra("update_ui_which_key", 0));
        }
        assertTrue(updates.containsAll(Arrays.asList(2, 9)));
        TextView badge = (TextView) page.findViewById(R.id.pd_cart_point_view).findViewById(R.id.text_id);
        // The badge must show the earlier total plus one.
        ShopTestSupport.waitFor(() -> String.valueOf(count + 1).equals(badge.getText().toString()));
        // Restores the server cart, removing the line if this test created it, since the server
        // data is shared with later tests.
        if (before == 0) {
            cart.remove("goods_1001_2001");
        } else {
            cart.put("goods_1001_2001", before);
        }
    }

    @Test
    public void buyNowAsksForLoginThenOpensOrderConfirmation() throws Exception {
        ProductDescActvity page = open("2001");
        page.findViewById(R.id.pd_desc_buy_btn).performClick();
        buyButton(page).performClick();
        Intent toLogin = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The login intent carries a flag marking it as a login for buying.
        assertTrue(toLogin.getBooleanExtra("is_buy_pd_login", false));
        assertEquals(page.getString(R.string.err_not_logged_in), ShadowToast.getTextOfLatestToast());

        // After login the same dialog is reused, and one add tap makes the quantity 2.
        login("13800138000");
        page.counter.getAddBtn().performClick();
        buyButton(page).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(DdConternActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(ProductDescActvity.class.getName(), order.getStringExtra("activity_from"));
        assertEquals("2001", order.getStringExtra("product_id"));
        assertEquals("1001", order.getStringExtra("goods_id"));
        // The order page receives the line as JSON text: quantity 2, and the price as a
        // two-decimal string.
        JSONObject pd = new JSONObject(order.getStringExtra("pd_json"));
        assertEquals(2, pd.getInt("quantity"));
        assertEquals("219.00", pd.getString("price"));
    }

    @Test
    public void outOfStockTakesAPhoneForTheRestockNotice() {
        String member = login("13800138000");
        // 2002 is out of stock.
        ProductDescActvity page = open("2002");
        page.findViewById(R.id.pd_desc_buy_btn).performClick();
        EditText phone = (EditText) page.buyDialog.findViewById(R.id.add_cart_notify_phone_edit);
        assertEquals(View.VISIBLE, phone.getVisibility());
        // Out of stock, the counter reads 0, the phone field shows, and the buy button submits a
        // restock notice instead.
        assertEquals("0", page.counter.getCount());

        buyButton(page).performClick();
        // An empty phone gives err_no_productphone, a number the page's check rejects gives
        // err_warning_phone, and an accepted number is sent to the server.
        assertEquals(page.getString(R.string.err_no_productphone), ShadowToast.getTextOfLatestToast());
        phone.setText("12345678901");
        buyButton(page).performClick();
        assertEquals(page.getString(R.string.err_warning_phone), ShadowToast.getTextOfLatestToast());
        phone.setText("13712345678");
        buyButton(page).performClick();
        waitForToast("提交成功!");
        // The newest notify entry is the one just submitted. Comparing member, product and phone
        // together shows that all three reached the server.
        Shop.Notify notify = shop.notifies.get(shop.notifies.size() - 1);
        assertEquals(Arrays.asList(member, "2002", "13712345678"),
                Arrays.asList(notify.member_id, notify.product_id, notify.phone));
    }

    @Test
    public void favouriteToggleIsHeldByTheServer() {
        ProductDescActvity page = open("2001");
        View fav = page.findViewById(R.id.pd_desc_bottom_fav);
        // Logged out, the first tap only opens the login page.
        fav.performClick();
        assertEquals(LoginActivity.class.getName(), started(page));

        String member = login("13900139000");
        // The same view toggles: the first tap adds goods 1001 to favourites and the second
        // removes it. Each change is confirmed by its toast before the server set is checked.
        fav.performClick();
        waitForToast("收藏成功");
        assertTrue(shop.favorites.get(member).contains("1001"));
        fav.performClick();
        waitForToast("成功取消收藏");
        assertFalse(shop.favorites.get(member).contains("1001"));
    }

    @Test
    public void infoPagesOpenWebActivityOnTheConfiguredHost() {
        ProductDescActvity page = open("2001");
        int[] buttons = { R.id.pd_top_bangzhu_btn, R.id.pd_top_youbaoservic_btn, R.id.pd_top_wireless_btn,
                R.id.pd_top_xdt_btn };
        // These are parallel arrays: the i-th button must start WebActivity with webTypes[i] and a
        // URL ending in type pages[i]. For example, the third button gives web type 4 and type=1.
        int[] webTypes = { 8, 5, 4, 9 };
        String[] pages = { "4", "2", "1", "3" };
        Intent web = null;
        for (int i = 0; i < buttons.length; i++) {
            page.findViewById(buttons[i]).performClick();
            web = shadowOf(page).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(webTypes[i], web.getIntExtra("web_type", 0));
            assertTrue(web.getStringExtra("web_url").endsWith("/about/?type=" + pages[i]));
        }
        // The last intent, from the fourth button with type=3, is then shown to check the title
        // and the URL its WebView loads.
        WebActivity shown = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(shown.getString(R.string.all_export_menue), text(shown, R.id.titleText));
        WebView view = (WebView) shown.findViewById(R.id.WebView1);
        assertEquals(ShopTestSupport.server().baseUrl() + "/about/?type=3", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void shareReachesQqWeiboAndWechat() {
        ProductDescActvity page = open("2001");
        page.findViewById(R.id.rightAction).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());

        // With QQ installed, a friend share and a Qzone share each report back.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        shadowOf(page.getPackageManager()).installPackage(qq);
        // The toast count is taken before the shares, so the wait can expect exactly two more, one
        // per share.
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.share_platform_tx).performClick();
        share.findViewById(R.id.share_platform_kx).performClick();
        ShopTestSupport.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("onComplete"));

        // The Weibo client takes the share without an install or update complaint.
        share.findViewById(R.id.share_platform_sina).performClick();
        // An unchanged toast count means the Weibo tap raised no complaint.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());

        // WeChat answers through the app's own WXEntryActivity.
        share.findViewById(R.id.share_platform_wx).performClick();
        Intent answer = shadowOf(page).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity with the answer intent runs its handling, which shows the
        // success toast.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDoesNothingForAProductTheServerDoesNotHave() throws Exception {
        // The HTTP executor is read by reflection so the test can tell when the product request
        // has finished, since result never gets set for an unknown product.
        Field field = HttpRequestManager.class.getDeclaredField("EXECUTOR");
        field.setAccessible(true);
        ThreadPoolExecutor http = (ThreadPoolExecutor) field.get(null);
        long done = http.getCompletedTaskCount();
        Intent intent = new Intent().putExtra("product_id", "9999");
        ProductDescActvity page = Robolectric.buildActivity(ProductDescActvity.class, intent).setup().get();
        // A completed count above the snapshot with no active task means the request has run on
        // the pool. Idling the main looper then runs whatever was posted back.
        ShopTestSupport.waitFor(() -> http.getCompletedTaskCount() > done && http.getActiveCount() == 0);
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.rightAction).performClick();
        // After the share tap, result is still null, because no product was ever loaded.
        assertNull(page.result);
    }
}
