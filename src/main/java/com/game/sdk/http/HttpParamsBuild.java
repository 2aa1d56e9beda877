/*
 * All the work happens in the constructor, so one instance serves exactly one request. Callers
 * pass getHttpParams to the post and getAuthkey to the response callback.
 */
package com.game.sdk.http;

import com.game.sdk.SdkConstant;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.RSAUtils;
import com.kymjs.rxvolley.client.HttpParams;

import java.security.SecureRandom;

/**
 * 描述:加密请求参数: 每个请求取随机 authkey, data 为 authcode 加密的 JSON, rsakey 为 RSA 公钥加密的 authkey;
 * 服务器返回的 data 用同一 authkey 解密 (见 Http*Decode)。
 */
public class HttpParamsBuild {
    private static final SecureRandom RANDOM = new SecureRandom();
    private final String authkey;
    private final HttpParams httpParams = new HttpParams();

    public HttpParamsBuild(String json) {
        // Two random longs in hex, each 1 to 16 characters because leading zeros are dropped. For
        // example, 0x1f and 0xabc give "1fabc", so the key length varies.
        authkey = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        httpParams.put("rsakey", RSAUtils.encryptByPublicKey(authkey, SdkConstant.RSA_PUBLIC_KEY));
        httpParams.put("data", AuthCodeUtil.authcodeEncode(json, authkey));
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    public String getAuthkey() {
        return authkey;
    }
}
