/*
 * Thin wrappers over android.util.Log. log and info write at info level, debug writes at debug
 * level, and e and error write at error level. The overloads that take no tag use "huosdk".
 */
package com.game.sdk.log;

import android.util.Log;

/**
 * 描述:日志
 */
public class L {
    private static final String TAG = "huosdk";

    public static void debug(String tag, String msg) {
        // String.valueOf makes a null message print as "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(Object msg) {
        info(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
