/*
 * Loads gifts page by page from gift/list through MVCSwipeRefreshHelper, which calls
 * requestPageData and takes each result back through handleLoadResult with the total page count.
 * Separately, every edit of the search box is passed to GameGiftSearchView.search. The paged
 * request never carries the keyword. Only the back control is handled in onClick.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameGiftListAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.view.GameGiftSearchView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利礼包: every game's gifts, paged, with a search by game or gift name whose results cover the
 * list while a keyword is typed.
 */
public class FuliGiftActivity extends ImmerseActivity implements AdvRefreshListener {
    ImageView ivGotoMsg;
    RelativeLayout ivTitleLeft;
    EditText etGameGiftSearch;
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    LinearLayout activityFuliGift;
    GameGiftSearchView gameGiftSearchView;

    private BaseRefreshLayout refreshHelper;
    /**
     * Backing list of GameGiftListAdapter, passed to each handleLoadResult call.
     */
    private final List<GiftListItem> gifts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuli_gift);
        ButterKnife.bind(this);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无礼包");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshHelper.setAdapter(new GameGiftListAdapter(gifts));
        // Registered before the first refresh so the helper can request pages.
        refreshHelper.setAdvRefreshListener(this);
        etGameGiftSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including deletions, so clearing the box also sends an
                // empty keyword.
                gameGiftSearchView.search(s.toString());
            }
        });
        // Loads the first page right away; the search view is driven only by typing.
        refreshHelper.refresh();
    }

    @Override
    public void requestPageData(final int page) {
        HttpParams httpParams = AppApi.createSignedParams("gift/list");
        // offset 20 is the page size and has to stay equal to the 20.0 used for the page count.
        httpParams.put("page", page);
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("gift/list"), new HttpJsonCallBackDialog<GiftListBean>() {
            @Override
            public void onDataSuccess(GiftListBean data) {
                if (data == null || data.getData() == null || data.getData().getList() == null) {
                    // A missing list is passed on as null data and a null page count, the same as
                    // a failure.
                    refreshHelper.handleLoadResult(gifts, null, null);
                    return;
                }
                // Pages are the count divided by 20 and rounded up: 61 gifts give 3.05, so 4
                // pages.
                refreshHelper.handleLoadResult(gifts, data.getData().getList(), (int) Math.ceil(data.getData().getCount() / 20.0));
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String t) {
                refreshHelper.handleLoadResult(gifts, null, null);
            }
        });
    }

    public void onClick(View view) {
        // Only the back control closes the screen; any other id is ignored.
        if (view.getId() == R.id.iv_titleLeft) {
            finish();
        }
    }
}
