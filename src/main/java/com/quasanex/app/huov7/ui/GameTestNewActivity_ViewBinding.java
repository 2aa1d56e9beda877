/*
 * Connects GameTestNewActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each view by id and casts it to its
 * field's type. It also sends clicks on the title-left view to onClick and keeps that view so
 * unbind can detach the listener.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameTestNewActivity_ViewBinding implements Unbinder {
    private GameTestNewActivity activity;
    private View titleLeftView;

    @UiThread
    public GameTestNewActivity_ViewBinding(final GameTestNewActivity target, View source) {
        this.activity = target;

        // A missing id throws here; the description string names the field and method in that
        // error.
        View titleLeftView = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(titleLeftView, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        this.titleLeftView = titleLeftView;
        // The debouncing listener drops extra clicks that arrive right after one is handled.
        titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameTestNewActivity target = this.activity;
        // A null activity means unbind already ran, so a second call fails instead of running
        // twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.ivTitleLeft = null;
            target.tvTitleName = null;
            target.fl = null;
            this.titleLeftView.setOnClickListener(null);
            this.titleLeftView = null;
        }
    }
}
