/*
 * Lists the user's little accounts of one game that can be sold, so one can be picked. start()
 * passes the game id. onCreate registers the row provider for the account bean and hands the
 * adapter to an MVCSwipeRefreshHelper. Its refresh() calls back requestPageData(), which fetches
 * deal/account/mem_list for that game and returns the result to the helper. Whatever the rows show
 * lives in the shared items list, which the helper fills.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MyAccountBean;
import com.quasanex.app.huov7.provider.MyAccountItemViewProvider;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Picks one of the user's little accounts of game gameId that can be sold; the row posts the
 * choice (MyAccountItemViewProvider) and closes this screen.
 */
public class MyAccountListActivity extends ImmerseActivity implements AdvRefreshListener {
    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SwipeRefreshLayout swrefresh;

    /**
     * The helper owns the contents of this list, and the adapter shows the same instance, so it
     * must never be replaced.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    private String gameId;

    public static void start(Context context, String gameId) {
        Intent starter = new Intent(context, MyAccountListActivity.class);
        starter.putExtra("gameId", gameId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_list);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("gameId");
        tvTitleName.setText("选择小号");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(MyAccountBean.DataBean.ListBean.class, new MyAccountItemViewProvider(this));
        // The helper shows this text when a load ends with no accounts.
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无可出售的小号");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();
    }

    /**
     * The back arrow closes the screen, the right-hand title text reloads the list and the service
     * entry opens customer service.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                refreshHelper.refresh();
                break;
            case R.id.tv_service:
                WXCustomerServiceUtil.contactCustomerService(this);
                break;
        }
    }

    /** The little accounts come in one page. */
    @Override
    public void requestPageData(int page) {
        // The request is signed for the same path it is sent to, so the name passed here and the
        // one in the URL must change together.
        HttpParams params = AppApi.createSignedParams("deal/account/mem_list");
        params.put("game_id", gameId);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("deal/account/mem_list"), new HttpJsonOnDataSuccessCallBackDialog<MyAccountBean>() {
            @Override
            public void onDataSuccess(MyAccountBean bean) {
                // A missing body, data or list counts as an empty result, not a failure. The
                // helper gets an empty list with a page count of 1, so it shows the empty text and
                // asks for no further pages.
                boolean empty = bean == null || bean.getData() == null || bean.getData().getList() == null;
                refreshHelper.handleLoadResult(items, empty ? new ArrayList() : bean.getData().getList(), 1);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                // Failure passes null for both the list and the page count, the same call used by
                // the other list screens here.
                refreshHelper.handleLoadResult(items, null, null);
            }
        });
    }
}
