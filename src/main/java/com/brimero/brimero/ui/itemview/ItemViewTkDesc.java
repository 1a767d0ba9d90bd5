/*
 * Fills the tkplan_item layout with a ListItem's title and content. findAllViews must run before
 * init, because init writes into the two text views that findAllViews looks up.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.model.ListItem;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewTkDesc extends BaseItemView<ListItem> {
    private TextView mTitle;
    private TextView mContent;

    public ItemViewTkDesc(Context context, LinearLayout mParent, ReflectItemAdapter reflectItemAdapter) {
        super(context, mParent, reflectItemAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.tkplan_item;
    }

    @Override
    public void findAllViews() {
        mTitle = (TextView) findViewById(R.id.tuikuan_desc_title);
        mContent = (TextView) findViewById(R.id.tuikuan_desc_content);
    }

    @Override
    public void init(ListItem listItem) {
        // The title and content are shown exactly as ListItem returns them, with no formatting.
        mTitle.setText(listItem.getTitle());
        mContent.setText(listItem.getContent());
    }

    @Override
    public void loadImages() {
    }
}
