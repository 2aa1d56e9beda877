/*
 * Fills a CompensateActivity's view fields from a source view tree. It attaches listeners to the
 * back icon and the info icon, and both listeners forward to the activity's single onClick, which
 * dispatches on the view id. The two clickable views are also held here so unbind can detach them.
 * unbind nulls every field and listener, and it throws if it is called a second time.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class CompensateActivity_ViewBinding implements Unbinder {
   private CompensateActivity target;

   /**
    * Both clickable views are kept so unbind can clear their listeners.
    */
   private View titleLeftView;
   private View infoView;

   @UiThread
   public CompensateActivity_ViewBinding(final CompensateActivity target, View source) {
      this.target = target;

      // findRequiredView fails with a message naming the field and method if the id is missing
      // from the layout. castView then checks the type.
      View titleLeftView = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
      target.ivTitleLeft = Utils.castView(titleLeftView, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
      this.titleLeftView = titleLeftView;
      titleLeftView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
      View infoView = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onClick'");
      target.ivInfo = Utils.castView(infoView, R.id.iv_info, "field 'ivInfo'", ImageView.class);
      this.infoView = infoView;
      // Shares the debouncing behaviour of the back button. A burst of taps on the info icon
      // therefore opens the rules page once.
      infoView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.onClick(view);
         }
      });

      target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
      target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", SViewPager.class);
      target.activityUpdatePhone = Utils.findRequiredViewAsType(source, R.id.activity_update_phone, "field 'activityUpdatePhone'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      CompensateActivity target = this.target;
      // A null target means this binding was already cleared.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;

         target.ivTitleLeft = null;
         target.tab = null;
         target.ivInfo = null;
         target.huoSdkRlTitle = null;
         target.vp = null;
         target.activityUpdatePhone = null;

         // The listeners are cleared after the fields, and both view references are dropped. This
         // stops the views from keeping the activity alive.
         titleLeftView.setOnClickListener(null);
         titleLeftView = null;
         infoView.setOnClickListener(null);
         infoView = null;
      }
   }
}
