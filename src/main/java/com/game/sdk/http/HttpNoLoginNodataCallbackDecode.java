/*
 * Handles the response of a request whose payload may arrive encrypted and signed. onSuccess reads
 * "code", "msg" and "data". A code of 400 or more goes to onFailure with the server's message. An
 * empty msg means "data" must be decoded with the authkey from the constructor, then verified by
 * RSA signature before Gson maps it into the subclass's type argument. A non-empty msg with a
 * lower code maps the whole body instead. Both success paths call both onDataSuccess overloads,
 * and the wait-dialog handling in onPreStart and onFinish matches the plain-JSON callback.
 */
package com.game.sdk.http;

import android.content.Context;
import android.text.TextUtils;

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

@NotProguard
public abstract class HttpNoLoginNodataCallbackDecode<E> extends HttpCallback{
    private static final String TAG = HttpNoLoginNodataCallbackDecode.class.getSimpleName();
    private LoadWaitDialogUtil loadingDialogView;
    private boolean showLoading = false;
    private boolean loadingCancel = true;//可按返回取消的等待对话框，默认可以点返回取消
    private String loadMsg;
    private boolean showTs = false;
    private Context activity;
    /**
     * Key passed to AuthCodeUtil.authcodeDecode to decode the "data" field; it must match what the
     * server used.
     */
    private String authkey;
    /**接口返回的错误码*/
    public static final String CODE_RSA_KEY_ERROR = "1001";//rsa key 错误
    public static final String CODE_SESSION_ERROR ="1002";//session过期
    public HttpNoLoginNodataCallbackDecode(Context activity,String authkey) {
        this.activity = activity;
        this.authkey = authkey;
    }

    public String getLoadMsg() {
        return loadMsg;
    }

    /**
     * Precondition: the concrete subclass must directly extend this class with a type argument, or
     * the ParameterizedType cast throws.
     */
    protected Class<E> getTClass() {

      Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
      if (type instanceof Class) {
		return (Class<E>) type;
	  }else{
		  try {
			Field field = type.getClass().getDeclaredField("rawTypeName");
			field.setAccessible(true);
				String rawtype = (String)field.get(type);
			  return (Class<E>) Class.forName(rawtype);
		  } catch (Exception e) {
			  return (Class<E>) Collection.class;
		}
	  }
    }

    public boolean isLoadingCancel() {
        return loadingCancel;
    }


    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowTs() {
        return showTs;
    }

    @Override
    public final void onFailure(int errorNo, String strMsg,String headers) {
        L.debug(TAG, "onFailure=" + headers);
        onFailure(errorNo + "", "连接失败，请稍后重试！");
    }

    @Override
    public void onFinish() {
        super.onFinish();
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
        // The setters take effect only when called before the request begins, since the dialog is
        // built here.
        if (showLoading) {
            loadingDialogView = new LoadWaitDialogUtil(loadingCancel,
                    loadMsg);
            loadingDialogView.show(activity);
        }
    }

    @Override
    public final void onSuccess(String result) {
        // Declared outside the try so the plain-body path after it can still pass them to
        // onDataSuccess(E, String, String).
        Integer code = null;
        String msg = null;
        try {
        	JSONObject jo = new JSONObject(result);
        	String data = jo.optString("data");
        	// optInt yields 0 for a missing or non-numeric code, so such a body is treated as
        	// success rather than failing.
        	code = jo.optInt("code");
        	msg = jo.optString("msg");
        	// E.g. {"code":404,"msg":"x"} calls onFailure("404","x") and stops.
        	if(code >= 400){
        		onFailure(code+"", msg);
        		return;
        	}
        	// An empty msg selects the encrypted path; Android's optString returns the text "null"
        	// for a JSON null, hence the second check.
        	if(TextUtils.isEmpty(msg) || "null".equals(msg)){
        		String authString = AuthCodeUtil.authcodeDecode(data, authkey);
        		L.info(TAG, "http_result_authd=" + (authString == null ? "null" : "***"));
        		// The decoded text must be JSON holding "responcedata" and its "sign"; a null or
        		// malformed result throws into the catch below.
        		JSONObject json = new JSONObject(authString);
        		String sign = json.optString("sign");
        		String responcedata = json.optString("responcedata");
        		L.debug(TAG, "http_result_rsaKey="  + SdkConstant.RSA_PUBLIC_KEY);
                // The signature covers the raw responcedata bytes, checked against
                // SdkConstant.RSA_PUBLIC_KEY before anything is parsed.
                if(RSAUtils.verify(responcedata.getBytes(), SdkConstant.RSA_PUBLIC_KEY, sign)){
                	L.debug(TAG, "onSuccess Resp data=***");
                	E entity = new Gson().fromJson(responcedata, getTClass());
                	// Both overloads run in order, the one-argument form first.
                	onDataSuccess(entity);
                	onDataSuccess(entity,code+"",msg);
                	L.debug(TAG, "签名验证通过");
                }else{
                	// A bad signature reports "-1" and delivers no data.
                	onFailure("-1", "数据认证失败，请稍后再试");
                }
        		return;
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	// Any parse, decode or callback exception on this path is reported as "-1" with a
        	// server-busy message.
        	onFailure("-1", "服务器忙，请稍后再试");
        	return;
        }
        try {
			// Reached only when code is below 400 and msg is non-empty: the entire body is mapped
			// into E, and any failure here is dropped without calling onFailure.
			E entity = new Gson().fromJson(result, getTClass());
			onDataSuccess(entity);
			onDataSuccess(entity,code+"",msg);
		} catch (Exception e) {
		}
    }

    /**
     * 子类重写此方法用以实现不需要考虑任何登录超时异常处理 不需要考虑网络错误的普通回调
     */
    @NotProguard
    public abstract void onDataSuccess(E t);

    /**
     * 子类需要考虑网络错误
     */
    public void onFailure(String errorNo, String strMsg){
    }

    public void setLoadMsg(String loadMsg) {
        this.loadMsg = loadMsg;
    }

    public void setLoadingCancel(boolean loadingCancel) {
        this.loadingCancel = loadingCancel;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowTs(boolean showTs) {
        this.showTs = showTs;
    }
    /**
     * Called after onDataSuccess(E) on both success paths with the response code and message; the
     * default does nothing.
     */
    public void onDataSuccess(E t,String code,String msg){
    	
    }
	@Override
	public void onSuccess(Map<String, String> headers, byte[] t) {
		super.onSuccess(headers, t);
	}
    
}
