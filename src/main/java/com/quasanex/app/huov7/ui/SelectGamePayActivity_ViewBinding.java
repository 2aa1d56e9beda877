/*
 * Binds the views of a SelectGamePayActivity layout to the activity's fields and sends taps on the
 * title-bar back icon, the title-bar right text and the search button to the activity's onClick.
 * The constructor must find every id under the root view with the expected type, or it throws. It
 * fills plain fields for the name input and two RecyclerView and SwipeRefreshLayout pairs. The
 * three clickable views are also kept here so unbind can detach their listeners after nulling the
 * activity fields. unbind works once; calling it again throws IllegalStateException.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * SelectGamePayActivity ViewBinding
 *
 */
public class SelectGamePayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private SelectGamePayActivity activity;
    private View titleLeftView;
    private View titleRightView;
    /**
     * Same view as activity.btnSearch, held so unbind can clear its listener.
     */
    private View searchButtonView;

    @UiThread
    public SelectGamePayActivity_ViewBinding(SelectGamePayActivity activity, View source) {
        this.activity = activity;
        // Reused for each view that both fills a field and gets a listener.
        View view;
        // Fetched untyped first so the same View is cast into the field and also kept for its
        // listener; the description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        activity.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        titleLeftView = view;
        // Debounced: a second click before the listener re-enables itself is ignored. The
        // anonymous class captures the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Bound as a field only; this title text gets no listener.
        activity.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        activity.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The game name input is only bound here; reading it is left to the activity, for example
        // in its onClick when the search button fires.
        activity.etGameName = Utils.findRequiredViewAsType(source, R.id.et_game_name, "field 'etGameName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
        activity.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share this handler and pass the tapped view, so
                // onClick must tell them apart by that view.
                activity.onClick(v);
            }
        });
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        activity.activitySelectGamePay = Utils.findRequiredViewAsType(source, R.id.activity_select_game_pay, "field 'activitySelectGamePay'", LinearLayout.class);
        // A second RecyclerView and SwipeRefreshLayout pair, bound like the first and with no
        // listeners.
        activity.recGameRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_recGame, "field 'recGameRecyclerView'", RecyclerView.class);
        activity.swrefreshRecGame = Utils.findRequiredViewAsType(source, R.id.swrefresh_recGame, "field 'swrefreshRecGame'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectGamePayActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulled first, so a repeated unbind fails at the check above instead of clearing
            // twice.
            this.activity = null;

            // Any later access to these fields from the activity sees null, not a view from the
            // discarded layout.
            activity.ivTitleLeft = null;
            activity.tvTitleName = null;
            activity.tvTitleRight = null;
            activity.etGameName = null;
            activity.btnSearch = null;
            activity.recyclerView = null;
            activity.swrefresh = null;
            activity.activitySelectGamePay = null;
            activity.recGameRecyclerView = null;
            activity.swrefreshRecGame = null;

            // Each view that got a listener in the constructor is detached here, which drops the
            // listener's hold on the activity; the other views had none to remove.
            titleLeftView.setOnClickListener(null);
            titleLeftView = null;
            titleRightView.setOnClickListener(null);
            titleRightView = null;
            searchButtonView.setOnClickListener(null);
            searchButtonView = null;
        }
    }
}
