/*
 * Lists point-earning tasks and acts on them. The whole list comes from user/task/list in one
 * reply with a page count of 1. It is reloaded on every onResume, so returning from a sign-in or
 * invite screen shows the changed task states. A row's action button calls doTask, which either
 * claims the points through receive or opens the screen that completes the task. receive's reply
 * carries the task list, and it goes back into the same helper.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ScoreTaskListBean;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分任务: the tasks that earn points. A task to do opens its screen (sign-in, invite), a done
 * one hands out its points (user/task/receive); the list is read again on every return.
 */
public class DoScoreTaskActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    LinearLayout activityDoScoreTask;

    /**
     * Backing list of the adapter, always handed to handleLoadResult together with each reply.
     */
    private final List<ScoreTaskListBean.TaskBean> tasks = new ArrayList<>();
    private BaseRefreshLayout refreshHelper;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DoScoreTaskActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_score_task);
        ButterKnife.bind(this);
        tvTitleName.setText("积分任务");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无任务");
        refreshHelper.setAdapter(new BaseQuickAdapter<ScoreTaskListBean.TaskBean, BaseViewHolder>(R.layout.item_score_task, tasks) {
            @Override
            protected void convert(BaseViewHolder helper, final ScoreTaskListBean.TaskBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_desc, item.getDesc());
                helper.setText(R.id.tv_score, "+" + item.getIntegral() + "积分");
                // Status 0 means still to do, 1 means done but unclaimed, and any other value
                // shows as already claimed.
                helper.setText(R.id.tv_action, item.getStatus() == 0 ? "去完成" : item.getStatus() == 1 ? "领取" : "已领取");
                helper.getView(R.id.tv_action).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doTask(item);
                    }
                });
            }
        });
        // No refresh here: onResume, which follows onCreate, does the first load.
        refreshHelper.setAdvRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first show, in place of a refresh in onCreate, and again after every screen
        // opened from this one.
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }

    /**
     * Status 1 claims the points whatever the task type. A to-do task only opens a screen for the
     * types sign and invite; every other combination does nothing.
     */
    private void doTask(ScoreTaskListBean.TaskBean task) {
        if (task.getStatus() == 1) {
            receive(task);
        } else if (task.getStatus() == 0 && "sign".equals(task.getType())) {
            SignInActivity.start(this);
        } else if (task.getStatus() == 0 && "invite".equals(task.getType())) {
            RecommandTaskActivity.start(this);
        }
    }

    @Override
    public void requestPageData(final int page) {
        // The body holds only the base request fields. The page argument is never sent, since the
        // whole list comes in one reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<ScoreTaskListBean> callback = new HttpCallbackDecode<ScoreTaskListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ScoreTaskListBean data) {
                // A missing list becomes an empty result rather than a failure, and 1 is the page
                // count because the list arrives whole.
                refreshHelper.handleLoadResult(tasks, data == null || data.getList() == null ? new ArrayList() : data.getList(), 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                refreshHelper.handleLoadResult(tasks, null, null);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getApiUrlV7("user/task/list"), httpParamsBuild.getHttpParams(), callback);
    }

    private void receive(final ScoreTaskListBean.TaskBean task) {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        // The task id goes straight into the built HTTP params, next to the encoded body.
        httpParamsBuild.getHttpParams().put("id", task.getId());
        HttpCallbackDecode<ScoreTaskListBean> callback = new HttpCallbackDecode<ScoreTaskListBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ScoreTaskListBean data) {
                // The points in the toast come from the tapped task, not from the reply.
                AileApplication.showToast(mContext, "领取成功，积分+" + task.getIntegral());
                // The returned list goes to the helper the same way a list load does, so the
                // claimed task's new status shows without another request.
                refreshHelper.handleLoadResult(tasks, data == null || data.getList() == null ? new ArrayList() : data.getList(), 1);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // A loading dialog the user cannot cancel is shown while the claim runs.
        callback.setShowLoading(true);
        RxVolley.post(AppApi.getApiUrlV7("user/task/receive"), httpParamsBuild.getHttpParams(), callback);
    }
}
