/*
 * Hosts RegisterFragment in fl_register and routes clicks. The title bar's back and
 * customer-service taps are handled here, and every other click goes to the fragment. The fragment
 * is kept in a field because onPostCreate and onClick both reach it after onCreate.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.RegisterFragment;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;

/**
 * 注册 as a screen of its own: a title bar over RegisterFragment, which registers and binds this
 * screen's views (ButterKnife.bind(activity) in its initView); the form's clicks go on to it. The
 * fragment builds its form once it is shown, when its view is in this screen. Nothing starts it: it
 * is reached by its Intent.
 */
public class RegisterActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etPhone;
    EditText etPhonePassword;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    EditText etAccount;
    EditText etPassword;
    EditText etConfirmPwd;
    Button btnRegister;
    TextView tvAgreement;
    TextView tvSwitchRegister;
    LinearLayout llPhoneRegister;
    LinearLayout llAccountRegister;
    TextView tvRegisterTitle;

    private RegisterFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        fragment = RegisterFragment.newInstance();
        // The hint starts false, so the fragment does not count as shown while the activity is
        // still being created; only onPostCreate sets it true.
        fragment.setUserVisibleHint(false);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_register, fragment).commit();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart, and by then the fragment manager has run the pending
        // add, so the fragment is attached before it is told it is visible.
        fragment.setUserVisibleHint(true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            // Every other id is forwarded to the fragment, so the form's buttons need no case
            // here.
            default:
                fragment.onClick(view);
                break;
        }
    }
}
