/*
 * Loads one listing from deal/account/read. Once it arrives, the fl container is replaced with a
 * SellFragment built from the listing's fields. LoadStatusView covers the wait and any failure,
 * and its retry calls loadAccount again. accountId and type are read from the intent in onCreate,
 * before the first load, and never change after that.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.ui.fragment.SellFragment;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

/**
 * Edits (or re-lists) the seller's account accountId: loads it, then shows the sell form filled
 * with it. fromPage picks the title colour; type goes to the form.
 */
public class SellEditActivity extends ImmerseActivity {
    TextView tvTitleName;
    FrameLayout fl;
    LoadStatusView loadview;
    TextView tv_service;
    RelativeLayout huo_sdk_rl_title;

    /**
     * Sent as id in the read request; it comes from the "accountId" extra, so it is null if the
     * screen was started without it.
     */
    private String accountId;
    /**
     * Passed to SellFragment unchanged; it is 0 when the extra is missing.
     */
    private int type;

    public static void start(Context context, String accountId, int fromPage, int type) {
        Intent starter = new Intent(context, SellEditActivity.class);
        starter.putExtra("accountId", accountId);
        starter.putExtra("fromPage", fromPage);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_edit);
        ButterKnife.bind(this);
        accountId = getIntent().getStringExtra("accountId");
        type = getIntent().getIntExtra("type", 0);
        tvTitleName.setText("编辑信息");
        // fromPage defaults to 2 when the extra is absent.
        BgColorUtils.setTitleBackground(getIntent().getIntExtra("fromPage", 2), huo_sdk_rl_title, this);
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onRefresh() {
                loadAccount();
            }
        });
        loadAccount();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
        }
    }

    private void loadAccount() {
        // Every attempt, retries included, shows the loading view first.
        loadview.showLoadingView();
        HttpParams params = AppApi.createSignedParams("deal/account/read");
        params.put("id", accountId);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("deal/account/read"), new HttpJsonOnDataSuccessCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean bean) {
                ShopAccountDetailBean.DataBean data = bean == null ? null : bean.getData();
                // A finishing activity gets the fail view instead of a fragment transaction it
                // could no longer show.
                if (data == null || isFinishing()) {
                    loadview.showFailView();
                    return;
                }
                loadview.showContentView();
                // The image list is copied into an ArrayList for newInstance, and a null list
                // stays null.
                ArrayList<String> images = data.getImage() == null ? null : new ArrayList<>(data.getImage());
                // gameid and total_price arrive as strings and must be numeric ("12" becomes 12
                // and "99.5" becomes 99.5f), since the parse methods throw NumberFormatException
                // on null or other text. replace swaps out any form from an earlier load.
                // commitAllowingStateLoss lets the change go through even if the reply arrives
                // after the activity's state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.fl, SellFragment.newInstance(data.getId(),
                        data.getGamename(), Integer.parseInt(data.getGameid()), data.getMg_mem_id(), data.getNickname(),
                        data.getServername(), data.getTitle(), data.getDescription(), Float.parseFloat(data.getTotal_price()),
                        images, data.getIcon(), data.getDeal_id(), type)).commitAllowingStateLoss();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // A request failure shows the fail view, and its refresh runs loadAccount again.
                loadview.showFailView();
            }
        });
    }
}
