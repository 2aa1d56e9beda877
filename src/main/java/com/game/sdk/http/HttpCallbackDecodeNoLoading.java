/*
 * Response callback for the rxvolley client that unwraps a JSON envelope with code, msg and data
 * fields. Any code of 400 or more becomes a failure, and code 1002 also opens the login screen.
 * Otherwise a non-empty data field is decoded with the auth key, its responcedata is checked
 * against the sign with the built-in RSA public key, and then Gson parses it into the subclass's
 * type argument. On that success path, and when data is empty, both onDataSuccess overloads are
 * called in turn. Every failure path ends in onFailure(String, String), which shows a toast only
 * when showTs is set.
 */
package com.game.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.game.sdk.util.AuthCodeUtil;
import com.game.sdk.util.RSAUtils;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述:http回调的封装, 登录超时重新登录
 */
@NotProguard
public abstract class HttpCallbackDecodeNoLoading<E>
        extends HttpCallback {
    private static final String TAG = HttpCallbackDecodeNoLoading.class
            .getSimpleName();
    /**
     * 刷新key失败
     */
    public static final String CODE_RSA_KEY_ERROR = "1001";
    /**
     * session超时
     */
    public static final String CODE_SESSION_ERROR = "1002";

    /**
     * Context used both to start LoginActivity and to show failure toasts.
     */
    private Context activity;
    /**
     * The loading flags and message are only stored and returned here; nothing in this class reads
     * them to show a dialog.
     */
    private boolean showLoading = false; //是否显示加载框
    private boolean loadingCancel = true; //是否可取消
    private String loadMsg; //加载框显示的信息
    private boolean showTs = false;
    /**
     * Key passed to AuthCodeUtil.authcodeDecode to turn the data field into the signed JSON.
     */
    private String authkey;

    public String getLoadMsg() {
        return loadMsg;
    }

    public HttpCallbackDecodeNoLoading(Context activity, String authkey) {
        this.activity = activity;
        this.authkey = authkey;
    }

    //获取泛型参数的实际类型
    protected Class<E> getTClass() {
        // Reads E from the runtime class's generic superclass, so it needs a subclass that names E
        // directly. For example, new HttpCallbackDecodeNoLoading<SomeBean>(ctx, key) {} yields
        // SomeBean.class. A superclass without type arguments throws ClassCastException, which
        // onSuccess catches and reports as a failure.
        Type superClass = this.getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return (Class<E>) type;
        }
        try {
            // For a parameterized argument such as List<SomeBean>, the raw type name is read
            // reflectively from the Type object's rawTypeName field. If that field is missing or
            // the class cannot be loaded, the exception is swallowed and Collection.class is
            // returned.
            Field field = type.getClass().getDeclaredField("rawTypeName");
            field.setAccessible(true);
            String typeName = (String) field.get(type);
            return (Class<E>) Class.forName(typeName);
        } catch (Exception e) {
        }
        return (Class<E>) Collection.class;
    }

    /**
     * 请求成功,服务器返回的数据解析
     */
    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            String result = jsonObject.optString("data");
            // optInt yields 0 when code is absent or not a number, so such a response is treated
            // as success.
            Integer code = jsonObject.optInt("code");
            String info = jsonObject.optString("msg");
            // For example, code 1002 equals CODE_SESSION_ERROR, so it opens LoginActivity and
            // still reports onFailure("1002", msg). A code like 404 reports only onFailure("404",
            // msg).
            if (code >= 400) {
                if (CODE_SESSION_ERROR.equals("" + code)) {
                    LoginActivity.start(activity, "");
                    onFailure("" + code, info);
                    return;
                } else {
                    onFailure("" + code, info);
                    return;
                }

            }

            // Covers both a missing data field and one whose text is null; both overloads then
            // receive null, so subclasses must accept a null result.
            if (TextUtils.isEmpty(result) || "null".equals(result)) {
                onDataSuccess(null);
                onDataSuccess(null, code + "", info);
                return;
            }

            //返回值非空返回data
            Object obj;
            L.debug(TAG, "http_result_authkey=" + (authkey == null ? "null" : "***"));
            // The decoded text must be JSON holding sign and responcedata; if it is not,
            // JSONObject throws and the catch reports code -1.
            String jmStr = AuthCodeUtil.authcodeDecode(result, authkey);
            L.info(TAG, "http_result_authd=" + (jmStr == null ? "null" : "***"));

            JSONObject authJson = new JSONObject(jmStr);
            String sign = authJson.optString("sign");
            String responcedata = authJson.optString("responcedata");

            L.debug(TAG, "http_result_rsaKey="
                    + SdkConstant.RSA_PUBLIC_KEY);
            // The signature is checked over responcedata's bytes in the platform default charset;
            // only data that passes is parsed and delivered.
            boolean verify = RSAUtils.verify(responcedata.getBytes(),
                    SdkConstant.RSA_PUBLIC_KEY, sign);
            if (verify) {
                L.info(TAG, "responcedata=***");
                L.debug("responcedata length=" + responcedata.length());
                Gson gson = new Gson();
                obj = gson.fromJson(responcedata, getTClass());
                // The abstract overload runs first, then the three-argument hook, which does
                // nothing unless overridden.
                onDataSuccess((E) obj);
                onDataSuccess((E) obj, code + "",info);
                L.debug(TAG, "签名验证通过");
            } else {
                onFailure("-1", "数据认证失败，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from malformed JSON, decoding, verification or the getTClass
            // cast, becomes the same fixed message under code -1.
            onFailure("-1", "服务器忙，请稍后再试");
        }
    }

    @NotProguard
    public abstract void onDataSuccess(E t);

    public void onDataSuccess(E t, String code,String info) {
    }

    @Override
    public void onPreStart() {
        super.onPreStart();
    }

    /**
     * 加载失败具体逻辑
     */
    public void onFailure(String strMsg, String message) {
        // Every failure path funnels into this method, and strMsg carries the code as text; the
        // default only toasts, falling back to a fixed text when message is null.
        if (showTs) {
            AileApplication.showToast(activity, message == null ? "连接失败" : message);
        }
    }

    @Override
    public final void onFailure(int errorNo, String strMsg, String message) {
        // The library's own message is only logged; the caller receives a fixed connection-failure
        // text along with errorNo as a string.
        L.debug(TAG, "onFailure=" + message);
        onFailure(errorNo + "", "连接失败，请稍后重试！");
    }


    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        super.onSuccess(headers, t);
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isShowTs() {
        return showTs;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }


}
