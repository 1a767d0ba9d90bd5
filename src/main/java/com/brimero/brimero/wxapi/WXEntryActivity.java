/*
 * Receives callbacks from the WeChat SDK. The launching intent, and any later one through
 * onNewIntent, is passed to IWXAPI.handleIntent, which calls onResp. A successful login response
 * carries an auth code, which is exchanged at the OAuth access-token endpoint using the app id and
 * secret. WxLoginCallback then broadcasts the result and finishes this activity. Share results,
 * cancellations and errors show a toast and finish right away.
 */
package com.brimero.brimero.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.trust.wechat.WechatConfig;
import com.brimero.brimero.util.DialogUtils;

import java.util.LinkedHashMap;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;
	private String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";

	private void requestAccessToken(String code) {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("appid", WechatConfig.appId);
		params.put("secret", WechatConfig.appSecret);
		params.put("code", code);
		params.put("grant_type", "authorization_code");
		HttpRequestManager.getInstance(this).get(accessTokenUrl, params,
				new WxLoginCallback(this, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The API must be created before handleIntent, which calls back into onReq or onResp.
		api = WXAPIFactory.createWXAPI(this, WechatConfig.appId);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the most recent intent delivered to the reused
		// activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {

		Log.d("wx_log", "errCode=" + resp.errCode + "  type" + resp.getType());
		// type 1 is a login (auth) response, type 2 a share response
		switch (resp.errCode) {
		// After a successful login the activity stays open until WxLoginCallback finishes it. A
		// successful response whose type is neither 1 nor 2 is not finished here.
		case BaseResp.ErrCode.ERR_OK: {
			if (2 == resp.getType()) {
				Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
				finish();
			} else if (1 == resp.getType()) {
				// The cast relies on type 1 responses being SendAuth.Resp.
				SendAuth.Resp sendResp = (SendAuth.Resp) resp;
				requestAccessToken(sendResp.code);
			}
			break;
		}
		case BaseResp.ErrCode.ERR_USER_CANCEL: {

			if (1 == resp.getType()) {
				DialogUtils.showToast(this, "取消授权");
			} else if (2 == resp.getType()) {
				DialogUtils.showToast(this, "取消分享");
			}
			finish();
			break;
		}
		case BaseResp.ErrCode.ERR_AUTH_DENIED: {
			DialogUtils.showToast(this, "拒绝授权");
			finish();
			break;
		}
		// For -1 the failure toast is chosen by the response type, and the activity closes either
		// way.
		case -1: {
			if (2 == resp.getType()) {
				Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
			} else if (1 == resp.getType()) {
				Toast.makeText(this, "登录失败", Toast.LENGTH_LONG).show();
			}
			finish();
			break;
		}
		// Any other code closes the activity with no message.
		default: {
			finish();
			break;
		}
		}
	}
}
