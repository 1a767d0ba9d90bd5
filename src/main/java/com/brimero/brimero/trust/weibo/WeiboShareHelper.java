package com.brimero.brimero.trust.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.api.share.g;
import com.sina.weibo.sdk.api.share.j;
import com.sina.weibo.sdk.api.share.p;
import com.sina.weibo.sdk.d.q;
import com.brimero.brimero.R;
import com.brimero.brimero.util.ImageUtils;

/**
 * Each constructor sets up one flow. The Bundle one sets up shareApi for sharing; the
 * single-argument one sets up authInfo and ssoHandler for authorization. Only the flow built by
 * the constructor used is usable.
 */
public class WeiboShareHelper {
	Context context;

	b_2 accessToken;
	/** 微博分享接口实例 */
	private g shareApi = null;
	 private com.sina.weibo.sdk.a.a_2 authInfo;
	 private com.sina.weibo.sdk.a.a.a_2 ssoHandler;
	
	// ============Share START============
	private f shareListener = new WeiboShareResponseHandler(this);

	public WeiboShareHelper(Context context, Bundle savedInstanceState) {
		this.context = context;
		shareApi = p.a(context,
				"YOUR_WEIBO_APP_KEY");
		shareApi.c();
		// The result intent is handled only when the activity is being recreated.
		if (savedInstanceState != null) {
			this.handleIntent(((Activity) context)
					.getIntent());
		}
	}
	
	/**
	 * context must be an Activity, since the SSO handler is built from it.
	 */
	public WeiboShareHelper(Context context){
		this.context = context;
		authInfo = new com.sina.weibo.sdk.a.a_2(context, "YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		ssoHandler = new com.sina.weibo.sdk.a.a.a_2((Activity) context, authInfo);
	}

	public static WeiboShareHelper create(Context context, Bundle savedInstanceState) {
		return new WeiboShareHelper(context, savedInstanceState);
	}
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Does nothing for helpers built with the share constructor, where ssoHandler stays null.
		if (ssoHandler != null) {
            ssoHandler.a(requestCode, resultCode, data);
        }
	}

	public void handleIntent(Intent intent) {
		// 把微博返回的分享结果交给 shareListener 处理
		shareApi.a(intent, shareListener);
	}
	
	/**
	 * Requires the single-argument constructor, because ssoHandler is null otherwise.
	 */
	public void authorize( WeiboAuthListener listener){
        ssoHandler.a(listener);
	}
	
	public void shareWebpage(String title, String text, String webpageUrl,
			Bitmap thumb) {
		// This path always goes through the Weibo client.
		shareWebpageInternal(true, title, text, webpageUrl, thumb);

	}

	public void shareWebpageInternal(boolean UseClient, String title, String text,
			String webpageUrl, Bitmap thumb) {
		final i weiboMessage = new i();
		// With the client, both checks run before the message is built; if either fails, only a
		// toast is shown.
		if (UseClient && !shareApi.a()) {
			Toast.makeText(
					context,
					"请先安装新浪微博应用", Toast.LENGTH_SHORT).show();
			return;
		}
		if (UseClient && !shareApi.b()) {
			Toast.makeText(
					context,
					"请先更新新浪微博应用",
					Toast.LENGTH_SHORT).show();
			return;
		}
		WebpageObject mediaObject = new WebpageObject();

		TextObject textObject = new TextObject();
		textObject.g = text;
		weiboMessage.a = textObject;

		// 用 WebpageObject 对象分享网页
		mediaObject.c = q.a();
		mediaObject.d = title;
		mediaObject.e = text;

		// Falls back to the bundled default picture when no thumbnail is given.
		if (thumb == null) {
			Bitmap defaultpic1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.defaultpic1);
			thumb = defaultpic1;
		}
		// 设置缩略图
		thumb = ImageUtils.compressBitmap(thumb, 32);
		mediaObject.a(thumb);
		mediaObject.a = webpageUrl;
		weiboMessage.c = mediaObject;

		// 用 j 对象创建多媒体消息
		j request = new j();
		// The request id is the current time in milliseconds, so two requests in the same
		// millisecond share an id.
		request.a = String.valueOf(System.currentTimeMillis());
		request.c = weiboMessage;

		if (UseClient) {
			// 使用微博客户端分享
			shareApi.a((Activity) context, request);
		} else {
			// 不使用客户端时，带上授权信息和已保存的 token 进行分享
			com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(context,
			"YOUR_WEIBO_APP_KEY", "http://sns.whalecloud.com/sina2/callback",
			"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

			b_2 accessToken = WeiboTokenStore.loadToken(context
					.getApplicationContext());
			// An empty token is passed when none is loaded.
			String token = "";
			if (accessToken != null) {
				token = accessToken.c();
			}
			shareApi.a((Activity) context, request, authInfo, token,
					new WeiboAuthCallback(this));
		}
	}

}
