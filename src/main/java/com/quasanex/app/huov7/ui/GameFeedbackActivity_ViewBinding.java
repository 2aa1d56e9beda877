/*
 * Binds the game feedback screen's title bar, report list, text input and submit button into the
 * activity's fields. Clicks on the back arrow and the submit button go to the activity's onClick.
 * Construction looks up each id as required and throws if one is absent or of another type. unbind
 * nulls the seven fields, detaches both listeners and throws if called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameFeedbackActivity_ViewBinding implements Unbinder {
  private GameFeedbackActivity target;

  private View viewIvTitleLeft;

  private View viewBtnSubmit;

  @UiThread
  public GameFeedbackActivity_ViewBinding(final GameFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
    viewIvTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The right title view is only stored and gets no listener, so taps on it reach no handler
    // from this binding.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
    target.recyclerReportList = Utils.findRequiredViewAsType(source, R.id.recycler_report_list, "field 'recyclerReportList'", RecyclerView.class);
    target.activityGameFeedback = Utils.findRequiredViewAsType(source, R.id.activity_game_feedback, "field 'activityGameFeedback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Submit and back share onClick, so the activity has to branch on v's id to tell a submit
    // apart from leaving the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedbackContent, "field 'etFeedbackContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after the object's own
    // reference is already null.
    GameFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleName = null;
    target.tvTitleRight = null;
    target.recyclerReportList = null;
    target.activityGameFeedback = null;
    target.btnSubmit = null;
    target.etFeedbackContent = null;

    // Detaching here keeps the two views from holding listeners that still reference the activity
    // after unbind.
    viewIvTitleLeft.setOnClickListener(null);
    viewIvTitleLeft = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
