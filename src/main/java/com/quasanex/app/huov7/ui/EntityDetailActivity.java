/*
 * Loads one goods by the id passed in the intent, and reloads the user's delivery address on every
 * resume, so an address added in UpdateAddressActivity is seen on return. Both responses end in
 * showHint, which is why it returns early until the goods has arrived. The exchange button checks
 * login, loaded goods, points and address in that order, and only then posts the exchange. A
 * successful exchange shows a confirmation with the destination and reloads the goods so points
 * and stock update. All point figures come from the goods response's my_integral field through
 * myScore.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.http.NetRequest;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AddressBean;
import com.quasanex.app.huov7.model.ApplyGoodsRequestBean2;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.GoodsDetailData;
import com.quasanex.app.huov7.model.WxPayInfoBean;
import com.quasanex.app.huov7.ui.dialog.EntityExchangeDialogUtil;
import com.quasanex.app.huov7.ui.fragment.GoodsExchangeDialogFragment;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov7.util.GlideDisplay;

/**
 * A physical goods (goods/detail) and the user's points; "立即兑换" spends the points on it and has
 * it sent to the user's delivery address (user/goods/add). Without an address it opens the address
 * screen first; too few points, or a refusal, show the exchange result dialog.
 */
public class EntityDetailActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    ImageView ivGoodsImg;
    TextView tvGoodsName;
    TextView tvPrice;
    TextView tvExchangeScore;
    TextView tvProgress;
    ProgressBar pbProgressBar;
    TextView tvGoodsIntro;
    TextView tvMyScore;
    Button btnExchange;
    LinearLayout activityCouponDetail;
    WebView webViewContent;
    TextView tvFailHint;

    private String goodsId;
    /**
     * Null until goods/detail answers; exchange, showResult and showHint rely on it being set.
     */
    private Goods goods;
    /**
     * Null whenever the user has no consignee saved; the exchange button then opens the address
     * screen instead of exchanging.
     */
    private AddressBean address;

    /**
     * The extra key goodsid must match the one read in onCreate.
     */
    public static void start(Context context, String goodsId) {
        Intent intent = new Intent(context, EntityDetailActivity.class);
        intent.putExtra("goodsid", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entity_detail);
        ButterKnife.bind(this);
        tvTitleName.setText("商品详情");
        goodsId = getIntent().getStringExtra("goodsid");
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddress();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.btn_exchange:
                // Checks run in order. For example, a logged-out user always gets the login
                // screen, and a user short of points sees the failure dialog before any address is
                // asked for.
                if (!AppLoginControl.isLoggedIn()) {
                    LoginActivity.start(this, "");
                } else if (goods == null) {
                    // Taps are ignored until the detail has loaded.
                    break;
                } else if (myScore() < goods.getIntegral()) {
                    showResult("积分不足");
                } else if (address == null) {
                    UpdateAddressActivity.start(this);
                } else {
                    exchange();
                }
                break;
        }
    }

    /**
     * Parses the user's points from the goods' my_integral string. Null, unparsable text or a
     * goods not yet loaded all give 0; for example "abc" gives 0 and "120.5" gives 120.5.
     */
    private float myScore() {
        try {
            return Float.parseFloat(goods.getMy_integral());
        } catch (Exception e) {
            return 0;
        }
    }

    private void loadDetail() {
        HttpParams httpParams = AppApi.createSignedParams("goods/detail");
        httpParams.put("goodsid", goodsId);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("goods/detail"), new HttpJsonOnDataSuccessCallBackDialog<GoodsDetailData>() {
            @Override
            public void onDataSuccess(GoodsDetailData data) {
                // Keeps the previous goods when the response or its data is null.
                if (data != null && data.getData() != null) {
                    goods = data.getData();
                    showGoods();
                }
            }
        });
    }

    /** The saved delivery address, or null while the user has none. */
    private void loadAddress() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<AddressBean> callback = new HttpCallbackDecode<AddressBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(AddressBean data) {
                // A response with no consignee, or an empty one, counts as no address.
                address = data == null || data.getConsignee() == null || data.getConsignee().isEmpty() ? null : data;
                showHint();
            }
        };
        RxVolley.post(AppApi.getApiUrlV7("user/address/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    private void exchange() {
        ApplyGoodsRequestBean2 requestBean = new ApplyGoodsRequestBean2();
        requestBean.setGoodsid(goodsId);
        // Each exchange requests quantity 1.
        requestBean.setNum("1");
        requestBean.setRealname(address.getConsignee());
        requestBean.setMobile(address.getMobile());
        // Region and street are joined with a space, so region "A City" and address "B Road 1"
        // send "A City B Road 1"; the value is final so the success dialog can show it.
        final String sendTo = address.getRegion() + " " + address.getAddress();
        requestBean.setAddress(sendTo);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<WxPayInfoBean> callback = new HttpCallbackDecode<WxPayInfoBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(WxPayInfoBean data) {
                new EntityExchangeDialogUtil().showEntityExchangeOk(mContext, "兑换成功，商品将寄往：" + sendTo);
                // The reload refreshes the user's remaining points and the stock shown on the
                // page.
                loadDetail();
            }

            @Override
            public void onFailure(String code, String msg) {
                // The server's failure reason is shown in the same dialog used for too few points.
                showResult(msg);
            }
        };
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/goods/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /** The exchange result dialog for a failed exchange, with the reason. */
    private void showResult(String msg) {
        // The dialog gets state false plus the reason, the user's points and the points needed as
        // an integer; goods must already be loaded here.
        Bundle args = new Bundle();
        args.putBoolean("state", false);
        args.putString("msg", msg);
        args.putFloat("my_score", myScore());
        args.putInt("need_score", (int) goods.getIntegral());
        GoodsExchangeDialogFragment dialog = new GoodsExchangeDialogFragment();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "goods_exchange");
    }

    private void showGoods() {
        GlideDisplay.loadImage(ivGoodsImg, goods.getOriginal_img());
        tvGoodsName.setText(goods.getGoodsname());
        tvPrice.setText("市场价：" + goods.getMarket_price() + "元");
        tvExchangeScore.setText("所需积分：" + (int) goods.getIntegral());
        // Progress is capped at 100 while the text shows the real count; for example, 250
        // remaining gives progress 100 and 剩余250件.
        pbProgressBar.setProgress(Math.min(goods.getRemain(), 100));
        tvProgress.setText("剩余" + goods.getRemain() + "件");
        // A null exchange_content shows as empty text instead of being passed to Html.fromHtml.
        tvGoodsIntro.setText(goods.getExchange_content() == null ? "" : Html.fromHtml(goods.getExchange_content()));
        AppApi.loadHtmlContent(webViewContent, goods.getGoods_content());
        // Points are shown truncated to an integer, so 99.9 shows as 99.
        tvMyScore.setText("我的积分：" + (int) myScore());
        showHint();
    }

    private void showHint() {
        if (goods == null) {
            return;
        }
        // Only the first matching reason is shown: sold out comes before too few points, which
        // comes before a missing address. For example, zero stock with no address shows 已兑完.
        if (goods.getRemain() <= 0) {
            tvFailHint.setText("已兑完");
        } else if (myScore() < goods.getIntegral()) {
            tvFailHint.setText("积分不足");
        } else if (address == null) {
            tvFailHint.setText("请先填写收货地址");
        } else {
            tvFailHint.setText("");
        }
        // The hint is hidden whenever no reason was set.
        tvFailHint.setVisibility(tvFailHint.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
