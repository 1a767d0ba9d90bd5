/*
 * Submit handler for the address form in AddLocationActivity: it works out the region string,
 * reads name, phone, address and zip, and calls submitAddress only when all five are non-empty and
 * StringUtils.isValidPhone accepts the phone; otherwise it shows a toast.
 */
package com.brimero.brimero.ui.activity;

import android.view.View;

import com.brimero.brimero.R;
import com.brimero.brimero.util.DialogUtils;
import com.brimero.brimero.util.StringUtils;

/**
 * 添加收货地址提交监听
 */
class AddLocationSubmitListener implements View.OnClickListener {
    final AddLocationActivity activity;

    AddLocationSubmitListener(AddLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String region = "";
        // With a stored locationInfo, isNew takes the wheel's region; otherwise the stored fields
        // are joined, e.g. province A, city B, area C and region_id 7 give mainland:A/B/C:7.
        if (activity.locationInfo == null) {
            if (activity.provinceWheel != null) {
                region = activity.provinceWheel.getCurrentRegion();
            }
        } else {
            //如果用户有更改地址的情况
            if (activity.isNew) {
                region = activity.provinceWheel.getCurrentRegion();
            } else {
                //如果用户没有更改地址 用存的
                region = "mainland:" + activity.locationInfo.province + "/" + activity.locationInfo.city + "/" + activity.locationInfo.area + ":" + activity.locationInfo.region_id;
            }


        }
        String name = activity.nameEdit.getText().toString();
        String phone = activity.mobileEdit.getText().toString();
        String addr = activity.addrEdit.getText().toString();
        String zip = activity.zipEdit.getText().toString();
        // The empty check comes first, so a blank phone gets the empty-field toast, not the
        // invalid-phone one.
        if (name.equals("") || phone.equals("") || region.equals("") || addr.equals("") || zip.equals("")) {
            DialogUtils.showToast(activity, activity.getString(R.string.cannot_empty_tips));
        } else if (StringUtils.isValidPhone(phone)) {
            activity.submitAddress(region, addr, name, phone, zip);
        } else {
            DialogUtils.showToast(activity, activity.getString(R.string.error_mobile));
        }
    }
}
