/*
 * Shows one points-bought coupon and lets the user exchange points for it. The first load and the
 * exchange both go through send with the same couponid body and differ only in path and the
 * exchange flag. Either successful reply carries the coupon and the user's points, so showCoupon
 * redraws the page from it. The LoadStatusView covers the content while the first load runs and
 * when it fails, and its retry calls loadDetail again.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyLimitCouponRequestBean;
import com.quasanex.app.huov7.model.CouponListItem;
import com.quasanex.app.huov7.ui.dialog.CouponExchangeDialogUtil;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.AdImageView;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

/**
 * 优惠券详情: a coupon that points buy (value, price in points, what is left, validity, scope,
 * usage) and the user's points; "兑换" spends the points on it.
 */
public class CouponDetailActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    TextView tvCouponeName;
    TextView tvExchangeScore;
    TextView tvProgress;
    ProgressBar pbProgressBar;
    TextView tvMoneyText;
    TextView tvEndTime;
    TextView tvScope;
    TextView tvFunc;
    TextView tvMyScore;
    Button btnExchange;
    LinearLayout activityCouponDetail;
    LoadStatusView loadview;
    TextView tvFailHint;
    AdImageView ivCouponTop;

    /**
     * Read once from the "id" extra in onCreate; every request sends it as couponid.
     */
    private String couponId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("优惠券详情");
        couponId = getIntent().getStringExtra("id");
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        loadDetail();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.btn_exchange:
                exchange();
                break;
        }
    }

    /** The coupon and the user's points; "coupon/detail" or, to exchange, "user/coupon/exchange". */
    private void send(final String path, final boolean exchange) {
        ApplyLimitCouponRequestBean requestBean = new ApplyLimitCouponRequestBean();
        requestBean.setCouponid(couponId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CouponListItem> callback = new HttpCallbackDecode<CouponListItem>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CouponListItem data) {
                // A null reply changes nothing, so a first load that returns no data stays on the
                // loading view.
                if (data == null) {
                    return;
                }
                if (exchange) {
                    // The success dialog is shown, then the returned coupon is redrawn, so the
                    // points and remaining share on screen come from the exchange reply.
                    new CouponExchangeDialogUtil().showExchangeOk(mContext);
                }
                showCoupon(data);
                loadview.showContentView();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failed exchange keeps the loaded page visible. Only a failed detail load swaps
                // in the fail view with its retry.
                if (!exchange) {
                    loadview.showFailView();
                }
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // A loading dialog, which cannot be cancelled, appears only for the exchange; the detail
        // load uses the LoadStatusView instead.
        callback.setShowLoading(exchange);
        RxVolley.post(AppApi.getApiUrlV7(path), httpParamsBuild.getHttpParams(), callback);
    }

    private void loadDetail() {
        loadview.showLoadingView();
        send("coupon/detail", false);
    }

    private void exchange() {
        send("user/coupon/exchange", true);
    }

    private void showCoupon(CouponListItem coupon) {
        GlideDisplay.loadImageWithPlaceholder(ivCouponTop, coupon.getImage(), R.mipmap.ic_launcher);
        tvCouponeName.setText(coupon.getCouponname());
        tvMoneyText.setText(coupon.getMoney() + "元");
        tvExchangeScore.setText("所需积分：" + coupon.getIntegral());
        // Percent left, by integer division: 7 left of 30 gives 700 / 30 = 23. A total of 0 reads
        // as 100 instead of dividing by zero.
        int remainRate = coupon.getTotal() == 0 ? 100 : coupon.getRemain() * 100 / coupon.getTotal();
        pbProgressBar.setProgress(remainRate);
        tvProgress.setText("剩余：" + remainRate + "%");
        tvEndTime.setText("有效期至：" + coupon.getEnttime());
        tvScope.setText("适用范围：" + coupon.getScope());
        tvFunc.setText(coupon.getFunc());
        tvMyScore.setText("我的积分：" + coupon.getMyintegral());
        // Stock is checked before points, so a sold-out coupon shows 已兑完 even when the points also
        // fall short.
        if (coupon.getRemain() <= 0) {
            tvFailHint.setText("已兑完");
        } else if (coupon.getMyintegral() < coupon.getIntegral()) {
            tvFailHint.setText("积分不足");
        } else {
            tvFailHint.setText("");
        }
        // Hidden whenever the text is empty, so at most one of the two reasons shows.
        tvFailHint.setVisibility(tvFailHint.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
