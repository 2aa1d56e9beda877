/*
 * Shows the feedback list for the deal id passed as extra "id". initView reads the extras, sets
 * the title background from fromPage, builds the adapter and starts the first load through the
 * refresh helper. Each requestPageData call posts a JSON request for 10 entries to
 * deal/account/want_feed and passes the decoded list and a page count back to the helper. Between
 * registering in onCreate and unregistering in onDestroy, the activity listens on EventBus for
 * ShopListRefreshEvent and calls refresh when one arrives.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ShopFeedBackListAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.RequestBeanBaseRequestBean;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QiugouFeedBackActivity extends ImmerseActivity implements AdvRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.view_title)
    RelativeLayout view_title;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;

    BaseRefreshLayout refreshLayout;
    /**
     * Looked up by the same id as view_title, so both fields point to one view.
     */
    RelativeLayout titleLayout;

    /**
     * Only passed to the adapter constructor; requestPageData uses its own page parameter, which
     * shadows this field.
     */
    private int page = 0;
    private ShopFeedBackListAdapter adapter;
    private String dealId;

    /**
     * Passed to the adapter, and also chooses the title background.
     */
    private int fromPage;


    /**
     * Both extras are read back in initView; a missing fromPage defaults to 0.
     */
    public static void start(Context context, String dealId,int fromPage) {
        Intent intent = new Intent(context, QiugouFeedBackActivity.class);
        intent.putExtra("id", dealId);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    private void initView(){
        tv_titleName.setText("求购消息回应");
        titleLayout = findViewById(R.id.view_title);
        // dealId must be read before the first refresh, because requestPageData sends it.
        dealId = getIntent().getStringExtra("id");
        fromPage = getIntent().getIntExtra("fromPage",0);
        // Values 0 to 3 each pick one title_bk resource; any other value leaves the layout's
        // background unchanged.
        if (fromPage == 0) {
            titleLayout.setBackgroundResource(R.mipmap.title_bk_blue);
        } else if (fromPage == 1) {
            titleLayout.setBackgroundResource(R.mipmap.title_bk_red);
        } else if (fromPage == 2) {
            titleLayout.setBackgroundResource(R.mipmap.title_bk_yellow);
        } else if (fromPage == 3) {
            titleLayout.setBackgroundResource(R.mipmap.title_bk_green);
        }
        tv_service.setVisibility(View.VISIBLE);
        view_title.setVisibility(View.VISIBLE);
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Built only after dealId and fromPage are read, since both are handed to it.
        adapter = new ShopFeedBackListAdapter(refreshLayout, null, page, true, dealId, fromPage);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.refresh();
    }

    @OnClick({R.id.tv_service,R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiugou_feedback_list);
        ButterKnife.bind(this);
        initView();
        // Registered after initView, so an event can only trigger refresh once refreshLayout
        // exists; the null check in updateList also guards that case.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is null only if onCreate never got through initView.
        if(adapter != null){
            adapter.clear();
        }
        // Pairs with the register in onCreate; without it, EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(ShopListRefreshEvent shopListRefreshEvent) {
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Override
    public void requestPageData(final int page) {
        RequestBeanBaseRequestBean.QuxiaoQiugouRequestBean requestBean = new RequestBeanBaseRequestBean.QuxiaoQiugouRequestBean();
        requestBean.setWant_deal_id(dealId);
        requestBean.setPage(page + "");
        requestBean.setOffset("10");
        // The request bean is serialized to JSON. The same build supplies both the posted params
        // and the authkey that the callback uses to decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ShopListBean.DataBean> callback = new HttpCallbackDecode<ShopListBean.DataBean>(this,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShopListBean.DataBean data, String time, String authkey) {
                super.onDataSuccess(data, time, authkey);
                // A null body or an empty list counts as no data. Otherwise the count divided by
                // 10 and rounded up gives the page count: a count of 25 gives 3.
                if (data != null && data.getList().size() > 0) {
                    int pageCount = (int) Math.ceil(data.getCount() / 10d);
                    refreshLayout.handleLoadResult(adapter.getData(), data.getList(),
                            pageCount);
                } else {
                    // page - 1 is passed as the page count, so an empty page 2 reports 1.
                    refreshLayout.handleLoadResult(adapter.getData(), new ArrayList(), page - 1);
                }
            }

            @Override
            public void onFailure(String errMsg, String errCode) {
                L.e(TAG, errMsg + " " + errCode);
                // A failure is logged, then reported with a null list and a null count.
                refreshLayout.handleLoadResult(adapter.getData(), null, null);
            }

            // This one-argument variant does nothing; results arrive through the three-argument
            // override above.
            @Override
            public void onDataSuccess(ShopListBean.DataBean data) {

            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // No loading dialog is shown, so the swipe refresh indicator is the only sign of progress.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("deal/account/want_feed"), httpParamsBuild.getHttpParams(), callback);
    }

}
