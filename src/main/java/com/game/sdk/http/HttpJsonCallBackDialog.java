/*
 * Gives onDataSuccess an empty body so subclasses need not override it.
 */
package com.game.sdk.http;

/**
 * 描述:明文JSON回调, 可只处理原始结果(onSuccess)或失败
 */
public abstract class HttpJsonCallBackDialog<T> extends com.liang530.rxvolley.HttpJsonCallBackDialog<T> {

    @Override
    public void onDataSuccess(T data) {
    }
}
