/*
 * Connects the list, pull-to-refresh, title bar and ConsumeSelectView fields of
 * UserSpendRecordActivity to the views of its inflated layout, and forwards back-button clicks to
 * its onClick. Every lookup is required. The constructor throws with the field name if an id is
 * absent or a view has another class, so the layout and the fields must be kept in step. unbind
 * clears the nine fields in the order they were bound, then detaches the back-button listener.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.ConsumeSelectView;

public class UserSpendRecordActivity_ViewBinding implements Unbinder {
    private UserSpendRecordActivity target;

    private View viewIvTitleLeft;

    @UiThread
    public UserSpendRecordActivity_ViewBinding(final UserSpendRecordActivity target, View source) {
        this.target = target;

        View view;
        // The lookups do not depend on each other; their order only decides which missing view is
        // reported first.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        viewIvTitleLeft = view;
        // Debounced, so a tap arriving before the previous one is re-enabled is dropped instead of
        // reaching onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        // A project view type; a layout entry of any other class fails the cast check here.
        target.consumeSelectView = Utils.findRequiredViewAsType(source, R.id.consumeSelectView, "field 'consumeSelectView'", ConsumeSelectView.class);
        target.activityGameList = Utils.findRequiredViewAsType(source, R.id.activity_game_list, "field 'activityGameList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSpendRecordActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.swrefresh = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.consumeSelectView = null;
        target.activityGameList = null;

        // Done last, through the saved view reference, because the activity's own field is already
        // null at this point.
        viewIvTitleLeft.setOnClickListener(null);
        viewIvTitleLeft = null;
    }
}
