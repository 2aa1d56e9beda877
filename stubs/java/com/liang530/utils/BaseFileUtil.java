// Small replacement for com.liang530 (not served): file size text.
package com.liang530.utils;

import java.text.DecimalFormat;

public class BaseFileUtil {

    /** {@code size} bytes as text in the largest fitting unit, e.g. 1536 gives "1.50KB". */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
