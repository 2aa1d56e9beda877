/*
 * Looks up views by id inside a given root view, stores them in fields of ForgetPwdActivity, and
 * sends clicks on five of them to that activity's single onClick method; unbind later reverses all
 * of it. The constructor casts each view to its field's type. For each clickable view it also
 * keeps the View in a private field here, so unbind can detach the listener without the activity's
 * fields. unbind may run only once per binding, after the constructor; a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    /**
     * Activity being filled in. unbind sets it to null, and that null is also the marker that the
     * bindings were already cleared.
     */
    private ForgetPwdActivity target;

    /**
     * These five fields hold the views that were given click listeners, so unbind can remove those
     * listeners. iv_tishi is held only here, with no matching activity field.
     */
    private View viewIvTitleLeft;
    private View viewTvTitleRight;
    private View viewTvGetAuthCode;
    private View viewBtnSubmit;
    private View viewIvTishi;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error if the id is not under source. The description
        // string names the field and method so that error says what was expected.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // The debouncing listener drops clicks that arrive right after one it just passed on, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same target.onClick, so that method has to tell the
                // views apart by the id of v.
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        viewTvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_authCode, "field 'etAuthCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getAuthCode, "field 'tvGetAuthCode' and method 'onClick'");
        target.tvGetAuthCode = Utils.castView(view, R.id.tv_getAuthCode, "field 'tvGetAuthCode'", TextView.class);
        viewTvGetAuthCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llPhoneRegister = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'llPhoneRegister'", LinearLayout.class);
        target.etPhonePassword = Utils.findRequiredViewAsType(source, R.id.et_phonePassword, "field 'etPhonePassword'", EditText.class);
        // The view with id et_confirmPwd goes into the field etCount. Pairing is by id, so
        // renaming either side means changing this line.
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_confirmPwd, "field 'etCount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        target.tv_tip_phone = Utils.findRequiredViewAsType(source, R.id.tv_tip_phone, "field 'tv_tip_phone'", TextView.class);
        target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
        target.ll_code_country = Utils.findRequiredViewAsType(source, R.id.ll_code_country, "field 'll_code_country'", LinearLayout.class);
        // iv_tishi is looked up only to attach a click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.iv_tishi, "method 'onClick'");
        viewIvTishi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // target is nulled right after this check, so calling unbind twice ends here with an
        // exception instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the activity holding none of these views after
        // unbinding.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.etPhone = null;
        target.etAuthCode = null;
        target.tvGetAuthCode = null;
        target.llPhoneRegister = null;
        target.etPhonePassword = null;
        target.etCount = null;
        target.btnSubmit = null;
        target.ll_code = null;
        target.tv_tip_phone = null;
        target.tv_country_code = null;
        target.ll_code_country = null;

        // Each anonymous listener captures target. Removing it stops the views from keeping the
        // activity reachable through their listeners.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
        viewTvTitleRight.setOnClickListener(null);
        viewTvTitleRight = null;
        viewTvGetAuthCode.setOnClickListener(null);
        viewTvGetAuthCode = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewIvTishi.setOnClickListener(null);
        viewIvTishi = null;
    }
}
