/*
 * Binds one WlItemInfo to the wl_item layout, showing its context text and its time. findAllViews
 * looks up the two text views, and init fills them afterwards.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.WlInfoListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewWl extends BaseItemView<WlInfoListResult.WlItemInfo> {
    private TextView mContent;
    private TextView mTime;

    public ItemViewWl(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.wl_item;
    }

    @Override
    public void findAllViews() {
        mContent = (TextView) findViewById(R.id.content_id);
        mTime = (TextView) findViewById(R.id.time_id);
    }

    @Override
    public void init(WlInfoListResult.WlItemInfo wlItemInfo) {
        // trim drops leading and trailing whitespace from context; a null context would throw
        // here. The time is shown unchanged.
        mContent.setText(wlItemInfo.context.trim());
        mTime.setText(wlItemInfo.time);
    }

    @Override
    public void loadImages() {
    }

}
