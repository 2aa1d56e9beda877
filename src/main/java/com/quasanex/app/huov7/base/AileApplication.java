/*
 * Application subclass that, on start, picks the storage folder and loads the chat emoji table
 * from an asset. It then serves app-wide helpers: preference reads and writes on the userinfo
 * file, the push alias, toasts, status-bar height, activity liveness, and asset and JSON reading.
 * Its state lives in static fields set in onCreate and read elsewhere through getInstance() and
 * the public statics.
 */
package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.liang530.application.BaseApplication;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * The app's Application. Small values (user id, agreement flag, verify state...) are kept in the
 * "userinfo" preferences, the same file the login screens write the user id, name and icon to.
 */
public class AileApplication extends BaseApplication {
    /**
     * Null until onCreate runs.
     */
    private static AileApplication instance;
    /** True while MainActivity exists. */
    public static boolean initFlag = false;
    /** Folder for downloads and the web cache. */
    public static String documentsPath;
    /** Chat emoji: the code sent in a message ("[nut:…:nut]") to its mipmap. */
    public static Map<String, Integer> emojiResIds = new HashMap<>();

    @Override
    public void onCreate() {
        // Set before super.onCreate(), so code run by the base class's onCreate can already use
        // getInstance().
        instance = this;
        super.onCreate();
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files folder is used then.
        documentsPath = (dir != null ? dir : getFilesDir()).getAbsolutePath();
        loadEmojiResIds();
    }

    public static AileApplication getInstance() {
        return instance;
    }

    @Override
    public Class<? extends Activity> getRedirectActivityClass() {
        return LoginActivity.class;
    }

    private void loadEmojiResIds() {
        try {
            // Each entry's id names a mipmap: id 5 is looked up as emoji5, and an entry whose
            // mipmap does not exist (resId 0) is skipped. Malformed or empty asset text throws,
            // which stops the loop but keeps the entries already added.
            JSONArray emojis = new JSONArray(readAssetText("emoticons.json", this));
            for (int i = 0; i < emojis.length(); i++) {
                JSONObject emoji = emojis.getJSONObject(i);
                int resId = getResources().getIdentifier("emoji" + getJsonString(emoji, "id"), "mipmap", getPackageName());
                if (resId != 0) {
                    emojiResIds.put(getJsonString(emoji, "code"), resId);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public String readString(String key) {
        // Missing keys read as "", never null.
        return getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString(key, "");
    }

    public void saveString(String key, String value) {
        // apply() writes to disk in the background, but readString sees the new value at once.
        getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void saveUserInfo(String userId, String userName, String userIcon) {
        // Uses one editor, so the three keys are applied together.
        SharedPreferences.Editor editor = getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit();
        editor.putString("userId", userId);
        editor.putString("userName", userName);
        editor.putString("userIcon", userIcon);
        editor.apply();
    }

    /** Push goes to the alias of the last logged-in account, as MainActivity sets it on resume. */
    public void setJpushAlias() {
        String username = UserLoginInfodao.getInstance(this).getLastLoginInfo().username;
        // No alias is set when the last login has no user name.
        if (!TextUtils.isEmpty(username)) {
            JPushInterface.setAlias(this, MainActivity.pushSequence, username);
        }
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimen cannot be found.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static boolean isActivityDead(Activity activity) {
        // A null activity counts as dead, so callers can pass one that may be missing.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The text of an asset file, "" when it can't be read. */
    public static String readAssetText(String fileName, Context context) {
        StringBuilder text = new StringBuilder();
        try (InputStream in = context.getAssets().open(fileName)) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line, the last one too, ends with a newline. An IOException partway
                // through keeps the lines read so far.
                text.append(line).append('\n');
            }
        } catch (IOException ignored) {
        }
        return text.toString();
    }

    /** The string under key, "" when it is missing. */
    public static String getJsonString(JSONObject jsonObject, String key) {
        // Uses optString with a "" fallback; a value that is not a string comes back in its string
        // form.
        return jsonObject.optString(key, "");
    }
}
