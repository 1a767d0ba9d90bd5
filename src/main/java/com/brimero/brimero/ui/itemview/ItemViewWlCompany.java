/*
 * Shows the name of one WlCompanyInfo in the single title view of the wl_company_item layout,
 * which findAllViews looks up before init fills it.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.WlCompanysResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewWlCompany extends BaseItemView<WlCompanysResult.WlCompanyInfo> {
    private TextView mTitle;

    public ItemViewWlCompany(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.wl_company_item;
    }

    @Override
    public void findAllViews() {
        mTitle = (TextView) findViewById(R.id.title_id);
    }

    @Override
    public void init(WlCompanysResult.WlCompanyInfo wlCompanyInfo) {
        // The name is shown as given, with no formatting or null check.
        mTitle.setText(wlCompanyInfo.name);
    }

    @Override
    public void loadImages() {
    }

}
