/*
 * Hosts the registration fragment inside a white, click-absorbing frame whose id is the fragment
 * container. The fragment is added synchronously on attach while the view is shown, and removed on
 * detach. Clicks passed to onClick are forwarded to it. The context must be a FragmentActivity,
 * because the fragmentManager helper casts it.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.ui.fragment.RegisterFragment;

/**
 * The register form over the login screen (pushed by LoginCountFragment's "注册" through
 * ViewStackManager): it holds a RegisterFragment, which does the registering, and binds that form;
 * its clicks go to the fragment. Hidden in LoginActivity's layout, it holds nothing.
 */
public class RegisterView extends FrameLayout {
    TextView tvRegisterTitle;
    EditText etPhone;
    EditText etPhonePassword;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    LinearLayout llPhoneRegister;
    EditText etAccount;
    EditText etPassword;
    EditText etConfirmPwd;
    LinearLayout llAccountRegister;
    TextView btnRegister;
    TextView tvAgreement;
    TextView tvSwitchRegister;

    private RegisterFragment fragment;

    public RegisterView(Context context) {
        this(context, null);
    }

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fragment transactions need a container id, so a generated one is set when the layout
        // gave none.
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
        setBackgroundColor(Color.WHITE);
        // Absorbs taps so they do not reach the login form underneath.
        setClickable(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adds at most one fragment per attach. A view that is not shown at attach time gets none
        // until it is attached again while shown.
        if (fragment == null && isShown()) {
            fragment = RegisterFragment.newInstance();
            // commitNow completes the add before binding, so the fragment's views already sit
            // inside this frame.
            fragmentManager().beginTransaction().add(getId(), fragment).commitNow();
            ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removal is skipped when the manager is destroyed, since no transaction can run then.
        // commitNowAllowingStateLoss lets the removal run even after the activity has saved its
        // state.
        if (fragment != null && !fragmentManager().isDestroyed()) {
            fragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        // Cleared in every case, so the next attach while shown adds a fresh fragment.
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
