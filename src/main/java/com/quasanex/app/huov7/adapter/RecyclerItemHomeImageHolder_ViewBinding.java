/*
 * Connects the eleven annotated view fields of RecyclerItemHomeImageHolder to the views of one
 * row. The constructor looks each view up by id in the source view and casts it to ImageView,
 * TextView, LinearLayout, RelativeLayout, CardView or GameDetailDownView. unbind returns every
 * field to null. The holder's ButterKnife.bind call in its constructor creates this object, so all
 * fields are set before bindData runs.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.GameDetailDownView;

public class RecyclerItemHomeImageHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private RecyclerItemHomeImageHolder target;

    @UiThread
    public RecyclerItemHomeImageHolder_ViewBinding(RecyclerItemHomeImageHolder target, View source) {
        this.target = target;

        // Every lookup is required. A layout that lacks one of these ids, or holds it with another
        // view type, fails here with the quoted field name rather than later in bindData.
        target.image_jingxuan = Utils.findRequiredViewAsType(source, R.id.image_jingxuan, "field 'image_jingxuan'", ImageView.class);
        target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
        target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
        target.tv_oneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tv_oneword'", TextView.class);
        target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
        target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        target.cv_corner_image = Utils.findRequiredViewAsType(source, R.id.cv_corner_image, "field 'cv_corner_image'", CardView.class);
        target.game_list_item = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'game_list_item'", RelativeLayout.class);
        target.ll_top_home_game_item = Utils.findRequiredViewAsType(source, R.id.ll_top_home_game_item, "field 'll_top_home_game_item'", LinearLayout.class);
        target.ll_howme_jingxuan_item = Utils.findRequiredViewAsType(source, R.id.ll_howme_jingxuan_item, "field 'll_howme_jingxuan_item'", LinearLayout.class);
    }

    /**
     * CallSuper marks that subclasses overriding unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        RecyclerItemHomeImageHolder target = this.target;
        // Calling unbind twice throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_jingxuan = null;
        target.tv_game_name = null;
        target.tv_rate = null;
        target.tv_oneword = null;
        target.gameDetailDownView = null;
        target.iv_game_img = null;
        target.ll_type = null;
        target.cv_corner_image = null;
        target.game_list_item = null;
        target.ll_top_home_game_item = null;
        target.ll_howme_jingxuan_item = null;
    }
}
