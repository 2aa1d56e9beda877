/*
 * Coupon screen with three pages, each a MyWalletFragment built with its own numeric code and the
 * game id from the caller. start puts the game id into the intent under "gameid". setupContent
 * reads it back, passes it to every page, sets the adapter and then attaches the tab strip. Both
 * title-bar buttons close the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MyWalletFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyLimitCouponActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;

    private VpAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Three titles for the three fragments added in setupContent, paired by index in that order.
     */
    private String[] tabTitles = {"待使用", "已使用", "已过期"};
    /**
     * Null when the activity was started without the "gameid" extra.
     */
    private String enterGameId;

    /**
     * The key "gameid" must match the one read in setupContent. A null id is stored and read back
     * as null.
     */
    public static void start(Context context, String enterGameId) {
        Intent intent = new Intent(context, MyLimitCouponActivity.class);
        intent.putExtra("gameid", enterGameId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        setupContent();
    }

    private void setupContent() {
        tvTitleName.setText("优惠券");
        enterGameId = getIntent().getStringExtra("gameid");
        // The codes 21, 22 and 23 are passed unchanged, each with the same game id.
        fragments.add(MyWalletFragment.newInstance(21, enterGameId));
        fragments.add(MyWalletFragment.newInstance(22, enterGameId));
        fragments.add(MyWalletFragment.newInstance(23, enterGameId));
        adapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        vp.setAdapter(adapter);
        // A limit of 3 equals the page count, so all three fragments stay alive.
        vp.setOffscreenPageLimit(3);
        vp.setCanScroll(false);
        // The pager's adapter is set on the line above because the tab strip builds its tabs from
        // it.
        tab.setViewPager(vp);
    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_titleRight})
    public void onClick(View view) {
        // Both ids call finish, so either title-bar view closes the screen.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
