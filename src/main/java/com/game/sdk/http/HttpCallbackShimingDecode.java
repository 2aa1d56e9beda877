/*
 * Callback that reads only the outer envelope of a response, taking code and the info field (not
 * msg), and passes them to onDataSuccess(E, String, String) with a null result. The data field is
 * neither decoded nor signature-checked, and no code is treated as an error, so a code of 400 or
 * more still arrives through onDataSuccess and the caller must inspect it. Only a body that fails
 * to parse as JSON reaches onFailure. The loading dialog and the showTs toast work the same way as
 * in the other callbacks.
 */
package com.game.sdk.http;

import android.content.Context;

import com.quasanex.app.huov7.base.AileApplication;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.kymjs.rxvolley.client.HttpCallback;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述:http回调的封装
 */
@NotProguard
public abstract class HttpCallbackShimingDecode<E>
        extends HttpCallback {
    private static final String TAG = HttpCallbackShimingDecode.class
            .getSimpleName();
    /**
     * 刷新key失败
     */
    public static final String CODE_RSA_KEY_ERROR = "1001";
    /**
     * session超时
     */
    public static final String CODE_SESSION_ERROR = "1002";

    private Context activity;
    private boolean showLoading = false; //是否显示加载框
    private boolean loadingCancel = true; //是否可取消
    private String loadMsg; //加载框显示的信息
    private boolean showTs = false;
    private String authkey;

    private LoadWaitDialogUtil loadingDialogView;

    public String getLoadMsg() {
        return loadMsg;
    }

    public HttpCallbackShimingDecode(Context activity, String authkey) {
        this.activity = activity;
        this.authkey = authkey;
    }


    //获取泛型参数的实际类型
    protected Class<E> getTClass() {
        // E is resolved from the subclass's generic superclass, falling back to the rawTypeName
        // lookup and then to Collection.class.
        Type superClass = this.getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        if (type instanceof Class) {
            return (Class<E>) type;
        }
        try {
            Field field = type.getClass().getDeclaredField("rawTypeName");
            field.setAccessible(true);
            String typeName = (String) field.get(type);
            return (Class<E>) Class.forName(typeName);
        } catch (Exception e) {
        }
        return (Class<E>) Collection.class;
    }

    /**
     * 请求成功,只回传服务器返回的code和info
     */
    @Override
    public final void onSuccess(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            jsonObject.optString("data");
            Integer code = jsonObject.optInt("code");
            // The message comes from info here, so a server that sends msg yields an empty string.
            String info = jsonObject.optString("info");

            // Only the three-argument hook is called, always with null. The abstract
            // onDataSuccess(E) is not called from this method, so callers read the result through
            // the hook.
            onDataSuccess(null, code + "", info);

        } catch (Exception e) {
            // The exception message can be null; onFailure then toasts its fallback text when
            // showTs is set.
            onFailure("-1", e.getMessage());
        }
    }

    @NotProguard
    public abstract void onDataSuccess(E t);

    public void onDataSuccess(E t, String code, String info) {
    }

    @Override
    public void onPreStart() {
        super.onPreStart();

        // The dialog settings must be configured before the request starts, since they are read
        // only here.
        if (showLoading) {
            loadingDialogView = new LoadWaitDialogUtil(loadingCancel, loadMsg);
            loadingDialogView.show(activity);
        }
    }

    /**
     * 加载失败具体逻辑
     */
    public void onFailure(String strMsg, String message) {
        // Failure sink for parse errors and transport failures; it toasts only when showTs is
        // true.
        if (showTs) {
            AileApplication.showToast(activity, message == null ? "连接失败" : message);
        }
    }

    @Override
    public final void onFailure(int errorNo, String strMsg, String message) {
        // The library message is only logged, and a fixed connection-failure text is passed on
        // with errorNo as a string.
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
        // Null when no dialog was shown. Dismissal exceptions are printed and do not propagate.
        if (loadingDialogView != null) {
            try {
                loadingDialogView.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
