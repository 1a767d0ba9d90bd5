/*
 * Offers three payment options in a single-choice list, built from two parallel arrays of icon and
 * text resources. getCheckedItemPosition reports which index the user picked, in the same order as
 * the arrays.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.brimero.brimero.R;
import com.brimero.brimero.model.IdLabel;
import com.brimero.brimero.ui.itemview.ItemViewPayWay;

public class SelectPayWayView extends BaseListView{
    /**
     * The icon and text arrays must stay the same length and in the same order. The loop counts by
     * the icon array and takes the text at the same index.
     */
    private int[] itemIconIds = new int[] { R.drawable.pay_online, R.drawable.pay_offline,
            R.drawable.pay_alipay };
    private int[] itemTextIds = new int[] { R.string.zxzf, R.string.xjfk, R.string.zfbzf };
    public SelectPayWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceModel(ListView.CHOICE_MODE_SINGLE);
        for (int i = 0; i < itemIconIds.length; i++) {
            addItem(new IdLabel(itemIconIds[i], getResources().getString(itemTextIds[i])));
        }
        refreshAdapter();
        
    }

    @Override
    public boolean usesPullToRefresh() {
    
        return false;
    }

    @Override
    int getItemLayoutRes() {

        return R.layout.item_view_select_payway;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewPayWay.class.getName();
    }
    
    /**
     * 获得选择的支付方式
     */
    public int getCheckedItemPosition(){
        // Returns ListView.INVALID_POSITION (-1) while nothing is checked. Otherwise it returns 0
        // to 2, matching the array order.
        return getListView().getCheckedItemPosition();
    }

}
