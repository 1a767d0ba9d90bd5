/*
 * Stand-in for the WeChat SDK's response base class (com.tencent.mm.sdk.modelbase.BaseResp). The
 * error codes are compile-time constants with WeChat's values, so callers can switch on them.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String transaction;

	public abstract int getType();
}
