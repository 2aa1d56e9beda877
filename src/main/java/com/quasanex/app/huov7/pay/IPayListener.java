/*
 * Both callbacks carry the payment type and amount. onPayFail adds a cancelled flag and a message.
 */
package com.quasanex.app.huov7.pay;

/**
 * The result of a payment: success with its type and amount, or failure with the reason.
 */
public interface IPayListener {
    void onPaySuccess(String type, float amount);

    void onPayFail(String type, float amount, boolean cancelled, String msg);
}
