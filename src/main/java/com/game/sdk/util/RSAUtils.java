/*
 * Both public methods rebuild the key from its Base64 text through toPublicKey on every call. A
 * bad key is reported differently in the two: verify returns false, while encryptByPublicKey
 * throws IllegalStateException.
 */
package com.game.sdk.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 描述:RSA 工具: 公钥为 Base64 的 X.509, 签名为 Base64 的 SHA256withRSA
 */
public class RSAUtils {

    /** 用公钥校验服务器对 data 的签名; 签名或公钥不合法时返回 false */
    public static boolean verify(byte[] data, String publicKey, String sign) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(toPublicKey(publicKey));
            signature.update(data);
            return signature.verify(Base64.decode(sign, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** 用公钥加密 text, 返回 Base64 */
    public static String encryptByPublicKey(String text, String publicKey) {
        try {
            // PKCS#1 v1.5 padding limits the plaintext to the modulus size in bytes minus 11; for
            // example, a 2048-bit modulus allows 245 bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, toPublicKey(publicKey));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(Charset.forName("UTF-8"))), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PublicKey toPublicKey(String publicKey) throws GeneralSecurityException {
        // Expects the Base64 of an X.509 SubjectPublicKeyInfo; PEM header lines would fail to
        // decode.
        byte[] encoded = Base64.decode(publicKey, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
