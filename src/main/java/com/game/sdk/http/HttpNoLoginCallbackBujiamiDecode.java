/*
 * Handles the response of a request whose body is plain JSON, not encrypted. onPreStart and
 * onFinish show and dismiss an optional wait dialog, driven by the setters. onSuccess reads the
 * "code" field. A code of 403 opens the application's redirect activity, any other code of 400 or
 * more goes to onFailure(String, String), and anything lower maps the whole body with Gson to the
 * subclass's type argument for onDataSuccess(E). Transport failures also end in onFailure(String,
 * String), which shows a toast only when showTs is set.
 */
package com.game.sdk.http;

import android.content.Context;
import android.content.Intent;

import com.quasanex.app.huov7.base.AileApplication;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.google.gson.Gson;
import com.kymjs.rxvolley.client.HttpCallback;
import com.liang530.application.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Map;

import org.json.JSONObject;

@NotProguard
public abstract class HttpNoLoginCallbackBujiamiDecode<E> extends HttpCallback{
    private static final String TAG = HttpNoLoginCallbackBujiamiDecode.class.getSimpleName();
    /**
     * Created in onPreStart only when showLoading is true; it stays null otherwise, so onFinish
     * has nothing to dismiss.
     */
    private LoadWaitDialogUtil loadingDialogView;
    private boolean showLoading = false;
    private boolean loadingCancel = true;//可按返回取消的等待对话框，默认可以点返回取消
    private String loadMsg;
    private boolean showTs = false;
    private Context activity;
    private String authkey;
    /**接口返回的错误码*/
    public static final String CODE_RSA_KEY_ERROR = "1001";//rsa key 错误
    public static final String CODE_SESSION_ERROR ="1002";//session过期
    public HttpNoLoginCallbackBujiamiDecode(Context activity,String authkey) {
        this.activity = activity;
        this.authkey = authkey;
    }

    public String getLoadMsg() {
        return loadMsg;
    }

    /**
     * Precondition: the concrete subclass, usually anonymous, must extend this class directly with
     * a type argument, otherwise the cast to ParameterizedType throws ClassCastException.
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
			  // If that field is absent or unreadable, Collection.class is returned, so Gson gets
			  // a generic collection type.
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
                // Any exception while dismissing is printed and swallowed so onFinish still
                // completes.
                loadingDialogView.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPreStart() {
        super.onPreStart();
        // The loading flags and message are read here, so the setters must be called before the
        // request starts.
        if (showLoading) {
            loadingDialogView = new LoadWaitDialogUtil(loadingCancel,
                    loadMsg);
            loadingDialogView.show(activity);
        }
    }

    @Override
    public final void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt throws when "code" is missing or not numeric; the catch below then swallows
            // it and neither callback runs.
            int code = jsonObject.getInt("code");
            if(code >= 400){
                // 403 neither calls onFailure nor parses data; it only launches the activity the
                // application names as its redirect target.
                if(code == 403){
                    Intent intent = new Intent();
                    intent.setClassName(BaseApplication.getInstance(), BaseApplication
                            .getInstance().getRedirectActivityClass().getName());
                    // With no tracked activity the application context starts it, which needs
                    // FLAG_ACTIVITY_NEW_TASK; the flag is set on both branches.
                    if (0 == com.liang530.manager.AppManager.getActivityStack().size()) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseApplication.getInstance()
                                .startActivity(intent);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        com.liang530.manager.AppManager.getInstance().currentActivity().startActivity(
                                intent);
                    }

                } else {
                    // A null message makes the default onFailure toast its generic fallback text,
                    // e.g. code 500 gives onFailure("500", null).
                    onFailure(code + "", null);
                }
                return;
            }
            // The entire response, including "code", is mapped into E, not a nested data field.
            E entity = new Gson().fromJson(result, getTClass());
            onDataSuccess(entity);
        } catch (Exception e) {
            e.printStackTrace();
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
        // Without setShowTs(true) the failure is silent unless a subclass overrides this method.
        if(showTs){
            AileApplication.showToast(activity, strMsg==null?"连接失败":strMsg) ;
        }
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
     * Not invoked by this class's onSuccess; only the one-argument onDataSuccess receives results.
     */
    public void onDataSuccess(E t,String code,String msg){
    	
    }
	@Override
	public void onSuccess(Map<String, String> headers, byte[] t) {
		super.onSuccess(headers, t);
	}
    
}
