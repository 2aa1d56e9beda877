/*
 * Keeps a single, non-paged list of the user's cash accounts. onCreate wires the adapter from
 * createAdapter and this activity as the refresh listener, with load-more off, and every onResume
 * refreshes, which also covers the first load and each return from AddAccountActivity. The adapter
 * calls back through AccountListener: confirmDelete asks first and setDefault sends at once. Both
 * go through change, which posts the request and reloads the list whatever the outcome, and
 * onDestroy detaches the listener and releases the adapter.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.AccountListRcyAadapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AccountListBean;
import com.quasanex.app.huov7.model.AccountListRequestBean;
import com.quasanex.app.huov7.model.DeleteAccountRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UpdateAccountRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

/**
 * 提现账户: the user's cash accounts (cash/list); a row can be deleted (cash/del) or made the
 * default (cash/update), and the title's right text adds one. The list reloads on every return.
 */
public class AccountListActivity extends ImmerseActivity implements AdvRefreshListener, AccountListRcyAadapter.AccountListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    BaseRefreshLayout refreshLayout;
    AccountListRcyAadapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ButterKnife.bind(this);
        tvTitleName.setText("提现账户");
        // Looked up directly and given its own listener, so onClick below never handles this view.
        TextView tvTitleRight = findViewById(R.id.tv_titleRight);
        tvTitleRight.setText("添加");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAccountActivity.start(view.getContext());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh, "暂无提现账户，请先添加");
        adapter = createAdapter();
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Load-more off, together with the page count of 1 passed on success, keeps the list to
        // the first page of up to 20 accounts.
        refreshLayout.setLoadMoreEnabled(false);
    }

    /**
     * Overridable hook: a subclass can supply its own AccountListRcyAadapter before the refresh
     * helper takes it.
     */
    protected AccountListRcyAadapter createAdapter() {
        return new AccountListRcyAadapter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so it makes the first load too, and each return to
        // the screen reloads.
        refreshLayout.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached first, so the helper has no listener to call once the screen is gone; the
        // adapter is released after.
        refreshLayout.setAdvRefreshListener(null);
        adapter.release();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    public void requestPageData(final int page) {
        AccountListRequestBean requestBean = new AccountListRequestBean();
        // The logged-in name is read from LoginControl at request time.
        requestBean.setUsername(LoginControl.getUserName());
        requestBean.setPage(page);
        // 20 rows per request; with load-more off, only the first page is ever shown.
        requestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<AccountListBean> callback = new HttpCallbackDecode<AccountListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountListBean data) {
                // A null answer or a null list shows as empty; the page count is fixed at 1
                // because the list does not page.
                refreshLayout.handleLoadResult(adapter.getData(), data == null || data.getCash_list() == null
                        ? new ArrayList() : data.getCash_list(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure passes null rows and a null page count, without super.onFailure or a
                // toast.
                refreshLayout.handleLoadResult(adapter.getData(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        // Account calls use getApiUrl, not getApiUrlV7.
        RxVolley.post(AppApi.getApiUrl("cash/list"), httpParamsBuild.getHttpParams(), callback);
    }

    @Override
    public void confirmDelete(final int infoId) {
        // Nothing is sent until 确定 is pressed; 取消, with a null listener, only dismisses the
        // dialog.
        new AlertDialog.Builder(this).setTitle("注意").setMessage("是否删除该账户信息？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DeleteAccountRequestBean requestBean = new DeleteAccountRequestBean();
                        // infoId is final so that the button's listener can read it later.
                        requestBean.setInfoid(infoId);
                        change("cash/del", requestBean, "删除成功");
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void setDefault(int infoId, boolean isdefault) {
        UpdateAccountRequestBean requestBean = new UpdateAccountRequestBean();
        requestBean.setInfoid(infoId);
        // The flag goes out as 1 or 0.
        requestBean.setIsdefault(isdefault ? 1 : 0);
        change("cash/update", requestBean, "设置成功");
    }

    /** Sends one change of the accounts; on "200" toasts done and reloads, else toasts the server's message. */
    private void change(String path, BaseRequestBean requestBean, final String done) {
        // All account changes share this path: one request, then a reload whether it succeeded,
        // failed or returned another code.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ResultBean> callback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            // The one-argument form is left empty; the three-argument form below, which also sees
            // the code and the message, does the work.
            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                super.onDataSuccess(data, code, msg);
                // Only code 200 gets the done toast; any other code still reloads, just without
                // it.
                if ("200".equals(code)) {
                    AileApplication.showToast(mContext, done);
                }
                refreshLayout.refresh();
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure shows the server's message and still reloads the list.
                AileApplication.showToast(mContext, msg);
                refreshLayout.refresh();
            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrl(path), httpParamsBuild.getHttpParams(), callback);
    }
}
