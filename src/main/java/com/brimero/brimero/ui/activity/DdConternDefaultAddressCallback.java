/*
 * Handles the default-address response for DdConternActivity. A loading dialog covers the request.
 * On code 200, handleDefaultAddress stores the address id on the activity and fills the address
 * view with name, phone, zip and the full address. Other codes leave the current address
 * untouched.
 */
package com.brimero.brimero.ui.activity;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.DefaultLoactionResult;
import com.brimero.brimero.http.resultmodel.LocationListResult;
import com.brimero.brimero.util.DialogUtils;

class DdConternDefaultAddressCallback extends ApiResponseHandler {
    final DdConternActivity activity;

    DdConternDefaultAddressCallback(DdConternActivity activity) {
        this.activity = activity;
    }

    protected void handleDefaultAddress(DefaultLoactionResult result, Response response) {
        super.onSuccess(result, response);
        if (result.code == 200) {
            LocationListResult.LocationInfo info = result.data;
            activity.addrId = info.addr_id;
            // The full address joins province, city, area and addr with no separator, so "A", "B",
            // "C" and "D" display as "ABCD".
            activity.addressView.setAddress(activity.addrId, info.name, info.mobile, info.zip, info.province + info.city + info.area + info.addr);
        }
    }

    @Override
    protected void onFailure(HttpException e, Response response) {
        super.onFailure(e, response);
    }

    @Override
    protected void onFinish() {
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onStart() {
        DialogUtils.showLoading(activity, "请稍后...");
    }

    @Override
    protected void onSuccess(Object o, Response response) {
        handleDefaultAddress((DefaultLoactionResult) o, response);
    }
}
