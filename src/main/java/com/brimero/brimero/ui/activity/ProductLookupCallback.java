/*
 * Looks up the product for a scanned barcode under a loading dialog. A code 200 response opens
 * ProductDescActvity with the returned product_id and closes the scanner. Any other code, or an
 * HTTP failure, calls resumeScan so scanning continues.
 */
package com.brimero.brimero.ui.activity;

import android.content.Intent;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.brimero.brimero.http.ApiResponseHandler;
import com.brimero.brimero.http.resultmodel.PdBnResult;
import com.brimero.brimero.util.DialogUtils;

class ProductLookupCallback  extends ApiResponseHandler<PdBnResult> {
	
	final ScanCaptureActivity activity;

	ProductLookupCallback(ScanCaptureActivity scanCaptureActivity) {
		this.activity=scanCaptureActivity;
	}
	
	protected void handleProductResult(PdBnResult result, Response res) {
		super.onSuccess(result, res);
		if(result.code==200){
			Intent i = new Intent(activity, ProductDescActvity.class);
			i.putExtra("product_id",result.data.product_id);
			activity.startActivity(i);
			// Finishing takes the scanner off the back stack, so pressing back on the product
			// screen does not return to it.
			activity.finish();
		}else{
			activity.resumeScan();
		}
	}
	@Override
	protected void onFailure(HttpException e, Response res) {
		super.onFailure(e, res);
		activity.resumeScan();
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
	protected void onSuccess(PdBnResult t, Response response) {
		handleProductResult(t, response);
	}
}
