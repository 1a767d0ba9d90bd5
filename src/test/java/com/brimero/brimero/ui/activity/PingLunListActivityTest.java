/*
 * Checks the product reviews list, reached both from the product page and by opening it directly
 * with a goods id. open builds the reviews activity, idles the main looper past its refresh
 * animation and returns the PinglunView. pullUpToEnd selects the last row and pulls up to request
 * the next page. The test walks one product's reviews through two pages and an empty third, then
 * opens a goods id that has none.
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
import com.brimero.brimero.ui.yhview.list.PinglunView;

import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The reviews of a product, from the product page's "more reviews". */
@RunWith(RobolectricTestRunner.class)
public class PingLunListActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    private static PinglunView open(Intent intent) {
        PingLunListActivity reviews = Robolectric.buildActivity(PingLunListActivity.class, intent).setup().get();
        // The list starts its first load after a short refresh animation.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return (PinglunView) reviews.findViewById(R.id.pinglun_layout_id);
    }

    private static void pullUpToEnd(PinglunView list) {
        ListView rows = list.getListView();
        // Selecting the last row puts the list at its end, and idling lets the selection settle
        // before the pull. The selected index is 9 on the first page and 11 on the second.
        rows.setSelection(list.getAdapter().getCount() - 1);
        ShadowLooper.idleMainLooper();
        ShopTestSupport.pullUp(list.getPullListView());
    }

    @Test
    public void reviewsComePagedAndAProductWithoutAnySaysSo() {
        ShopTestSupport.server();
        Intent intent = new Intent().putExtra("product_id", "2001");
        ProductDescActvity page = Robolectric.buildActivity(ProductDescActvity.class, intent).setup().get();
        ShopTestSupport.waitFor(() -> page.result != null);
        // The more-reviews button starts the reviews activity; the started intent is taken from
        // the product page and reused below.
        page.findViewById(R.id.pd_morepinglun).performClick();

        // 1001 has 12 reviews: a page of 10, then 2, then no more.
        PinglunView list = open(shadowOf(page).getNextStartedActivity());
        // The first page gives 10 rows and the second pull gives 12. The third pull brings no
        // rows, only the more_empty_message toast, and the count stays at 12.
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 10);
        pullUpToEnd(list);
        ShopTestSupport.waitFor(() -> list.getAdapter().getCount() == 12);
        pullUpToEnd(list);
        ShopTestSupport.waitFor(() -> list.getContext().getString(R.string.more_empty_message)
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getCount());

        // Opened with goods_id directly, without a product page. In the server data, 1002 has no
        // reviews.
        PinglunView none = open(new Intent().putExtra("goods_id", "1002"));
        TextView message = (TextView) none.getLoadPrView().findViewById(R.id.loading_message_text);
        // Both conditions must hold together: the loading view is visible and it carries the
        // no-comment text.
        ShopTestSupport.waitFor(() -> none.getLoadPrView().getVisibility() == View.VISIBLE
                && none.getContext().getString(R.string.pd_pinglun_nocomment).equals(message.getText().toString()));
        assertEquals(0, none.getAdapter().getCount());
    }
}
