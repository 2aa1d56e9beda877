/*
 * Holds process-wide static settings read by the request code: the app and client identifiers, the
 * MD5 signing key for plain requests, and the RSA public key used by HttpParamsBuild and RSAUtils.
 * The fields are mutable statics, so any assignment affects every later request.
 */
package com.game.sdk;

/**
 * 描述:SDK 常量: 应用与客户端标识, 签名密钥, 校验服务器数据的 RSA 公钥
 */
public class SdkConstant {
    public static String HS_APPID = "100";
    public static String HS_CLIENTID = "1";
    /** 明文请求的 MD5 签名密钥 */
    public static String HS_CLIENTKEY = "fdfb36d256365be81de3611bc8e3e858";
    public static String HS_AGENT = "";
    public static String FROM = "3";
    /** X.509 公钥 (Base64): 加密请求的 authkey, 校验返回数据的签名 */
    public static String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuMrWgQw9itqm8UTiPtz2zPzIOXCIPMYSoz7wVciWx9XPgjNuHgTaC2Lwi9B+MtJr/bGgOqSmE/xyN7pGKZSfAfvfxZsgJEfZ3v/kb4HQMHC7iZNInuRheZ21P4YZu2LwHq47tEZZFGE9ZH2cnVQcP+NnGBvcJyL34fIX1Qi0SvX9LG1BQKE2+ncLTcS9idXdmmhKbnDNh2PJvNDhfvACfdmX0N+v+RP8zNhqczl+qECcdrudaeEzpl4IOgo8Dr6eR6BOePAaNFvmtxgJwgg05v0T64V6vpOEtaTYlPzah0avfwPz51bCwIdwpPFfZpFB70PtVpoEG5pl5O2FrZH4mwIDAQAB";

    /** 账号交易列表带回的分享信息 */
    public static String account_share_url;
    public static String account_share_title;
    public static String account_share_desc;
}
