/*
 * Shows one gift package. onCreate binds the layout, initView reads the gift id from the launching
 * intent, and loadGiftDetail fetches the detail while the load status view switches between
 * loading, content and failure. showGift renders both the fetched detail and the item returned
 * when the user claims the gift through applyGift. The gift code view's tag is shared state: it
 * stays null until a code is known, and onClick uses it to choose between claiming and copying.
 * start builds the intent carrying the id extra that initView expects.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGiftRequestBean;
import com.quasanex.app.huov7.model.GiftDetail;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.ui.dialog.DialogGiftUtil;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.BaseAppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GiftDetailGreenActivity extends ImmerseActivity implements View.OnClickListener{
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_gift_image)
    ImageView ivGiftImage;
    @BindView(R.id.tv_gift_title)
    TextView tvGiftTitle;
    @BindView(R.id.pb_gift_progressBar)
    ProgressBar pbGiftProgressBar;
    @BindView(R.id.tv_gift_surplus)
    TextView tvGiftSurplus;
    @BindView(R.id.tv_gift_code)
    TextView tvGiftCode;
    @BindView(R.id.tv_gift_get)
    TextView tvGiftGet;
    @BindView(R.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R.id.tv_gift_date)
    TextView tvGiftDate;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @BindView(R.id.iv_time_gift_tag)
    ImageView ivTimeGiftTag;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;

    /**
     * Read from the intent in initView and sent as giftid by the detail request and the claim
     * request.
     */
    private String giftId;

    // 格式为yyyy年MM月dd日 HH:mm
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_gift_get})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.tv_gift_get:
                // A null tag means no code has been shown yet, so the button claims one; once
                // showGift stores a code in the tag, the same button copies it instead.
                if(tvGiftCode.getTag() == null){
                    applyGift();
                }else{
                    BaseAppUtil.copyToClipboard(view.getContext(), (String)tvGiftCode.getTag());
                    AileApplication.showToast(view.getContext(), "复制成功");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_green_detail_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void loadGiftDetail(){
        // Signed params are built for the same path that is appended to the V7 base URL for the
        // request below.
        HttpParams httpParams = AppApi.createSignedParams("gift/detail");
        httpParams.put("giftid", giftId);
        NetRequest instance = NetRequest.request(this);
        instance.setParams(httpParams);
        instance.doRequest(AppApi.getApiUrlV7("gift/detail"), new HttpJsonCallBackDialog<GiftDetail>() {
            @Override
            public void onDataSuccess(GiftDetail vo) {
                // The content view is shown even when the response carries no data, leaving the
                // layout's default text in place.
                if(vo != null && vo.getData() != null){
                    showGift(vo.getData());
                }
                loadview.showContentView();
            }
            @Override
            public void onFailure(int errorNo, String strMsg, String errorData) {
                super.onFailure(errorNo, strMsg, errorData);
                // Transport and data failures both show the fail view, whose refresh listener set
                // in initView calls this method again.
                loadview.showFailView();
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String errorData) {
                super.onDataFailure(errorNo, strMsg, errorData);
                loadview.showFailView();
            }
        });
    }

    private void initView() {
        tvTitleName.setText("礼包详情");
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        giftId = getIntent().getStringExtra("giftId");
        // The loading state is shown before the first request, so the callback's content or fail
        // state replaces it.
        loadview.showLoadingView();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadGiftDetail();
            }
        });

        loadGiftDetail();
    }


    public void applyGift(){
        ApplyGiftRequestBean applyGiftRequestBean = new ApplyGiftRequestBean();
        applyGiftRequestBean.setGiftid(giftId);
        // The request bean is serialized to JSON, and the builder's auth key goes to the callback
        // for decoding the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(applyGiftRequestBean));
        HttpCallbackDecode<GiftListItem> callback = new HttpCallbackDecode<GiftListItem>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GiftListItem vo) {
                if (vo != null) {
                    // On success a dialog shows the new code and showGift refreshes the page,
                    // which also sets the code tag so the next tap copies.
                    new DialogGiftUtil().showGift(GiftDetailGreenActivity.this.mActivity, vo.getGiftcode(), vo.getGameid(), null);
                    showGift(vo);
                }
            }
        };
        // Toasts and a loading indicator that cannot be cancelled are enabled for the claim
        // request.
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);


        RxVolley.post(AppApi.getApiUrlV7("user/gift/add"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showGift(GiftListItem vo){
        tvGiftTitle.setText(vo.getGiftname());
        tvGiftContent.setText(vo.getContent());
        //增加(是否永久礼包)
        if("1".equals(vo.getIs_forever())){
            ivTimeGiftTag.setVisibility(View.GONE);
        }else{
            ivTimeGiftTag.setVisibility(View.VISIBLE);
        }
        String startDate = "";
        try {
            // Start and end times are Unix seconds multiplied by 1000 into milliseconds. The text
            // is set only after both parse, so a bad or null value in either leaves the date
            // empty.
            startDate = dateFormat.format(new Date(Long.parseLong(vo.getStarttime())*1000));
            startDate += "至" + dateFormat.format(new Date(Long.parseLong(vo.getEnttime())*1000));
            tvGiftDate.setText(startDate);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tvGiftDate.setText("");
        }
        GlideDisplay.loadImageWithPlaceholder(ivGiftImage, vo.getIcon(), R.mipmap.ic_launcher);
        // The remaining share is truncated to a whole percent: 37 left of 200 gives 18.5, then 18.
        // A total of 0 skips the division and shows 100.
        int total = vo.getTotal();
        int remain = vo.getRemain();
        int remainRate = 100;
        if(total != 0){
            double remainRateDouble = (remain*100.0)/total;
            remainRate = (int)remainRateDouble;
        }
        pbGiftProgressBar.setProgress(remainRate);
        tvGiftSurplus.setText("剩余："+remainRate+"%");
        // An empty code leaves the text, button label and tag untouched, so a code shown earlier
        // stays visible.
        if(!TextUtils.isEmpty(vo.getGiftcode())){
            tvGiftCode.setText(vo.getGiftcode());
            tvGiftGet.setText("复制");
            tvGiftCode.setTag(vo.getGiftcode());
        }
        tvGiftDesc.setText(vo.getFunc());
    }

    /**
     * Passes the id as a string extra under the key that initView reads.
     */
    public static void start(Context context, String giftId){
        Intent intent = new Intent(context, GiftDetailGreenActivity.class);
        intent.putExtra("giftId", giftId);
        context.startActivity(intent);
    }
}
