/*
 * Runs the launch screen: it asks for runtime permissions, starts the game SDK once they are
 * granted, and then shows a splash image from the server before moving on to the main screen. The
 * path is onCreate → requestPermissions → initSdk → enterApp. enterApp schedules skipRunnable to
 * leave after three seconds and also starts loadSplash. If the splash image arrives, the scheduled
 * skip is cancelled and a visible countdown takes over. Tapping the image opens the splash's game
 * or web page, and tapping the countdown leaves at once; splashData and pushChat are shared by
 * these paths.
 */
package com.quasanex.app.huov7.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AppSpleshBean;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.NutPushService;
import com.quasanex.app.huov7.util.PermissionUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.game.sdk.HuosdkManager;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.List;

public class StartActivity extends ImmerseActivity {

    private AileApplication app;
    @BindView(R.id.activity_start)
    RelativeLayout activityStart;
    @BindView(R.id.iv_start_img)
    ImageView ivStartImg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Stays null until a splash response arrives with code 200 and data; while it is null, taps on
     * the image and showSplash do nothing.
     */
    AppSpleshBean.DataBean splashData;
    /**
     * Holds the "chat" launch extra, which every exit to MainActivity passes along.
     */
    private String pushChat;

    private void initSdk() {
        HuosdkManager.getInstance().initSdk(this, new OnInitSdkListener() {
            @Override
            public void initError(String code, String msg) {
                // When SDK setup fails, a user with a stored non-empty token still enters the app;
                // without one, only a toast is shown and the screen stays open.
                if (AppLoginControl.getToken() == null || AppLoginControl.getToken().length() <= 0) {
                    AileApplication.showToast(appContext, "进入app失败" + msg);
                } else {
                    enterApp();
                }
            }

            @Override
            public void initSuccess(String code, String msg) {
                String device1 = TAG;
                enterApp();
            }
        }, this);// 初始化SDK
        WXCustomerServiceUtil.initWebView(this);
    }

