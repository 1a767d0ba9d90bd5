/*
 * Wraps the Weibo SDK for SSO authorization and webpage sharing, and each of its two constructors
 * sets up only one of these. The two-argument constructor creates and registers the share API and
 * replays a returned intent. The one-argument constructor builds the AuthInfo and SsoHandler.
 * Sharing builds a text-plus-webpage message and sends it either through the Weibo client or,
 * without the client, with authorization info and the token saved by WeiboTokenStore. Share
 * results come back through handleIntent to WeiboShareResponseHandler. Authorization results go
 * through onActivityResult to the SsoHandler and then to a WeiboAuthListener, which writes
 * accessToken here.
 */
package com.brimero.brimero.trust.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;

public class WeiboShareHelper {
	Context context;

	/**
	 * Written by WeiboAuthListener.onComplete after authorization.
	 */
	Oauth2AccessToken accessToken;
	/** 微博分享接口实例 */
	private IWeiboShareAPI shareApi = null;
	 /**
	  * authInfo and ssoHandler are set only by the one-argument constructor, so authorize needs
	  * that constructor; onActivityResult checks for null instead.
	  */
	 private AuthInfo authInfo;
	 private SsoHandler ssoHandler;
	
	// ============Share START============
	private IWeiboHandler.Response shareListener = new WeiboShareResponseHandler(this);

	public WeiboShareHelper(Context context, Bundle savedInstanceState) {
		this.context = context;
		shareApi = WeiboShareSDK.createWeiboAPI(context,
				"YOUR_WEIBO_APP_KEY");
		shareApi.registerApp();
		// When the Activity is recreated (savedInstanceState is non-null), its intent is replayed
		// through handleIntent so that a pending share result reaches shareListener.
		if (savedInstanceState != null) {
			this.handleIntent(((Activity) context)
					.getIntent());
		}
	}
	
	public WeiboShareHelper(Context context){
		this.context = context;
		authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new SsoHandler((Activity) context, authInfo);
	}

	/**
	 * Uses the share constructor, so the returned helper can share but cannot authorize.
	 */
	public static WeiboShareHelper create(Context context, Bundle savedInstanceState) {
		return new WeiboShareHelper(context, savedInstanceState);
	}
	/**
	 * Forward this from the Activity's onActivityResult; it does nothing on a helper built without
	 * an SsoHandler.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
	}

	/**
	 * Needs shareApi, which only the two-argument constructor creates.
	 */
	public void handleIntent(Intent intent) {
		// 把微博返回的分享结果交给 shareListener 处理
		shareApi.handleWeiboResponse(intent, shareListener);
	}
	
	public void authorize( WeiboAuthListener listener){
        ssoHandler.authorize(listener);
	}
	
	/**
	 * Always shares through the Weibo client.
	 */
	public void shareWebpage(String title, String text, String webpageUrl,
			Bitmap thumb) {
		shareWebpageInternal(true, title, text, webpageUrl, thumb);

	}

	/**
	 * Both paths use shareApi, so the helper must come from the two-argument constructor.
	 */
	public void shareWebpageInternal(boolean UseClient, String title, String text,
			String webpageUrl, Bitmap thumb) {
		final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		// With the client, both checks run before the message is built; if either fails, only a
		// toast is shown.
		if (UseClient && !shareApi.isWeiboAppInstalled()) {
			Toast.makeText(
					context,
					"请先安装新浪微博应用", Toast.LENGTH_SHORT).show();
			return;
		}
		if (UseClient && !shareApi.isWeiboAppSupportAPI()) {
			Toast.makeText(
					context,
					"请先更新新浪微博应用",
					Toast.LENGTH_SHORT).show();
			return;
		}
		WebpageObject mediaObject = new WebpageObject();

		TextObject textObject = new TextObject();
		textObject.text = text;
		weiboMessage.textObject = textObject;

		// 用 WebpageObject 对象分享网页
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = title;
		mediaObject.description = text;

		// A null thumb falls back to the bundled default picture. The thumb, given or default, is
		// then passed through ImageUtils.compressBitmap with 32 before it is attached.
		if (thumb == null) {
			thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.defaultpic1);
		}
		// 设置缩略图
		thumb = ImageUtils.compressBitmap(thumb, 32);
		mediaObject.setThumbImage(thumb);
		mediaObject.actionUrl = webpageUrl;
		weiboMessage.mediaObject = mediaObject;

		// 用 SendMultiMessageToWeiboRequest 对象创建多媒体消息
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The transaction id for each request is the current time in milliseconds, as a string.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;

		if (UseClient) {
			// 使用微博客户端分享
			shareApi.sendRequest((Activity) context, request);
		} else {
			// 不使用客户端时，带上授权信息和已保存的 token 进行分享
			AuthInfo authInfo = new AuthInfo(context,
			"YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
			"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

			// loadToken returns an object even when nothing was saved, with an empty token string.
			// The share therefore goes ahead with an empty token, and the null check only covers a
			// null context.
			Oauth2AccessToken accessToken = WeiboTokenStore.loadToken(context
					.getApplicationContext());
			String token = "";
			if (accessToken != null) {
				token = accessToken.getToken();
			}
			// If authorization completes on this path, WeiboAuthCallback handles it and saves the
			// new token.
			shareApi.sendRequest((Activity) context, request, authInfo, token,
					new WeiboAuthCallback(this));
		}
	}

}
