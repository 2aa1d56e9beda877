/*
 * Hosts MainMakeMoneyFragment in a frame under a title bar reading 分享好友. It has a back arrow that
 * finishes the activity and a status bar tinted with the bg_blue colour.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MainMakeMoneyFragment;
import com.jaeger.library.StatusBarUtil;

public class MakeMoneyActivity extends ImmerseActivity {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        ButterKnife.bind(this);
        initFragment();
    }

    private void initFragment() {
        tvTitleName.setText("分享好友");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so a fragment the manager restores into the frame after
        // recreation is swapped out instead of stacked under a new one.
        transaction.replace(R.id.fl, MainMakeMoneyFragment.newInstance());
        transaction.commit();
    }

    @OnClick(R.id.iv_titleLeft)
    public void onClick() {
        finish();
    }
    
    @Override
    protected void setStatusBarColor() {
        // Overrides the base class hook so this screen's status bar uses bg_blue, passing 0 as the
        // library's alpha argument.
        StatusBarUtil.setColor(mActivity, getResources().getColor(R.color.bg_blue), 0);
    }
}
