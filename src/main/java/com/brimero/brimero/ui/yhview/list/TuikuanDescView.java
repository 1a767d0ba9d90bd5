/*
 * Fixed six-row detail list for a refund request. The constructor creates one label/value row per
 * entry in itemIds, each with a blank value. setViewsData later fills the values by row index from
 * the server result. The order of itemIds must therefore match the indexes used there: 0 type, 1
 * price, 2 return_id, 3 title, 4 content, 5 add_time.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DateUtils;
import com.brimero.brimero.util.PriceFormatter;
import com.brimero.brimero.http.resultmodel.ApplyDeliveryResult;
import com.brimero.brimero.model.ListItem;
import com.brimero.brimero.ui.itemview.ItemViewTkDesc;

public class TuikuanDescView extends BaseListView {

    /**
     * String resource ids for the row labels; the array order is the row order that setViewsData
     * indexes into.
     */
    private final int[] itemIds = {R.string.itm_tkdesc_title, R.string.itm_tkdesc_price, R.string.itm_tkdesc_no,
            R.string.itm_tkdesc_pdn, R.string.itm_tkdesc_reason, R.string.itm_tkdesc_time};

    public TuikuanDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getListView().setBackgroundResource(R.drawable.bg_conner_bott_white);
        for (int i = 0; i < itemIds.length; i++) {
            addItem(new ListItem(getResources().getString(itemIds[i]), ""));
        }
        // The first refresh shows the blank rows. Row 0 is then given a default type text, and a
        // second refresh shows it.
        refreshAdapter();
        ((ListItem) getAdapter().getItem(0)).setValue("仅退款");
        refreshAdapter();
    }

    @Override
    public boolean usesPullToRefresh() {
        return false;
    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.listitem_default;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewTkDesc.class.getName();
    }

    /**
     * Requires the six rows made by the constructor. The price is formatted with
     * PriceFormatter.formatYuan, and add_time, given in seconds, is converted to milliseconds
     * before date formatting.
     */
    public void setViewsData(ApplyDeliveryResult result) {
        String tuihuoType = result.data.return_product.type;
        // A type of "1" or "2" picks one of the two type texts. Any other value, including null,
        // leaves row 0 as it was.
        if ("1".equals(tuihuoType)) {
            ((ListItem) getAdapter().getItem(0)).setValue("退款/退货");
        } else if ("2".equals(tuihuoType)) {
            ((ListItem) getAdapter().getItem(0)).setValue("仅退款");
        }
        ((ListItem) getAdapter().getItem(1)).setValue(PriceFormatter.formatYuan(result.data.return_product.product_data.price));
        ((ListItem) getAdapter().getItem(2)).setValue(result.data.return_product.return_id);
        ((ListItem) getAdapter().getItem(3)).setValue(result.data.return_product.title);
        ((ListItem) getAdapter().getItem(4)).setValue(result.data.return_product.content);
        ((ListItem) getAdapter().getItem(5)).setValue(DateUtils.formatDateTime(DateUtils.secondsToMillis(result.data.return_product.add_time)));
        // A single redraw after all six values are set.
        refreshAdapter();
    }
}
