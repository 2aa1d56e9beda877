package com.quasanex.app.huov7.customerservice.bean;

/**
 * 消息类型枚举
 */
public enum MsgType {
    /**
     * Persisted by constant name, so renaming breaks stored messages; reordering does not.
     */
    TEXT,//文本消息
    AUDIO,//音频消息
    VIDEO,//视频消息
    IMAGE,//图片消息
    LIST,//图文消息
    FILE,//文件消息格式
    TIPS ,//系统提示
    TURN,//客服转接
    LOCATION,//位置分享

}
