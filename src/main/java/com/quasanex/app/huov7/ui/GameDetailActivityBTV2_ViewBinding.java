/*
 * Binds the game detail screen of GameDetailActivityBTV2, covering header views, a tab layout with
 * its pager, several lists, tag views, a GameDetailDownView and a SampleCoverVideo player. The
 * constructor resolves each id under the root view into a typed field of the activity. It attaches
 * debouncing click listeners to six views, all forwarding to the activity's single onClick. Two of
 * those views, iv_share_title and iv_kefu_title, are kept only in this binding and never exposed
 * as activity fields. unbind clears every activity field, then detaches all six listeners, and may
 * run only once.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.video.SampleCoverVideo;
import com.quasanex.app.huov7.view.GameDetailDownView;
import com.quasanex.app.huov7.view.GameTagView4Num;
import com.quasanex.app.huov7.view.GameTagViewColorful;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;
import com.liang530.views.viewpager.SViewPager;

public class GameDetailActivityBTV2_ViewBinding implements Unbinder {
  private GameDetailActivityBTV2 target;

  /**
   * These six fields hold the views whose listeners unbind must remove; viewShareTitle and
   * viewKefuTitle are the only references to their views, since the activity has no field for
   * them.
   */
  private View viewTitleLeft;

  private View viewKefuTitle;

  private View viewKaifuTixing;

  private View viewShareTitle;

  private View viewDownManager;

  private View viewGotoMsg;

  /**
   * Must run on the main thread. Lookups happen in the order below, and the first missing id or
   * wrong class throws from Utils. At that point the activity's earlier fields are already set and
   * the later ones are still null.
   */
  @UiThread
  public GameDetailActivityBTV2_ViewBinding(final GameDetailActivityBTV2 target, View source) {
    this.target = target;

    View view;
    // Fields are plain lookups unless paired with a listener; their names mix two styles, and each
    // must match the activity's field name exactly.
    target.iv_bt_game_zhankai = Utils.findRequiredViewAsType(source, R.id.iv_bt_game_zhankai, "field 'iv_bt_game_zhankai'", ImageView.class);
    target.tv_fanli_content = Utils.findRequiredViewAsType(source, R.id.tv_fanli_content, "field 'tv_fanli_content'", TextView.class);
    target.tv_shenqingfanli = Utils.findRequiredViewAsType(source, R.id.tv_shenqingfanli, "field 'tv_shenqingfanli'", TextView.class);
    target.coordinatorlayout_detail_game = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout_detail_game, "field 'coordinatorlayout_detail_game'", CoordinatorLayout.class);
    target.ll_kaifuxinxi = Utils.findRequiredViewAsType(source, R.id.ll_kaifuxinxi, "field 'll_kaifuxinxi'", LinearLayout.class);
    target.game_detail_info = Utils.findRequiredViewAsType(source, R.id.game_detail_info, "field 'game_detail_info'", LinearLayout.class);
    target.rl_detail_title = Utils.findRequiredViewAsType(source, R.id.rl_detail_title, "field 'rl_detail_title'", RelativeLayout.class);
    target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.iv_game_img, "field 'ivGameImg'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.llSizeType = Utils.findRequiredViewAsType(source, R.id.ll_size_type, "field 'llSizeType'", LinearLayout.class);
    target.llHeadView = Utils.findRequiredViewAsType(source, R.id.ll_headView, "field 'llHeadView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Every listener calls the same target.onClick, so the activity's switch on the clicked view
      // must cover all six ids.
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    // SViewPager and SlidingTabLayout are only looked up here; connecting the tabs to the pager is
    // left to the activity.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", SViewPager.class);
    target.ll_top_view = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'll_top_view'", LinearLayout.class);
    target.tvGameSize = Utils.findRequiredViewAsType(source, R.id.tv_game_size, "field 'tvGameSize'", TextView.class);
    target.gameTagView = Utils.findRequiredViewAsType(source, R.id.gameTagView, "field 'gameTagView'", GameTagView4Num.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
    target.gameDetailDownView = Utils.findRequiredViewAsType(source, R.id.gameDetailDownView, "field 'gameDetailDownView'", GameDetailDownView.class);
    // ivDownManager, ivGotoMsg and tv_kaifu_tixing_game_detail are both fields and click sources:
    // the same View object is stored typed in the activity and untyped in this binding.
    view = Utils.findRequiredView(source, R.id.iv_downManager, "field 'ivDownManager' and method 'onClick'");
    target.ivDownManager = Utils.castView(view, R.id.iv_downManager, "field 'ivDownManager'", ImageView.class);
    viewDownManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
    target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
    viewGotoMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    // ivBg must be a RoundedImageView in the layout; a plain ImageView under this id would fail
    // the cast check even though the field name suggests an ordinary image.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", RoundedImageView.class);
    target.tv_kaifuxinxi_first = Utils.findRequiredViewAsType(source, R.id.tv_kaifuxinxi_first, "field 'tv_kaifuxinxi_first'", TextView.class);
    target.rec_detail_youhuiquan = Utils.findRequiredViewAsType(source, R.id.rec_detail_youhuiquan, "field 'rec_detail_youhuiquan'", RecyclerView.class);
    target.iv_youhuiquan_zhankai = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan_zhankai, "field 'iv_youhuiquan_zhankai'", ImageView.class);
    target.rl_youhuiquan = Utils.findRequiredViewAsType(source, R.id.rl_youhuiquan, "field 'rl_youhuiquan'", RelativeLayout.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_kaifu_tixing_game_detail, "field 'tv_kaifu_tixing_game_detail' and method 'onClick'");
    target.tv_kaifu_tixing_game_detail = Utils.castView(view, R.id.tv_kaifu_tixing_game_detail, "field 'tv_kaifu_tixing_game_detail'", TextView.class);
    viewKaifuTixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_bt_game is bound as LinearLayout and ll_set_padding as RelativeLayout, so the classes in
    // the layout, not the id prefixes, decide what type each must have.
    target.rl_bt_game = Utils.findRequiredViewAsType(source, R.id.rl_bt_game, "field 'rl_bt_game'", LinearLayout.class);
    target.ll_set_padding = Utils.findRequiredViewAsType(source, R.id.ll_set_padding, "field 'll_set_padding'", RelativeLayout.class);
    target.rank_recyclerview = Utils.findRequiredViewAsType(source, R.id.rank_recyclerview, "field 'rank_recyclerview'", RecyclerView.class);
    target.gameTagViewcolorful = Utils.findRequiredViewAsType(source, R.id.gameTagViewcolorful, "field 'gameTagViewcolorful'", GameTagViewColorful.class);
    target.ll_size_type1 = Utils.findRequiredViewAsType(source, R.id.ll_size_type1, "field 'll_size_type1'", LinearLayout.class);
    // The field cardview_video is filled from id card_view_video, the one place where field and id
    // spellings differ, so renaming either side must keep this pairing.
    target.cardview_video = Utils.findRequiredViewAsType(source, R.id.card_view_video, "field 'cardview_video'", CardView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SampleCoverVideo.class);
    // The description names only the method because no activity field receives this view;
    // afterwards it is reachable only through viewShareTitle.
    view = Utils.findRequiredView(source, R.id.iv_share_title, "method 'onClick'");
    viewShareTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu_title, "method 'onClick'");
    viewKefuTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy allows clearing the fields after this.target is nulled; the check makes a
    // repeated unbind throw before touching anything.
    GameDetailActivityBTV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds view references; any code that reads
    // them after unbind sees null.
    target.iv_bt_game_zhankai = null;
    target.tv_fanli_content = null;
    target.tv_shenqingfanli = null;
    target.coordinatorlayout_detail_game = null;
    target.ll_kaifuxinxi = null;
    target.game_detail_info = null;
    target.rl_detail_title = null;
    target.ivGameImg = null;
    target.tvGameName = null;
    target.llSizeType = null;
    target.llHeadView = null;
    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ll_top_view = null;
    target.tvGameSize = null;
    target.gameTagView = null;
    target.loadview = null;
    target.gameDetailDownView = null;
    target.ivDownManager = null;
    target.ivGotoMsg = null;
    target.appBarLayout = null;
    target.tvRate = null;
    target.ivBg = null;
    target.tv_kaifuxinxi_first = null;
    target.rec_detail_youhuiquan = null;
    target.iv_youhuiquan_zhankai = null;
    target.rl_youhuiquan = null;
    target.iv_shoucang = null;
    target.tv_kaifu_tixing_game_detail = null;
    target.rl_bt_game = null;
    target.ll_set_padding = null;
    target.rank_recyclerview = null;
    target.gameTagViewcolorful = null;
    target.ll_size_type1 = null;
    target.cardview_video = null;
    target.videoPlayer = null;

    // Each kept view is non-null here because a binding only exists after its constructor has
    // fully completed. Removing the listeners drops their captured reference to the activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewDownManager.setOnClickListener(null);
    viewDownManager = null;
    viewGotoMsg.setOnClickListener(null);
    viewGotoMsg = null;
    viewKaifuTixing.setOnClickListener(null);
    viewKaifuTixing = null;
    viewShareTitle.setOnClickListener(null);
    viewShareTitle = null;
    viewKefuTitle.setOnClickListener(null);
    viewKefuTitle = null;
  }
}