    private void requestPermissions() {
        PermissionUtils permissionUtils;
        // READ_PHONE_NUMBERS is requested only on API 26 and up, where that permission exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionUtils = PermissionUtils.permission(
                    Manifest.permission_group.STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            );
        } else {
            permissionUtils = PermissionUtils.permission(
                    Manifest.permission_group.STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            );
        }

        // onGranted goes on to initSdk, while onDenied logs each denied permission, shows a toast
        // and closes the screen.
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onGranted(List<String> grantedList) {
                L.log((Object) ("onGranted:" + grantedList.toString()));
                initSdk();
            }

            @Override
            public void onDenied(List<String> permanentDeniedList, List<String> deniedList) {
                if (!permanentDeniedList.isEmpty()) {
                    for (String permanentDenied : permanentDeniedList) {
                        L.log((Object) ("权限被永远拒绝:" + permanentDenied));
                    }
                }
                for (String denied : deniedList) {
                    L.log((Object) ("权限拒绝:" + denied));
                }
                AileApplication.showToast(StartActivity.this, "权限拒绝将无法使用程序");
                StartActivity.this.finish();
            }

        });

        permissionUtils.theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(Activity activity) {
                // The permission request screen is drawn full screen and without layout limits.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        });

        permissionUtils.request();
    }

    private void enterApp() {
        // The image stays unclickable until the splash image has loaded, so taps made while it
        // loads are ignored.
        ivStartImg.setClickable(false);
        long beginTime = System.currentTimeMillis();
        // 是否第一次启动

        if (isFirstLaunch(this.mContext)) {
            GuideActivity.launch(this.mContext);
            finish();
        } else {
            // This is the fallback exit: if no splash image is ready within 3000 ms, skipRunnable
            // moves on, and the image load cancels it once the image is shown.
            handler.postDelayed(skipRunnable, 3000);
            loadSplash();

        }

    }

    @OnClick({R.id.iv_start_img, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start_img:
                if (splashData == null) {
                    return;
                }

                // Type 1 with a game id opens the main screen and then the game detail page on top
                // of it. Otherwise a non-empty url opens the main screen with the web page on top.
                // With neither, the tap does nothing.
                if (splashData.getType() == 1 && !TextUtils.isEmpty(splashData.getGameid())) {
                    MainActivity.launch(this.mContext, 0, pushChat);
                    //转入游戏详情页
                    GameDetailV2Activity.start(this.mContext, splashData.getGameid(), 0);

                    finish();
                } else if (!TextUtils.isEmpty(splashData.getUrl())) {
                    MainActivity.launch(this.mContext, 0, pushChat);

                    WebViewActivity.start(this, splashData.getTitle(), splashData.getUrl(), true, 0);
                    finish();
                }
                break;
            case R.id.tv_time:
                // Tapping the countdown ends the wait and leaves at once.
                if (isFirstLaunch(this.mContext)) {
                    GuideActivity.launch(this.mContext);
                } else {
                    MainActivity.launch(this.mContext, 0, pushChat);
                }

                finish();
                break;
        }
    }

    /**
     * Runs 3000 ms after enterApp unless a loaded splash image removes it first, and exits to the
     * main screen.
     */
    Runnable skipRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFirstLaunch(StartActivity.this.mContext)) {
                GuideActivity.launch(StartActivity.this.mContext);
            } else {
                app.readString("AgreementId");
                MainActivity.launch(StartActivity.this, 0, pushChat);
            }
            finish();
        }
    };

    public StartActivity() {
        new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    MainActivity.launch(StartActivity.this.mContext, 0, pushChat);
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        app = (AileApplication) getApplication();
        ButterKnife.bind(this);
        startService(new Intent(getApplicationContext(), NutPushService.class));
        requestPermissions();
        pushChat = getIntent().getStringExtra("chat");

    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.tranparent), 255);
    }

    public void loadSplash() {
        try {
            // Blocks the calling thread for one second before the splash request is sent; an
            // interruption is ignored.
            Thread.sleep(1000);
        } catch (Exception e) {

        }

        HttpParams params = AppApi.createSignedParams("system/get_splash");
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("system/get_splash"), new HttpJsonCallBackDialog<AppSpleshBean>() {
            @Override
            public void onDataSuccess(AppSpleshBean gameInitBean) {
                // Only a response with code 200 and non-null data is stored. Any other response
                // leaves splashData null, so skipRunnable makes the exit.
                if (200 == gameInitBean.getCode()) {
                    if (gameInitBean.getData() == null) {
                        return;
                    }
                    splashData = gameInitBean.getData();
                    showSplash();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errString) {
                // After a failed request, showSplash returns at once unless splash data was stored
                // earlier, so the pending skipRunnable still leaves after 3000 ms.
                showSplash();
            }
        });
    }

    public void showSplash() {

        if (splashData == null) {
            return;
        }
        // The bundled splash drawable is shown while the image loads and if it fails, and the
        // image is not taken from the memory cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.app_splash)
                .error(R.drawable.app_splash)
                .skipMemoryCache(true);

        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(splashData.getImg());
        requestBuilder.apply(options);
        requestBuilder.into(
                new DrawableImageViewTarget(ivStartImg) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        tvTime.setVisibility(View.VISIBLE);
                        ivStartImg.setClickable(true);
                        handler.removeCallbacks(skipRunnable);

                        startCountdown(3);
                    }
                }
        );


    }

    /**
     * The remaining seconds are stored as the view's tag so that each posted step reads the
     * current value. Starting from 3, the text shows 跳过(3), (2), (1) and (0) one second apart, and
     * the step that reaches -1 leaves the screen, about four seconds in all.
     */
    private void startCountdown(int time) {
        tvTime.setTag(time);
        if (time < 0) {
            if (isFirstLaunch(this.mContext)) {
                GuideActivity.launch(this.mContext);
            } else {
                MainActivity.launch(this.mContext, 0, pushChat);
            }
            finish();
            return;
        }

        tvTime.setText("跳过(" + time + ")");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int time = (int) tvTime.getTag();
                time -= 1;
                startCountdown(time);
            }
        }, 1000);
    }

    /**
     * Returns false whatever context is passed.
     */
    public static boolean isFirstLaunch(Context context) {
        return false;
    }


}
