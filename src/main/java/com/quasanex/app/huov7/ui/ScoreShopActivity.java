/*
 * Shows the shop's goods in a two-column grid, backed by a MultiTypeAdapter over items, with each
 * Goods drawn by ScoreShopViewProvider. loadGoods runs on create and on every pull-down. It always
 * asks for page 1 with up to 100 entries, so there is no paging, and each success replaces the
 * whole list. Both success and failure end the pull-to-refresh animation.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.model.ScoreShopBeanList2;
import com.quasanex.app.huov7.provider.ScoreShopViewProvider;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The older points shop: every goods of the shop in one pull-to-refresh grid (goods/list); a goods
 * opens its detail, where it is exchanged.
 */
public class ScoreShopActivity extends ImmerseActivity {
    RecyclerView recyclerView;
    PtrClassicFrameLayout ptrRefresh;
    LinearLayout activityMain;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;

    /**
     * Held by the adapter, so it is cleared and refilled in place rather than replaced, and the
     * adapter keeps seeing the same list.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ScoreShopActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_shop);
        ButterKnife.bind(this);
        tvTitleName.setText("积分商城");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MultiTypeAdapter(items);
        // This registration maps the Goods class to its provider; an entry of any other class
        // would have no view type.
        adapter.register(Goods.class, new ScoreShopViewProvider(null));
        recyclerView.setAdapter(adapter);
        ptrRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadGoods();
            }
        });
        loadGoods();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    private void loadGoods() {
        // The same path goes to createSignedParams and to the URL, so both must name the same
        // endpoint.
        HttpParams httpParams = AppApi.createSignedParams("goods/list");
        httpParams.put("page", 1);
        // A single request for up to 100 goods; anything past the hundredth is never fetched.
        httpParams.put("offset", 100);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("goods/list"), new HttpJsonOnDataSuccessCallBackDialog<ScoreShopBeanList2>() {
            @Override
            public void onDataSuccess(ScoreShopBeanList2 data) {
                // The refresh is ended before the data check, so the spinner stops even when the
                // reply is empty.
                ptrRefresh.refreshComplete();
                // On an empty or incomplete reply, the goods already on screen stay there.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    items.clear();
                    items.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                // Only the spinner is stopped; the grid keeps whatever it showed.
                ptrRefresh.refreshComplete();
            }
        });
    }
}
