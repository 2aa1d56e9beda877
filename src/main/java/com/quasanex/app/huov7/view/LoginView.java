/*
 * Hosts the account-login fragment inside a white, click-absorbing frame whose own id serves as
 * the fragment container. The fragment is added synchronously when the view is attached while
 * shown, and removed again when it is detached. Clicks passed to onClick are forwarded to that
 * fragment. The context must be a FragmentActivity, because both lifecycle hooks cast it.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.ui.fragment.LoginCountFragment;

/**
 * The account-login form as a view of the login screen's view stack: shown, it holds a
 * LoginCountFragment, which does the login, and binds that form; its clicks go to the fragment.
 * Hidden in LoginActivity's layout, it holds nothing.
 */
public class LoginView extends FrameLayout {
    EditText etAccount;
    EditText etPassword;
    Button btnLogin;
    TextView tvForgetPwd;
    TextView tvRegister;
    ImageView ivQq;
    ImageView ivWeixin;
    ImageView ivWeibo;
    LinearLayout llThirdLogin;

    private LoginCountFragment fragment;

    public LoginView(Context context) {
        this(context, null);
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fragment transaction needs a container id, so a generated one is set when the layout
        // gave none.
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        setBackgroundColor(Color.WHITE);
        // Clickable so that taps do not fall through to views stacked beneath this form.
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check stops a repeated attach from adding a second fragment. A view that is not
        // shown at attach time gets no fragment until it is attached again while shown.
        if (fragment == null && isShown()) {
            fragment = LoginCountFragment.newInstance();
            // commitNow finishes the add before returning, so the fragment's views are already
            // inside this frame when binding runs next.
            fragmentManager().beginTransaction().add(getId(), fragment).commitNow();
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Skipped once the activity's manager is destroyed, since no transaction can run then.
        // State loss is allowed because detaching may happen after the activity has saved its
        // state.
        if (fragment != null && !fragmentManager().isDestroyed()) {
            fragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        fragment = null;
        super.onDetachedFromWindow();
    }

    private FragmentManager fragmentManager() {
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    public void onClick(View view) {
        if (fragment != null) {
            fragment.onClick(view);
        }
    }
}
