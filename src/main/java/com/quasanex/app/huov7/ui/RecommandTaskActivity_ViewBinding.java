/*
 * Binds the views of a RecommandTaskActivity layout into the activity's fields and routes clicks
 * on four of them to the activity's onClick. The constructor does all the lookups and listener
 * setup in one pass, and unbind reverses it. Both run on the UI thread. Create it once per
 * inflated layout and call unbind exactly once, because a second call throws
 * IllegalStateException.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.AdImageView;

public class RecommandTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private RecommandTaskActivity target;

  /**
   * The clickable views are also kept here, so unbind can detach their listeners after it has
   * nulled the activity's fields.
   */
  private View viewIvTitleLeft;

  private View viewTvTitleRight;

  private View viewBtnInvite;

  private View viewBtnAwardRecord;

  @UiThread
  public RecommandTaskActivity_ViewBinding(final RecommandTaskActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from source, and the description text names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views share this single handler and pass the clicked view, so the
        // activity has to tell them apart by v.
        target.onClick(v);
      }
    });
    // Views that take no clicks are found and cast in one step, with no listener and no extra
    // reference kept.
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityRecommandTask = Utils.findRequiredViewAsType(source, R.id.activity_recommand_task, "field 'activityRecommandTask'", LinearLayout.class);
    target.ivTgytop = Utils.findRequiredViewAsType(source, R.id.iv_tgytop, "field 'ivTgytop'", AdImageView.class);
    target.tvRewardDesc = Utils.findRequiredViewAsType(source, R.id.tv_rewardDesc, "field 'tvRewardDesc'", TextView.class);
    target.tvRewardScore = Utils.findRequiredViewAsType(source, R.id.tv_rewardScore, "field 'tvRewardScore'", TextView.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_inviteCount, "field 'tvInviteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onClick'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_award_record, "field 'btnAwardRecord' and method 'onClick'");
    target.btnAwardRecord = Utils.castView(view, R.id.btn_award_record, "field 'btnAwardRecord'", Button.class);
    viewBtnAwardRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInviteDesc = Utils.findRequiredViewAsType(source, R.id.tv_inviteDesc, "field 'tvInviteDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandTaskActivity target = this.target;
    // Guards the single-use contract, so a repeated unbind fails loudly instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the guard above, even if one of the
    // steps below throws.
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.activityRecommandTask = null;
    target.ivTgytop = null;
    target.tvRewardDesc = null;
    target.tvRewardScore = null;
    target.tvInviteCount = null;
    target.btnInvite = null;
    target.btnAwardRecord = null;
    target.tvInviteDesc = null;

    // Removing the listeners drops their references back to the activity, which can then be
    // collected once its views outlive it.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewBtnAwardRecord.setOnClickListener(null);
    viewBtnAwardRecord = null;
  }
}
