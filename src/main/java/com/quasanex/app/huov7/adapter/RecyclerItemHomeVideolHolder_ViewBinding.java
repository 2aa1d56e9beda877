/*
 * Looks up eleven views by id in an item's root view and stores each in the matching field of the
 * given video item holder, then clears those fields again on unbind. The constructor does every
 * lookup at once, so the holder's fields are usable as soon as it returns; unbind reverses that
 * and may run only once per instance. Each lookup names its field in the failure message, so a
 * layout that lacks an id or gives the wrong view class stops construction with that field named.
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
import com.quasanex.app.huov7.video.SampleCoverVideo;
import com.quasanex.app.huov7.view.GameDetailDownView;

public class RecyclerItemHomeVideolHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private RecyclerItemHomeVideolHolder target;

  @UiThread
  public RecyclerItemHomeVideolHolder_ViewBinding(RecyclerItemHomeVideolHolder target, View source) {
    this.target = target;

    // The description string passed with each lookup only shows up in the exception thrown when
    // the id is missing or the view is not of the requested class.
    target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    target.tv_game_name = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tv_game_name'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_oneword = Utils.findRequiredViewAsType(source, R.id.tv_oneword, "field 'tv_oneword'", TextView.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    target.iv_game_img = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'iv_game_img'", ImageView.class);
    target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
    target.card_view_video = Utils.findRequiredViewAsType(source, R.id.card_view_video, "field 'card_view_video'", CardView.class);
    target.game_list_item = Utils.findRequiredViewAsType(source, R.id.game_list_item, "field 'game_list_item'", RelativeLayout.class);
    target.ll_top_home_game_item = Utils.findRequiredViewAsType(source, R.id.ll_top_home_game_item, "field 'll_top_home_game_item'", LinearLayout.class);
    target.ll_howme_jingxuan_item = Utils.findRequiredViewAsType(source, R.id.ll_howme_jingxuan_item, "field 'll_howme_jingxuan_item'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the holder's views are released.
    RecyclerItemHomeVideolHolder target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gsyVideoPlayer = null;
    target.tv_game_name = null;
    target.tv_rate = null;
    target.tv_oneword = null;
    target.gameDetailDownView = null;
    target.iv_game_img = null;
    target.ll_type = null;
    target.card_view_video = null;
    target.game_list_item = null;
    target.ll_top_home_game_item = null;
    target.ll_howme_jingxuan_item = null;
  }
}
