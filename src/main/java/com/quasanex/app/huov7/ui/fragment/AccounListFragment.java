/*
 * Shows the logged-in user's cash accounts from "cash/list" and lets the user delete one after a
 * confirmation dialog ("cash/del"), mark one as default ("cash/update"), or open
 * AddAccountActivity. initViews creates the MVCSwipeRefreshHelper, and every later refresh goes
 * through it. Each refresh calls back into requestPageData, whose response is handed to
 * handleLoadResult along with the adapter's current data. The adapter is built with this fragment
 * as its AccountListener, so row actions come back as confirmDelete and setDefault. After a
 * successful delete or update, the list is reloaded through refreshLayout.refresh().
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.AccountListRcyAadapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AccountListBean;
import com.quasanex.app.huov7.model.AccountListRequestBean;
import com.quasanex.app.huov7.model.DeleteAccountRequestBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UpdateAccountRequestBean;
import com.quasanex.app.huov7.ui.AddAccountActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.control.LoginControl;

import java.util.ArrayList;

/**
 * AdvRefreshListener supplies requestPageData for the refresh helper, and AccountListener receives
 * the adapter's delete and set-default actions.
 */
public class AccounListFragment extends AutoLazyFragment implements AdvRefreshListener, AccountListRcyAadapter.AccountListener {

    /**
     * These three views are assigned by AccounListFragment_ViewBinding from the inflated layout
     * and set back to null when it unbinds.
     */
    @BindView(R.id.btn_add_account)
    TextView btn_add_account;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    /**
     * Stays null until initViews runs, so any refresh() call depends on onCreateViewLazy having
     * finished first.
     */
    BaseRefreshLayout refreshLayout;
    AccountListRcyAadapter adapter;

    public static AccounListFragment newInstance() {
        return new AccounListFragment();

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_accoun_list);
        initViews();
    }

    private void initViews() {

        // A RecyclerView lays out no rows without a layout manager, so one is set before the
        // adapter is attached through the helper.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        adapter = new AccountListRcyAadapter(this);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        // Scroll paging is off. The list is reloaded only through refresh(), which again asks
        // requestPageData for data.
        refreshLayout.setLoadMoreEnabled(false);

        btn_add_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddAccountActivity.start(view.getContext());

            }
        });

    }

    @Override
    public void confirmDelete(final int infoId) {
        // Only the positive button reaches deleteAccount, and the negative button just dismisses.
        // infoId is final because the anonymous listener captures it.
        new AlertDialog.Builder(mContext).setTitle("注意").setMessage("是否删除该账户信息？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteAccount(infoId);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        })
                .show();
    }

    /**
     * The request bean is serialized to JSON for HttpParamsBuild. The auth key from that same
     * builder is passed to the callback, which ties the response handling to this request's
     * parameters.
     */
    private void deleteAccount(int infoId) {

        DeleteAccountRequestBean deleteAccountRequestBean = new DeleteAccountRequestBean();
        deleteAccountRequestBean.setInfoid(infoId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(deleteAccountRequestBean));
        HttpCallbackDecode<ResultBean> deleteAccountCallback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            // Left empty on purpose, because the result is judged in the three-argument overload
            // below, where the response code is available.
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean resultBean, String code, String msg) {
                // Calls super first so the base callback's own handling runs before the code
                // check.
                super.onDataSuccess(resultBean, code, msg);
                // Only the code string "200" counts as success and reloads the list. Any other
                // code, including a null one, shows the failure toast.
                if ("200".equals(code)) {
                    AileApplication.showToast(mContext, "删除成功");
                    refreshLayout.refresh();
                } else {
                    AileApplication.showToast(mContext, "删除失败");
                }
            }


            @Override
            public void onFailure(String code, String msg) {
                AileApplication.showToast(mContext, "删除失败");
            }
        };
        deleteAccountCallback.setShowTs(true);
        deleteAccountCallback.setLoadingCancel(false);
        // A loading indicator is shown while the delete runs, unlike the list request, which turns
        // it off.
        deleteAccountCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrl("cash/del"), httpParamsBuild.getHttpParams(), deleteAccountCallback);

    }


    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The first load of the list happens here, not in initViews.
        refreshLayout.refresh();
    }

    @Override
    public void requestPageData(int page) {
        AccountListRequestBean accountListRequestBean = new AccountListRequestBean();
        accountListRequestBean.setUsername(LoginControl.getUserName());
        accountListRequestBean.setPage(page);
        accountListRequestBean.setOffset(20);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(accountListRequestBean));
        HttpCallbackDecode<AccountListBean> accountListCallback = new HttpCallbackDecode<AccountListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AccountListBean data) {

                // When the response has no data or no list, an empty list is reported with page -
                // 1 as the third argument; for example, page 1 gives 0.
                if (data == null || data.getCash_list() == null) {
                    refreshLayout.handleLoadResult(adapter.getData(), new ArrayList(), page - 1);
                    return;
                }
                // The third argument is the fixed 20, the same number sent as offset, rather than
                // a count taken from the response.
                refreshLayout.handleLoadResult(adapter.getData(), data.getCash_list(), 20);

            }

            @Override
            public void onFailure(String code, String msg) {
                // A network failure passes null for both the list and the third argument, which is
                // different from the empty-list case above.
                refreshLayout.handleLoadResult(adapter.getData(), null, null);
            }
        };
        accountListCallback.setShowTs(true);
        accountListCallback.setLoadingCancel(false);
        accountListCallback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrl("cash/list"), httpParamsBuild.getHttpParams(), accountListCallback);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Detaching the listener stops the helper from calling requestPageData on this fragment
        // once its view is gone. The adapter is released after that.
        refreshLayout.setAdvRefreshListener(null);
        adapter.release();
    }

    @Override
    public void setDefault(final int infoId, final boolean isdefault) {
        final UpdateAccountRequestBean accountRequestBean = new UpdateAccountRequestBean();
        accountRequestBean.setInfoid(infoId);
        accountRequestBean.setIsdefault(isdefault ? 1 : 0);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(accountRequestBean));
        HttpCallbackDecode<ResultBean> setDefaultCallback = new HttpCallbackDecode<ResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {

            }

            @Override
            public void onDataSuccess(ResultBean resultBean, String code, String msg) {
                super.onDataSuccess(resultBean, code, msg);
                // Success reloads the list without a toast. Failure shows a toast with the
                // response code appended, or "null" if there is no code.
                if ("200".equals(code)) {

                    refreshLayout.refresh();
                } else {
                    AileApplication.showToast(mContext, "设置失败 " + code);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                AileApplication.showToast(mContext, "设置失败 " + code);
            }
        };
        // Unlike the delete request, this one turns off setShowTs, but it still shows a loading
        // indicator.
        setDefaultCallback.setShowTs(false);
        setDefaultCallback.setLoadingCancel(false);
        setDefaultCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrl("cash/update"), httpParamsBuild.getHttpParams(), setDefaultCallback);
    }
}
