/*
 * Lists the user's per-game coins page by page. onCreate sets up the adapter and the refresh
 * helper with this activity as the page source. onResume refreshes every time the screen comes
 * forward, so returning from the pay flow reloads the list. requestPageData posts a JSON request
 * with the page and a page size of 10, then passes the list and a page count derived from the
 * total back to the helper.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommWalletRequstBean;
import com.quasanex.app.huov7.model.WalletBean;
import com.quasanex.app.huov7.provider.MyWalletListViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 游戏币: the coins the user holds in each game (user/game/gmlist); the title's right text pays into
 * a game. Nothing in the app starts it; it is reachable by its Intent.
 */
public class GameMoneyListActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    LinearLayout activityGameMoneyList;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;

    /**
     * Shared by the adapter and the helper; the helper changes it with each result.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_money_list);
        ButterKnife.bind(this);
        tvTitleName.setText("游戏币");
        tvTitleRight.setText("充值");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(WalletBean.DataBean.ListBean.class, new MyWalletListViewProvider(0));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无游戏币");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in onCreate also covers the first showing, since onResume
        // always follows onCreate.
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                // Opens the game picker for paying into a game; the list reloads on return through
                // onResume.
                SelectGamePayActivity.start(this);
                break;
        }
    }

    @Override
    public void requestPageData(int page) {
        CommWalletRequstBean requestBean = new CommWalletRequstBean();
        requestBean.setPage(page);
        // 10 rows per page; the same 10 divides the total count below.
        requestBean.setOffset(10);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<WalletBean.DataBean> callback = new HttpCallbackDecode<WalletBean.DataBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(WalletBean.DataBean data) {
                if (data == null || data.getList() == null) {
                    // A missing list is passed on as an empty one, with 1 as the page value.
                    refreshHelper.handleLoadResult(items, new ArrayList(), 1);
                    return;
                }
                // The total count over 10, rounded up. For example, 23 coins give ceil(2.3) = 3,
                // and a count of 0 gives 0.
                refreshHelper.handleLoadResult(items, data.getList(), (int) Math.ceil(data.getCount() / 10.0));
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base handling, a null list and a null count report the failure to the
                // helper.
                refreshHelper.handleLoadResult(items, null, null);
            }
        };
        callback.setShowTs(true);
        // Page loads show no loading dialog.
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/game/gmlist"), httpParamsBuild.getHttpParams(), callback);
    }
}
