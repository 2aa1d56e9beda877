/*
 * Connects the views of an inflated in-progress downloads layout to fields of a
 * DownloadingManagerActivity and later disconnects them. The constructor finds each required id
 * under source, casts and assigns it, and gives five views a debounced listener that calls the
 * activity's onClick with the clicked view. unbind undoes this once and throws if called again.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DownloadingManagerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; the null check there relies on it.
     */
    private DownloadingManagerActivity target;

    /**
     * Copies of the clickable views, needed because unbind nulls the activity fields before it
     * removes listeners.
     */
    private View ivEditView;
    private View ivTitleLeftView;
    private View tvEditView;
    private View tvDeleteView;
    private View tvSelectAllView;

    @UiThread
    public DownloadingManagerActivity_ViewBinding(final DownloadingManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // Each listener ignores a repeat click while one is still being handled, then hands the
        // view to target.onClick; it holds the captured target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
        target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RecyclerView gets no click listener and no private copy, so unbind only has to null
        // the activity field.
        target.rcyDownloading = Utils.findRequiredViewAsType(source, R.id.rcy_downloading, "field 'rcyDownloading'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
        target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
        tvSelectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llEditMenu = Utils.findRequiredViewAsType(source, R.id.ll_edit_menu, "field 'llEditMenu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingManagerActivity target = this.target;
        // Throws on a repeated unbind since target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.ivEdit = null;
        target.tvEdit = null;
        target.rcyDownloading = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.llEditMenu = null;

        // Runs after the activity fields are cleared, so the private copies are the only remaining
        // references through which the listeners can be detached.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
