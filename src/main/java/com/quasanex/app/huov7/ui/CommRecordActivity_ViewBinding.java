/*
 * Copies a CommRecordActivity's views from a source view tree into its fields and routes clicks on
 * the title-left image to the activity's onClick. The constructor must run before the fields are
 * used. unbind then clears every field and detaches the listener, and it may run only once per
 * binding.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CommRecordActivity_ViewBinding implements Unbinder {
   private CommRecordActivity target;

   /**
    * Kept so that unbind can remove the click listener from the same view the constructor attached
    * it to.
    */
   private View titleLeftView;

   @UiThread
   public CommRecordActivity_ViewBinding(final CommRecordActivity target, View source) {
      this.target = target;

      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      View titleLeftView = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
      target.ivTitleLeft = Utils.castView(titleLeftView, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
      this.titleLeftView = titleLeftView;
      // ButterKnife's debouncing listener drops repeat clicks that arrive before the current click
      // has been dispatched, so a quick double tap calls onClick once.
      titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
      target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
      target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CommRecordActivity target = this.target;
      // A null target means unbind already ran, so a second call fails rather than silently
      // passing.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;

         target.recyclerView = null;
         target.ivTitleLeft = null;

         target.tvTitleName = null;
         target.swrefresh = null;

         target.tvTitleRight = null;

         // Removing the listener drops the anonymous class's reference to the activity. After
         // that, the view can no longer call into the unbound target.
         titleLeftView.setOnClickListener((View.OnClickListener)null);
         titleLeftView = null;
      }
   }
}
