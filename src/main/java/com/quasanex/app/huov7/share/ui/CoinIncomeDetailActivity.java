/*
 * Shows the detail screen for one coin income record. onCreate inflates the layout, binds the
 * annotated views and then calls initData. initData sets the title, reads the int extra "id" into
 * detailId and calls loadDetail. The title bar's back arrow ends the activity.
 */
package com.quasanex.app.huov7.share.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.view.LoadStatusView;

/**
 * 金币收入详情页
 */
public class CoinIncomeDetailActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_friend_name)
    TextView tvFriendName;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ptb)
    TextView tvPtb;
    @BindView(R.id.loadview)
    LoadStatusView loadview;

    //详情id
    private int detailId = 0;

    /**
     * Only the back arrow is routed here; it closes the screen and returns to the previous one.
     */
    @OnClick({R.id.iv_titleLeft})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_income_detail);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. It must also come before initData, which writes to tvTitleName.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitleName.setText("收入详情");
        // The field's own value serves as the default, so a launch without an "id" extra leaves
        // detailId at 0.
        detailId = getIntent().getIntExtra("id", detailId);

        loadDetail();
    }

    private void loadDetail() {

    }
}
