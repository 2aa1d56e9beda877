/*
 * Sets up the context fields and status-bar colour that every screen relies on, and gives screens
 * a shared SMS-code flow. onCreate fills mContext, mActivity and appContext before the framework's
 * own setup runs. Both setContentView overloads recolour the status bar afterwards. sendSmsCode
 * posts the request and, on success, hands the button to startCountdown. The countdown re-posts
 * itself each second through the shared handler, which onDestroy empties.
 */
package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.model.SmsSendResultBean;

/**
 * Base of the app's screens: keeps the context fields the screens read and colours the status bar
 * once the content view is set. Screens change the colour by overriding setStatusBarColor().
 */
public class ImmerseActivity extends AppCompatActivity {
    // Public: ScoreGoodsDetailActivityYY$7, in another package, reads activity.mContext.
    public Context mContext;
    protected Activity mActivity;
    protected Context appContext;
    protected String TAG = getClass().getSimpleName();
    protected Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These are assigned before super.onCreate so that code run during the framework's setup
        // can already read them.
        mContext = this;
        mActivity = this;
        appContext = getApplicationContext();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The colour is applied after every content view is set, so an overriding
        // setStatusBarColor() is used each time a screen sets its layout.
        setStatusBarColor();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBarColor();
    }

    protected void setStatusBarColor() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.bg_theme));
    }

    /** Sends the SMS code the bean asks for (sms/send) and counts down on button once it is sent. */
    protected void sendSmsCode(SmsSendRequestBean bean, final TextView button) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback is built with the auth key of the same params that the request carries.
        HttpCallbackDecode<SmsSendResultBean> callback = new HttpCallbackDecode<SmsSendResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SmsSendResultBean data) {
                if (data != null) {
                    // The countdown starts only when decoded data arrives, so a failed send leaves
                    // the button clickable for another try.
                    startCountdown(button, 60);
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(true);
        callback.setLoadMsg("发送中...");
        RxVolley.post(AppApi.getApiUrlV7("sms/send"), httpParamsBuild.getHttpParams(), callback);
    }

    /** Counts down on a 获取验证码 button, one second a step, not clickable until it reads 获取验证码 again. */
    protected void startCountdown(final TextView button, final int second) {
        // The button is restored once the count reaches zero. For example, startCountdown(button,
        // 60) shows 60秒 at once, then 59秒 one second later, and so on down to 1秒. After about 60
        // seconds it shows 获取验证码 again.
        if (second <= 0) {
            button.setText("获取验证码");
            button.setClickable(true);
            return;
        }
        button.setClickable(false);
        button.setText(second + "秒");
        // Each step is posted on the shared handler rather than called directly, so the text
        // changes once per second without blocking the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCountdown(button, second - 1);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Pending countdown steps are dropped here, so none of them touches the button of a
        // destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
