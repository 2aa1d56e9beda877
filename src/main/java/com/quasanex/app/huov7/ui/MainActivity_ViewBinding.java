/*
 * Wires a MainActivity's layout into its fields and sends clicks from nine views to the activity's
 * single onClick(View) handler, which gets the clicked view to tell them apart. The constructor
 * fills the fields in layout order and keeps each clickable view in a private field so unbind can
 * detach its listener later. unbind nulls the activity fields first, then clears each stored
 * listener, and throws if it is called again after the first call.
 */
package com.quasanex.app.huov7.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and checked there, so the binding can be released only once.
     */
    private MainActivity target;

    /**
     * These nine references exist so unbind can call setOnClickListener(null) on the same views
     * that were given listeners here; each is set in the constructor and nulled in unbind.
     */
    private View viewCancel;
    private View viewDownManager;
    private View viewGotoMsgHome;
    private View viewGotoMsgHomeSetting;
    private View viewGotoMsgHomeCount;
    private View viewKnowledgeHome;
    private View viewShareHome;
    private View viewServiceCustom;
    private View viewServiceMy;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Stored as a plain View with no cast, so any view type under this id is accepted; the
        // other required lookups here throw if the id is absent or the view is not the named type.
        target.view_llocation = Utils.findRequiredView(source, R.id.view_llocation, "field 'view_llocation'");
        target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", ViewPager.class);
        target.vp_main_bg = Utils.findRequiredViewAsType(source, R.id.vp_main_bg, "field 'vp_main_bg'", SViewPager.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        // The field name and the id differ here (slidingTabLayout versus tab_game_home), so the
        // quoted name in an error message is the field, not the id.
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_game_home, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.ll_load_msg = Utils.findRequiredViewAsType(source, R.id.ll_load_msg, "field 'll_load_msg'", LinearLayout.class);
        target.ll_load_msg_setting = Utils.findRequiredViewAsType(source, R.id.ll_load_msg_setting, "field 'll_load_msg_setting'", LinearLayout.class);
        target.ll_page_count = Utils.findRequiredViewAsType(source, R.id.ll_page_count, "field 'll_page_count'", LinearLayout.class);
        target.et_search_main = Utils.findRequiredViewAsType(source, R.id.et_search_main, "field 'et_search_main'", TextView.class);
        target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
        // Reused for every click target below: it holds the found view just long enough to cast it
        // into the activity field, save it for unbind and attach the listener.
        View view;
        // The description names both the field and onClick, so a missing tv_cancel gives an error
        // that also mentions the click binding; castView then checks the same view against
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel_main' and method 'onClick'");
        target.tv_cancel_main = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel_main'", TextView.class);
        viewCancel = view;
        // The Butter Knife debouncing listener drops a click that arrives before the previous one
        // has been handled, so a double tap reaches onClick once; the view itself is passed on so
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_title_bar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'll_title_bar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_tj_downManager_home, "field 'iv_tj_downManager_home' and method 'onClick'");
        target.iv_tj_downManager_home = Utils.castView(view, R.id.iv_tj_downManager_home, "field 'iv_tj_downManager_home'", ImageView.class);
        viewDownManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotoMsg_home, "field 'iv_gotoMsg_home' and method 'onClick'");
        target.iv_gotoMsg_home = Utils.castView(view, R.id.iv_gotoMsg_home, "field 'iv_gotoMsg_home'", ImageView.class);
        viewGotoMsgHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotoMsg_home_setting, "field 'iv_gotoMsg_home_setting' and method 'onClick'");
        target.iv_gotoMsg_home_setting = Utils.castView(view, R.id.iv_gotoMsg_home_setting, "field 'iv_gotoMsg_home_setting'", ImageView.class);
        viewGotoMsgHomeSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gotoMsg_homecount, "field 'iv_gotoMsg_homecount' and method 'onClick'");
        target.iv_gotoMsg_homecount = Utils.castView(view, R.id.iv_gotoMsg_homecount, "field 'iv_gotoMsg_homecount'", ImageView.class);
        viewGotoMsgHomeCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_home_search = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'll_home_search'", LinearLayout.class);
        target.ll_home_top = Utils.findRequiredViewAsType(source, R.id.ll_home_top, "field 'll_home_top'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_knowledge_home, "field 'tv_knowledge_home' and method 'onClick'");
        target.tv_knowledge_home = Utils.castView(view, R.id.tv_knowledge_home, "field 'tv_knowledge_home'", TextView.class);
        viewKnowledgeHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_home, "field 'iv_share_home' and method 'onClick'");
        target.iv_share_home = Utils.castView(view, R.id.iv_share_home, "field 'iv_share_home'", ImageView.class);
        viewShareHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
        target.tv_msg_numcount = Utils.findRequiredViewAsType(source, R.id.tv_msg_numcount, "field 'tv_msg_numcount'", TextView.class);
        target.tv_msg_num_setting = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_setting, "field 'tv_msg_num_setting'", TextView.class);
        target.tv_geren = Utils.findRequiredViewAsType(source, R.id.tv_geren, "field 'tv_geren'", TextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        view = Utils.findRequiredView(source, R.id.iv_service_custom, "field 'iv_service_custom' and method 'onClick'");
        target.iv_service_custom = Utils.castView(view, R.id.iv_service_custom, "field 'iv_service_custom'", ImageView.class);
        viewServiceCustom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view gets a click listener but no activity field, so only viewServiceMy keeps a
        // reference to it and unbind nulls no target field for it.
        view = Utils.findRequiredView(source, R.id.iv_service_my, "method 'onClick'");
        viewServiceMy = view;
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
        // Copied to a local before clearing this.target, so the fields can still be nulled through
        // it after the binding is marked cleared.
        MainActivity target = this.target;
        // A second call fails fast here rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any later use of these
        // fields in the activity would then throw a NullPointerException.
        target.view_llocation = null;
        target.mainVp = null;
        target.vp_main_bg = null;
        target.iv_search = null;
        target.slidingTabLayout = null;
        target.ll_load_msg = null;
        target.ll_load_msg_setting = null;
        target.ll_page_count = null;
        target.et_search_main = null;
        target.rl_title_bar = null;
        target.tv_cancel_main = null;
        target.ll_title_bar = null;
        target.iv_tj_downManager_home = null;
        target.iv_gotoMsg_home = null;
        target.iv_gotoMsg_home_setting = null;
        target.iv_gotoMsg_homecount = null;
        target.ll_home_search = null;
        target.ll_home_top = null;
        target.tv_knowledge_home = null;
        target.iv_share_home = null;
        target.tv_msg_num = null;
        target.tv_msg_numcount = null;
        target.tv_msg_num_setting = null;
        target.tv_geren = null;
        target.view_line = null;
        target.iv_service_custom = null;

        // Listeners are removed from the saved views rather than the activity fields, which were
        // just nulled; this breaks the reference from each view to its anonymous listener and
        // through it to the activity.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDownManager.setOnClickListener(null);
        viewDownManager = null;
        viewGotoMsgHome.setOnClickListener(null);
        viewGotoMsgHome = null;
        viewGotoMsgHomeSetting.setOnClickListener(null);
        viewGotoMsgHomeSetting = null;
        viewGotoMsgHomeCount.setOnClickListener(null);
        viewGotoMsgHomeCount = null;
        viewKnowledgeHome.setOnClickListener(null);
        viewKnowledgeHome = null;
        viewShareHome.setOnClickListener(null);
        viewShareHome = null;
        viewServiceCustom.setOnClickListener(null);
        viewServiceCustom = null;
        viewServiceMy.setOnClickListener(null);
        viewServiceMy = null;
    }
}
