package com.brimero.brimero.http.params;

/**
 * The send_type of user/resetpwd: how the verification code was sent.
 */
public class MobileChannel {
    public static final String MOBILE = "mobile";
}
