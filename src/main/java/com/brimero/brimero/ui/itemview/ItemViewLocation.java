/*
 * Shows one saved address in an address list and makes the row `Checkable`, so the list's choice
 * state can mark the default address. `init` fills the name, mobile, zip and full address, and
 * sets the checked state from the address's default flag. `setChecked` and `toggle` keep the
 * checkbox and the "default" label in step with the `mChecked` field.
 */
package com.brimero.brimero.ui.itemview;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.LocationListResult;
import com.brimero.brimero.ui.adapter.ReflectItemAdapter;

public class ItemViewLocation extends BaseItemView<LocationListResult.LocationInfo> implements Checkable {
    private TextView mName;
    private TextView mMobile;
    private TextView mID;
    private TextView mDescLocation;
    private TextView mIsDefault;
    private CheckBox mCheckBox;
    /**
     * The row's checked state, which `isChecked` reports and `setChecked` compares against.
     */
    private boolean mChecked = false;
    public ItemViewLocation(Context context, LinearLayout baseListView, ReflectItemAdapter adapter) {
        super(context, baseListView, adapter);
    }
    @Override
    public void findAllViews() {
        mName = (TextView) findViewById(R.id.name);
        mMobile = (TextView) findViewById(R.id.manager_loc_mobile);
        mID = (TextView) findViewById(R.id.manager_loc_id);
        mDescLocation = (TextView) findViewById(R.id.manager_loc_location);
        mIsDefault = (TextView) findViewById(R.id.manager_loc_isdefault);
        mCheckBox = (CheckBox) findViewById(R.id.manager_loc_checkbox);
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_layout_manager_loc;
    }

    @Override
    public void init(LocationListResult.LocationInfo locationInfo) {
        mName.setText(locationInfo.name);
        mMobile.setText(locationInfo.mobile);
        mID.setText(locationInfo.zip);
        // The full address is province, city, area and street joined with no separators.
        mDescLocation.setText(locationInfo.province+locationInfo.city+locationInfo.area+locationInfo.addr);
        // Only "1" marks the default address. Null or any other value shows it as not default.
        // mChecked follows the checkbox, so a later setChecked compares against what is shown.
        mChecked = "1".equals(locationInfo.def_addr);
        if("1".equals(locationInfo.def_addr)){
            mCheckBox.setChecked(true);
            mIsDefault.setVisibility(VISIBLE);
        }else{
            mCheckBox.setChecked(false);
            mIsDefault.setVisibility(GONE);
        }
    }

    @Override
    public void loadImages() {

    }

    /**
     * Does nothing when the state is unchanged. Otherwise it updates the field and refreshes the
     * drawable state for state-based backgrounds, then updates the checkbox and shows the
     * "default" label only while checked.
     */
    @Override
    public void setChecked(boolean checked) {
        if(mChecked!=checked){
            mChecked=checked;
            refreshDrawableState();
            mCheckBox.setChecked(mChecked);
            mIsDefault.setVisibility(mChecked?VISIBLE:GONE);
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Flips the state through `setChecked`, so the checkbox and the label update as well.
     */
    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
}
