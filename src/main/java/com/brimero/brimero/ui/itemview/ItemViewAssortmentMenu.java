/*
 * Category menu row for an AssortmentCatsResult.CatMsg that shows cat_name and implements
 * Checkable so a list can mark the selected entry. Checked state lives in mChecked, and the look
 * changes only when setChecked receives a different value; toggle goes through setChecked as well.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.AssortmentCatsResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewAssortmentMenu extends BaseItemView<AssortmentCatsResult.CatMsg> implements Checkable {

    private View mMenuBg;
    private TextView mMenuText;
    /**
     * Starts false, matching the layout's unstyled look; because of the change check, an initial
     * setChecked(false) alters nothing.
     */
    private boolean mChecked = false;

    public ItemViewAssortmentMenu(Context context, LinearLayout baseLinearLayout, ReflectItemAdapter baseListAdapter) {
        super(context, baseLinearLayout, baseListAdapter);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_assortment_menu_view;
    }

    @Override
    public void findAllViews() {
        mMenuBg = findViewById(R.id.item_bg);
        mMenuText = (TextView) findViewById(R.id.menu_text);
    }

    @Override
    public void init(AssortmentCatsResult.CatMsg data) {
        mMenuText.setText(data.cat_name);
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
        // Skipping equal values means setting the same state again does not reapply backgrounds or
        // colours.
        if (mChecked != checked) {
            mChecked = checked;
            if (checked) {
                // Checked: highlight drawable on the inner background view, white text, and a
                // white background for the whole row.
                mMenuBg.setBackgroundResource(R.drawable.menu_item_bg);
                mMenuText.setTextColor(Color.WHITE);
                setBackgroundColor(Color.WHITE);
            } else {
                // Unchecked: colour 0 is fully transparent, clearing both backgrounds, and the
                // text goes back to black.
                mMenuBg.setBackgroundColor(0);
                mMenuText.setTextColor(Color.BLACK);
                setBackgroundColor(0);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
