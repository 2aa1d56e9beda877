/*
 * Reads the income id from the Intent once in onCreate, then lets an MVCSwipeRefreshHelper drive
 * the paging. Each load ends in requestPageData, which posts the id, the page and a size of 10,
 * then hands the rows and the page count to handleLoadResult with the adapter's data. start is the
 * entry point that sets the id extra.
 */
package com.quasanex.app.huov7.share.ui;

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
import com.quasanex.app.huov7.adapter.ShareRecordRcyAadapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ShareUserListBean;
import com.quasanex.app.huov7.share.model.ShareDetailListRequestBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

/**
 * The share module's copy of the invited friends' orders behind one invite income ("id" extra):
 * share/detail_list, ten a page, without the themed title of ui.ShareUserListActivity, which is
 * the copy the income list opens. Reachable by its Intent.
 */
public class ShareUserListActivity extends ImmerseActivity implements AdvRefreshListener {
    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    SwipeRefreshLayout swrefresh;
    TextView tvTitleRight;

    private final ShareRecordRcyAadapter adapter = new ShareRecordRcyAadapter();
    private MVCSwipeRefreshHelper refreshHelper;
    /**
     * Set once from the "id" extra; it is null when the screen was started without it, and it is
     * sent as it is.
     */
    private String shareId;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ShareUserListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        tvTitleName.setText("邀请好友收益");
        // The shared layout has a right-hand title text, which this screen hides.
        tvTitleRight.setVisibility(View.GONE);
        shareId = getIntent().getStringExtra("id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.setDataAdapter(adapter);
        refreshHelper.refresh();
    }

    /**
     * Closes the screen whatever view was clicked; no id is checked.
     */
    public void onClick(View view) {
        finish();
    }

    @Override
    public void requestPageData(int page) {
        ShareDetailListRequestBean bean = new ShareDetailListRequestBean();
        bean.setId(shareId);
        bean.setPage(page);
        bean.setOffset(10);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<ShareUserListBean.DataBean> callback = new HttpCallbackDecode<ShareUserListBean.DataBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ShareUserListBean.DataBean data) {
                // The page count comes from the server's total: 23 rows give ceil(2.3) = 3 pages,
                // 20 give 2, and 0 gives 0. Dividing by 10.0 keeps the fraction that integer
                // division would drop.
                refreshHelper.handleLoadResult(adapter.getData(), data.getList(), (int) Math.ceil(data.getCount() / 10.0));
            }

            @Override
            public void onFailure(String code, String msg) {
                // A failure skips super.onFailure and reports null rows and a null page count to
                // the helper.
                refreshHelper.handleLoadResult(adapter.getData(), null, null);
            }
        };
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("share/detail_list"), httpParamsBuild.getHttpParams(), callback);
    }
}
