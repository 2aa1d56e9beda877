/*
 * Looks up views in the inflated layout root `source` and stores them in fields of
 * MainMineFragmentNew. It routes clicks on 21 views, from the message icon to the game list row,
 * to the fragment's single onClick method, and unbind undoes both steps. The constructor fills the
 * fragment's fields and the view* fields of this binder in one pass. unbind then nulls the
 * fragment's fields, detaches every click listener through the saved view* references and drops
 * those references. The constructor must run before the fragment reads any of its bound fields,
 * and unbind may run only once per binder.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class MainMineFragmentNew_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null here marks the binder as
     * spent, so a second unbind throws instead of touching the fragment again.
     */
    private MainMineFragmentNew target;

    /**
     * Each view* field keeps a view that received a click listener, so unbind can detach it. This
     * matters most for the views from R.id.ll_get_cash_management onward, which the fragment has
     * no field for. It also covers the other views, whose fragment fields are already nulled by
     * the time the listeners are removed.
     */
    private View viewIvGotoMsg;

    private View viewRlAccountManage;

    private View viewLlMineSave;

    private View viewLlChargeRecord;

    private View viewLlSpendRecord;

    private View viewLlShareList;

    private View viewLlIncomeRecord;

    private View viewLlMoneyAccount;

    private View viewTvGetCash;

    private View viewLlGetCashManagement;

    private View viewSettingLlGift;

    private View viewSettingLlFanli;

    private View viewSettingLlSetting;

    private View viewSettingLlWallet;

    private View viewLlRebateRecord;

    private View viewLlGetCashRecord;

    private View viewIvShare;

    private View viewLlCompensate;

    private View viewSettingLlAdvice;

    private View viewSettingLlLike;

    private View viewLlMygame;

    /**
     * Runs on the main thread, with `source` as the root of the fragment's layout. Every lookup is
     * required: a missing id, or a view of another class than the one given, makes the Utils call
     * throw IllegalStateException. Binding then stops partway, with the fields assigned before
     * that point left set. The quoted string only names the field or method in that error message.
     */
    @UiThread
    public MainMineFragmentNew_ViewBinding(final MainMineFragmentNew target, View source) {
        this.target = target;

        View view;
        // For a view that is both a field and a click source, findRequiredView fetches it once.
        // castView then checks its class before the fragment field is set, and the same reference
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_gotoMsg, "field 'ivGotoMsg' and method 'onClick'");
        target.ivGotoMsg = Utils.castView(view, R.id.iv_gotoMsg, "field 'ivGotoMsg'", ImageView.class);
        viewIvGotoMsg = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still pending, so a quick double tap runs onClick once. Every listener
        // here hands the clicked view to the same target.onClick, which has to tell the sources
        // apart from `v`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does lookup and class check in one call. It is used for views the
        // fragment reads but does not take clicks from, so no view* reference is needed for them.
        target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mineHead, "field 'ivMineHead'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        target.tv_acount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tv_acount'", TextView.class);
        target.tv_jinruguanli = Utils.findRequiredViewAsType(source, R.id.tv_jinruguanli, "field 'tv_jinruguanli'", TextView.class);
        target.tvCoinBalance = Utils.findRequiredViewAsType(source, R.id.tv_coin_balance, "field 'tvCoinBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_manage, "field 'rlAccountManage' and method 'onClick'");
        target.rlAccountManage = Utils.castView(view, R.id.rl_account_manage, "field 'rlAccountManage'", LinearLayout.class);
        viewRlAccountManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_save, "field 'llMineSave' and method 'onClick'");
        target.llMineSave = Utils.castView(view, R.id.ll_mine_save, "field 'llMineSave'", LinearLayout.class);
        viewLlMineSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_charge_record, "field 'llChargeRecord' and method 'onClick'");
        target.llChargeRecord = Utils.castView(view, R.id.ll_charge_record, "field 'llChargeRecord'", LinearLayout.class);
        viewLlChargeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_spend_record, "field 'llSpendRecord' and method 'onClick'");
        target.llSpendRecord = Utils.castView(view, R.id.ll_spend_record, "field 'llSpendRecord'", LinearLayout.class);
        viewLlSpendRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // loadview gets only a field; no listener is set on it here.
        target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadStatusView.class);
        view = Utils.findRequiredView(source, R.id.ll_share_list, "field 'llShareList' and method 'onClick'");
        target.llShareList = Utils.castView(view, R.id.ll_share_list, "field 'llShareList'", LinearLayout.class);
        viewLlShareList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_income_record, "field 'llIncomeRecord' and method 'onClick'");
        target.llIncomeRecord = Utils.castView(view, R.id.ll_income_record, "field 'llIncomeRecord'", LinearLayout.class);
        viewLlIncomeRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money_account, "field 'llMoneyAccount' and method 'onClick'");
        target.llMoneyAccount = Utils.castView(view, R.id.ll_money_account, "field 'llMoneyAccount'", LinearLayout.class);
        viewLlMoneyAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_cash, "field 'tvGetCash' and method 'onClick'");
        target.tvGetCash = Utils.castView(view, R.id.tv_get_cash, "field 'tvGetCash'", TextView.class);
        viewTvGetCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // swipe is only assigned here; this binding attaches no refresh listener to it.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // From here on, views only take clicks and the fragment gets no field for them. The view*
        // reference saved next is the only handle unbind has to detach each listener.
        view = Utils.findRequiredView(source, R.id.ll_get_cash_management, "method 'onClick'");
        viewLlGetCashManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_gift, "method 'onClick'");
        viewSettingLlGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_fanli, "method 'onClick'");
        viewSettingLlFanli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_setting, "method 'onClick'");
        viewSettingLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_wallet, "method 'onClick'");
        viewSettingLlWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rebate_record, "method 'onClick'");
        viewLlRebateRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_get_cash_record, "method 'onClick'");
        viewLlGetCashRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_compensate, "method 'onClick'");
        viewLlCompensate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_advice, "method 'onClick'");
        viewSettingLlAdvice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_ll_like, "method 'onClick'");
        viewSettingLlLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mygame, "method 'onClick'");
        viewLlMygame = view;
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
        MainMineFragmentNew target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields and listeners, so the check above rejects any later call.
        this.target = null;

        // Nulling the fragment's view fields drops its references to this layout. A fragment
        // object kept after its view is gone then no longer points at the old views.
        target.ivGotoMsg = null;
        target.ivMineHead = null;
        target.tvNickName = null;
        target.tv_acount = null;
        target.tv_jinruguanli = null;
        target.tvCoinBalance = null;
        target.rlAccountManage = null;
        target.llMineSave = null;
        target.llChargeRecord = null;
        target.llSpendRecord = null;
        target.loadview = null;
        target.llShareList = null;
        target.llIncomeRecord = null;
        target.llMoneyAccount = null;
        target.tvGetCash = null;
        target.swipe = null;

        // Removing each listener drops the anonymous listener's hold on target, so a view that
        // outlives this binding cannot call back into the fragment. The binder's own reference is
        // cleared right after.
        viewIvGotoMsg.setOnClickListener(null);
        viewIvGotoMsg = null;
        viewRlAccountManage.setOnClickListener(null);
        viewRlAccountManage = null;
        viewLlMineSave.setOnClickListener(null);
        viewLlMineSave = null;
        viewLlChargeRecord.setOnClickListener(null);
        viewLlChargeRecord = null;
        viewLlSpendRecord.setOnClickListener(null);
        viewLlSpendRecord = null;
        viewLlShareList.setOnClickListener(null);
        viewLlShareList = null;
        viewLlIncomeRecord.setOnClickListener(null);
        viewLlIncomeRecord = null;
        viewLlMoneyAccount.setOnClickListener(null);
        viewLlMoneyAccount = null;
        viewTvGetCash.setOnClickListener(null);
        viewTvGetCash = null;
        viewLlGetCashManagement.setOnClickListener(null);
        viewLlGetCashManagement = null;
        viewSettingLlGift.setOnClickListener(null);
        viewSettingLlGift = null;
        viewSettingLlFanli.setOnClickListener(null);
        viewSettingLlFanli = null;
        viewSettingLlSetting.setOnClickListener(null);
        viewSettingLlSetting = null;
        viewSettingLlWallet.setOnClickListener(null);
        viewSettingLlWallet = null;
        viewLlRebateRecord.setOnClickListener(null);
        viewLlRebateRecord = null;
        viewLlGetCashRecord.setOnClickListener(null);
        viewLlGetCashRecord = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewLlCompensate.setOnClickListener(null);
        viewLlCompensate = null;
        viewSettingLlAdvice.setOnClickListener(null);
        viewSettingLlAdvice = null;
        viewSettingLlLike.setOnClickListener(null);
        viewSettingLlLike = null;
        viewLlMygame.setOnClickListener(null);
        viewLlMygame = null;
    }
}
