/*
 * Two panels share the screen: the hot-types grid shown before a search, and the swipe-refresh
 * result list shown after one. search() picks the word, stores it in keyword and in the history,
 * swaps the panels and asks refreshHelper to refresh. The helper then calls requestPageData with
 * page numbers, and each reply is handed to GameListActivity.GamePage together with items. The
 * fromPage, requestCode and resultCode extras go to GameItemViewTypeProvider, which handles taps
 * on results. A "str" extra starts a search right away; without it the hot types are loaded.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SearchHotAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.HotTypeBean;
import com.quasanex.app.huov7.provider.GameItemViewTypeProvider;
import com.quasanex.app.huov7.util.HistoryDBHelper;
import com.quasanex.app.huov7.util.SearchHistoryUtil;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Game search: the word typed (or, left empty, the search guide shown as hint) is searched on the
 * server and kept in the local search history. Started with a request code other than -1 (from
 * CountQiugouFabuActivity) a tap on a result returns that game as "SelectGameEvent".
 */
public class SearchActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Sent as offset on every search request.
     */
    private static final int PAGE_SIZE = 20;

    ImageView ivGotoMsg;
    EditText etSearch;
    ImageView ivSearch;
    LinearLayout llHotSearch;
    RecyclerView rcySearchReault;
    SwipeRefreshLayout swrefresh;
    LinearLayout activitySearch;
    TextView tv_cancel;
    RelativeLayout rl_search;

    private BaseRefreshLayout refreshHelper;
    private final Items items = new Items();
    private final List<HotTypeBean.DataBean.ListBean> hotTypes = new ArrayList<>();
    private SearchHotAdapter hotAdapter;
    /**
     * The search word read by requestPageData. Only search() changes it, so later pages and
     * pull-to-refresh keep querying the last word searched.
     */
    private String keyword = "";
    /** The word the server suggests (game/guide), searched when nothing is typed. */
    private CharSequence guide;

    /** Opens the search to pick a game: the choice comes back to activity's onActivityResult. */
    public static void start(Activity activity, int fromPage, int requestCode, int resultCode) {
        // onCreate reads these three back; a missing requestCode or resultCode defaults to -1 and
        // a missing fromPage to 0.
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("resultCode", resultCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int fromPage = intent.getIntExtra("fromPage", 0);
        int requestCode = intent.getIntExtra("requestCode", -1);
        int resultCode = intent.getIntExtra("resultCode", -1);
        // guide comes from the "searchGuide" extra, which start() never sets, so it is null when
        // the screen is opened through start().
        guide = intent.getCharSequenceExtra("searchGuide");
        if (!TextUtils.isEmpty(guide)) {
            etSearch.setHint(guide);
        }
        // The transition name pairs this search bar with a view of the same name in the opening
        // screen, for a shared-element animation.
        rl_search.setTransitionName("shareView");

        rcySearchReault.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The provider gets the caller's fromPage, requestCode and resultCode so that a tap on a
        // result can act for that caller.
        adapter.register(GameBean.class, new GameItemViewTypeProvider(this, fromPage, requestCode, resultCode));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "没有找到相关游戏");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        RecyclerView hotRecycler = findViewById(R.id.rcy_hot_search);
        hotRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        hotAdapter = new SearchHotAdapter(this, hotTypes);
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes hotTypes directly, the same list the adapter shows; the 3 is
                // passed to RankTypeActivity.start as is.
                RankTypeActivity.start(SearchActivity.this, hotTypes.get(position).getTypeid(), 3);
            }
        });
        hotRecycler.setAdapter(hotAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false lets other
                // actions go on to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        // A preset word fills the box and is searched at once, and in that case the hot types are
        // never loaded.
        CharSequence str = intent.getCharSequenceExtra("str");
        if (!TextUtils.isEmpty(str)) {
            etSearch.setText(str);
            search();
        } else {
            showHotSearch();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                search();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /** Searches the typed word, or the guide when nothing is typed; with neither, asks for a word. */
    private void search() {
        String word = etSearch.getText().toString().trim();
        // A box holding only spaces trims to empty, so the guide is searched instead when there is
        // one.
        if (word.isEmpty() && guide != null) {
            word = guide.toString().trim();
        }
        if (word.isEmpty()) {
            AileApplication.showToast(this, "请输入搜索内容");
            return;
        }
        keyword = word;
        // A fresh HistoryDBHelper opens the database on each search. The word is saved before the
        // request is sent, so it is recorded even if the search fails.
        SearchHistoryUtil.addHistory(new HistoryDBHelper(this, null, 1).getWritableDatabase(), word);
        // The switch from the hot panel to the result list only goes one way: nothing here shows
        // the hot panel again.
        llHotSearch.setVisibility(View.GONE);
        swrefresh.setVisibility(View.VISIBLE);
        // refresh starts again from the first page through requestPageData, using the keyword just
        // set.
        refreshHelper.refresh();
    }

    @Override
    public void requestPageData(final int page) {
        HttpParams params = AppApi.createSignedParams("search/index");
        params.put("searchtype", "game");
        params.put("q", keyword);
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        // The reply goes to GameListActivity.GamePage along with the helper, the shared items and
        // this page number, and filling the list is its work.
        request.doRequest(AppApi.getApiUrlV7("search/index"), new GameListActivity.GamePage(refreshHelper, items, page));
    }

    /** Before a search: the hot game types, each opening its ranking. */
    private void showHotSearch() {
        llHotSearch.setVisibility(View.VISIBLE);
        swrefresh.setVisibility(View.GONE);
        NetRequest request = NetRequest.request(this);
        request.setParams(AppApi.createSignedParams("game/hottype"));
        request.doRequest(AppApi.getApiUrlV7("game/hottype"), new HttpJsonOnDataSuccessCallBackDialog<HotTypeBean>() {
            @Override
            public void onDataSuccess(HotTypeBean data) {
                // An incomplete reply leaves the hot grid as it was.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    hotTypes.clear();
                    hotTypes.addAll(data.getData().getList());
                    hotAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
