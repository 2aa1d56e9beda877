/*
 * Pages the user's rebate applications into a list. onCreate wires an MVCSwipeRefreshHelper to a
 * RecordAdapter, with this activity as its AdvRefreshListener, and starts a refresh whose loads
 * come back through requestPageData. Each answer goes to handleLoadResult together with records,
 * the list the adapter reads, so the rows shown are whatever the helper keeps there. A row shows a
 * date, the cash and a status text and colour from statusText, and a tap hands the record to
 * RebateRecordDetailActivity.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.ui.RebateRecordDetailActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 申请记录: the user's rebate applications from user/rebate/list, ten a page; a row opens its
 * detail (RebateRecordDetailActivity), where a pending one can be cancelled.
 */
public class ApplyRecordActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Rows asked for per page, sent as offset; the same number decides whether a page was the last
     * one.
     */
    private static final int PAGE_SIZE = 10;

    ImageView ivTitleLeft;
    TextView tvTitleName;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    RelativeLayout huo_sdk_rl_title;

    /**
     * The adapter's backing list; the refresh helper receives this same instance in
     * handleLoadResult, and nothing else in this class adds to it.
     */
    private final List<GameRebateOrderListResualtBean.ListBean> records = new ArrayList<>();
    private BaseRefreshLayout refreshLayout;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ApplyRecordActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_record);
        ButterKnife.bind(this);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        tvTitleName.setText("申请记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh, "暂无申请记录");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(new RecordAdapter());
        // Loads from the first page right away, without waiting for a swipe.
        refreshLayout.refresh();
    }

    /** Back from a record's detail, where it may have been cancelled: the list is read again. */
    @Override
    protected void onRestart() {
        super.onRestart();
        refreshLayout.refresh();
    }

    /**
     * Only the title's back arrow is handled here; any other id is ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }

    @Override
    public void requestPageData(final int page) {
        ListRequestBean requestBean = new ListRequestBean();
        // Both page and offset go out as strings, as ListRequestBean takes them.
        requestBean.setPage(page + "");
        requestBean.setOffset(PAGE_SIZE + "");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<GameRebateOrderListResualtBean> callback = new HttpCallbackDecode<GameRebateOrderListResualtBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameRebateOrderListResualtBean data) {
                // A null answer or a missing list counts as an empty page, so handleLoadResult
                // never gets null on success. Example with PAGE_SIZE 10: page 3 with 10 rows
                // passes 4, so another page can be asked for; page 3 with 7 rows passes 3 and ends
                // there.
                List<GameRebateOrderListResualtBean.ListBean> list = data == null || data.getList() == null
                        ? new ArrayList<GameRebateOrderListResualtBean.ListBean>() : data.getList();
                // The answer holds no count: a full page means there may be one more.
                refreshLayout.handleLoadResult(records, list, list.size() < PAGE_SIZE ? page : page + 1);
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // Null for both the rows and the page count is how a failure is reported to the
                // helper, unlike the empty list of a successful but empty answer.
                refreshLayout.handleLoadResult(records, null, null);
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        // RxVolley posts asynchronously, so requestPageData returns before any data is in and the
        // callback does the rest.
        RxVolley.post(AppApi.getApiUrlV7("user/rebate/list"), httpParamsBuild.getHttpParams(), callback);
    }

    /** Status as RebateRecordDetailActivity reads it: 1 pending, 2 granted, 4 cancelled, else refused. */
    static String statusText(String status) {
        // A null status matches none of the checks and reads as 申请失败, the same as any unknown
        // code.
        if ("1".equals(status)) {
            return "审核中";
        } else if ("2".equals(status)) {
            return "申请成功";
        } else if ("4".equals(status)) {
            return "申请取消";
        }
        return "申请失败";
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        @Override
        public int getItemCount() {
            // The count follows records directly, so it changes as soon as the helper changes that
            // list.
            return records.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_record, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Final so that the click listener below captures this row's record.
            final GameRebateOrderListResualtBean.ListBean record = records.get(position);
            holder.tvGameName.setText(record.getGamename());
            // create_time is in seconds.
            holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(record.getCreate_time() * 1000L)));
            // The cash is shown as given with the 元 suffix, without rounding or formatting.
            holder.tvMoney.setText(record.getCash() + "元");
            holder.tvStatus.setText(statusText(record.getStatus()));
            // Pending (1) and granted (2) take the theme green; cancelled, refused and any other
            // code take red.
            holder.tvStatus.setTextColor("1".equals(record.getStatus()) || "2".equals(record.getStatus())
                    ? getResources().getColor(R.color.bg_theme_green) : Color.RED);
            // A new listener is set on each bind, so a recycled holder always opens the record
            // bound to it now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RebateRecordDetailActivity.start(v.getContext(), record);
                }
            });
        }

        /**
         * Looks its views up once at creation, so binding only sets values.
         */
        class Holder extends RecyclerView.ViewHolder {
            final TextView tvGameName;
            final TextView tvDate;
            final TextView tvMoney;
            final TextView tvStatus;

            Holder(View view) {
                super(view);
                tvGameName = view.findViewById(R.id.tv_game_name);
                tvDate = view.findViewById(R.id.tv_date);
                tvMoney = view.findViewById(R.id.tv_money);
                tvStatus = view.findViewById(R.id.tv_status);
            }
        }
    }
}
