package com.game.sdk.http;

/** 网络请求回调接口
 */
public interface HttpResultListener {
    /**网络请求回调
     * @param url 请求的URL
     * @param optcode 操作码
     * @param t 结果
     * @param refer 请求发起者
     */
    void onHttpResult(String url, int optcode ,String[] t,String refer,Integer serverCode);
}
