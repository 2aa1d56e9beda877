/*
 * Both directions share md5, which returns 32 lowercase hex characters, and rc4, which undoes
 * itself when applied twice. Decode therefore repeats encode's steps in reverse, using the iv read
 * from the front of the data.
 */
package com.game.sdk.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 描述:请求与返回数据的对称加解密 (authcode): 每次加密取随机 iv, 密钥流为 RC4(md5(md5(key) + iv)),
 * 明文前加 16 位校验串, 结果为 iv + Base64(密文)。密钥不符时校验失败并抛出异常。
 */
public class AuthCodeUtil {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int IV_LENGTH = 4;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String authcodeEncode(String text, String key) {
        String keyHash = md5(key);
        // The iv is the first four hex characters of the MD5 of a random number, so the same text
        // and key give a different output on every call.
        String iv = md5(String.valueOf(RANDOM.nextLong())).substring(0, IV_LENGTH);
        // The check string is the first 16 hex characters of md5(text + md5(key)); decode
        // recomputes it to confirm both the key and the text.
        String plain = md5(text + keyHash).substring(0, 16) + text;
        byte[] cipher = rc4(md5(keyHash + iv).getBytes(UTF8), plain.getBytes(UTF8));
        // Output length is 4 plus the Base64 length. For example, 20 bytes of text plus the
        // 16-byte check give 36 bytes, which encode to 48 characters, 52 in all.
        return iv + Base64.encodeToString(cipher, Base64.NO_WRAP);
    }

    public static String authcodeDecode(String data, String key) {
        String keyHash = md5(key);
        // Data shorter than four characters, invalid Base64, or a decrypted result under 16
        // characters throws before the check runs. A wrong key produces garbage that fails the
        // comparison below.
        String iv = data.substring(0, IV_LENGTH);
        byte[] cipher = Base64.decode(data.substring(IV_LENGTH), Base64.NO_WRAP);
        String plain = new String(rc4(md5(keyHash + iv).getBytes(UTF8), cipher), UTF8);
        String text = plain.substring(16);
        if (!plain.substring(0, 16).equals(md5(text + keyHash).substring(0, 16))) {
            throw new IllegalArgumentException("authcode check failed");
        }
        return text;
    }

    private static byte[] rc4(byte[] key, byte[] input) {
        int[] box = new int[256];
        for (int i = 0; i < 256; i++) {
            box[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // Key scheduling: the key (the 32 ASCII bytes of an MD5 hex string) repeats over the
            // 256 box positions. The & 0xff keeps bytes unsigned and indices within 0 to 255.
            j = (j + box[i] + (key[i % key.length] & 0xff)) & 0xff;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
        }
        byte[] output = new byte[input.length];
        // Each input byte is XORed with the next keystream byte, so running rc4 twice with the
        // same key returns the original input.
        for (int n = 0, i = 0, j = 0; n < input.length; n++) {
            i = (i + 1) & 0xff;
            j = (j + box[i]) & 0xff;
            int tmp = box[i];
            box[i] = box[j];
            box[j] = tmp;
            output[n] = (byte) (input[n] ^ box[(box[i] + box[j]) & 0xff]);
        }
        return output;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) {
                // %02x keeps leading zeros and prints negative bytes as unsigned, so every digest
                // becomes exactly 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
