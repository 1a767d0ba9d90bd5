/*
 * Returns under data the verification code as a single string field, code.
 */
package com.brimero.brimero.http.resultmodel;

/**
 * 发送验证码，注册找回密码
 */
public class SendVcResult extends ApiResult {
    public Code data;

    public static class Code {
        public String code;
    }

}
