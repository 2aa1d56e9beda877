/*
 * Lists recharge orders ten per page through an MVCSwipeRefreshHelper, whose loads arrive in
 * requestPageData. Every answer goes to handleLoadResult along with the adapter's items, and the
 * total line is then recomputed over all the items held at that point. The Intent's gameid extra
 * is read on each request, and the back arrow and the OK button both close the screen.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SpendRecordRcyAadapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChargeRecordListBean;
import com.quasanex.app.huov7.model.ChargeRrcordListRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 充值订单: the user's completed recharge orders (of the game in the "gameid" extra, all games
 * without it) and their total. Nothing in the app starts it; it is reachable by its Intent.
 */
public class UserChargeOrderListActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    ImageView ivTitleDown;
    RelativeLayout huoSdkRlTitle;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    Button btnOk;
    TextView tvTotel;

    private BaseRefreshLayout refreshHelper;
    private SpendRecordRcyAadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_charge_order_list);
        ButterKnife.bind(this);
        tvTitleName.setText("充值订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无充值订单");
        adapter = new SpendRecordRcyAadapter();
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * The OK button closes the screen exactly like the back arrow.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.btn_ok:
                finish();
                break;
        }
    }

    @Override
    public void requestPageData(final int page) {
        ChargeRrcordListRequestBean requestBean = new ChargeRrcordListRequestBean();
        requestBean.setPage(page);
        // 10 rows a page; the same 10 decides below whether another page may exist.
        requestBean.setOffset(10);
        requestBean.setStatus("2");
        String gameId = getIntent().getStringExtra("gameid");
        // The extra is read on every request, not cached; without it "0" is sent.
        requestBean.setGameid(gameId == null ? "0" : gameId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ChargeRecordListBean> callback = new HttpCallbackDecode<ChargeRecordListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ChargeRecordListBean data) {
                // size is 0 for a null answer, a null list or an empty one, and in each case a
                // fresh empty list is passed in place of data.getList(), so no null reaches the
                // helper on success. Example: page 2 with 10 orders passes 3 as the page count,
                // and page 2 with 4 orders passes 2.
                int size = data == null || data.getList() == null ? 0 : data.getList().size();
                refreshHelper.handleLoadResult(adapter.getItems(), size == 0 ? new ArrayList() : data.getList(),
                        size < 10 ? page : page + 1);
                // The sum covers every item the adapter holds, not only this page: after loads
                // holding amounts 6 and 12.5, the line reads 合计：18.5元. A failed load leaves the
                // previous total in place.
                BigDecimal total = BigDecimal.ZERO;
                for (ChargeRecordListBean.ListBean order : adapter.getItems()) {
                    total = total.add(new BigDecimal(order.getAmount()));
                }
                // toPlainString keeps the sum out of exponent form, so 1E+3 shows as 1000.
                tvTotel.setText("合计：" + total.toPlainString() + "元");
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failure reports null rows and a null page count, and the total text is not
                // touched.
                refreshHelper.handleLoadResult(adapter.getItems(), null, null);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/consume/cslist"), httpParamsBuild.getHttpParams(), callback);
    }
}
