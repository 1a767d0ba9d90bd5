/*
 * Shows one payment method as an icon and a title, and makes the row `Checkable` so it can be
 * selected. The `mChecked` field holds the state, and `setChecked` mirrors it onto the checkbox.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.model.IdLabel;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewPayWay extends BaseItemView<IdLabel> implements Checkable{
    private CheckBox mCheckBox;
    private ImageView mIcon;
    private TextView mTilte;
    /**
     * Holds the selection state apart from the checkbox. The checkbox is only updated from here
     * and is never read back.
     */
    private boolean mChecked=false;
    public ItemViewPayWay(Context context, LinearLayout baseListView, ReflectItemAdapter adapter) {
        super(context, baseListView, adapter);
    }

    @Override
    public void findAllViews() {
        mCheckBox = (CheckBox) findViewById(R.id.paywayitem_checkbox);
        mIcon = (ImageView) findViewById(R.id.paywayitem_icon);
        mTilte = (TextView) findViewById(R.id.paywayitem_title);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_layout_paywayitem;
    }

    @Override
    public void init(IdLabel ideLabel) {
        // The `IdLabel`'s id is used directly as a drawable resource id for the icon.
        mIcon.setImageResource(ideLabel.getId());
        mTilte.setText(ideLabel.getLabel());
    }

    @Override
    public void loadImages() {

    }

    /**
     * Acts only when the state changes, then copies the new state onto the checkbox.
     */
    @Override
    public void setChecked(boolean checked) {
        if(mChecked!=checked){
            mChecked=checked;
            mCheckBox.setChecked(mChecked);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Flips the state through `setChecked`, so the checkbox follows.
     */
    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
