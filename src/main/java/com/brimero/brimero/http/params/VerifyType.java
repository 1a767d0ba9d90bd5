package com.brimero.brimero.http.params;

/**
 * The type sent with public/send_verify_code: which job the SMS code is for.
 */
public class VerifyType {
    public static final String SIGNUP = "signup";
    /** Binding a phone to an account. */
    public static final String ACTIVATION = "activation";
    public static final String FORGOT = "forgot";
}
