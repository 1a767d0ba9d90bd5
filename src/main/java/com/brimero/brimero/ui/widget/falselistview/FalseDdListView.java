package com.brimero.brimero.ui.widget.falselistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brimero.brimero.http.resultmodel.OrderListResult.Orderobject;
import com.brimero.brimero.ui.itemview.ItemViewProductDd;

import java.util.ArrayList;

/**
 * The goods of one order, one ItemViewProductDd row each, laid out in a plain column so that it
 * can sit inside a list row. A tap anywhere reaches this view's own click listener.
 */
public class FalseDdListView extends LinearLayout {

    public FalseDdListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    /** Replaces the rows with one per order object; null leaves no rows. */
    public void setData(ArrayList<Orderobject> orderObjects) {
        removeAllViews();
        if (orderObjects == null) {
            return;
        }
        for (Orderobject orderObject : orderObjects) {
            ItemViewProductDd itemView = new ItemViewProductDd(getContext());
            itemView.init(orderObject);
            addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
