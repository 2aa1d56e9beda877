/*
 * The initQq, initWeixin and initWeibo calls record a platform's keys in DEV_INFO, and login then
 * only goes ahead for a platform that has an entry there. login maps the type to a ShareSDK
 * platform, wraps the caller's listener so that failures and cancels are toasted first, and asks
 * the platform for the user's info. The isQqEnabled, isWeixinEnabled and isWeiboEnabled checks
 * look only at ShareSDK, not at DEV_INFO.
 */
package com.quasanex.app.huov7.sharesdk;

import android.widget.Toast;

import com.quasanex.app.huov7.base.AileApplication;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * Third-party sign-in through ShareSDK: type 2 QQ, 3 WeChat, 4 Weibo. A cancelled or failed sign-in
 * is told to the user; the result goes on to the caller's listener when there is one.
 */
public class ThirdLoginUtil {
    /** The app keys each platform was set up with (initQq/initWeixin/initWeibo), by platform name. */
    private static final HashMap<String, String[]> DEV_INFO = new HashMap<>();

    /**
     * True whenever ShareSDK has the QQ platform, even if initQq was never called and login would
     * then fail.
     */
    public static boolean isQqEnabled() {
        return ShareSDK.getPlatform(QQ.NAME) != null;
    }

    public static boolean isWeixinEnabled() {
        return ShareSDK.getPlatform(Wechat.NAME) != null;
    }

    public static boolean isWeiboEnabled() {
        return ShareSDK.getPlatform(SinaWeibo.NAME) != null;
    }

    public static void initQq(String appId, String appKey) {
        // A second call replaces the earlier keys for the same platform.
        DEV_INFO.put(QQ.NAME, new String[]{appId, appKey});
    }

    public static void initWeixin(String appId, String appSecret) {
        DEV_INFO.put(Wechat.NAME, new String[]{appId, appSecret});
    }

    public static void initWeibo(String appKey, String appSecret, String redirectUrl) {
        DEV_INFO.put(SinaWeibo.NAME, new String[]{appKey, appSecret, redirectUrl});
    }

    /**
     * Signs in with the platform of that type (2 QQ, 3 WeChat, 4 Weibo), once it was set up with its
     * keys; other types do nothing.
     */
    public static void login(int type, final PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(type == 2 ? QQ.NAME : type == 3 ? Wechat.NAME : type == 4 ? SinaWeibo.NAME : "");
        // When no platform comes back there is no toast and no listener call, so the caller hears
        // nothing.
        if (platform == null) {
            return;
        }
        // A null caller listener is allowed; in that case only the toasts happen.
        PlatformActionListener result = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                if (listener != null) {
                    listener.onComplete(platform, action, result);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Toast.makeText(AileApplication.getInstance(), "登录失败", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onError(platform, action, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Toast.makeText(AileApplication.getInstance(), "已取消登录", Toast.LENGTH_SHORT).show();
                if (listener != null) {
                    listener.onCancel(platform, action);
                }
            }
        };
        // Only the presence of keys is checked; the stored values are not read here. A missing
        // entry goes through result.onError, so the user still sees 登录失败 and the caller gets an
        // IllegalStateException.
        if (!DEV_INFO.containsKey(platform.getName())) {
            result.onError(platform, Platform.ACTION_USER_INFOR, new IllegalStateException(platform.getName() + " is not set up"));
            return;
        }
        platform.setPlatformActionListener(result);
        // showUser(null) asks for the signed-in user's own info, and the outcome arrives on
        // result.
        platform.showUser(null);
    }
}
