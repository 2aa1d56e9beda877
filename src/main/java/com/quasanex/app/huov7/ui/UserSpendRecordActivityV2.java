/*
 * Shows a titled screen with a view pager of charge-record pages; launch opens it and the title's
 * back button closes it. onCreate inflates the layout and binds the views with ButterKnife.
 * initViews then builds the fragment list, hands it to the pager through VpAdapter and links the
 * tab strip to the pager. One SpendFragment page is added and the tab strip and right-hand title
 * text are hidden, so the screen shows that single page under the title.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.SpendFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class UserSpendRecordActivityV2 extends ImmerseActivity {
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
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;
    @BindView(R.id.activity_game_list)
    LinearLayout activityGameList;
    private List<Fragment> fragments = new ArrayList<>();
    private VpAdapter vpAdapter;
    /**
     * Tab titles handed to VpAdapter in page order, next to the fragments list.
     */
    private String[] titles = new String[] {"坚果币充值记录","游戏充值记录"};

    /**
     * 启动当前界面
     *
     * @param mContext
     */
    public static void launch(Context mContext) {
        // No extras are put on the Intent; the screen reads no input.
        Intent i = new Intent(mContext, UserSpendRecordActivityV2.class);
        mContext.startActivity(i);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        // The back button is the only id handled here; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_spend_record_v2);
        // Binding has to come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        tvTitleName.setText("充值记录");
        fragments.add(SpendFragment.newInstance());
        tvTitleRight.setVisibility(View.GONE);
        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(vpAdapter);
        // Keeps up to three pages on each side of the current one alive off screen.
        vp.setOffscreenPageLimit(3);
        // Has to follow setAdapter, because the tab strip builds its tabs from the pager's
        // adapter.
        tab.setViewPager(vp);
        tab.setVisibility(View.GONE);
    }

}
