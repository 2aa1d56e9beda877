/*
 * Connects NewListGameTypeItem's @BindView fields and its onClick handler to the views of its
 * layout, then undoes that in unbind. The constructor looks up each id under source; when a
 * required view is missing or has the wrong type, the ButterKnife Utils call throws, quoting the
 * field description. game_list_item, tv_size and btn_gift get DebouncingOnClickListeners that call
 * target.onClick. Those three views are kept in fields so unbind can clear their listeners after
 * nulling the target's fields.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewListGameTypeItem_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses the null to detect a second unbind.
     */
    private NewListGameTypeItem target;

    /**
     * These views are kept only so unbind can remove the click listeners set on them.
     */
    private View viewTvSize;
    private View viewBtnGift;
    private View viewGameListItem;

    @UiThread
    public NewListGameTypeItem_ViewBinding(final NewListGameTypeItem target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener.
        View view;
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvHotRank = Utils.findRequiredViewAsType(source, R.id.tv_hot_rank, "field 'tvHotRank'", TextView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.pbDown = Utils.findRequiredViewAsType(source, R.id.pb_down, "field 'pbDown'", ProgressBar.class);
        target.tvDownStatus = Utils.findRequiredViewAsType(source, R.id.tv_down_status, "field 'tvDownStatus'", TextView.class);
        // Found once and then cast, so the same View is stored in the field, remembered for unbind
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.game_list_item, "field 'gameListItem' and method 'onClick'");
        target.gameListItem = Utils.castView(view, R.id.game_list_item, "field 'gameListItem'", LinearLayout.class);
        viewGameListItem = view;
        // A DebouncingOnClickListener ignores further clicks until the current one has been
        // handled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvOneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tvOneword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClick'");
        target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        viewTvSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'tvTypes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btnGift' and method 'onClick'");
        target.btnGift = Utils.castView(view, R.id.btn_gift, "field 'btnGift'", Button.class);
        viewBtnGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.leftTimeLine = Utils.findRequiredViewAsType(source, R.id.ll_time_line, "field 'leftTimeLine'", LinearLayout.class);
        target.bottomTimeLine = Utils.findRequiredView(source, R.id.v_time_line, "field 'bottomTimeLine'");
        target.llGameName = Utils.findRequiredViewAsType(source, R.id.ll_game_name, "field 'llGameName'", LinearLayout.class);
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
        target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        // gamedownview is cast to GameDetailDownView, so the layout must use that type under this
        // id or binding fails.
        target.gamedownview = Utils.findRequiredViewAsType(source, R.id.gamedownview, "field 'gamedownview'", GameDetailDownView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewListGameTypeItem target = this.target;
        // Calling unbind twice throws instead of failing later on the nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the target no longer refers to the layout's views.
        target.vLine = null;
        target.tvHotRank = null;
        target.tvGameName = null;
        target.pbDown = null;
        target.tvDownStatus = null;
        target.gameListItem = null;
        target.ivGameImg = null;
        target.tvOneword = null;
        target.tvSize = null;
        target.tvTypes = null;
        target.btnGift = null;
        target.leftTimeLine = null;
        target.bottomTimeLine = null;
        target.llGameName = null;
        target.tvRate = null;
        target.tvGift = null;
        target.tvSource = null;
        target.ll_type = null;
        target.gamedownview = null;

        // The listeners are removed so the three views stop calling into the target; the stored
        // references are then dropped.
        viewGameListItem.setOnClickListener(null);
        viewGameListItem = null;
        viewTvSize.setOnClickListener(null);
        viewTvSize = null;
        viewBtnGift.setOnClickListener(null);
        viewBtnGift = null;
    }
}
