/*
 * Screen for one compensation game: it reads a game id and a stopped-game id from its launch
 * intent and posts both in a signed request. It fills a header (icon, name, one-line text,
 * discount, tags) and a list from the response. The list shares one Items collection between
 * String headings and plan rows, each type drawn by its own registered provider. A scroll listener
 * fades the title bar in over the first 250 pixels. Toolbar icons open messages, downloads or
 * sharing, and start() builds the intent whose extra keys initView reads back.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CompensateGameDetailBean;
import com.quasanex.app.huov7.provider.CompensateDetailListItemViewProvider;
import com.quasanex.app.huov7.provider.CompensateDetailListTitileViewProvider;
import com.quasanex.app.huov7.view.GameTagView;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.liang530.utils.GlideDisplay;
import com.liang530.system.StatusBarUtil;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 补偿游戏专区列表页
 */
public class CompensateGameDetailActivity extends ImmerseActivity {


    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_game_img)
    RoundedImageView ivGameImg;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    @BindView(R.id.gameTagView)
    GameTagView gameTagView;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.ll_size_type)
    LinearLayout llSizeType;
    /**
     * Read from the launch intent in initView and sent as "gameid" and "stopid" with the detail
     * request.
     */
    private String gameId;
    private String stopGameId;

    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Backing list for the adapter: holds String headings and ConsumListBean rows in display
     * order; it is only ever appended to.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensate_detail);
        // Binding must happen before initView, which touches the bound views straight away.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.bg_blue),0);
    }

    private void initView(){
        tvTitleName.setText("游戏专区");
        Intent intent = getIntent();
        gameId = intent.getStringExtra("gameId");
        // The key "stopGameid" (lower-case id) has to match the one start() writes, or the value
        // comes back null.
        stopGameId = intent.getStringExtra("stopGameid");
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // Reads the current offset from the view rather than the callback arguments; the
                // result is the same vertical scroll.
                int scrollY = scrollView.getScrollY();
                // 计算当前的滚动距离与最大高度的比率 0-1 常量250为设置的最大滚动高度
                float scale = (float) scrollY / 250;
                // Worked example: scrollY 125 gives scale 0.5 and alpha 127, a half-transparent
                // green bar; past 250 the colour is set fully opaque instead of letting alpha
                // exceed 255.
                if (scrollY <= 250) {
                    // 比率越大，标题栏背景越不透明，比率为1时完全不透明
                    float alpha = (255 * scale);
                    rl_title.setBackgroundColor(Color.argb((int) alpha, 0, 204, 155));
                } else {
                    rl_title.setBackgroundColor(Color.rgb(0, 204, 155));
                }
            }
        });
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.requestFocus();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Rows need stopGameId, so it is handed to the row provider at registration; both types
        // must be registered before any item of that type is bound.
        multiTypeAdapter.register(CompensateGameDetailBean.DataBean.ConsumListBean.class,new CompensateDetailListItemViewProvider(multiTypeAdapter,stopGameId));
        multiTypeAdapter.register(String.class,new CompensateDetailListTitileViewProvider());
        recyclerView.setAdapter(multiTypeAdapter);
        //网络请求专区游戏列表
        loadCompensateDetail();
    }

    //补偿游戏专区-列表页
    private void loadCompensateDetail(){
        // The same path string is used for signing and for the URL, so changing one without the
        // other would break the signature.
        HttpParams params = AppApi.createSignedParams("game/compensate_detail"); //创建非系统参数，并设置签名
        params.put("gameid",gameId);
        params.put("stopid",stopGameId);
        NetRequest request = NetRequest.request(this);
        request.setParams(params);
        request.doRequest(AppApi.getApiUrlV7("game/compensate_detail"), new HttpJsonCallBackDialog<CompensateGameDetailBean>(){
            @Override
            public void onDataSuccess(CompensateGameDetailBean compensateDetailBean) {

                // When the bean or its data is null, no list is built; the message is shown only
                // when the bean itself is present.
                if (compensateDetailBean!=null&&compensateDetailBean.getData()!=null){
                    // Only the data part is passed on; message and status are ignored once data
                    // exists.
                    showCompensateData(compensateDetailBean.getData());
                }else if (compensateDetailBean!=null){
                    AileApplication.showToast(CompensateGameDetailActivity.this.mContext, compensateDetailBean.getMsg());
                }
            }
        });
    }

    /**
     * Fills the header views, then turns the plan list into headings and rows in items and
     * refreshes the adapter once at the end.
     */
    private void showCompensateData(CompensateGameDetailBean.DataBean dataBean){
        gameTagView.setGameType(dataBean.getType(), 1);
        GlideDisplay.display(ivGameImg, dataBean.getIcon(), R.mipmap.ic_launcher);
        tvGameName.setText(dataBean.getGamename());
        tvGameSize.setText(dataBean.getOneword());
        // The discount value is multiplied by ten and given the 折 suffix as plain text.
        tvRate.setText(dataBean.getDiscount()*10+"折");
        if (dataBean.getConsum_list()!=null&&dataBean.getConsum_list().size()>0){
            for (CompensateGameDetailBean.DataBean.ConsumListBean bean:dataBean.getConsum_list()){
                // Copies the game-wide contact and key fields onto every row, because each row
                // provider sees only its own bean.
                bean.setQq(dataBean.getQq());
                bean.setQq_type(dataBean.getQq_type());
                bean.setAnd_key(dataBean.getAnd_key());
                bean.setIdkey(dataBean.getIdkey());
                // 同一消费档位的标题只添加一次
                if (!items.contains("停服游戏消费"+bean.getStop_consum()+"元")){
                    items.add("停服游戏消费"+bean.getStop_consum()+"元");
                }
                items.add(bean);
            }
            multiTypeAdapter.notifyDataSetChanged();
        }else {
            // With a null or empty list, one String item is added and drawn by the heading
            // provider as the empty-state text.
            items.add("暂无补偿方案");
            multiTypeAdapter.notifyDataSetChanged();
        }

    }

    @OnClick({R.id.iv_titleLeft,R.id.iv_gotoMsg,R.id.iv_downManager, R.id.iv_share})
    public void onClick(View view) {
        // Four toolbar views share this handler; back closes the screen and the other three open
        // other screens on mContext.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.iv_gotoMsg:
                MessageActivity.start(mContext,0);
                break;
            case R.id.iv_downManager:
                DownloadManagerActivity.start(mContext);
                break;
            case R.id.iv_share:
                com.quasanex.app.huov7.share.ui.MakeMoneyActivity.start(mContext);
                break;
        }
    }
    /**
     * start 起动器
     * @param context 上下文
     */
    public static void start(Context context,String gameId,String stopGameId) {
        // Writes the two extras under the exact keys initView reads.
        Intent starter = new Intent(context, CompensateGameDetailActivity.class);
        starter.putExtra("gameId",gameId);
        starter.putExtra("stopGameid",stopGameId);
        context.startActivity(starter);
    }




}
