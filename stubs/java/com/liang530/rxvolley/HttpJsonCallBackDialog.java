// Small replacement for com.liang530.rxvolley (not served): a callback that reads a plain JSON answer into a bean T.
package com.liang530.rxvolley;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpJsonCallBackDialog<T> extends HttpCallback {
    Context context;

    @Override
    public void onSuccess(String t) {
        onSuccess(200, "", t);
    }

    /** The answer's body as text; by default reads it into T and hands it to onDataSuccess. */
    public void onSuccess(int statusCode, String strMsg, String t) {
        T data;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            data = new Gson().fromJson(t, type);
        } catch (Exception e) {
            JSONObject json = null;
            try {
                json = new JSONObject(t);
            } catch (Exception notJson) {
            }
            onDataFailure(json == null ? statusCode : json.optInt("code", statusCode),
                    json == null ? "数据解析失败" : json.optString("msg"), t);
            return;
        }
        onDataSuccess(data);
    }

    /** The answer read into T, whatever code it carries. */
    public abstract void onDataSuccess(T data);

    /** An answer that could not be read into T: its code and msg when it is JSON, and its body. */
    public void onDataFailure(int code, String msg, String data) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completionInfo) {
    }
}
