/*
 * Stores login values in the inherited preferences and also caches the token in a static field, so
 * getToken reads storage only while that cache is empty. isLoggedIn counts any non-empty token as
 * logged in.
 */
package com.quasanex.app.huov7.util;

import android.text.TextUtils;

import com.liang530.control.LoginControl;

/**
 * hs 登录控制类
 */
public class AppLoginControl extends LoginControl{

    private static String token;

    public static void setToken(String token_arg) {
        token = token_arg;
        preferences.edit().putString("hs-token", token).commit();
    }

    public static void setTokenData(String token) {
        preferences.edit().putString("token-data", token).commit();
    }

    public static void setUserId(String user_id) {
        preferences.edit().putString("user_id", user_id).commit();
    }

    public static String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else {
            // A missing key yields "", so the cache stays empty and the next call reads
            // preferences again.
            token = preferences.getString("hs-token", "");
            return token;
        }
    }

    public static String getUserId() {
        return preferences.getString("user_id", "");
    }

    public static boolean isLoggedIn() {
        if (TextUtils.isEmpty(getToken())) {
            return false;
        } else {
            return true;
        }
    }
}
