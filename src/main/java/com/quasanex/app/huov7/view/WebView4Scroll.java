/*
 * Keeps an attached SwipeRefreshLayout enabled only while the web content is scrolled to the very
 * top.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WebView4Scroll extends WebView {

  private SwipeRefreshLayout swipeRefreshLayout;


  public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
    this.swipeRefreshLayout = swipeRefreshLayout;
  }


  public WebView4Scroll(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public WebView4Scroll(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WebView4Scroll(Context context) {
    super(context);
  }


  @Override
  protected void onScrollChanged(int i, int i1, int i2, int i3) {
    super.onScrollChanged(i, i1, i2, i3);

    // Checked on every scroll change; with no layout set, scrolling has no side effect, and any
    // scrollY above 0 blocks pull-to-refresh.
    if (swipeRefreshLayout != null) {
      if (this.getScrollY() == 0) {
        swipeRefreshLayout.setEnabled(true);
      } else {
        swipeRefreshLayout.setEnabled(false);
      }
    }

  }
}
