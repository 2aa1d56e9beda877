/*
 * Writes debug-level log messages under one fixed tag.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.util.Log;

/**
 * 日志工具类
 *
 */
public class LogUtil {
    public static void log(String info) {
        Log.d("chatui", info);
    }

}
