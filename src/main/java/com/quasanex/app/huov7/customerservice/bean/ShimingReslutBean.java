/*
 * Holds a numeric code and a nested data object; toString prints both, and the nested class
 * declares no fields.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class ShimingReslutBean {
    int code;
    CardBean data;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ShimingReslutBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    class CardBean {
    }
}
