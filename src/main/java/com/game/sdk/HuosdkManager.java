/*
 * Reports each app start to the server. initSdk raises a launch counter kept in the "huosdk"
 * shared preferences and wraps the new count in an encrypted request built by HttpParamsBuild. It
 * posts that request to system/startup. The reply is decoded with the same per-request authkey,
 * and the caller learns the outcome only through OnInitSdkListener's initSuccess or initError.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.game.sdk.domain.StartUpBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;

/**
 * 描述:SDK 初始化: 每次启动向服务器报告启动次数 (system/startup)
 */
public class HuosdkManager {
    private static final HuosdkManager INSTANCE = new HuosdkManager();

    public static HuosdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, final OnInitSdkListener listener, Activity activity) {
        SharedPreferences preferences = context.getSharedPreferences("huosdk", Context.MODE_PRIVATE);
        // Counting starts at 1: with no stored value the first launch reports 1 and the next
        // reports 2. The count is stored before the request is sent, so it still grows when the
        // request fails.
        int openCount = preferences.getInt(StartUpBean.OPEN_CNT, 0) + 1;
        preferences.edit().putInt(StartUpBean.OPEN_CNT, openCount).apply();

        StartUpBean startUpBean = new StartUpBean();
        startUpBean.setOpen_cnt(String.valueOf(openCount));
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(startUpBean));
        // The callback must get this HttpParamsBuild's authkey, because the server's data is
        // encrypted with that key.
        HttpNoLoginCallbackDecode<JsonObject> callback = new HttpNoLoginCallbackDecode<JsonObject>(activity, httpParamsBuild.getAuthkey()) {
            // This overload is left empty; the listener is told through the three-argument
            // onDataSuccess, which also carries the code and message.
            @Override
            public void onDataSuccess(JsonObject data) {
            }

            @Override
            public void onDataSuccess(JsonObject data, String code, String msg) {
                listener.initSuccess(code, msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                listener.initError(code, msg);
            }
        };
        RxVolley.post(AppApi.getApiUrlV7("system/startup"), httpParamsBuild.getHttpParams(), callback);
    }
}
