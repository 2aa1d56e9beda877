/*
 * Shows a paged game list through a refresh helper that drives the loading. onCreate sets up the
 * adapter and the helper, registers this activity as the page source and starts a refresh; from
 * then on the helper calls requestPageData for each page. Each request rebuilds its filters from
 * the intent extras plus the current typeId. The GamePage callback hands the result back to the
 * helper with the page number that comes next. The filter path fetches the type list on first use
 * and caches it with a dialog. A pick stores typeId, shows the type's name in the title and
 * reloads the list.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpJsonOnDataSuccessCallBackDialog;
import com.game.sdk.http.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.provider.GameItemViewTypeProvider;
import com.quasanex.app.huov7.ui.dialog.FilterGameDialogUtil;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A paged game list (game/list) under a title, narrowed by the flags it was started with (new, hot,
 * recommended, with servers, in test: 1 = only those), a category and a game type. With showFilter
 * the title's right-hand "筛选" picks the game type from a drop-down grid.
 */
public class GameListActivity extends ImmerseActivity implements AdvRefreshListener {
    /**
     * Sent as the page length, and used by GamePage to decide whether another page may follow.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView recyclerView;
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    SwipeRefreshLayout swrefresh;
    RelativeLayout huoSdkRlTitle;

    private BaseRefreshLayout refreshHelper;
    /**
     * Backing list shared by the adapter and every GamePage; the helper changes it as results
     * arrive.
     */
    private final Items items = new Items();
    /**
     * Starts from the intent extra and is replaced by a filter pick. It is read on every page
     * request, so a pick affects every page after it.
     */
    private String typeId;
    /**
     * Created together with gameTypes and reused for every later show.
     */
    private FilterGameDialogUtil filterDialog;
    /**
     * Null until the first successful type fetch; once it is set, showFilter skips the request.
     */
    private List<GameClassifyListModel.DataBean> gameTypes;

    /**
     * The five flags and category go in under the same keys requestPageData reads back. typeId may
     * be null, meaning no type filter.
     */
    public static void start(int fromPage, Context context, String title, int isNew, int isHot, int isRemd,
                             int isServer, int isTest, int category, String typeId, boolean showFilter) {
        Intent intent = new Intent(context, GameListActivity.class);
        intent.putExtra("fromPage", fromPage);
        intent.putExtra("title", title);
        intent.putExtra("isnew", isNew);
        intent.putExtra("hot", isHot);
        intent.putExtra("remd", isRemd);
        intent.putExtra("server", isServer);
        intent.putExtra("test", isTest);
        intent.putExtra("category", category);
        intent.putExtra("typeId", typeId);
        intent.putExtra("showFilter", showFilter);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        int fromPage = intent.getIntExtra("fromPage", 0);
        typeId = intent.getStringExtra("typeId");
        // The title bar's colour depends on the page the user came from.
        BgColorUtils.setTitleBackground(fromPage, huoSdkRlTitle, this);
        tvTitleName.setText(intent.getStringExtra("title"));
        tvTitleRight.setText("筛选");
        // The filter entry shows only when the caller asked for it. Its text is later replaced by
        // the picked type's name.
        tvTitleRight.setVisibility(intent.getBooleanExtra("showFilter", false) ? View.VISIBLE : View.GONE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewTypeProvider(fromPage));
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh, "暂无游戏");
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);
        // Starts the first load, which the helper turns into a requestPageData call.
        refreshHelper.refresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                showFilter();
                break;
        }
    }

    @Override
    public void requestPageData(final int page) {
        Intent intent = getIntent();
        HttpParams params = AppApi.createSignedParams("game/list");
        // A flag that is 0 or absent is not sent; any other value is sent as it is. For example,
        // hot=1 with everything else 0 sends only hot=1.
        for (String flag : new String[]{"isnew", "hot", "remd", "server", "test", "category"}) {
            if (intent.getIntExtra(flag, 0) != 0) {
                params.put(flag, intent.getIntExtra(flag, 0));
            }
        }
        // A null or empty typeId sends no type filter.
        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeid", typeId);
        }
        params.put("page", page);
        params.put("offset", PAGE_SIZE);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        // The callback carries this page number so it can report the next one.
        request.doRequest(AppApi.getApiUrlV7("game/list"), new GamePage(refreshHelper, items, page));
    }

    /** The game types come once (game/gametype); then the grid drops down under the title. */
    private void showFilter() {
        // Second and later taps reuse the cached types and dialog without a request.
        if (gameTypes != null) {
            // The grid drops down under the title bar into the parent of the refresh layout.
            filterDialog.show(this, huoSdkRlTitle, (ViewGroup) swrefresh.getParent(), gameTypes);
            return;
        }
        HttpParams params = AppApi.createSignedParams("game/gametype");
        params.put("page", 1);
        // Page 1 with the largest int as offset asks for every type in one response.
        params.put("offset", Integer.MAX_VALUE);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/gametype"), new HttpJsonOnDataSuccessCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel data) {
                // A missing or empty list, or an activity that is closing, caches nothing, so the
                // next tap asks again.
                if (data == null || data.getData() == null || data.getData().isEmpty() || isFinishing()) {
                    return;
                }
                gameTypes = data.getData();
                filterDialog = new FilterGameDialogUtil();
                filterDialog.setListener(new FilterGameDialogUtil.IFilterGameDialogListener() {
                    @Override
                    public void onSelected(GameClassifyListModel.DataBean type) {
                        // The type's id becomes the list filter and its name replaces the "筛选"
                        // text. The refresh then reloads the list with the new filter.
                        typeId = type.getTypeid();
                        tvTitleRight.setText(type.getTypename());
                        refreshHelper.refresh();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                // Runs again now that gameTypes is set, which takes the early branch and shows the
                // grid.
                showFilter();
            }
        });
    }

    /** One page of games into a paged list: a full page means another may follow. Also SearchActivity's. */
    static class GamePage extends HttpJsonOnDataSuccessCallBackDialog<GameBeanList> {
        private final BaseRefreshLayout refreshHelper;
        private final Items items;
        private final int page;

        GamePage(BaseRefreshLayout refreshHelper, Items items, int page) {
            this.refreshHelper = refreshHelper;
            this.items = items;
            this.page = page;
        }

        @Override
        public void onDataSuccess(GameBeanList data) {
            // A missing body, data object or list all become null here.
            List<GameBean> list = data == null || data.getData() == null ? null : data.getData().getList();
            if (list == null) {
                // A missing list reports an empty result with one page less; for example, page 3
                // reports 2.
                refreshHelper.handleLoadResult(items, new ArrayList(), page - 1);
                return;
            }
            // A full page of 20 reports page + 1, so the helper may ask for more; a shorter page
            // reports the same page. For example, 20 games on page 2 gives 3, and 7 games gives 2.
            refreshHelper.handleLoadResult(items, list, list.size() == PAGE_SIZE ? page + 1 : page);
        }

        @Override
        public void onDataFailure(int code, String msg, String data) {
            super.onDataFailure(code, msg, data);
            // After the base handling, a null list and a null page report the failure to the
            // helper.
            refreshHelper.handleLoadResult(items, null, null);
        }

        @Override
        public void onFailure(int errorNo, String strMsg, String completionInfo) {
            // Network failures report the same way but skip the base handling.
            refreshHelper.handleLoadResult(items, null, null);
        }
    }
}
