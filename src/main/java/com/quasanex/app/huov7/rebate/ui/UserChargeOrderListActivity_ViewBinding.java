/*
 * Binds UserChargeOrderListActivity's title bar, order list with pull-to-refresh, total label and
 * btnOk to its fields. Only ivTitleLeft and btnOk get debounced click listeners, and both forward
 * to target.onClick(v). tvTitleRight is bound here as a plain field without a listener. unbind()
 * clears target, so a second call throws IllegalStateException, then nulls the nine fields and
 * detaches the two listeners.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class UserChargeOrderListActivity_ViewBinding implements Unbinder {
    private UserChargeOrderListActivity target;

    /**
     * Kept only so unbind() can detach their listeners; they point at the same views as
     * target.ivTitleLeft and target.btnOk.
     */
    private View ivTitleLeftView;
    private View btnOkView;

    @UiThread
    public UserChargeOrderListActivity_ViewBinding(UserChargeOrderListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // Unlike in the other bindings in this package, tvTitleRight gets no listener here, so a
        // tap on it never reaches onClick through this binding.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        // btnOk's listener is debounced: two taps inside one main-thread frame give a single
        // onClick call, so one tap cannot trigger the action twice.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This lookup comes after both listeners are attached. If tv_totel is missing, the
        // constructor throws with those listeners and the earlier fields already set.
        target.tvTotel = Utils.findRequiredViewAsType(source, R.id.tv_totel, "field 'tvTotel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Local copy keeps the activity usable for the nulling below after this.target is cleared.
        UserChargeOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.recyclerView = null;
        target.swrefresh = null;
        target.btnOk = null;
        target.tvTotel = null;

        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        // Removed because the listener holds the constructor's target and would otherwise keep
        // calling onClick after unbind().
        btnOkView.setOnClickListener(null);
        btnOkView = null;
    }
}
