/*
 * Hosts the rebate game list. onCreate sets the green title, its name and its right-hand text, and
 * places a new RebateGameListFragment into the fl container. onClick closes the screen from the
 * back arrow or opens ApplyRecordActivity from the right text.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.rebate.ui.fragment.RebateGameListFragment;

/**
 * 返利游戏: the games that offer a rebate (RebateGameListFragment in fl); the title's right text
 * opens the apply records.
 */
public class RebateGameListActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    FrameLayout fl;
    RelativeLayout huoSdkRlTitle;
    TextView tvTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate_game_list);
        ButterKnife.bind(this);
        huoSdkRlTitle.setBackgroundResource(R.mipmap.title_bk_green);
        tvTitleName.setText("返利游戏");
        tvTitleRight.setText("申请记录");
        // The replace runs on every onCreate, so after a recreation a new fragment takes the place
        // of the one the fragment manager restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, RebateGameListFragment.newInstance()).commit();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                ApplyRecordActivity.start(mContext);
                break;
        }
    }
}
