/*
 * Adds nothing to HttpCallbackDecode; it only passes the context and authkey on to that
 * constructor.
 */
package com.game.sdk.http;

import android.content.Context;

import com.game.sdk.domain.NotProguard;

/**
 * 描述:同 HttpCallbackDecode
 */
@NotProguard
public abstract class HttpCallbackDecodelike<E> extends HttpCallbackDecode<E> {

    public HttpCallbackDecodelike(Context activity, String authkey) {
        super(activity, authkey);
    }
}
