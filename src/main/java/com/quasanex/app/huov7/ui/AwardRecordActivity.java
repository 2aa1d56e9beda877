/*
 * Paged list of the points records of type 3. onCreate wires a MultiTypeAdapter that draws
 * ScoreRecordBean items into an MVCSwipeRefreshHelper. The helper calls requestPageData for each
 * page it wants, beginning with the refresh at the end of onCreate. Every outcome (data, an empty
 * reply or a failure) goes back through handleLoadResult together with items.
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

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.RecordRequestBean;
import com.quasanex.app.huov7.model.ScoreRecordBean;
import com.quasanex.app.huov7.model.ScoreRecordData;
import com.quasanex.app.huov7.provider.ScoreRecordViewProvider;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 奖励记录: the points the invite task brought, 20 a page (the points records of type 3).
 */
public class AwardRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerview;
    SwipeRefreshLayout swrefresh;

    /**
     * Shared by the adapter and every handleLoadResult call, so the helper and the adapter work on
     * the same list.
     */
    private final Items items = new Items();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AwardRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_record);
        ButterKnife.bind(this);
        tvTitleName.setText("奖励记录");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(ScoreRecordBean.class, new ScoreRecordViewProvider());
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无奖励记录");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Requests the first page as soon as the views are wired.
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            // The right title action also just closes the page.
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    @Override
    public void requestPageData(int page) {
        RecordRequestBean requestBean = new RecordRequestBean();
        requestBean.setPage(page);
        // The offset is 20, the same 20 the page count below divides by; change both together.
        requestBean.setOffset(20);
        requestBean.setType(3);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ScoreRecordData> callback = new HttpCallbackDecode<ScoreRecordData>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ScoreRecordData data) {
                if (data == null || data.getList() == null) {
                    // A null reply or a null list reaches the helper as an empty list with no page
                    // count.
                    refreshHelper.handleLoadResult(items, new ArrayList(), null);
                    return;
                }
                // The page count is the record count divided by 20 and rounded up: 45 records give
                // 2.25, so 3 pages, and 0 records give 0.
                refreshHelper.handleLoadResult(items, data.getList(), (int) Math.ceil(data.getCount() / 20.0));
            }

            @Override
            public void onFailure(String code, String msg) {
                // The base failure handling runs first. The helper then gets a null list and a
                // null page count, unlike the empty list an empty reply sends.
                super.onFailure(code, msg);
                refreshHelper.handleLoadResult(items, null, null);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("discount_account/score_record_list"), httpParamsBuild.getHttpParams(), callback);
    }
}
