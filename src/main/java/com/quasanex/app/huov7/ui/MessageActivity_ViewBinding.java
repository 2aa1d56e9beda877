/*
 * Binds MessageActivity's title bar, tab strip, pager and service button to its fields and sends
 * clicks on three of them to its onClick(View), which picks the action by view id. Each clickable
 * view is kept privately so unbind can remove its listener after nulling the activity fields, and
 * unbind may run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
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
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * Kept only to detach listeners in unbind; the activity's own fields for these views are
     * nulled before that happens.
     */
    private View viewTitleLeft;
    private View viewTitleRight;
    private View viewService;

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // The view is found first as a plain View so the same instance can be cast into the field,
        // saved and given a listener; a missing id or a non-ImageView throws here.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewTitleLeft = view;
        // Debounced, so a quick second tap on the back arrow is dropped instead of calling finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityMessage = Utils.findRequiredViewAsType(source, R.id.activity_message, "field 'activityMessage'", LinearLayout.class);
        target.sliding_message = Utils.findRequiredViewAsType(source, R.id.sliding_message, "field 'sliding_message'", SlidingTabLayout.class);
        target.viewpager_message = Utils.findRequiredViewAsType(source, R.id.viewpager_message, "field 'viewpager_message'", SViewPager.class);
        target.ll_message_top = Utils.findRequiredViewAsType(source, R.id.ll_message_top, "field 'll_message_top'", LinearLayout.class);
        target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
        // tv_service is bound and given a listener here, so initView can rely on it being non-null
        // when it makes the view visible.
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
        viewService = view;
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
        // Read into a local and cleared before the fields are touched, so a second call throws
        // instead of repeating the work.
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.activityMessage = null;
        target.sliding_message = null;
        target.viewpager_message = null;
        target.ll_message_top = null;
        target.huo_sdk_rl_title = null;
        target.tv_service = null;

        // Listeners are removed through the saved views because the activity fields were already
        // nulled above.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewService.setOnClickListener(null);
        viewService = null;
    }
}
