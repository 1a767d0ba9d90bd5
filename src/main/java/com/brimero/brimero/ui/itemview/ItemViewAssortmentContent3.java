/*
 * Section row for an AssortmentContentResult.SubCatsInfo: a title from cat_name and a grid filled
 * with the section's sublist. init keeps the section, refills the grid's adapter, refreshes the
 * grid and registers this view as its item-click listener. A click maps the clicked position back
 * into the kept sublist and opens PdListActivity with that category's name and id as extras, so
 * init must have run before any click.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.AssortmentContentResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;
import com.brimero.brimero.ui.activity.PdListActivity;
import com.brimero.brimero.ui.yhview.grid.AssortmentContentView2;

import java.util.ArrayList;

public class ItemViewAssortmentContent3 extends BaseItemView<AssortmentContentResult.SubCatsInfo>
        implements AdapterView.OnItemClickListener {

    private TextView mTitle;
    private AssortmentContentView2 mContentGridView;

    public ItemViewAssortmentContent3(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_assortment_content_view3;
    }

    @Override
    public void findAllViews() {
        mTitle = (TextView) findViewById(R.id.title);
        mContentGridView = (AssortmentContentView2) findViewById(R.id.content_gridview);
    }

    /**
     * Section last passed to init; onItemClick reads its sublist, so it has to be the same list
     * the grid is currently showing.
     */
    AssortmentContentResult.SubCatsInfo mSubCatsInfo;

    @Override
    public void init(AssortmentContentResult.SubCatsInfo data) {
        mSubCatsInfo = data;
        mTitle.setText(data.cat_name);
        ArrayList<AssortmentContentResult.CatInfo> list = data.sublist;
        // Cleared first, because a reused view would otherwise keep or append to the previous
        // section's cells. A null sublist leaves the grid empty.
        mContentGridView.getAdapter().clear();
        if (list != null) {
            mContentGridView.getAdapter().addAll(list);
        }
        mContentGridView.refresh();
        // The listener is registered on every init, so a reused row keeps sending clicks here, now
        // resolved against the new mSubCatsInfo.
        mContentGridView.setOnItemClickListener(this);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), PdListActivity.class);
        // position indexes sublist directly, for example a tap on the third cell, position 2,
        // sends sublist.get(2)'s cat_name and cat_id; this relies on the grid's adapter holding
        // the sublist in the order init added it.
        intent.putExtra(PdListActivity.titleExtra,mSubCatsInfo.sublist.get(position).cat_name);
        intent.putExtra(PdListActivity.catIdExtra,mSubCatsInfo.sublist.get(position).cat_id);
        getContext().startActivity(intent);

    }
}
