/*
 * Fills the six row views of GameDetailNewsView by id, casting each to its expected type, and
 * clears them again in unbind. No click listeners are set here; the rows get theirs in setNewList.
 */
package com.quasanex.app.huov7.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class GameDetailNewsView_ViewBinding implements Unbinder {
  private GameDetailNewsView target;

  @UiThread
  public GameDetailNewsView_ViewBinding(GameDetailNewsView target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view has the wrong type.
    target.tvNewsType1 = Utils.findRequiredViewAsType(source, R.id.tv_news_type1, "field 'tvNewsType1'", TextView.class);
    target.tvNewsContent1 = Utils.findRequiredViewAsType(source, R.id.tv_news_content1, "field 'tvNewsContent1'", TextView.class);
    target.llNewsItem1 = Utils.findRequiredViewAsType(source, R.id.ll_news_item1, "field 'llNewsItem1'", LinearLayout.class);
    target.tvNewsType2 = Utils.findRequiredViewAsType(source, R.id.tv_news_type2, "field 'tvNewsType2'", TextView.class);
    target.tvNewsContent2 = Utils.findRequiredViewAsType(source, R.id.tv_news_content2, "field 'tvNewsContent2'", TextView.class);
    target.llNewsItem2 = Utils.findRequiredViewAsType(source, R.id.ll_news_item2, "field 'llNewsItem2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailNewsView target = this.target;
    // Unbinding twice throws, because target is set to null on the first call, before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewsType1 = null;
    target.tvNewsContent1 = null;
    target.llNewsItem1 = null;
    target.tvNewsType2 = null;
    target.tvNewsContent2 = null;
    target.llNewsItem2 = null;
  }
}
