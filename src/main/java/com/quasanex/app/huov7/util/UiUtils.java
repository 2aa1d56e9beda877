/*
 * Two checks read window attributes from the activity's theme, and fixOrientation clears the
 * orientation held in the activity's ActivityInfo through reflection.
 */
package com.quasanex.app.huov7.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import java.lang.reflect.Field;

/**
 * Android 8.0 refuses a fixed orientation on a translucent or floating activity (it throws on
 * create). Such screens check isTranslucentOrFloating and drop their orientation with
 * fixOrientation before super.onCreate.
 */
public class UiUtils {

    public static boolean isTranslucentOrFloating(Activity activity) {
        return windowFlag(activity, android.R.attr.windowIsTranslucent)
                || windowFlag(activity, android.R.attr.windowIsFloating);
    }

    private static boolean windowFlag(Activity activity, int attr) {
        // Resolved against the activity's theme, so the result follows whatever theme the activity
        // has when called.
        TypedArray array = activity.obtainStyledAttributes(new int[]{attr});
        boolean value = array.getBoolean(0, false);
        // TypedArrays are pooled and must be recycled after reading.
        array.recycle();
        return value;
    }

    public static void fixOrientation(Activity activity) {
        try {
            // mActivityInfo is a hidden field of Activity. Where it can't be reached or changed,
            // the exception is swallowed and the orientation stays as declared.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception ignored) {
        }
    }
}
