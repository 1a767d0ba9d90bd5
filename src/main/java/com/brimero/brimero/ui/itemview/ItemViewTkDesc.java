package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.model.ListItem;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

/**
 * List row that shows a title and a content text from a ListItem.
 */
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
        // These literal ids must equal the ones generated for tkplan_item. Otherwise findViewById
        // returns null and init fails.
        mTitle = (TextView) findViewById(2131624276);
        mContent = (TextView) findViewById(2131624277);
    }

    @Override
    public void init(ListItem listItem) {
        mTitle.setText(listItem.getTitle());
        mContent.setText(listItem.getContent());
    }

    @Override
    public void loadImages() {
    }
}
