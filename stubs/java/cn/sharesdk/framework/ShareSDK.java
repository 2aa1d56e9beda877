// Stand-in for ShareSDK's entry point (not served): hands out the platform stand-ins by name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    /** The platform of that NAME, or null for a name no platform has. */
    public static synchronized Platform getPlatform(String name) {
        if (PLATFORMS.isEmpty()) {
            Platform[] all = {new SinaWeibo(), new Wechat(), new WechatMoments(), new QQ(), new QZone()};
            for (Platform platform : all) {
                PLATFORMS.put(platform.getName(), platform);
            }
        }
        return PLATFORMS.get(name);
    }
}
