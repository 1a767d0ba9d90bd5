/*
 * Shows ItemViewZxTm rows without pull-to-refresh, in a list marked for placement inside a
 * scrolling parent, and opens ZxtmItemListActivity when a row is tapped. The click handler reads
 * the FpInfo at the tapped position and passes its special_id as the "special_id" extra.
 */
package com.brimero.brimero.ui.yhview.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.FirstPageResult.FpInfo;
import com.brimero.brimero.ui.activity.ZxtmItemListActivity;
import com.brimero.brimero.ui.itemview.ItemViewZxTm;

public class FpZxTmView extends BaseListView implements AdapterView.OnItemClickListener {

    public FpZxTmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIsInScorView(true);
        // Dividers use the bg color drawable. Their height, from diver_height_fp_pic, is truncated
        // to whole pixels by the int cast.
        getListView().setDivider(
                getResources().getDrawable(R.color.bg));
        getListView().setDividerHeight(
                (int) getResources().getDimension(R.dimen.diver_height_fp_pic));
        getListView().setOnItemClickListener(this);
    }

    /**
     * The empty body means this view runs nothing in this hook before the adapter is set.
     */
    @Override
    protected void beforeAdapterSet() {
    }

    @Override
    public boolean usesPullToRefresh() {

        return false;
    }

    @Override
    int getItemLayoutRes() {
        return R.layout.item_view_zxtm;
    }

    @Override
    String getItemViewClassname() {
        return ItemViewZxTm.class.getName();
    }

    @Override
    protected Drawable getLineColorDrable() {
        return getResources().getDrawable(R.color.line_2);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The click position is used directly as the adapter index. This holds only while the list
        // has no header views to shift positions.
        FpInfo info = (FpInfo) getAdapter().getItem(position);
        Intent intent = new Intent(getContext(), ZxtmItemListActivity.class);
        intent.putExtra("special_id", info.special_id);
        getContext().startActivity(intent);

    }

}
