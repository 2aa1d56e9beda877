/*
 * Shows a paged list of compensation records fetched from user/compensate/list.
 * MVCSwipeRefreshHelper drives the paging: its refresh and load-more call requestPageData with a
 * page number, and each response goes back to it through handleLoadResult together with the
 * records list, which the helper fills and RecordAdapter reads. The list loads when the view is
 * first built and again each time the fragment is shown.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CompensateRecordListBean;
import com.quasanex.app.huov7.model.ListRequestBean;
import com.quasanex.app.huov7.ui.CompensateDetailActivity;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Compensation centre "已领取" tab: the packages the user has claimed (user/compensate/list), ten a
 * page; a row opens the package's detail.
 */
public class GetCompensateListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Sent as the request's offset and also used to turn the server's total count into a page
     * count, so the two must stay equal.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled only by the refresh helper through handleLoadResult and read by RecordAdapter; both
     * must work on this one instance.
     */
    private final List<CompensateRecordListBean.ListBean> records = new ArrayList<>();
    private BaseRefreshLayout refreshLayout;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_get_compensate_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout = new MVCSwipeRefreshHelper(swrefresh, "暂无领取记录");
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(new RecordAdapter());
        // Loads the first page as soon as the view exists.
        refreshLayout.refresh();
    }

    /** Shown again (a claim may have been made on the other tab or a detail page): read again. */
    @Override
    protected void onFragmentShow() {
        super.onFragmentShow();
        // refreshLayout is set only in onCreateViewLazy, so this skips the reload while it is
        // still null.
        if (refreshLayout != null) {
            refreshLayout.refresh();
        }
    }

    @Override
    public void requestPageData(final int page) {
        ListRequestBean requestBean = new ListRequestBean();
        // Page and page size travel as strings inside the JSON body; the callback is given the
        // same build's auth key.
        requestBean.setPage(page + "");
        requestBean.setOffset(PAGE_SIZE + "");
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<CompensateRecordListBean> callback = new HttpCallbackDecode<CompensateRecordListBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(CompensateRecordListBean data) {
                if (data != null && data.getList() != null) {
                    // The page count rounds up with double division: a count of 23 gives ceil(2.3)
                    // = 3 pages, a count of 20 gives 2, and 0 gives 0.
                    refreshLayout.handleLoadResult(records, data.getList(), (int) Math.ceil(data.getCount() / (double) PAGE_SIZE));
                } else {
                    // A missing body or list counts as an empty result with zero pages, not as a
                    // failure.
                    refreshLayout.handleLoadResult(records, new ArrayList(), 0);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // A failure reports null for both the list and the page count, where the empty
                // case above reports an empty list and 0.
                refreshLayout.handleLoadResult(records, null, null);
            }
        };
        // Error toasts are shown, but no loading dialog.
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getApiUrlV7("user/compensate/list"), httpParamsBuild.getHttpParams(), callback);
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        @Override
        public int getItemCount() {
            return records.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compensate_record, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The record is captured as final so the click listener opens the record bound to this
            // row at bind time.
            final CompensateRecordListBean.ListBean record = records.get(position);
            holder.tvGameName.setText(record.getGamename());
            holder.tvDesc.setText(record.getDesc());
            // create_time is in seconds.
            holder.tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(record.getCreate_time() * 1000L)));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen needs both the record id and its stopid.
                    CompensateDetailActivity.start(v.getContext(), record.getId(), record.getStopid());
                }
            });
        }

        /**
         * Holds the row's three text views, looked up once when a row is inflated and reused on
         * every bind.
         */
        class Holder extends RecyclerView.ViewHolder {
            final TextView tvGameName;
            final TextView tvDesc;
            final TextView tvDate;

            Holder(View view) {
                super(view);
                tvGameName = view.findViewById(R.id.tv_game_name);
                tvDesc = view.findViewById(R.id.tv_desc);
                tvDate = view.findViewById(R.id.tv_date);
            }
        }
    }
}
