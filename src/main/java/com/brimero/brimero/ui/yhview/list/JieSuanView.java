/*
 * Shows a price summary with exactly five rows, labelled in the order of itemTextIds. The
 * constructor makes one RegionModel per label, with its code set to the label text, and adds it to
 * the adapter. The setData overloads and setDataDesc then fill those rows by fixed index, so they
 * depend on this order.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.util.AttributeSet;

import com.brimero.brimero.R;
import com.brimero.brimero.model.RegionModel;
import com.brimero.brimero.http.resultmodel.UseCouponResult.PriceInfo;
import com.brimero.brimero.ui.itemview.ItemViewJieSuan;
import com.brimero.brimero.util.PriceFormatter;

import java.util.ArrayList;

public class JieSuanView extends BaseListView {

    /**
     * Holds the same RegionModel objects that are added to the adapter, in label order.
     */
    private ArrayList<RegionModel> items = new ArrayList<RegionModel>();
    private int[] itemTextIds = new int[] { R.string.zj, R.string.kdf, R.string.yfje,
            R.string.yhje, R.string.jf };

    public JieSuanView(Context context, AttributeSet attrs) {
        super(context, attrs);

        for (int i = 0; i < itemTextIds.length; i++) {
            RegionModel regionModel = new RegionModel();
            regionModel.setCode(getResources().getString(itemTextIds[i]));
            items.add(regionModel);
            addItem(regionModel);
        }

        refreshAdapter();
        setIsInScorView(true);

    }

    @Override
    public boolean usesPullToRefresh() {
        return false;
    }

    @Override
    int getItemLayoutRes() {

        return R.layout.item_jiesuan_view;
    }

    @Override
    String getItemViewClassname() {

        return ItemViewJieSuan.class.getName();
    }

    /**
     * Updates only rows 1 and 3, with the raw strings as given: no formatting and no sign. The
     * other rows keep their earlier labels.
     */
    public void setData(PriceInfo priceInfo) {
        RegionModel regionModel;
        regionModel = (RegionModel) getAdapter().getItem(1);
        regionModel.setLabel(priceInfo.cost_freight);

        regionModel = (RegionModel) getAdapter().getItem(3);
        regionModel.setLabel(priceInfo.discountPrice);

        refreshAdapter();

    }

    @Override
    protected boolean isHighlightEnabled() {
        return false;
    }

    /**
     * The price array needs at least one entry per row, which is five. Rows 1 and 2 get a "+"
     * prefix, row 3 gets "-", and rows 0 and 4 get no sign. For example, price[3] = "12" gives "-"
     * followed by formatYuan("12").
     */
    public void setData(String[] price) {
        RegionModel regionModel;
        String priceString;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            // Null or empty entries are replaced with "0" in the caller's own array before
            // formatting.
            if (price[i] == null || price[i].equals("")) price[i] = "0";
            priceString = PriceFormatter.formatYuan(price[i]);
            if (i != 1 && i != 2) {
                if (i == 3) {
                    regionModel = (RegionModel) getAdapter().getItem(i);
                    regionModel.setLabel("-" + priceString);
                } else {
                    regionModel = (RegionModel) getAdapter().getItem(i);
                    regionModel.setLabel(priceString);
                }
            } else {
                regionModel = (RegionModel) getAdapter().getItem(i);
                regionModel.setLabel("+" + priceString);
            }

        }
        refreshAdapter();

    }

    /**
     * descs needs at least one entry per row. Each value, null included, is stored as the row's
     * parent code by position.
     */
    public void setDataDesc(String[] descs) {
        RegionModel regionModel;
        for (int i = 0; i < getAdapter().getCount(); i++) {
            regionModel = (RegionModel) getAdapter().getItem(i);
            regionModel.setParentCode(descs[i]);
        }
        refreshAdapter();
    }

}
