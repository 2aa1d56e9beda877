// Small replacement for com.liang530 (not served): the signed-in user's token and info, kept in SharedPreferences.
package com.liang530.control;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** {@link #init} (run by BaseApplication) must come before any other use. */
public class LoginControl {

    protected static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("login_control", Context.MODE_PRIVATE);
    }

    /** The token stored under "hs-token", where the app's AppLoginControl keeps it; "" when none. */
    public static String getToken() {
        return preferences.getString("hs-token", "");
    }

    /** Keeps the signed-in user's info, a JSON object. */
    public static void saveUserInfoJson(String json) {
        preferences.edit().putString("user_info", json).commit();
    }

    /** The "username" of the saved user info; "" when none is saved. */
    public static String getUserName() {
        String json = preferences.getString("user_info", "");
        if (json.isEmpty()) {
            return "";
        }
        try {
            return new JSONObject(json).optString("username", "");
        } catch (JSONException e) {
            return "";
        }
    }
}
