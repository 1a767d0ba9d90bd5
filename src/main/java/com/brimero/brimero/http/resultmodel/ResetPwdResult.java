package com.brimero.brimero.http.resultmodel;

/**
 * 忘记密码
 */
public class ResetPwdResult extends ApiResult {
}
