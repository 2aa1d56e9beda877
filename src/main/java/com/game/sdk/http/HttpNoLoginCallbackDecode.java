/*
 * Runs as the rxVolley callback for requests that need no login, and turns each raw response into
 * a typed bean or a failure. The callback reads the outer JSON fields code, msg and data. A code
 * of 400 or above fails. Empty data succeeds with null. Otherwise data is decoded with the
 * constructor's authkey, the inner responcedata is checked against its RSA sign, and the result is
 * parsed by Gson into the subclass's type argument. A loading dialog opens in onPreStart when
 * showLoading is set and closes in onFinish. All failure paths end in onFailure(String, String),
 * which shows a toast only when showTs is true.
 */
package com.game.sdk.http;

import android.content.Context;
import android.text.TextUtils;

import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.util.LogUtil;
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
 * <p>简介：使用rxVolley进行Http网络请求的回调，参数加解密处理</p>
 * <p>
 * 详细描述：使用rxVolley进行Http网络请求的回调，参数加解密处理<br>
 * </p>
 */
@NotProguard
public abstract class HttpNoLoginCallbackDecode<E> extends HttpCallback {
    private static final String TAG = HttpNoLoginCallbackDecode.class.getSimpleName();
    public static final String CODE_RSA_KEY_ERROR = "1001";
    public static final String CODE_SESSION_ERROR = "1002";
    private Context activity;
    /**
     * 解密参数
     */
    private String authkey;
    /**
     * 请求活动加载提示语
     */
    private String loadMsg;

    private LoadWaitDialogUtil loadingDialogView;

    /**
     * 是否显示加载框，默认不显示
     */
    private boolean showLoading = false;
    /**
     * 是否可取消加载框，默认 可以 取消
     */
    private boolean loadingCancel = true;
    /**
     * 是否显示提示语，默认不显示
     */
    private boolean showTs = false;

    /**
     * 构造函数
     */
    public HttpNoLoginCallbackDecode(Context ctx, String authkey) {
        this.activity = ctx;
        this.authkey = authkey;
    }

    /**
     * 请求活动加载提示语
     */
    public String getLoadMsg() {
        return loadMsg;
    }

    /**
     * Reads the type argument from the subclass's generic superclass, so a subclass declared as
     * extending HttpNoLoginCallbackDecode<UserBean> yields UserBean.class. The subclass must
     * declare that argument, or the ParameterizedType cast throws; inside onSuccess that exception
     * becomes a "-1" failure.
     */
    protected Class<E> getTClass() {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];

        if (type instanceof Class) {
            return (Class<E>) type;
        }
        try {
            // For a parameterized argument such as List<Foo>, reflection reads the raw type name
            // from the runtime Type object; any exception here is swallowed and the Collection
            // fallback is used.
            Field f = type.getClass().getDeclaredField("rawTypeName");
            f.setAccessible(true);
            String name = (String) f.get(type);
            Class<E> clazz = (Class<E>) Class.forName(name);
            return clazz;
        } catch (Exception e) {
            // 无法解析泛型类型时按集合处理
        }
        return (Class) Collection.class;
    }

    /**
     * 是否可取消加载框，默认 可以 取消
     */
    public boolean isLoadingCancel() {
        return loadingCancel;
    }

    /**
     * 是否显示加载框
     */
    public boolean isShowLoading() {
        return showLoading;
    }

    /**
     * 是否显示提示语，false不显示，true显示
     */
    public boolean isShowTs() {
        return showTs;
    }

    /**
     * Transport errors reuse the two-string onFailure, with errorNo as the code and a fixed
     * message. Because this method is final, subclasses handle errors only there.
     */
    @Override
    public final void onFailure(int errorNo, String header, String strMsg) {
        L.debug(TAG, "onFailure=" + strMsg);
        LogUtil.logLong("baby", "onFailure=" + strMsg);
        onFailure("" + errorNo, "连接失败，请稍后重试！");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The dialog is null when showLoading was false as the request started.
        if (loadingDialogView != null) {
            try {
                loadingDialogView.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onPreStart() {
        super.onPreStart();
        // The dialog settings are read here, so setShowLoading, setLoadingCancel and setLoadMsg
        // affect a request only if called before it starts.
        if (showLoading) {
            loadingDialogView = new LoadWaitDialogUtil(loadingCancel, loadMsg);
            loadingDialogView.show(activity);
        }
    }

    @Override
    public final void onSuccess(String strMsg) {
        L.debug(TAG, "http_result=" + (strMsg == null ? "null" : "***"));
        E bean = null;
        try {
            JSONObject object = new JSONObject(strMsg);
            String data = object.optString("data");
            // optInt gives 0 when code is absent, so a body without code counts as success.
            Integer code = object.optInt("code");
            String msg = object.optString("msg");

            // For example, code 401 with msg "x" calls onFailure("401", "x"), and nothing is
            // decoded.
            if (code >= 400) {
                onFailure(code + "", msg);
                return;
            }

            // A missing key gives an empty string and a JSON null gives "null", so both count as
            // no data. The abstract overload is called first, then the three-argument hook.
            if (TextUtils.isEmpty(data) || "null".equals(data)) {
                onDataSuccess(null);
                onDataSuccess(null, code + "", msg);
                return;
            }

            L.debug(TAG, "http_result_authkey=" + (authkey == null ? "null" : "***"));
            // The decoded text must itself be JSON that holds sign and responcedata, or the
            // JSONObject constructor throws.
            strMsg = AuthCodeUtil.authcodeDecode(data, authkey);
            L.info(TAG, "http_result_authd=" + (strMsg == null ? "null" : "***"));

            // 验签
            JSONObject responseVerify = new JSONObject(strMsg);
            String sign = responseVerify.optString("sign");
            String responceData = responseVerify.optString("responcedata");
            LogUtil.logLong("baby", "responcedata:" + (responceData == null ? "null" : "***"));
            L.debug(TAG, "http_result_rsaKey=" + SdkConstant.RSA_PUBLIC_KEY);
            // The signature covers the bytes of responcedata, and Gson runs only after it matches.
            if (RSAUtils.verify(responceData.getBytes(), SdkConstant.RSA_PUBLIC_KEY, sign)
            ) {
                L.debug(TAG, "onSuccess Resp data=***");
                // Only the raw class reaches Gson, so generic element types are not kept.
                bean = new Gson().fromJson(responceData, getTClass());
                onDataSuccess(bean);
                onDataSuccess(bean, code + "", msg);

                L.debug(TAG, "签名验证通过");
            } else {
                onFailure("-1", "数据认证失败，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure("-1", "服务器忙，请稍后再试");
        }
    }

    /**
     * 请求活动加载提示语
     */
    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    /**
     * 是否可取消加载框，默认 可以 取消
     */
    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    /**
     * 是否显示加载框，true显示，false 不显示
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * 是否显示提示语，false不显示，true显示
     */
    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }

    /**
     * <p>String 数据</p>
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    public void onFailure(String code, String msg) {
        if (showTs) {
            AileApplication.showToast(activity, msg == null ? "连接失败" : msg);
        }
    }

    @Override
    public void onSuccess(Map<String, String> headers, byte[] t) {
        super.onSuccess(headers, t);
    }

    /**
     * 数据处理
     */
    @NotProguard
    public abstract void onDataSuccess(E msg);

    /**
     * @param data 返回数据
     * @param code 错误码
     * @param msg  错误信息
     */
    public void onDataSuccess(E data, String code, String msg) {

    }

}
