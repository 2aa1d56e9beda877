/*
 * Shows one coupon's details and lets the user claim it. initData reads the coupon id, source page
 * and optional end time from the intent, styles the title and background by source page, and
 * starts loadDetail behind a loading view. A successful fetch goes to bindDetail, which stores the
 * coupon in couponBean and fills the views; a failed one shows the fail view, whose refresh
 * retries the fetch. Tapping the claim button posts to the claim endpoint; on success the stored
 * coupon is marked claimed and rebound without a new fetch.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyLimitCouponRequestBean;
import com.quasanex.app.huov7.model.LimitCouponDetail;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

/**
 * 优惠券详情
 */
public class LimitCouponDetailActivity extends ImmerseActivity implements View.OnClickListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.iv_gift_image)
    RoundedImageView ivGiftImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gift_endTime)
    TextView tvGiftEndTime;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_detail_condition)
    TextView tv_detail_condition;
    @BindView(R.id.loadview)
    LoadStatusView loadview;

    @BindView(R.id.ll_bk)
    LinearLayout ll_bk;

    /**
     * Source page code from the intent, defaulting to 0; it drives the title, background and
     * button styles.
     */
    private int fromPage;
    /**
     * endTime comes from the optional "time" extra and, when non-empty, overrides the server's end
     * time on screen.
     */
    private String couponId, endTime;

    /**
     * Null until the first successful detail fetch that carries data, so claim taps before that
     * are ignored.
     */
    LimitCouponDetail.DataBean couponBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.limit_coupon_detail_activity);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    @OnClick({R.id.iv_titleLeft, R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_apply://领取
                // is_apply 2 marks a claimed coupon; any other value allows a claim.
                if (couponBean != null && couponBean.getIs_apply() != 2) {
                    applyCoupon();
                }
                break;
        }
    }

    /**
     * 领取优惠卷
     */
    public void applyCoupon() {
        ApplyLimitCouponRequestBean requestBean = new ApplyLimitCouponRequestBean();
        requestBean.setCouponid(couponId);

        // The request bean is serialized to JSON; the builder supplies both the post params and
        // the auth key the callback needs to decode the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));

        HttpCallbackDecode<ResultBean> httpCallback = new HttpCallbackDecode<ResultBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data) {
                // A null result counts as no success: no toast and no state change.
                if (data != null) {
                    AileApplication.showToast(mContext, "领取成功");
                    //领取成功, 更改按钮状态
                    couponBean.setIs_apply(2);
                    bindDetail(couponBean);
                }
            }

        };

        httpCallback.setShowTs(true);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/limit_coupon/add"), httpParamsBuild.getHttpParams(), httpCallback);
    }

    private void initData() {
        // Optional; if absent it is null, which bindDetail treats like an empty value.
        endTime = getIntent().getStringExtra("time");
        tvTitleName.setText("优惠券");
        Intent intent = getIntent();
        couponId = intent.getStringExtra("id");
        fromPage = intent.getIntExtra("fromPage", 0);

        // Shown before the first fetch; the refresh listener lets the fail view retry loadDetail
        // with the same coupon id.
        loadview.showLoadingView();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });

        BgColorUtils.setTitleBackground(fromPage, huoSdkRlTitle, mContext);

        BgColorUtils.setHomeItemBackground(fromPage, ll_bk, mContext);

        loadDetail();

    }

    /**
     * 拉取优惠卷详情数据
     */
    private void loadDetail() {
        // Signed params for the detail endpoint, with the coupon id added.
        HttpParams httpParams = AppApi.createSignedParams("limit_coupon/detail");
        httpParams.put("couponid", couponId);

        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("limit_coupon/detail"),
                new HttpJsonCallBackDialog<LimitCouponDetail>() {

                    @Override
                    public void onDataSuccess(LimitCouponDetail data) {
                        if (data != null) {
                            if (data.getData() != null) {
                                bindDetail(data.getData());
                            }

                        }
                        // Shown even when the response has no data, which leaves the fields
                        // unfilled and claims disabled because couponBean stays null.
                        loadview.showContentView();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String rawJson) {
                        // Network failures and data-level failures both end on the fail view,
                        // after the base handler runs.
                        super.onFailure(errorNo, strMsg, rawJson);
                        loadview.showFailView();
                    }


                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String rawJson) {
                        super.onDataFailure(errorNo, strMsg, rawJson);
                        loadview.showFailView();
                    }
                });

    }

    private void bindDetail(LimitCouponDetail.DataBean data) {
        // Stored even when null, so a null here also disables claiming.
        couponBean = data;
        if (data != null) {
            if (data.getIs_apply() == 2) {
                BgColorUtils.setCircleButtonDisabled(tvApply, mContext);
            } else {
                BgColorUtils.setCircleButtonStyle(fromPage, tvApply, mContext);
            }

            //按钮状态
            tvApply.setText(data.getIs_apply() == 2 ? "已领取" : "领取");

            tvName.setText(data.getCouponname());
            //图片
            GlideDisplay.loadImageWithPlaceholder(ivGiftImage, data.getIcon(), R.mipmap.ic_launcher);
            tvCondition.setText("适用游戏：" + data.getGamename());
            // A non-empty "time" extra wins; otherwise timetype 2 shows the no-expiry text, and
            // any other timetype shows the server's enttime.
            if (endTime != null && endTime.length() > 0) {
                tvGiftEndTime.setText("有效期至：" + endTime);
            } else {
                tvGiftEndTime.setText(data.getTimetype() == 2 ? "无使用期限" : "有效期至：" + data.getEnttime());
            }
            tvDesc.setText(data.getDesc());
            tvFunction.setText(data.getFunc());
            tv_detail_condition.setText(data.getCondition());
        }
    }


    /**
     * Opens the detail without a time override, so the server's end time is used.
     */
    public static void start(Context context, String id, int fromPage) {
        Intent intent = new Intent(context, LimitCouponDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromPage", fromPage);
        context.startActivity(intent);
    }

    public static void startWithTime(Context context, String id, int fromPage, String time) {
        Intent intent = new Intent(context, LimitCouponDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }
}
