/*
 * Connects the views of an inflated download-manager layout to fields of a
 * DownloadManagerActivityNew and later disconnects them. The constructor looks up each required id
 * under the source view, casts it and stores it on the activity, and six of those views also get a
 * debounced click listener that forwards to the activity's single onClick. unbind must come after
 * construction and at most once; it reverses both steps so no listener keeps the activity
 * reachable.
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
import com.quasanex.app.huov7.view.DownloadingGamesView;

public class DownloadManagerActivityNew_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared and makes a second unbind
     * throw.
     */
    private DownloadManagerActivityNew target;

    /**
     * Private copies of each clickable view, kept so unbind can still remove their listeners after
     * the activity's own fields have been nulled.
     */
    private View ivTitleLeftView;
    private View ivEditView;
    private View tvEditView;
    private View downloadingGamesView;
    private View tvSelectAllView;
    private View tvDeleteView;

    @UiThread
    public DownloadManagerActivityNew_ViewBinding(final DownloadManagerActivityNew target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message; findRequiredView returns a plain
        // View so one reference can serve both the typed field and the listener.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a fast double tap reaches onClick once. The anonymous class captures the
        // final target parameter, which is why unbind has to remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // keeps no private copy because no listener is attached.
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
        // The custom DownloadingGamesView is clickable too and shares the same onClick, which
        // receives the clicked view as its argument.
        view = Utils.findRequiredView(source, R.id.downloading_games, "field 'downloadingGames' and method 'onClick'");
        target.downloadingGames = Utils.castView(view, R.id.downloading_games, "field 'downloadingGames'", DownloadingGamesView.class);
        downloadingGamesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rcyDownloadComplite = Utils.findRequiredViewAsType(source, R.id.rcy_download_complite, "field 'rcyDownloadComplite'", RecyclerView.class);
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
        // Looked up under source like every other view, so this layout must be the source view
        // itself or one of its descendants.
        target.activityDownLoadManager = Utils.findRequiredViewAsType(source, R.id.activity_down_load_manager, "field 'activityDownLoadManager'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadManagerActivityNew target = this.target;
        // A second call throws instead of passing silently, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so the guard above still holds even if a later step
        // throws.
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.ivEdit = null;
        target.tvEdit = null;
        target.downloadingGames = null;
        target.rcyDownloadComplite = null;
        target.tvSelectAll = null;
        target.tvDelete = null;
        target.llEditMenu = null;
        target.activityDownLoadManager = null;

        // Listeners are removed through the private copies because the activity fields are already
        // null; each copy is then dropped so this binding holds no views either.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        downloadingGamesView.setOnClickListener(null);
        downloadingGamesView = null;
        tvSelectAllView.setOnClickListener(null);
        tvSelectAllView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
