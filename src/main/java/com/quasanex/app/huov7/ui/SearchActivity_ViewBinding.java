/*
 * Binds the views of a SearchActivity layout to the activity's fields and sends taps on the search
 * icon and the cancel text to the activity's onClick. The constructor resolves each required view
 * under the root view, failing right away if one is missing or has the wrong type. The two
 * clickable views are also kept in this binding, because unbind nulls the activity fields first
 * and then uses these copies to detach the listeners. unbind may run only once; a second call
 * throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

/**
 * SearchActivity ViewBinding
 *
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity activity;
    /**
     * Holds the same view as activity.ivSearch, so its listener can still be removed after that
     * field is cleared.
     */
    private View searchView;
    private View cancelView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity activity, View source) {
        this.activity = activity;
        View view;
        // findRequiredViewAsType throws IllegalStateException with the quoted description if the
        // id is absent or the view is not an ImageView.
        activity.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
        activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // Fetched as a plain View so it can be cast for the field and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        activity.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed through, so the activity's single onClick gets taps
                // from both the search icon and the cancel text and must tell them apart by that
                // view.
                activity.onClick(v);
            }
        });
        activity.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
        activity.rcySearchReault = Utils.findRequiredViewAsType(source, R.id.rcy_search_resault, "field 'rcySearchReault'", RecyclerView.class);
        activity.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
        activity.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        activity.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Bound as a field only; no listener is set on it here.
        activity.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so any later call hits the null check above and
            // throws.
            this.activity = null;

            // After this, activity code that touches these fields gets null rather than a view
            // from the old layout.
            activity.ivGotoMsg = null;
            activity.etSearch = null;
            activity.ivSearch = null;
            activity.llHotSearch = null;
            activity.rcySearchReault = null;
            activity.swrefresh = null;
            activity.activitySearch = null;
            activity.tv_cancel = null;
            activity.rl_search = null;

            // Only the two views given listeners in the constructor need this; the anonymous
            // listeners hold the activity.
            searchView.setOnClickListener(null);
            searchView = null;
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
    }
}
