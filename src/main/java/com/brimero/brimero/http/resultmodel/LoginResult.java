/*
 * Carries the login response: data holds the signed-in user's identifiers, avatar, session id and
 * token, all as strings.
 */
package com.brimero.brimero.http.resultmodel;

public class LoginResult extends ApiResult {
    public UserInfo data;

    public static class UserInfo {
        public String avatar;
        public String member_id;
        public String uuid;
        public String login_account;
        public String session_id;
        public String user_token;
    }
}
