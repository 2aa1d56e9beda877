package com.game.sdk.http;

/**
 * 描述:明文JSON回调, 结果在 onDataSuccess 中处理
 */
public abstract class HttpOnJsonCallBackDialog<T> extends com.liang530.rxvolley.HttpJsonCallBackDialog<T> {
}
