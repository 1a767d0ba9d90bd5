/*
 * Robolectric test of the return-shipping screen for an after-sale request, run against the
 * in-process test shop. It seeds an approved AfterSale record, opens TuikuanDescActivity with its
 * return_id, picks a carrier through WLCompanyListSelectActivity, and then submits. The shop's
 * record is the shared state the test checks. Its express_id stays null until a submit carries
 * both a tracking number and a carrier object. After a successful submit it holds the tracking
 * number and the carrier's corp_id, and status has moved from "3" to "4". A recreated screen must
 * be sent the carrier again before its submit goes through.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.model.ListItem;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.shopserver.Shop;

import java.io.Serializable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Return shipping of an approved request: carrier from the list, tracking number, submit. */
@RunWith(RobolectricTestRunner.class)
public class TuikuanDescActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    @Test
    public void sendsTheReturnTrackingNumber() {
        Shop shop = ShopTestSupport.server().shop();
        Shop.User u = shop.addUser("17713020001", "pw123456");
        ShopTestSupport.logIn(shop, u);
        // The record goes straight into the shop's afterSales map, keyed by return_id, so the
        // screen loads it from the server like any other request. Ids built from member_id stay
        // distinct for each user created.
        Shop.AfterSale a = new Shop.AfterSale();
        a.return_id = "R13" + u.member_id;
        a.member_id = u.member_id;
        a.order_id = "1302" + u.member_id;
        a.product_bn = "6901234560015";
        a.product_account = "219.00";
        a.type = "1";
        a.title = "不想要了";
        a.content = "";
        a.product_nums = 1;
        a.status = "3";
        shop.afterSales.put(a.return_id, a);

        Intent intent = new Intent().putExtra("return_id", a.return_id);
        // setup() runs the activity through create, start and resume. Its data arrives
        // asynchronously, so the test waits for applyDeliveryResult to be set before it reads any
        // view.
        ActivityController<TuikuanDescActivity> screen = Robolectric.buildActivity(TuikuanDescActivity.class, intent).setup();
        TuikuanDescActivity activity = screen.get();
        ShopTestSupport.waitFor(() -> activity.applyDeliveryResult != null);
        // The price field is product_account with a currency sign in front: "219.00" is shown as
        // "￥219.00".
        assertEquals("￥219.00", ((TextView) activity.findViewById(R.id.tk_price_id)).getText().toString());
        assertEquals(a.return_id, ((ListItem) activity.descView.getAdapter().getItem(2)).getContent());

        // Robolectric only records the intent the click starts, so the test builds the carrier
        // list screen itself from that intent.
        activity.findViewById(R.id.wl_company_editext_id).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(WLCompanyListSelectActivity.class.getName(), select.getComponent().getClassName());
        WLCompanyListSelectActivity companies = Robolectric.buildActivity(WLCompanyListSelectActivity.class, select)
                .setup().get();
        BaseListView list = (BaseListView) companies.findViewById(R.id.wlcompany_list);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == shop.corps.size());
        ListView lv = list.getListView();
        // Position 1 is the second carrier, shop.corps.get(1). The main looper has to idle before
        // the list screen finishes and the first screen's field shows the chosen name.
        lv.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(companies.isFinishing());
        assertEquals(shop.corps.get(1).name,
                ((TextView) activity.findViewById(R.id.wl_company_editext_id)).getText().toString());

        // Without a tracking number nothing is sent.
        activity.findViewById(R.id.contern_btn_id).performClick();
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(a.express_id);

        // A recreated screen keeps the carrier's name but not the carrier: nothing is sent.
        TuikuanDescActivity recreated = screen.recreate().get();
        ShopTestSupport.waitFor(() -> recreated.applyDeliveryResult != null);
        assertEquals(shop.corps.get(1).name,
                ((TextView) recreated.findViewById(R.id.wl_company_editext_id)).getText().toString());
        ((TextView) recreated.findViewById(R.id.wl_number_editext_id)).setText("SF1300000001");
        recreated.findViewById(R.id.contern_btn_id).performClick();
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(a.express_id);

        // The carrier picked again, as the carrier list sends it.
        UiUpdateSender.sendUpdateWithData(recreated, 28, (Serializable) list.getAdapter().getItem(1));
        ShadowLooper.idleMainLooper();
        recreated.findViewById(R.id.contern_btn_id).performClick();
        // The submit goes to the server asynchronously, so the test polls until the screen
        // finishes before it checks the toast and the record.
        ShopTestSupport.waitFor(recreated::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("SF1300000001", a.express_id);
        assertEquals(shop.corps.get(1).corp_id, a.express_corp);
        assertEquals("4", a.status);
    }
}
