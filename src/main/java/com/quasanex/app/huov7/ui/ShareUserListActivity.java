/*
 * Shows invite records for the share id passed by start(): onCreate inflates the layout, binds
 * views with ButterKnife and then calls initView, which must come after binding because it uses
 * the bound fields. initView builds the adapter and the refresh helper and calls refresh(). The
 * helper then calls requestPageData for each page. That method posts a JSON request and hands the
 * result, or a failure, back through handleLoadResult. The adapter is shared by both sides,
 * because the callback passes adapter.getData() as the list already shown.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ShareRecordRcyAadapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareUserListBean;
import com.quasanex.app.huov7.share.model.ShareDetailListRequestBean;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of invite records for one share id. MVCSwipeRefreshHelper calls requestPageData for each
 * page it needs.
 */
public class ShareUserListActivity extends ImmerseActivity implements AdvRefreshListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;

    IDataAdapter<List<ShareUserListBean.DataBean.ListBean>> adapter;
    BaseRefreshLayout refreshHelper;
    /**
     * Style index passed as is to BgColorUtils to colour the title bar.
     */
    private int bgStyle =3;
    private void initView() {
        BgColorUtils.setTitleBackground(bgStyle,huo_sdk_rl_title,this);
        tvTitleName.setText("邀请好友收益");
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is absent, getStringExtra returns null, which replaces the empty
            // default.
            shareId = intent.getStringExtra("id");
        }
        swrefresh.setBackgroundColor(getResources().getColor(R.color.bg_comm));
        adapter = new ShareRecordRcyAadapter();

        tvTitleRight.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.tranparent));
        // The listener and the adapter are set before refresh(), because refresh starts the first
        // page load through requestPageData.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setDataAdapter(adapter);
        refreshHelper.refresh();

    }

    /**
     * Field initialisers run during construction, before onCreate, so the empty default is in
     * place before initView reads the intent.
     */
    private String shareId = "";

    @Override
    public void requestPageData(final int page) {
        ShareDetailListRequestBean bean = new ShareDetailListRequestBean();
        bean.setId(shareId);
        bean.setPage(page);
        // The page size of 10 must match the 10.0 divisor used for totalPage below.
        bean.setOffset(10);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ShareUserListBean.DataBean> httpCallback = new HttpCallbackDecode<ShareUserListBean.DataBean>(mActivity ,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShareUserListBean.DataBean data) {
                if (data != null && data.getList() != null) {
                    // Dividing by 10.0 avoids integer truncation; for example, a count of 25 gives
                    // 2.5, which rounds up to 3 pages.
                    int totalPage = (int) Math.ceil((data.getCount()) / 10.0);
                    refreshHelper.handleLoadResult(adapter.getData(), data.getList(), totalPage);
                } else {
                    // With no list, the helper gets an empty page and page - 1 as the total; for
                    // example, asking for page 3 reports 2 pages, which puts the requested page
                    // past the end.
                    refreshHelper.handleLoadResult(adapter.getData(), new ArrayList<ShareUserListBean.DataBean.ListBean>(), page - 1);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Null is passed for both the list and the page total, which separates a failed
                // request from the empty success case above.
                refreshHelper.handleLoadResult(adapter.getData(), null, null);
            }
        };
        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        // Parameters are posted to the share/detail_list path built by AppApi.getApiUrlV7, and the
        // response goes to the callback above.
        RxVolley.post(AppApi.getApiUrlV7("share/detail_list") , httpParamsBuild.getHttpParams() , httpCallback);

    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout is reused from another screen and must contain every id bound by @BindView.
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        initView();

    }

    public static void start(Context context ,String id) {
        Intent intent = new Intent(context ,ShareUserListActivity.class);
        // The id is stored under the key "id", which initView reads back into shareId.
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
}
