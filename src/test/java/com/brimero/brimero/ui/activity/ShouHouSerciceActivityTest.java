/*
 * Builds an order with two goods and an after-sales request on one of them, then checks what the
 * after-sales list screen shows. The list fills after server responses, so the test alternates
 * waitFor with settle, which runs 400 ms of main-looper time so that adapters fill and rows are
 * laid out. button finds a goods row inside the first order row's nested list by product name and
 * returns its action button, whose text and target differ by whether that product already has a
 * request. A final reload through update 26 shows the order after its status has changed.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.ServiceListResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.ui.yhview.list.BaseListView;
import com.brimero.shopserver.Shop;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The after-sales list: orders with their goods, each with the button its request state allows. */
@RunWith(RobolectricTestRunner.class)
public class ShouHouSerciceActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    /**
     * Each line has quantity 1 at the given price, so the order total is the sum of the prices.
     */
    private static Shop.Line line(String productId, String price) {
        Shop.Line l = new Shop.Line();
        l.product_id = productId;
        l.quantity = 1;
        l.price = price;
        return l;
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /** The button of the goods row that shows the product name. */
    private static TextView button(ListView orderRows, String name) {
        ListView goods = ((BaseListView) orderRows.getChildAt(0).findViewById(R.id.shouhou_listview)).getListView();
        // Only rows currently laid out as children are searched; a name with no matching row fails
        // the test with an AssertionError.
        for (int i = 0; i < goods.getChildCount(); i++) {
            View row = goods.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.sh_pd_name)).getText().toString())) {
                return (TextView) row.findViewById(R.id.item_ms_btn);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void listsTheRequestsAndOpensOne() {
        Shop shop = ShopTestSupport.server().shop();
        Shop.User u = shop.addUser("17713010001", "pw123456");
        ShopTestSupport.logIn(shop, u);
        Shop.Order o = new Shop.Order();
        o.order_id = "1301" + u.member_id;
        o.member_id = u.member_id;
        o.status = 3;
        o.lines.add(line("2001", "219.00"));
        o.lines.add(line("2003", "189.00"));
        // 219.00 + 189.00 = 408.00.
        o.total_amount = "408.00";
        shop.orders.put(o.order_id, o);
        Shop.AfterSale a = new Shop.AfterSale();
        a.return_id = "R13" + u.member_id;
        a.member_id = u.member_id;
        a.order_id = o.order_id;
        // The request's product_bn ties it to one goods line; the assertions below show that it is
        // the line of product 2003.
        a.product_bn = "6901234560039";
        a.type = "1";
        a.product_nums = 1;
        a.status = "3";
        shop.afterSales.put(a.return_id, a);

        ShouHouSerciceActivity activity = Robolectric.buildActivity(ShouHouSerciceActivity.class).setup().get();
        BaseListView list = (BaseListView) activity.findViewById(R.id.shouhou_view);
        ShopTestSupport.waitFor(() -> {
            settle();
            return list.getAdapter().getCount() > 0;
        });
        // One more settle after the count appears lets the nested goods lists lay out their rows.
        settle();
        ListView orders = list.getListView();
        assertEquals(o.order_id, ((TextView) orders.getChildAt(0).findViewById(R.id.shpu_orderno)).getText().toString());
        // An order in status 3 shows the shouhou_status_1 text.
        assertEquals(activity.getString(R.string.shouhou_status_1),
                ((TextView) orders.getChildAt(0).findViewById(R.id.shpu_status)).getText().toString());

        TextView approved = button(orders, shop.products.get("2003").name);
        // The line with the status-3 request shows the approved text, and its button opens that
        // request's detail.
        assertEquals("审核通过请填写快递单号", approved.getText().toString());
        approved.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TuikuanDescActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a.return_id, detail.getStringExtra("return_id"));

        // Product 2001 has no request, so its button opens the apply form with the order id, that
        // product's barcode and type 1.
        TextView apply = button(orders, shop.products.get("2001").name);
        assertEquals("退款/退货", apply.getText().toString());
        apply.performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyShouhouActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(o.order_id, form.getStringExtra("order_id"));
        assertEquals("6901234560015", form.getStringExtra("bn"));
        assertEquals(1, form.getIntExtra("type", -1));

        // Once the order is finished, the reload that update 26 asks for shows it with no status.
        o.status = 5;
        // The order is changed directly on the server before the reload is asked for.
        UiUpdateSender.sendUpdate(activity, 26);
        ShopTestSupport.waitFor(() -> {
            settle();
            // Waiting on the reloaded adapter data rather than on the existing rows makes sure the
            // new order status has arrived.
            return ((ServiceListResult.ServciceInfo) list.getAdapter().getItem(0)).order_status == 5;
        });
        settle();
        // An order in status 5 shows an empty status text.
        assertEquals("", ((TextView) orders.getChildAt(0).findViewById(R.id.shpu_status)).getText().toString());
    }
}
