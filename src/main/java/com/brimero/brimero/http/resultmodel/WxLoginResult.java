/*
 * Holds WeChat login token fields as Serializable strings and, unlike the other result classes,
 * does not extend ApiResult.
 */
package com.brimero.brimero.http.resultmodel;

import java.io.Serializable;

public class WxLoginResult implements Serializable {
    public String access_token;
    public String unionid;
    public String openid;
    public String expires_in;
    public String refresh_token;
    public String scope;
}
