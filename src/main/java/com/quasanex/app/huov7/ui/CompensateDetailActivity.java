/*
 * Shows the detail of one compensation gift and lets the user claim it. start passes an id and a
 * stop id as extras, and initData reads them and requests compensate/detail. A successful response
 * fills the text views through bindDetail, and a LoadStatusView switches between loading, content
 * and fail states. Its retry action re-runs the same request. Tapping the service view posts a
 * claim to user/compensate/add, and on status 1 it disables that view and opens either a QQ group
 * or a QQ chat.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.ServiceQqAdapter;
import com.quasanex.app.huov7.adapter.ServiceQqGroupAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyCompensateRequestBean;
import com.quasanex.app.huov7.model.CompensateDetailBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.system.StatusBarUtil;

public class CompensateDetailActivity extends ImmerseActivity implements View.OnClickListener {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;

    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;

    @BindView(R.id.tv_qq_desc)
    TextView tvQqDesc;

    @BindView(R.id.loadview)
    LoadStatusView loadview;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.tv_function)
    TextView tvFunction;

    @BindView(R.id.tv_condition)
    TextView tvCondition;

    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Both values come from the launching intent and are sent with the detail request. stopId is
     * also reused for the claim. They stay null if the activity is opened without start.
     */
    private String detailId;
    private String stopId;


    private void loadDetail() {
        // The signed parameters are built for the same path that the request is sent to.
        HttpParams httpParams = AppApi.createSignedParams("compensate/detail");
        httpParams.put("id", detailId);
        httpParams.put("stopid", stopId);

        NetRequest netRequest = NetRequest.request(this);
        netRequest.setParams(httpParams);
        netRequest.doRequest(AppApi.getApiUrlV7("compensate/detail"), new HttpJsonCallBackDialog<CompensateDetailBean>() {

            @Override
            public void onDataSuccess(CompensateDetailBean data) {
                // If the body or its data is missing, the views keep their layout text, but the
                // content view is still shown.
                if (data != null && data.getData() != null) {
                    bindDetail(data.getData());
                }
                loadview.showContentView();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String ts) {
                super.onFailure(errorNo, strMsg, ts);
                loadview.showFailView();
            }


            @Override
            public void onDataFailure(int status, String msg, String allJson) {
                super.onDataFailure(status, msg, allJson);
                loadview.showFailView();
            }
        });
    }

    private void initData() {
        tvTitleName.setText("补助礼包");
        Intent intent = getIntent();
        detailId = intent.getStringExtra("id");
        stopId = intent.getStringExtra("stopid");
        loadview.showLoadingView();
        // Retry runs the whole request again with the same detailId and stopId.
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail();
            }
        });
        loadDetail();
    }

    /**
     * ButterKnife routes taps on the back icon here, and the method also satisfies
     * View.OnClickListener.
     */
    @Override
    @OnClick(R.id.iv_titleLeft)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compensate_detail_activity);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this,
                getResources().getColor(R.color.bg_theme), 0);
    }

    private void bindDetail(CompensateDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        // A qq_type of 2 takes the group path, both here and in applyCompensate. Every other value
        // is treated as a single contact.
        if (data.getQq_type() == 2) {
            tvQqDesc.setText("请加入客服QQ群：" + data.getQq());
        } else {
            tvQqDesc.setText("请联系客服QQ：" + data.getQq());
        }

        tvDesc.setText(data.getDesc());
        tvFunction.setText(data.getFunction());
        tvCondition.setText(data.getDescription());
        // The listener captures this response's data. Each reload replaces it, and calling
        // setOnClickListener also makes the view clickable again.
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An is_used of 2 is reported as already claimed. Every other value sends a claim
                // request.
                if (data.getIs_used() != 2) {
                    applyCompensate(mContext, data, stopId);
                } else {
                    AileApplication.showToast(mContext, "已领取");
                }
            }
        });
    }

    /**
     * 启动本页
     *
     * @param mContext
     */
    public static void start(Context mContext, String id, String stopId) {
        Intent intent = new Intent(mContext, CompensateDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("stopid", stopId);
        mContext.startActivity(intent);
    }

    /**
     * Serialises the gift id and stopId to JSON and wraps them in HttpParamsBuild. That object
     * supplies both the POST parameters and the auth key that the decoding callback needs.
     */
    public void applyCompensate(final Context context, final CompensateDetailBean.DataBean data, String stopId) {

        ApplyCompensateRequestBean requestBean = new ApplyCompensateRequestBean();
        requestBean.setId(data.getId());
        requestBean.setStopid(stopId);

        String json = GsonUtil.getGson().toJson(requestBean);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(json);
        HttpCallbackDecode<ResultBean> resultBeanHttpCallbackDecode = new
                HttpCallbackDecode<ResultBean>(context, httpParamsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(ResultBean result) {
                        // Only status 1 counts as success. Any other status shows the server's
                        // message as a toast.
                        if (result != null && result.getStatus() == 1) {
                            // Blocks repeat claims from this screen once the server has accepted
                            // one.
                            tvService.setClickable(false);
                            if (data.getQq_type() == 2) {
                                // 群
                                ServiceQqGroupAdapter.joinQqGroup(context, data.getAnd_key());
                            } else {
                                ServiceQqAdapter.openQqChat(context, data.getQq());
                            }
                        } else if (result != null && result.getStatus() != 1) {
                            AileApplication.showToast(context, result.getMsg());
                        } else if (result != null) {
                            AileApplication.showToast(context, result.getMsg());
                        }
                    }
                };
        // The callback shows a loading indicator that the user cannot cancel while the claim is in
        // flight.
        resultBeanHttpCallbackDecode.setShowTs(true);
        resultBeanHttpCallbackDecode.setLoadingCancel(false);
        resultBeanHttpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/compensate/add"), httpParamsBuild.getHttpParams(), resultBeanHttpCallbackDecode);
    }
}
