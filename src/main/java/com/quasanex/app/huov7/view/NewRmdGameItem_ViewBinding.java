/*
 * Binds NewRmdGameItem's image, name, date and tv_book fields from source, and routes clicks on
 * tv_book and ll_item to target.onClick through DebouncingOnClickListener. ll_item has a listener
 * but no field, so it is only found, never cast. unbind nulls the four fields, clears both
 * listeners, and throws if it is called a second time.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class NewRmdGameItem_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private NewRmdGameItem target;

    private View viewTvBook;
    private View viewLlItem;

    @UiThread
    public NewRmdGameItem_ViewBinding(final NewRmdGameItem target, View source) {
        this.target = target;

        View view;
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", RoundedImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvGameDate = Utils.findRequiredViewAsType(source, R.id.tv_game_date, "field 'tvGameDate'", TextView.class);
        // tv_book is both a field and a click target, so it is found once, cast to TextView and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tv_book, "field 'tvBook' and method 'onClick'");
        target.tvBook = Utils.castView(view, R.id.tv_book, "field 'tvBook'", TextView.class);
        viewTvBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only the click is bound here; the view is kept in viewLlItem so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_item, "method 'onClick'");
        viewLlItem = view;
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
        NewRmdGameItem target = this.target;
        // A second unbind fails here rather than on the already-cleared click views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGameImg = null;
        target.tvGameName = null;
        target.tvGameDate = null;
        target.tvBook = null;

        // The listeners are removed before the view references are dropped, so the views no longer
        // call into the target.
        viewTvBook.setOnClickListener(null);
        viewTvBook = null;
        viewLlItem.setOnClickListener(null);
        viewLlItem = null;
    }
}
