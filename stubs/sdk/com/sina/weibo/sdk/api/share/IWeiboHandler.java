/*
 * Stand-in for the Weibo SDK's share answer handler (IWeiboHandler.Response).
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

	interface Response {
		void onResponse(BaseResponse response);
	}
}
