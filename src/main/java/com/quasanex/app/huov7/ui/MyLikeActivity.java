/*
 * Favourites screen with two pages, LikeGameFragment and LikeAcountFragment, in a ViewPager under
 * a sliding tab strip. The caller's "enterPage" extra is passed to the second fragment. When it
 * equals "账号收藏", it also opens the screen on that page. The service text is made visible and
 * contacts customer service, and the back image closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.LikeAcountFragment;
import com.quasanex.app.huov7.ui.fragment.LikeGameFragment;
import com.quasanex.app.huov7.util.WXCustomerServiceUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLikeActivity extends ImmerseActivity {

    /**
     * Adds no extras, so enterPage ends up null when the screen is launched this way.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyLikeActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huo_sdk_rl_title;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.st_like)
    SlidingTabLayout st_like;
    @BindView(R.id.viewpager_like)
    ViewPager viewpager_like;

    private VpAdapter adapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] tabTitles = new String[]{"游戏", "账号商城"};
    /**
     * The empty default is always replaced in setupContent by the intent extra, which can be null.
     */
    String enterPage="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like);
        ButterKnife.bind(MyLikeActivity.this);
        setupContent();
    }

    private void setupContent() {
        // getStringExtra returns null when the extra is absent, and LikeAcountFragment receives
        // that value as is.
        enterPage= getIntent().getStringExtra("enterPage");

        tv_service.setVisibility(View.VISIBLE);
        huo_sdk_rl_title.setBackgroundResource(R.mipmap.title_bk_green);
        tv_titleName.setText("收藏");
        fragments.add(new LikeGameFragment());
        fragments.add(new LikeAcountFragment(enterPage));
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager_like.setAdapter(adapter);
        // A limit of 7 exceeds the two pages, so both fragments stay alive while switching tabs.
        viewpager_like.setOffscreenPageLimit(7);
        st_like.setViewPager(viewpager_like);
        // The null check comes first because the extra may be missing. Any other value leaves the
        // pager on page 0, the game list.
        if(enterPage!=null&&enterPage.equals("账号收藏")){
            viewpager_like.setCurrentItem(1);
        }

    }
    @OnClick({R.id.tv_service,R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service:
                //跳转客服
                WXCustomerServiceUtil.contactCustomerService(this);
                break;

            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
