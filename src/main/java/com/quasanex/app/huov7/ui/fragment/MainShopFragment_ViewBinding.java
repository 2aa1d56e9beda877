/*
 * Binds the shop screen's header, search box and tab views from a layout root into
 * MainShopFragment fields. Clicks on rl_goto_msg and iv_tj_downManager go to the fragment's
 * onClick; unbind nulls the fields, detaches those two listeners and may run only once.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.ShopSelectTabView;
import com.flyco.tablayout.SlidingTabLayout;

public class MainShopFragment_ViewBinding implements Unbinder {
    private MainShopFragment target;

    private View viewRlGotoMsg;

    private View viewIvTjDownManager;

    @UiThread
    public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of the wrong class throws
        // IllegalStateException here, leaving earlier fields set.
        target.ll_top_shop = Utils.findRequiredViewAsType(source, R.id.ll_top_shop, "field 'll_top_shop'", LinearLayout.class);
        // ivGotoMsg is bound as a plain field with no listener; its click route is rl_goto_msg
        // below.
        target.ivGotoMsg = Utils.findRequiredViewAsType(source, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_goto_msg, "field 'rlGotoMsg' and method 'onClick'");
        target.rlGotoMsg = Utils.castView(view, R.id.rl_goto_msg, "field 'rlGotoMsg'", RelativeLayout.class);
        viewRlGotoMsg = view;
        // Both listeners debounce repeat taps and call the same onClick, which tells them apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAccountSearch = Utils.findRequiredViewAsType(source, R.id.et_account_search, "field 'etAccountSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_tj_downManager, "field 'ivTjDownManager' and method 'onClick'");
        target.ivTjDownManager = Utils.castView(view, R.id.iv_tj_downManager, "field 'ivTjDownManager'", ImageView.class);
        viewIvTjDownManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound to R.id.tab_main_game1, not tab_main_game; a layout without that id fails here.
        target.tabMainGame = Utils.findRequiredViewAsType(source, R.id.tab_main_game1, "field 'tabMainGame'", SlidingTabLayout.class);
        target.selectTab = Utils.findRequiredViewAsType(source, R.id.select_tab, "field 'selectTab'", ShopSelectTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainShopFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_top_shop = null;
        target.ivGotoMsg = null;
        target.rlGotoMsg = null;
        target.etAccountSearch = null;
        target.ivTjDownManager = null;
        target.tabMainGame = null;
        target.selectTab = null;

        // Listeners are detached through the saved view references, since the fragment's fields
        // are already null at this point.
        viewRlGotoMsg.setOnClickListener(null);
        viewRlGotoMsg = null;
        viewIvTjDownManager.setOnClickListener(null);
        viewIvTjDownManager = null;
    }
}
