/*
 * Checkable row that shows a plain String next to a CheckBox. The row's own mChecked is the state
 * that isChecked reports. setChecked copies it to the CheckBox only when it changes, and toggle
 * flips it through setChecked.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewCancelDd extends BaseItemView<String> implements Checkable {

    private CheckBox mCheckBox;
    private TextView mTitle;
    private boolean mChecked = false;

    public ItemViewCancelDd(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_cancel_dd_view;
    }

    @Override
    public void findAllViews() {
        mCheckBox = (CheckBox) findViewById(R.id.cancel_dd_checkbox);
        mTitle = (TextView) findViewById(R.id.title);
    }


    @Override
    public void init(String data) {
        mTitle.setText(data);
    }

    @Override
    public void loadImages() {

    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            // The CheckBox only mirrors mChecked here; isChecked reads the row's field, not the
            // box.
            mCheckBox.setChecked(checked);

        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
