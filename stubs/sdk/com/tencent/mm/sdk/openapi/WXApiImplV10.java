/*
 * Stand-in for the WeChat client behind the WeChat SDK (com.tencent.mm.sdk.openapi). WeChat is
 * installed and new enough. Sign-in and share requests come back, as WeChat answers them, to the
 * app's own <package>.wxapi.WXEntryActivity: sign-in succeeds with a code the stand-in makes up,
 * and a share succeeds. handleIntent reads that answer back. A payment request gets no answer (the
 * app has no payment entry activity), so the order stays unpaid.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

class WXApiImplV10 implements IWXAPI {
	private static final String EXTRA_TYPE = "_wxapi_command_type";
	private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
	private static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
	private static final String AUTH_CODE = "lin01";

	private final Context context;

	WXApiImplV10(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	@Override
	public boolean isWXAppSupportAPI() {
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (!(req instanceof SendAuth.Req) && !(req instanceof SendMessageToWX.Req)) {
			return true;
		}
		String packageName = context.getPackageName();
		Intent answer = new Intent();
		answer.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
		answer.putExtra(EXTRA_TYPE, req.getType());
		answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
		answer.putExtra(EXTRA_TRANSACTION, req.transaction);
		if (req instanceof SendAuth.Req) {
			answer.putExtra(EXTRA_AUTH_CODE, AUTH_CODE);
		}
		if (!(context instanceof Activity)) {
			answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(answer);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
			return false;
		}
		BaseResp resp;
		if (intent.getIntExtra(EXTRA_TYPE, 0) == 1) {
			SendAuth.Resp authResp = new SendAuth.Resp();
			authResp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
			resp = authResp;
		} else {
			resp = new SendMessageToWX.Resp();
		}
		resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
		resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
		handler.onResp(resp);
		return true;
	}
}
