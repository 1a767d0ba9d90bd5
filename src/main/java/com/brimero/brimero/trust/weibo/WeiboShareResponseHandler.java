/*
 * Maps the errCode of a share response to a toast on the owner's context: 0 means success, 1 means
 * canceled, and 2 means failed with the SDK message appended. Any other code shows nothing.
 */
package com.brimero.brimero.trust.weibo;

import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.brimero.brimero.R;

/**
 * 处理微博返回的分享结果。
 */
class WeiboShareResponseHandler implements IWeiboHandler.Response {
	final WeiboShareHelper owner;

	WeiboShareResponseHandler(WeiboShareHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(BaseResponse baseResp) {
		switch (baseResp.errCode) {
		case 0:
			Toast.makeText(owner.context, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG)
					.show();
			break;

		case 1:
			Toast.makeText(owner.context, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_LONG)
					.show();
			break;
		case 2:
			// For example, errMsg "x" gives the failed text followed by "Error Message: x".
			Toast.makeText(owner.context, owner.context.getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			break;
		}
	}
}
