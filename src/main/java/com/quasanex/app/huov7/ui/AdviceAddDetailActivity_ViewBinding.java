/*
 * Connects AdviceAddDetailActivity's fields to views found in a source hierarchy, and sends clicks
 * on four views to its onClick. The constructor looks up each required view by id and casts it to
 * the field's type. It keeps the four clickable views in its own fields so that unbind can detach
 * their listeners later. unbind clears every field and listener, and it may run only once per
 * binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class AdviceAddDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private AdviceAddDetailActivity target;

    /**
     * These four views are kept only so unbind can remove their click listeners.
     */
    private View tvUpAdviceView;
    private View ivSettingOneLineView;
    private View ivTitleLeftView;
    private View tvServiceView;

    @UiThread
    public AdviceAddDetailActivity_ViewBinding(final AdviceAddDetailActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception that names the description if the id is missing from source.
        // castView then fails if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        tvServiceView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the one
        // already accepted, so a double tap on submit reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views take a field only and get no listener.
        target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
        target.tv_titleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tv_titleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting_one_line, "field 'iv_setting_one_line' and method 'onClick'");
        target.iv_setting_one_line = Utils.castView(view, R.id.iv_setting_one_line, "field 'iv_setting_one_line'", ImageView.class);
        ivSettingOneLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_advice_content = Utils.findRequiredViewAsType(source, R.id.et_advice_content, "field 'et_advice_content'", EditText.class);
        target.et_tucao_fankui = Utils.findRequiredViewAsType(source, R.id.et_tucao_fankui, "field 'et_tucao_fankui'", EditText.class);
        target.et_advice_title = Utils.findRequiredViewAsType(source, R.id.et_advice_title, "field 'et_advice_title'", EditText.class);
        target.tv_first_message = Utils.findRequiredViewAsType(source, R.id.tv_first_message, "field 'tv_first_message'", TextView.class);
        target.ll_fankui = Utils.findRequiredViewAsType(source, R.id.ll_fankui, "field 'll_fankui'", LinearLayout.class);
        target.tv_fankui = Utils.findRequiredViewAsType(source, R.id.tv_fankui, "field 'tv_fankui'", TextView.class);
        target.ll_continue_tucao = Utils.findRequiredViewAsType(source, R.id.ll_continue_tucao, "field 'll_continue_tucao'", LinearLayout.class);
        target.tv_tucao_continue = Utils.findRequiredViewAsType(source, R.id.tv_tucao_continue, "field 'tv_tucao_continue'", TextView.class);
        target.et_phone_or_continue = Utils.findRequiredViewAsType(source, R.id.et_phone_or_continue, "field 'et_phone_or_continue'", EditText.class);
        target.et_tucao_continue = Utils.findRequiredViewAsType(source, R.id.et_tucao_continue, "field 'et_tucao_continue'", EditText.class);
        target.ll_hide_view = Utils.findRequiredViewAsType(source, R.id.ll_hide_view, "field 'll_hide_view'", LinearLayout.class);
        // iv_titleLeft and tv_up_advice have no field in the activity, so only their listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "method 'onClick'");
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_up_advice, "method 'onClick'");
        tvUpAdviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdviceAddDetailActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_service = null;
        target.huo_sdk_rl_title = null;
        target.tv_titleName = null;
        target.iv_setting_one_line = null;
        target.et_advice_content = null;
        target.et_tucao_fankui = null;
        target.et_advice_title = null;
        target.tv_first_message = null;
        target.ll_fankui = null;
        target.tv_fankui = null;
        target.ll_continue_tucao = null;
        target.tv_tucao_continue = null;
        target.et_phone_or_continue = null;
        target.et_tucao_continue = null;
        target.ll_hide_view = null;

        // Removing the listeners ends the views' references back to the activity through the
        // anonymous listeners.
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        ivSettingOneLineView.setOnClickListener(null);
        ivSettingOneLineView = null;
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvUpAdviceView.setOnClickListener(null);
        tvUpAdviceView = null;
    }
}
