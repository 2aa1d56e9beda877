/*
 * Connects the four annotated view fields of RecyclerItemHomeHuodongHolder to the views of one
 * row. The constructor looks each one up by id in the source view and casts it to the field's
 * type. unbind sets them back to null so the holder no longer refers to the row's views.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class RecyclerItemHomeHuodongHolder_ViewBinding implements Unbinder {
    private RecyclerItemHomeHuodongHolder target;

    @UiThread
    public RecyclerItemHomeHuodongHolder_ViewBinding(RecyclerItemHomeHuodongHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or has
        // another view type.
        target.image_jingxuan = Utils.findRequiredViewAsType(source, R.id.image_jingxuan, "field 'image_jingxuan'", ImageView.class);
        target.tv_oneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tv_oneword'", TextView.class);
        target.tv_title_huodong = Utils.findRequiredViewAsType(source, R.id.tv_title_huodong, "field 'tv_title_huodong'", TextView.class);
        target.game_list_item = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'game_list_item'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclerItemHomeHuodongHolder target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_jingxuan = null;
        target.tv_oneword = null;
        target.tv_title_huodong = null;
        target.game_list_item = null;
    }
}
