/*
 * Loads one game's limited-time coupons from limit_coupon/list and shows at most two at first,
 * then all of them after the more link is tapped. coupons keeps the whole reply while shownCoupons
 * is the list the adapter draws, so showing more only copies further entries across and notifies
 * the adapter. The coupon block stays hidden until a reply with coupons arrives, and the more link
 * is visible only while some coupons are left out.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.customerservice.adapter.GameDetailYouhuiquanAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LimitCouponBean;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情的“福利”页：这款游戏的限时优惠券，先列两张，“更多”列出全部。
 */
public class DetailFuliFragment extends AutoLazyFragment {
    /**
     * Shown before "more" is tapped; Math.min trims it to the reply size so subList stays in
     * range.
     */
    private static final int FIRST_COUPONS = 2;

    @BindView(R.id.recycler_gift)
    RecyclerView recyclerGift;
    @BindView(R.id.recycler_coupon)
    RecyclerView recyclerCoupon;
    @BindView(R.id.tv_more_gift)
    TextView tvMoreGift;
    @BindView(R.id.tv_more_coupon)
    TextView tvMoreCoupon;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;

    /**
     * Every coupon from the latest reply; shownCoupons always holds a prefix of it.
     */
    private final List<LimitCouponBean.DataBean.ListBean> coupons = new ArrayList<>();
    private final ArrayList<LimitCouponBean.DataBean.ListBean> shownCoupons = new ArrayList<>();
    private GameDetailYouhuiquanAdapter couponAdapter;

    public static DetailFuliFragment newInstance(String gameId, int fromPage) {
        DetailFuliFragment fragment = new DetailFuliFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameId);
        args.putInt("fromPage", fromPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_fuli);
        // The adapter gets shownCoupons itself, so refilling that list and notifying is all
        // showCoupons has to do; fromPage falls back to 0.
        couponAdapter = new GameDetailYouhuiquanAdapter(getContext(), shownCoupons, getArguments().getInt("fromPage", 0));
        recyclerCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerCoupon.setAdapter(couponAdapter);
        // Hidden until a reply shows there is something to list.
        llCoupon.setVisibility(View.GONE);
        loadCoupons();
    }

    private void loadCoupons() {
        HttpParams params = AppApi.createSignedParams("limit_coupon/list");
        params.put("gameid", getArguments().getString("gameId"));
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("limit_coupon/list"), new HttpJsonOnDataSuccessCallBackDialog<LimitCouponBean>() {
            @Override
            public void onDataSuccess(LimitCouponBean data) {
                // A null llCoupon means the views are gone when the reply comes, so nothing is
                // drawn; an incomplete reply leaves the current coupons as they are.
                if (data == null || data.getData() == null || data.getData().getList() == null || llCoupon == null) {
                    return;
                }
                coupons.clear();
                coupons.addAll(data.getData().getList());
                showCoupons(Math.min(FIRST_COUPONS, coupons.size()));
            }
        });
    }

    private void showCoupons(int count) {
        shownCoupons.clear();
        // Example: with 5 coupons, count 2 shows rows 0 and 1 and the more link, since 2 < 5;
        // after the tap, count 5 shows all and hides the link. With 0 coupons the block is hidden.
        shownCoupons.addAll(coupons.subList(0, count));
        couponAdapter.notifyDataSetChanged();
        llCoupon.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        tvMoreCoupon.setVisibility(count < coupons.size() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_more_gift, R.id.tv_more_coupon})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_more_coupon) {
            // Only the coupon link acts; showing the full size makes count equal to the list size,
            // which hides the link.
            showCoupons(coupons.size());
        }
    }
}
