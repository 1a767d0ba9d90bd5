/*
 * Carries the newly registered member's id, uuid, account, session id and avatar under data;
 * unlike the login result it has no user_token field.
 */
package com.brimero.brimero.http.resultmodel;

/**
 * 注册
 */
public class RegisterResult extends ApiResult {
    public RegisterInfo data;

    public static class RegisterInfo {
        public String member_id;
        public String uuid;
        public String login_account;
        public String session_id;
        public String avatar;
    }
}
