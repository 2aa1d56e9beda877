/*
 * Receives the result of HuosdkManager.initSdk, with the server's code and message in either case.
 */
package com.game.sdk.listener;

public interface OnInitSdkListener {
    void initSuccess(String code, String msg);

    void initError(String code, String msg);
}
