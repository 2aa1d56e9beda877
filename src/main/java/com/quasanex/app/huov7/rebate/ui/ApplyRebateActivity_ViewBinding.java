/*
 * Connects the rebate application layout to ApplyRebateActivity. The constructor looks up each
 * required view in source by resource id and assigns it to the matching activity field. It also
 * routes clicks on fifteen views to the single target.onClick(v). The binding keeps its own
 * reference to each clickable view so that unbind() can later detach the listeners. unbind() also
 * nulls the twenty-five activity fields and clears target, so a second unbind() fails. The
 * constructor must run on the UI thread against an already inflated view tree, and unbind() must
 * come before those views are discarded.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class ApplyRebateActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value marks a binding that has
     * already been released, which is what the guard in unbind() checks.
     */
    private ApplyRebateActivity target;

    /**
     * Clickable views kept only so unbind() can remove their listeners. The last four
     * (ivExplainView, llSelectGameView, llSelectGameBottomView, ivExplandView) have no activity
     * field, so these binding fields are the only references the code holds to them.
     */
    private View ivTitleLeftView;
    private View tvTitleRightView;
    private View tvTimeStartView;
    private View tvTimeEndView;
    private View ivServerArrayView;
    private View llServerView;
    private View ivRolenameArrayView;
    private View llRoleNameView;
    private View llRoleIdView;
    private View btnCommitView;
    private View llChooseGameView;
    private View ivExplainView;
    private View llSelectGameView;
    private View llSelectGameBottomView;
    private View ivExplandView;

    @UiThread
    public ApplyRebateActivity_ViewBinding(ApplyRebateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description string, if
        // iv_titleLeft is not found under source. castView then throws if the view is not an
        // ImageView, so a mismatched layout fails here rather than leaving a null or wrongly typed
        // field.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still pending in the same main-thread frame, so a fast double tap runs
        // onClick once. The listener captures the target parameter, not this.target, which is why
        // unbind() must remove the listener itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen listeners call this one method with the clicked view, so the
                // activity has only v, for example its id, to tell the sources apart.
                target.onClick(v);
            }
        });
        // Views needed only as fields, with no click handling, are found and cast in one step by
        // findRequiredViewAsType, with the same exceptions on a missing id or wrong type.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivTitleDown = Utils.findRequiredViewAsType(source, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        // For a view that is both a field and a click source, the same View instance is stored in
        // the activity field, kept in the binding field and given the listener, so all three refer
        // to one object.
        view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onClick'");
        target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        tvTimeStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onClick'");
        target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        tvTimeEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etServer = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'etServer'", EditText.class);
        // Both the ivServerArray icon and the llServer layout carry listeners, so a tap on either
        // reaches onClick with a different v; the role-name pair below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.iv_server_array, "field 'ivServerArray' and method 'onClick'");
        target.ivServerArray = Utils.castView(view, R.id.iv_server_array, "field 'ivServerArray'", ImageView.class);
        ivServerArrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_server, "field 'llServer' and method 'onClick'");
        target.llServer = Utils.castView(view, R.id.ll_server, "field 'llServer'", LinearLayout.class);
        llServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etRoleName = Utils.findRequiredViewAsType(source, R.id.et_role_name, "field 'etRoleName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_rolename_array, "field 'ivRolenameArray' and method 'onClick'");
        target.ivRolenameArray = Utils.castView(view, R.id.iv_rolename_array, "field 'ivRolenameArray'", ImageView.class);
        ivRolenameArrayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_role_name, "field 'llRoleName' and method 'onClick'");
        target.llRoleName = Utils.castView(view, R.id.ll_role_name, "field 'llRoleName'", LinearLayout.class);
        llRoleNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // etRoleId is bound as a plain field with no listener; only llRoleId below forwards
        // clicks.
        target.etRoleId = Utils.findRequiredViewAsType(source, R.id.et_role_id, "field 'etRoleId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_role_id, "field 'llRoleId' and method 'onClick'");
        target.llRoleId = Utils.castView(view, R.id.ll_role_id, "field 'llRoleId'", LinearLayout.class);
        llRoleIdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvMoney, etPhone and etMsg get no listeners; reading or writing their contents is left
        // entirely to the activity.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        // btnCommit is debounced like every other listener here, so repeated taps within one frame
        // produce a single onClick rather than one call per tap.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activityGameList = Utils.findRequiredViewAsType(source, R.id.activity_game_list, "field 'activityGameList'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_game, "field 'llChooseGame' and method 'onClick'");
        target.llChooseGame = Utils.castView(view, R.id.ll_choose_game, "field 'llChooseGame'", LinearLayout.class);
        llChooseGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.etWc = Utils.findRequiredViewAsType(source, R.id.et_wc, "field 'etWc'", EditText.class);
        // From here on, views are bound only for their click method. findRequiredView still
        // demands that they exist, but nothing is assigned to target, so the binding fields set
        // below are the only references kept.
        view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onClick'");
        ivExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_game, "method 'onClick'");
        llSelectGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_game_bottom, "method 'onClick'");
        llSelectGameBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_expland, "method 'onClick'");
        ivExplandView = view;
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
        // A local copy lets the method keep writing to the activity's fields after this.target is
        // cleared on the next lines.
        ApplyRebateActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the activity from holding its old view tree; any activity
        // code that reads these fields after unbind() sees null.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.ivTitleDown = null;
        target.huoSdkRlTitle = null;
        target.tvGameName = null;
        target.tvAccount = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.etServer = null;
        target.ivServerArray = null;
        target.llServer = null;
        target.etRoleName = null;
        target.ivRolenameArray = null;
        target.llRoleName = null;
        target.etRoleId = null;
        target.llRoleId = null;
        target.tvMoney = null;
        target.etPhone = null;
        target.etMsg = null;
        target.btnCommit = null;
        target.activityGameList = null;
        target.llChooseGame = null;
        target.etQq = null;
        target.etWc = null;

        // Each listener must be removed explicitly. It holds the target captured in the
        // constructor and the binding itself, so a listener left attached would keep the activity
        // reachable from the view and still deliver clicks after unbind().
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvTimeStartView.setOnClickListener(null);
        tvTimeStartView = null;
        tvTimeEndView.setOnClickListener(null);
        tvTimeEndView = null;
        ivServerArrayView.setOnClickListener(null);
        ivServerArrayView = null;
        llServerView.setOnClickListener(null);
        llServerView = null;
        ivRolenameArrayView.setOnClickListener(null);
        ivRolenameArrayView = null;
        llRoleNameView.setOnClickListener(null);
        llRoleNameView = null;
        llRoleIdView.setOnClickListener(null);
        llRoleIdView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        llChooseGameView.setOnClickListener(null);
        llChooseGameView = null;
        // The four click-only views are detached here too, even though target never had fields for
        // them.
        ivExplainView.setOnClickListener(null);
        ivExplainView = null;
        llSelectGameView.setOnClickListener(null);
        llSelectGameView = null;
        llSelectGameBottomView.setOnClickListener(null);
        llSelectGameBottomView = null;
        ivExplandView.setOnClickListener(null);
        ivExplandView = null;
    }
}
