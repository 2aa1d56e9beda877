/*
 * Lists the user's withdrawal records through the shared refresh helper. onCreate creates the
 * adapter and an MVCSwipeRefreshHelper, registers this activity as the page source and starts the
 * first refresh. The helper then calls requestPageData for each page it needs. Each reply goes
 * back through handleLoadResult together with the adapter's own list and a page count derived from
 * the record total.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GetCashRecordRcyNewAadapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommRecordListBean;
import com.quasanex.app.huov7.model.CommRrcordListRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

/**
 * 提现记录: the user's withdrawals from cash/cashLog, ten a page; a row opens its detail. The
 * type extra is the record kind; the app only asks for 0, the withdrawals.
 */
public class CommRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SwipeRefreshLayout swrefresh;
    TextView tvTitleRight;

    private GetCashRecordRcyNewAadapter dataAdapter;
    private BaseRefreshLayout refreshLayout;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, CommRecordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ButterKnife.bind(this);
        tvTitleName.setText("提现记录");
        tvTitleRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new GetCashRecordRcyNewAadapter();
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh, "暂无提现记录");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setDataAdapter(dataAdapter);
        refreshLayout.refresh();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    public void requestPageData(int page) {
        CommRrcordListRequestBean requestBean = new CommRrcordListRequestBean();
        requestBean.setPage(page);
        // Ten per page. The page count below divides by the same 10, so the two must change
        // together.
        requestBean.setOffset(10);
        // The request bean is serialized to JSON for HttpParamsBuild. Its auth key is also handed
        // to the callback, which decodes the reply with it.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CommRecordListBean> callback = new HttpCallbackDecode<CommRecordListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CommRecordListBean data) {
                if (data != null && data.getList() != null) {
                    // The page count is rounded up: 23 records give ceil(2.3) = 3 pages, and 0
                    // records give 0.
                    refreshLayout.handleLoadResult(dataAdapter.getData(), data.getList(), (int) Math.ceil(data.getCount() / 10.0));
                } else {
                    // A reply without a list counts as an empty result with 0 pages, not as a
                    // failure.
                    refreshLayout.handleLoadResult(dataAdapter.getData(), new ArrayList(), 0);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After super.onFailure, null data and a null page count go to the helper, unlike
                // the empty-result branch above.
                refreshLayout.handleLoadResult(dataAdapter.getData(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("cash/cashLog"), httpParamsBuild.getHttpParams(), callback);
    }
}
