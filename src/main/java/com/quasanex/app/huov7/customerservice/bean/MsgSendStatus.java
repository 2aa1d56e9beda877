package com.quasanex.app.huov7.customerservice.bean;

/**
 * Stored by constant name, so renaming a constant breaks stored values.
 */
public enum MsgSendStatus {
    DEFAULT,//默认值
    SENDING,//发送中
    FAILED,//发送失败
    SENT//发送成功
}
