/*
 * Shows one special topic: its title, image and expandable description come from the bean passed
 * in the launch intent, and its items are fetched from the server and listed below. onCreate binds
 * the views and then calls initViews, which builds the refresh helper and the adapter and finally
 * calls refresh. The helper then calls requestPageData, and each request outcome is handed back to
 * the helper together with the shared items list that the adapter displays. Other screens open
 * this one through start, which packs the bean into the intent.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SpecialDetailBean;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.model.SpecialListBean2;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.GameItemViewTypeProvider;
import com.quasanex.app.huov7.provider.SpecialItemViewProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SpecialDetailActivity extends ImmerseActivity implements AdvRefreshListener {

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
    /**
     * Renders items with the view provider registered in initViews for each item class.
     */
    private MultiTypeAdapter adapter;
    /**
     * Shared by the adapter and every handleLoadResult call, so the helper fills the same list
     * that the adapter shows.
     */
    private Items items = new Items();

    BaseRefreshLayout refreshHelper;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.expandable_text)
    TextView expandableText;
    @BindView(R.id.expand_collapse)
    ImageButton expandCollapse;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expandTextView;

    /**
     * Set from the launch intent in initViews; its id is the only parameter that requestPageData
     * sends besides the signed base parameters.
     */
    SpecialListBean2.DataBean.ListBeanX specialBean;

    private void initViews() {
        // A missing extra gives an empty bean instead of null, so the setText calls here and the
        // later getId call are not made on a null bean.
        specialBean = (SpecialListBean2.DataBean.ListBeanX) getIntent().getSerializableExtra("data");
        if (specialBean == null) {
            specialBean = new SpecialListBean2.DataBean.ListBeanX();
        }
        int type = getIntent().getIntExtra("type", 0);
        tvTitleName.setText(specialBean.getTitle());
        tvTitle.setText(specialBean.getTitle());
        tvTime.setText(specialBean.getPublishtime());
        // The publish time and the plain description view are hidden, so only the expandable text
        // view shows the description.
        tvTime.setVisibility(View.GONE);
        tvDesc.setText(specialBean.getDescription());
        expandTextView.setText(specialBean.getDescription());
        GlideDisplay.loadImageWithPlaceholder(ivPic, specialBean.getImage(), R.mipmap.gg);
        tvDesc.setVisibility(View.GONE);
        expandTextView.setVisibility(View.VISIBLE);

        // The helper must exist before refresh is called, because refresh calls back into
        // requestPageData.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MultiTypeAdapter(items);
        // Each class put into items needs a provider registered here; these are the three item
        // types this list can render.
        adapter.register(SpecialListBean.DataBean.ListBean.class, new SpecialItemViewProvider(false));
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        adapter.register(GameBean.class, new GameItemViewTypeProvider(0));

        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        // Starts the first load, and must come after setAdapter and setAdvRefreshListener so the
        // helper has a listener to call and an adapter to fill.
        refreshHelper.refresh();

    }


    @OnClick({2131362416, 2131363538})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    public void requestPageData(final int page) {
        HttpParams params = AppApi.createSignedParams("project/read");
        params.put("id", specialBean.getId());
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("project/read"), new HttpJsonCallBackDialog<SpecialDetailBean>() {
            @Override
            public void onDataSuccess(SpecialDetailBean specialListBean) {
                // A missing body, data or list counts as an empty load and reports page - 1, for
                // example 0 when page is 1.
                if (specialListBean == null || specialListBean.getData() == null || specialListBean.getData().getList() == null) {
                    refreshHelper.handleLoadResult(items, new ArrayList(), page - 1);
                } else {
                    double totalPage = Math.ceil(specialListBean.getData().getCount() / 3.0);
                    int now = 1;
                    // A response with a list is always reported to the helper as page 1.
                    refreshHelper.handleLoadResult(items, specialListBean.getData().getList(), now);
                }
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String errString) {
                // A server-side error and a transport failure both pass null data and a null page,
                // which leaves the failure display to the helper.
                refreshHelper.handleLoadResult(items, null, null);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errString) {
                Log.e("baby", "completionInfo:" + errString);
                refreshHelper.handleLoadResult(items, null, null);
            }
        });
    }

    /**
     * Puts the bean under "data" and the type under "type", the keys that initViews reads back.
     */
    public static void start(Context context, SpecialListBean2.DataBean.ListBeanX bean, int type) {
        Intent intent = new Intent(context, SpecialDetailActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
