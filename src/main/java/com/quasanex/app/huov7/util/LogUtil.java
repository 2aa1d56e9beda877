/*
 * Writes long messages to the error log in chunks of at most MAX_NUM characters, since a single
 * Logcat entry is truncated past a length limit. A null or empty tag or message is ignored.
 */
package com.quasanex.app.huov7.util;

import android.util.Log;

public class LogUtil {

    //日志最大输出字符数
    private static final int MAX_NUM = 3072;

    public static void logLong(String tag,String msg) {
        if(tag == null || tag.length() == 0
                || msg == null || msg.length() == 0)
            return;
        long segmentSize = MAX_NUM;
        long length = msg.length();
        if (length <= segmentSize) {//长度小于等于MAX_NUM则直接打印
            Log.e(tag, msg);
        }else{
            // For example, a 7000-character message prints two 3072-character chunks, then the
            // remaining 856.
            while (msg.length() > segmentSize ) {//循环分段打印日志
                String logContent = msg.substring(0, (int) segmentSize);
                msg = msg.substring((int) segmentSize);
                Log.e(tag, "-------------------" + logContent);
            }
            Log.e(tag, "-------------------" + msg);//打印剩余日志
        }

    }
}
