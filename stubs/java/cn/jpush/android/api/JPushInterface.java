// Stand-in for JPush's JPushInterface (the JPush cloud can't be had): registration id, alias and tags kept on the device.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /** Made once per install and kept. */
    public static String getRegistrationID(Context context) {
        SharedPreferences preferences = preferences(context);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        preferences(context).edit().putString("alias", alias).apply();
    }

    /**
     * JPush's getAlias returns nothing and reports to its receiver instead.
     */
    public static String getAlias(Context context, int sequence) {
        return preferences(context).getString("alias", null);
    }

    /** Replaces the device's tags; the callback gets the result (0, done here at once). */
    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        preferences(context).edit().putStringSet("tags", new HashSet<>(tags)).apply();
        if (callback != null) {
            // Answers at once on the caller's thread; JPush answers later, once its cloud replies.
            callback.gotResult(0, getAlias(context, 0), tags);
        }
    }
}
