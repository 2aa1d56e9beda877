/*
 * Shows a paged list of goods fetched from goods/list, driven by MVCSwipeRefreshHelper. The helper
 * calls requestPageData with a page number, and each response goes back through handleLoadResult
 * together with the total page count. An empty, malformed or failed response is reported with null
 * data and a null page count. Tapping a row opens EntityDetailActivity for that item.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.ScoreShopBeanList2;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 实物商品: the physical goods that points buy (goods/list of type 3), 20 a page; a goods opens
 * its detail, where it is exchanged and sent to the user's address.
 */
public class EntityListActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerview;
    SwipeRefreshLayout swrefresh;

    /**
     * Backing list of the adapter; it is passed to every handleLoadResult call along with the new
     * page, so it is never reassigned.
     */
    private final List<Goods> goodsList = new ArrayList<>();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EntityListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_list);
        ButterKnife.bind(this);
        tvTitleName.setText("实物商品");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The helper wraps the swipe layout and is given 暂无商品 as its empty text.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无商品");
        refreshHelper.setAdapter(new BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.item_score_shop, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, final Goods item) {
                GlideDisplay.loadImage((ImageView) helper.getView(R.id.iv_goods), item.getOriginal_img());
                helper.setText(R.id.tv_name, item.getGoodsname());
                // Points are shown as an integer, so 300.0 shows as 300积分.
                helper.setText(R.id.tv_integral, (int) item.getIntegral() + "积分");
                helper.setText(R.id.tv_remain, "剩余" + item.getRemain());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail with the item's getIs_default_specs value, which the
                        // detail screen uses as its goodsid.
                        EntityDetailActivity.start(v.getContext(), item.getIs_default_specs());
                    }
                });
            }
        });
        // Registered before refresh() so the helper has a listener to ask for pages.
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    public void requestPageData(int page) {
        HttpParams httpParams = AppApi.createSignedParams("goods/list");
        httpParams.put("type", "3");
        // The page number comes from the helper; offset 20 is the page size and must match the
        // 20.0 divisor below.
        httpParams.put("page", page);
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("goods/list"), new HttpJsonOnDataSuccessCallBackDialog<ScoreShopBeanList2>() {
            @Override
            public void onDataSuccess(ScoreShopBeanList2 data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    // A null list and a null page count tell the helper that nothing was loaded.
                    refreshHelper.handleLoadResult(goodsList, null, null);
                    return;
                }
                // Total pages are the count divided by 20 and rounded up: 45 goods give 2.25, so 3
                // pages; 40 give 2; 0 give 0.
                refreshHelper.handleLoadResult(goodsList, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                // A network failure is handled the same way as an empty response.
                refreshHelper.handleLoadResult(goodsList, null, null);
            }
        });
    }
}
