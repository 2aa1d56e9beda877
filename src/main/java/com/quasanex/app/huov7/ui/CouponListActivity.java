/*
 * Lists points coupons page by page through MVCSwipeRefreshHelper. onCreate sets the layout from
 * contentLayout(), binds the views, gives the helper a BaseQuickAdapter over coupons and starts a
 * refresh. The helper then calls requestPageData for each page. Subclasses change the screen only
 * through two hooks: contentLayout() picks the layout, and cardOnly() picks the title and adds the
 * card filter to every request.
 */
package com.quasanex.app.huov7.ui;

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
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CouponListBean;
import com.quasanex.app.huov7.model.CouponListItem;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons that points buy, for every game, paged; a row opens its detail, where it is
 * exchanged.
 */
public class CouponListActivity extends ImmerseActivity implements AdvRefreshListener {
    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SwipeRefreshLayout swrefresh;

    private BaseRefreshLayout refreshHelper;
    /**
     * Backing list of the adapter. handleLoadResult is handed this same list with each page, on
     * success and failure alike.
     */
    private final List<CouponListItem> coupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from the hook, so any override must still contain the views ButterKnife
        // binds below.
        setContentView(contentLayout());
        ButterKnife.bind(this);
        tvTitleName.setText(cardOnly() ? "卡券说明" : "优惠券");
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无优惠券");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper.setAdapter(new BaseQuickAdapter<CouponListItem, BaseViewHolder>(R.layout.item_coupon_list, coupons) {
            @Override
            protected void convert(BaseViewHolder helper, final CouponListItem item) {
                helper.setText(R.id.tv_name, item.getCouponname());
                helper.setText(R.id.tv_money, item.getMoney() + "元");
                helper.setText(R.id.tv_score, item.getIntegral() + "积分");
                helper.setText(R.id.tv_time, "有效期至：" + item.getEnttime());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the coupon id is passed on; the detail screen loads the rest
                        // itself.
                        CouponDetailActivity.start(v.getContext(), item.getCouponid());
                    }
                });
            }
        });
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * Overridden by CardCouponIntroduceActivity to use its own layout.
     */
    protected int contentLayout() {
        return R.layout.activity_coupon_list;
    }

    /** Whether the list holds only the coupons of the VIP card (CardCouponIntroduceActivity). */
    protected boolean cardOnly() {
        return false;
    }

    @Override
    public void requestPageData(final int page) {
        HttpParams httpParams = AppApi.createSignedParams("coupon/list");
        if (cardOnly()) {
            // Sent only for the card list. The plain list leaves the key out rather than sending
            // 0.
            httpParams.put("card", 1);
        }
        httpParams.put("page", page);
        // Twenty per page, matched by the division by 20.0 below.
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("coupon/list"), new HttpJsonCallBackDialog<CouponListBean>() {
            @Override
            public void onDataSuccess(CouponListBean data) {
                // A reply missing data, its inner data or the list is handled exactly like a
                // network failure: null list and null page count.
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    refreshHelper.handleLoadResult(coupons, null, null);
                    return;
                }
                // The page count is rounded up: 41 coupons give ceil(2.05) = 3 pages.
                refreshHelper.handleLoadResult(coupons, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                refreshHelper.handleLoadResult(coupons, null, null);
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
