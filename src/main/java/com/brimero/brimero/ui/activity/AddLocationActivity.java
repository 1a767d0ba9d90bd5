/*
 * Screen for adding a new delivery address or editing one passed in the intent. initData uses the
 * views bound in findViews: it picks the title, fills the form when editing, sets up the save
 * button and builds the province picker dialog once. submitAddress posts the form to the
 * add_receiver endpoint and reports the outcome through SaveAddressCallback. When an existing
 * address is edited it also sends addr_id. Whether the address becomes the default comes from the
 * check box, unless fillForm has hidden the default row.
 */
package com.brimero.brimero.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brimero.brimero.R;
import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LocationListResult.LocationInfo;
import com.brimero.brimero.ui.activity.baseactivity.BaseActivity;
import com.brimero.brimero.ui.widget.LocationWheelView;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class AddLocationActivity extends BaseActivity {

    EditText nameEdit;
    EditText mobileEdit;
    EditText addrEdit;
    EditText areaEdit;
    EditText zipEdit;
    Dialog provinceDialog;
    LocationWheelView provinceWheel;
    private CheckBox defaultCheckBox;
    LocationInfo locationInfo;
    boolean isNew;

    /**
     * Lets a tap on the check box's label flip the box as well.
     */
    public void onCbTextOnclick(View v) {
        defaultCheckBox.setChecked(!defaultCheckBox.isChecked());
    }

    /**
     * The area field shows province, city and area joined by single spaces, e.g. province "P",
     * city "C", area "A" gives "P C A".
     */
    private void fillForm(LocationInfo info) {
        nameEdit.setText(info.name);
        mobileEdit.setText(info.mobile);
        areaEdit.setText(info.province + " " + info.city + " " + info.area);
        addrEdit.setText(info.addr);
        zipEdit.setText(info.zip);
        // An address already flagged def_addr "1" hides the default row, and submitAddress then
        // always sends def_addr as 1.
        if ("1".equals(info.def_addr)){
            findViewById(R.id.set_default_layout).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_location);
    }

    @Override
    protected void initData() {
        // A null extra means a new address; otherwise the screen edits the one given.
        locationInfo = (LocationInfo) this.getIntent().getSerializableExtra(
                "location_info");
        
        if(locationInfo == null) {
            setTitleText(getResources().getString(R.string.str_add_location));
        } else {
            setTitleText(getResources().getString(R.string.str_edit_location));
            fillForm(locationInfo);
        }
        // The box starts checked unless the intent carries has_deaf as true.
        boolean isNew = this.getIntent().getBooleanExtra("has_deaf", false);
        defaultCheckBox.setChecked(!isNew);

        showRightText("保存"); 
        setRightClickListener(new AddLocationSubmitListener(this));
        // The dialog is created only once and reused by onPrivinceClick.
        if (provinceDialog == null) {
            provinceDialog = DialogUtils.createBottomDialog(this,
                    R.layout.dialog_select_province, new Integer[] { R.id.done_btn },
                    new ProvinceSelectListener(this), R.id.cancle_btn);
        }

    }

    @Override
    protected void findViews() {
        super.findViews();
        defaultCheckBox = (CheckBox) findViewById(R.id.set_default_ck);

        areaEdit = (EditText) findViewById(R.id.area_edit);
        // TYPE_NULL stops the keyboard from typing into the area field.
        areaEdit.setInputType(InputType.TYPE_NULL);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        mobileEdit = (EditText) findViewById(R.id.mobile_edit);
        addrEdit = (EditText) findViewById(R.id.addr_edit);
        zipEdit = (EditText) findViewById(R.id.zip_edit);
    }

    /**
     * Shows the dialog built in initData, so it must not run before initData.
     */
    public void onPrivinceClick(View v) {
        provinceDialog.show();
    }

    final void submitAddress(String area, String addr, String name,
            String mobile, String zip) {

        // LinkedHashMap keeps the parameters in the order they are put.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("uuid", UserSession.getInstance(this).getUuid());
        params.put("addr", addr);
        params.put("area", area);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("zip", zip);
        // Only an edited address carries addr_id.
        if (locationInfo != null) {
            params.put("addr_id", locationInfo.addr_id);
        }
        // A hidden default option (this address is already the default) always sends def_addr as
        // 1; otherwise the box state decides between 1 and 0.
        if(findViewById(R.id.set_default_layout).getVisibility() == View.GONE) {
            params.put("def_addr", "1");
        } else 
        params.put("def_addr", defaultCheckBox.isChecked() ? "1" : "0");
        HttpRequestManager
                .getInstance(this)
                .post("https://www.shop.example/index.php/apprestful/user/add_receiver",
                        params, new SaveAddressCallback(this, this));
    }
}
