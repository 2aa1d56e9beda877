/*
 * Shows the user's played-games list and lets them open a game's detail page, open the download
 * manager, or close the screen. onCreate inflates the layout and calls initViews, which finds the
 * title bar and list views, wires the click listeners and ends by calling loadPlayedGames. That
 * method posts a request to the played-list endpoint. On success it replaces the contents of the
 * games list and tells the adapter to redraw, and the item click handler reads the same list by
 * position.
 */
package com.quasanex.app.huov7.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MyGameAdapter;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.util.BgColorUtils;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;

public class MyPlayedGameActivity extends ImmerseActivity {

    TextView titleNameView;
    ImageView titleDownIcon, titleBackIcon;
    RecyclerView recyclerView;
    RelativeLayout titleBar;
    MyGameAdapter adapter;
    /**
     * Filled only by loadPlayedGames and read by the item click handler through the adapter
     * position, so the handler relies on this list's order matching the rows shown.
     */
    private ArrayList<GameBean> games = new ArrayList<>();

    private void initViews() {
        titleNameView = (TextView) findViewById(R.id.tv_titleName);
        titleDownIcon = (ImageView) findViewById(R.id.iv_title_down);
        titleBackIcon = (ImageView) findViewById(R.id.iv_titleLeft);
        recyclerView = (RecyclerView) findViewById(R.id.myRecyclerView);
        titleBar = (RelativeLayout) findViewById(R.id.huo_sdk_rl_title);

        BgColorUtils.setTitleBackground(3, titleBar, mContext);
        titleNameView.setText("我的游戏");
        titleDownIcon.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyGameAdapter(mContext, games);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A detail page opens only when the game id is non-null and at least one character
                // long and the online-status string equals "2"; for any other item the child click
                // does nothing.
                if (games.get(position).getGameid() != null && games.get(position).getGameid().length() >= 1 && games.get(position).getStatusOnLine().equals("2")) {
                    Intent intent = new Intent(mContext, GameDetailActivityBTV2.class);
                    intent.putExtra("gameId", games.get(position).getGameid());
                    intent.putExtra("fromPage", 3);
                    startActivity(intent);
                }
            }
        });

        titleDownIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManagerActivity.start(MyPlayedGameActivity.this);
            }
        });

        titleBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called last so the adapter already exists when the response callback calls
        // notifyDataSetChanged on it.
        loadPlayedGames();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there searches this
        // content view.
        setContentView(R.layout.activity_my_game);
        initViews();
    }

    public void loadPlayedGames() {
        BaseRequestBean bean = new BaseRequestBean();
        // The request body is an empty BaseRequestBean serialized to JSON, and the callback is
        // given the auth key from this same builder instance.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<GameBeanList.RemdDataBean> callback = new HttpNoLoginCallbackDecode<GameBeanList.RemdDataBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(GameBeanList.RemdDataBean data) {
                // A non-null list, even an empty one, replaces the current rows, so an empty
                // server list clears the screen without a toast. Only a null body or null list
                // shows the no-data toast and keeps the old rows.
                if (data != null && data.getList() != null) {
                    games.clear();
                    games.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    AileApplication.showToast(mContext, "暂无数据");
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                // A failure shows the message string from the callback as a toast and leaves the
                // list as it was.
                AileApplication.showToast(mContext, strMsg);
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);

        Log.e("baby", "AppApi.getUrl(AppApi.userMyPlayerGameApi):" + AppApi.getApiUrlV7("user/game/playlist"));
        RxVolley.post(AppApi.getApiUrlV7("user/game/playlist"), httpParamsBuild.getHttpParams(), callback);
    }
}
