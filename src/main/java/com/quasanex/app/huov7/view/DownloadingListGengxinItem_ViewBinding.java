/*
 * Connects each field of DownloadingListGengxinItem to the view with the matching id inside
 * source. Ten views are bound here, all of them required. No click listeners are attached, so
 * unbind only has to clear the fields. A second unbind is rejected instead of being ignored.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class DownloadingListGengxinItem_ViewBinding implements Unbinder {
    private DownloadingListGengxinItem target;

    @UiThread
    public DownloadingListGengxinItem_ViewBinding(DownloadingListGengxinItem target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view has the wrong type. The message names
        // the field, for example 'tv_delete'.
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        // vLine is bound as a plain View with no type check.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
        target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
        target.gameListItem = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'gameListItem'", RelativeLayout.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadingListGengxinItem target = this.target;
        // Fails when bindings were already cleared, so a second unbind is reported instead of
        // silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target first, so any later call fails the check above.
        this.target = null;

        // Nulling each field means the row no longer keeps its former child views reachable
        // through this binding.
        target.tv_delete = null;
        target.vLine = null;
        target.ivGameImg = null;
        target.tvGameName = null;
        target.gameTagView = null;
        target.tvProgress = null;
        target.pbDown = null;
        target.tvDownStatus = null;
        target.gameListItem = null;
        target.ivCheck = null;
    }
}
