/*
 * Stand-in for the QQ open SDK's error value (com.tencent.tauth.UiError).
 */
package com.tencent.tauth;

public class UiError {
	public int errorCode;
	public String errorMessage;
	public String errorDetail;
}
