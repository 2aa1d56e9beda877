/*
 * Wires a GiftDetailActivity to its inflated layout. The constructor looks up each required view
 * by id in source and stores it in the activity's fields. It also attaches a debouncing click
 * listener to the left title icon, the right title text and the get button, each forwarding to the
 * activity's onClick. Those three clickable views are kept here as well, so unbind can detach
 * their listeners. unbind must run only once: it drops the target, nulls every bound field and
 * clears the listeners, and a second call throws.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;

public class GiftDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects an
     * already-cleared binding.
     */
    private GiftDetailActivity target;
    /**
     * Clickable views are held here, apart from the activity fields, so their listeners can still
     * be removed after those fields are nulled.
     */
    private View viewIvTitleLeft;
    private View viewTvGiftGet;
    private View viewTvTitleRight;

    @UiThread
    public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
        this.target = target;
        // findRequiredView throws an exception naming the field and method from the description
        // string if the layout lacks this id, so a missing view fails at bind time rather than as
        // a later null.
        View view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        this.viewIvTitleLeft = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been released, so a quick double tap reaches onClick once; the same pattern repeats
        // for each clickable view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        this.viewTvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handlers are looked up and cast in a single call.
        target.ivGiftImage = Utils.findRequiredViewAsType(source, R.id.iv_gift_image, "field 'ivGiftImage'", ImageView.class);
        target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
        target.pbGiftProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_gift_progressBar, "field 'pbGiftProgressBar'", ProgressBar.class);
        target.tvGiftSurplus = Utils.findRequiredViewAsType(source, R.id.tv_gift_surplus, "field 'tvGiftSurplus'", TextView.class);
        target.tvGiftCode = Utils.findRequiredViewAsType(source, R.id.tv_gift_code, "field 'tvGiftCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_gift_get, "field 'tvGiftGet' and method 'onClick'");
        target.tvGiftGet = Utils.castView(view, R.id.tv_gift_get, "field 'tvGiftGet'", TextView.class);
        this.viewTvGiftGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGiftContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'tvGiftContent'", TextView.class);
        target.tvGiftDate = Utils.findRequiredViewAsType(source, R.id.tv_gift_date, "field 'tvGiftDate'", TextView.class);
        target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
        target.tvGiftDesc = Utils.findRequiredViewAsType(source, R.id.tv_gift_desc, "field 'tvGiftDesc'", TextView.class);
        target.ivTimeGiftTag = Utils.findRequiredViewAsType(source, R.id.iv_time_gift_tag, "field 'ivTimeGiftTag'", ImageView.class);
        target.huo_sdk_rl_title = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huo_sdk_rl_title'", RelativeLayout.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local lets it be cleared first while the captured activity's
        // fields stay reachable for the nulling below.
        GiftDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivTitleLeft = null;
            target.tvTitleName = null;
            target.tvTitleRight = null;
            target.ivGiftImage = null;
            target.tvGiftTitle = null;
            target.pbGiftProgressBar = null;
            target.tvGiftSurplus = null;
            target.tvGiftCode = null;
            target.tvGiftGet = null;
            target.tvGiftContent = null;
            target.tvGiftDate = null;
            target.loadview = null;
            target.tvGiftDesc = null;
            target.ivTimeGiftTag = null;
            target.huo_sdk_rl_title = null;
            target.ll_parent = null;
            // Listeners are removed after the activity fields are nulled, which works because
            // these references live on the binding rather than on the activity.
            this.viewIvTitleLeft.setOnClickListener(null);
            this.viewIvTitleLeft = null;
            this.viewTvTitleRight.setOnClickListener(null);
            this.viewTvTitleRight = null;
            this.viewTvGiftGet.setOnClickListener(null);
            this.viewTvGiftGet = null;
            return;
        }
        // Reached only when target is already null, that is on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
