/*
 * Holds one rebate amount as a float, read through getAmount.
 */
package com.quasanex.app.huov7.rebate.model;

public class UserGameRebateAmountResultBean {
    private float amount;

    public float getAmount() {
        return amount;
    }
}
