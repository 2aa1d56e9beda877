/*
 * Offers login by phone or by account in two tabs, and can carry on to the message centre
 * afterwards. start() records where the login came from ("chat"), an optional target screen and
 * the caller's theme. onCreate keeps the target, builds the two login fragments and subscribes to
 * EventBus. A String event "loginSuccess" then opens MessageActivity, but only when that was the
 * target. The subscription ends in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.LoginCountFragment;
import com.quasanex.app.huov7.ui.fragment.LoginPhoneFragment;
import com.quasanex.app.huov7.view.LoginView;
import com.quasanex.app.huov7.view.RegisterView;
import com.quasanex.app.huov7.view.SelectAccountView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 登录: phone login and account login in two tabs. The login fragments read the extra "chat" (where
 * the login came from: "chat" reopens the customer-service chat) and finish this screen once the user
 * is loaded, which returns to the caller. With a target "MessageActivity" the message centre opens
 * after the login.
 */
public class LoginActivity extends ImmerseActivity {
    LoginView loginView;
    RegisterView registerView;
    SelectAccountView selectAccountView;
    SlidingTabLayout login_sliding;
    ViewPager login_viewpager;
    LinearLayout ll_hide_parent;

    private String targetActivity;

    /**
     * The short form asks for no target screen and theme 0, so a successful login only returns to
     * the caller.
     */
    public static void start(Context context, String from) {
        start(context, from, null, 0);
    }

    public static void start(Context context, String from, String targetActivity, int fromPage) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("chat", from);
        intent.putExtra("targetActivity", targetActivity);
        intent.putExtra("fromPage", fromPage);
        // Launching an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The target is read before register(), so a success event can never arrive while
        // targetActivity is still unset.
        targetActivity = getIntent().getStringExtra("targetActivity");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LoginPhoneFragment.newInstance());
        fragments.add(LoginCountFragment.newInstance());
        login_sliding.setViewPager(login_viewpager, new String[]{"手机登录", "账号登录"}, this, fragments);
        login_sliding.setIndicatorWidth(60);
        // This activity receives every String posted on the default bus, not just login results,
        // which is why the handler checks the text.
        EventBus.getDefault().register(this);
    }

    /** Posted by the login screens once the user is loaded (they finish this screen themselves). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(String event) {
        // Both tests compare against literals, so a null event or a null target simply fails the
        // check. The theme is passed on to the message centre.
        if ("loginSuccess".equals(event) && "MessageActivity".equals(targetActivity)) {
            MessageActivity.start(this, getIntent().getIntExtra("fromPage", 0));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the activity is destroyed stops the bus from keeping it alive and
        // calling it after it has finished.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
