/*
 * JSON lookups that return a fallback instead of throwing when the key is absent or its value
 * cannot be converted.
 */
package com.pribetra.plugin.util;

import org.json.JSONObject;

public class JsonUtils {
    public static int getInt(JSONObject json, String key, int defaultVal) {
        try {
            // A value that cannot be read as an int throws inside the try, so it falls through to
            // defaultVal as well.
            if (json.has(key)) {
                return json.getInt(key);
            }
        } catch (Exception e) {
        }
        return defaultVal;
    }

    public static String getString(JSONObject json, String key) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            }
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean getBoolean(JSONObject json, String key) {
        try {
            if (json.has(key)) {
                return json.getBoolean(key);
            }
        } catch (Exception e) {
        }
        // An absent or unreadable key yields true, not false.
        return true;
    }
}
