/*
 * Connects the fields of a DownloadingGameItem to the views found by id inside source. Clicks on
 * the delete icon and on the option row are both forwarded to the target's onClick. unbind
 * reverses this by clearing every field and removing both click listeners.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class DownloadingGameItem_ViewBinding implements Unbinder {
    private DownloadingGameItem target;

    /**
     * Keeps references to the two clickable views so that unbind can detach their listeners.
     */
    private View ivDeleteView;
    private View llDownOptionView;

    @UiThread
    public DownloadingGameItem_ViewBinding(final DownloadingGameItem target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from source. The message names the field that could not be
        // bound.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // The view is looked up once and then cast, so the same instance is stored in the field
        // and receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        this.ivDeleteView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
        target.ivDownStatus = Utils.findRequiredViewAsType(source, R.id.iv_down_status, "field 'ivDownStatus'", ImageView.class);
        target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
        target.tvDownSpeed = Utils.findRequiredViewAsType(source, R.id.tv_down_speed, "field 'tvDownSpeed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_down_option, "field 'llDownOption' and method 'onClick'");
        target.llDownOption = Utils.castView(view, R.id.ll_down_option, "field 'llDownOption'", LinearLayout.class);
        this.llDownOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadingGameItem target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vLine = null;
        target.tvGameName = null;
        target.progressBar = null;
        target.ivDelete = null;
        target.tvDownStatus = null;
        target.ivDownStatus = null;
        target.tvDownSize = null;
        target.tvDownSpeed = null;
        target.llDownOption = null;

        // Removes the listeners before dropping the views, so the views no longer hold a reference
        // to the item.
        this.ivDeleteView.setOnClickListener(null);
        this.ivDeleteView = null;
        this.llDownOptionView.setOnClickListener(null);
        this.llDownOptionView = null;
    }
}
