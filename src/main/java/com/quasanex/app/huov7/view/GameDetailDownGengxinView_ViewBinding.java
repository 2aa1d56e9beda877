/*
 * ButterKnife-style binding for GameDetailDownGengxinView: it finds the progress bar, status label
 * and share label by id, stores them in the target's fields, and sends clicks on the bar and the
 * share label to target.onClick. It keeps the two clickable views so that unbind can clear their
 * listeners along with the target's fields.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameDetailDownGengxinView_ViewBinding implements Unbinder {
    private GameDetailDownGengxinView target;

    private View pbDownView;
    private View tvShareView;

    @UiThread
    public GameDetailDownGengxinView_ViewBinding(final GameDetailDownGengxinView target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.pb_down, "field 'pbDown' and method 'onClick'");
        target.pbDown = Utils.castView(view, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
        pbDownView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick, so a double
        // tap does not issue two download or share requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GameDetailDownGengxinView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pbDown = null;
        target.tvDownStatus = null;
        target.tvShare = null;

        // The click listeners are removed, so these views no longer call back into the released
        // target.
        pbDownView.setOnClickListener(null);
        pbDownView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
