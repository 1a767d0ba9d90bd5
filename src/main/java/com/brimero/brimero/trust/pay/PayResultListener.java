package com.brimero.brimero.trust.pay;

/**
 * Receives the outcome of a payment handed to a pay channel, on the main thread.
 */
public interface PayResultListener {

    void gotoPaySucceed();

    void onPayFailed();
}
