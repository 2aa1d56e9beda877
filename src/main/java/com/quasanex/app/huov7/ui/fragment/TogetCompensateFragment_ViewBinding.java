/*
 * Binds the seven view fields of TogetCompensateFragment from an inflated view by id and clears
 * them again on unbind. The constructor looks up each view as a required view of the stated type.
 * unbind drops its own target reference first, so a second call throws instead of clearing twice.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class TogetCompensateFragment_ViewBinding implements Unbinder {
    private TogetCompensateFragment target;

    @UiThread
    public TogetCompensateFragment_ViewBinding(TogetCompensateFragment target, View source) {
        this.target = target;

        target.rvStopGames = Utils.findRequiredViewAsType(source, R.id.rv_stop_games, "field 'rvStopGames'", RecyclerView.class);
        target.ivBgEmpty = Utils.findRequiredViewAsType(source, R.id.iv_bg_empty, "field 'ivBgEmpty'", ImageView.class);
        target.tvSimilarGame = Utils.findRequiredViewAsType(source, R.id.tv_similar_game, "field 'tvSimilarGame'", TextView.class);
        target.rvSimilarGames = Utils.findRequiredViewAsType(source, R.id.rv_similar_games, "field 'rvSimilarGames'", RecyclerView.class);
        target.tvOtherGame = Utils.findRequiredViewAsType(source, R.id.tv_other_game, "field 'tvOtherGame'", TextView.class);
        target.rvOtherGames = Utils.findRequiredViewAsType(source, R.id.rv_other_games, "field 'rvOtherGames'", RecyclerView.class);
        target.llChoiceGame = Utils.findRequiredViewAsType(source, R.id.ll_choice_game, "field 'llChoiceGame'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TogetCompensateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment keeps no references to views after its view
        // hierarchy is gone.
        target.rvStopGames = null;
        target.ivBgEmpty = null;
        target.tvSimilarGame = null;
        target.rvSimilarGames = null;
        target.tvOtherGame = null;
        target.rvOtherGames = null;
        target.llChoiceGame = null;
    }
}
