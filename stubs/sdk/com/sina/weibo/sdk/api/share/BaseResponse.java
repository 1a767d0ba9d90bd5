/*
 * Stand-in for the Weibo SDK's share answer (BaseResponse): the transaction, the status errCode
 * (0 ok, 1 cancelled, 2 failed) and the error message.
 */
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public String transaction;
	public int errCode;
	public String errMsg;
}
