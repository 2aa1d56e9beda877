/*
 * Shows a screen with two tabs, backed by a withdrawal-account list fragment and a
 * withdrawal-record fragment in a swipeable pager under a sliding tab strip. onCreate inflates the
 * layout, binds the fields, and then initViews builds the fragments, the adapter and the tab link
 * in that order. The back arrow finishes the activity.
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
import com.quasanex.app.huov7.ui.fragment.AccounListFragment;
import com.quasanex.app.huov7.ui.fragment.CashRecordFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class CashManagementActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    SViewPager vp;

    /**
     * Created in initViews and built over the fragments list and the titles array.
     */
    private VpAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The adapter pairs titles with fragments by index, so the first title labels the account list
     * and the second labels the record list.
     */
    private String[] titles = {"提现账户","提现记录"};

    /**
     * Convenience launcher; the given context starts the activity with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CashManagementActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        // Binding must run before initViews, since the annotated fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        tvTitleName.setText("提现管理");
        // Lets the user swipe between the two pages as well as tap the tabs.
        vp.setCanScroll(true);
        // Adding order fixes the page order and must stay aligned with titles.
        fragments.add(AccounListFragment.newInstance());
        fragments.add(CashRecordFragment.newInstance());
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        vp.setAdapter(pagerAdapter);
        // Linked after the adapter is set, because the tab strip builds its tabs from the pager's
        // adapter.
        tab.setViewPager(vp);
    }

    /**
     * Only the back arrow is wired here; the switch ignores any other id.
     */
    @OnClick(R.id.iv_titleLeft)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }
}
