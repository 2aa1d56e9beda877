/*
 * Keeps a four-tab selector and an optional ViewPager in step in both directions. A tap maps the
 * clicked id to a page, marks that tab and, if a pager is set, moves the pager. The pager's page
 * changes call back into setCurrentTab. setCurrentTab marks the title and the icon at the same
 * index, and shows the arrow only for the first tab.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;

/**
 * The account-trading tab's page selector: buy (0), sell (1), want-to-buy (2) and my deals (3).
 * A tap shows the page; the pager's page marks its tab.
 */
public class ShopSelectTabView extends LinearLayout {
    LinearLayout ll_buy;
    ImageView iv_buy;
    ImageView iv_shell;
    ImageView iv_wode;
    RelativeLayout rl_my_qiugou;
    ImageView iv_qiugou;
    TextView tv_my_qiugou;
    RelativeLayout rlActivityList;
    TextView tvActivityList;
    TextView tvLaunchActivity;
    TextView tvMyActivity;
    ImageView ivBuyArrow;
    RelativeLayout rlMyActivity;

    private ViewPager viewPager;

    public ShopSelectTabView(Context context) {
        this(context, null);
    }

    public ShopSelectTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_shop_select_tab, this);
        ButterKnife.bind(this);
        setCurrentTab(0);
    }

    /**
     * A page move started by a tap also comes back through this listener and marks the same tab
     * again, which changes nothing. A new listener is added on every call.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentTab(position);
            }
        });
    }

    /** Marks tab position as the chosen one. */
    public void setCurrentTab(int position) {
        // Titles and icons are paired by index, so both arrays must list the tabs in page order:
        // index i of each belongs to page i.
        TextView[] titles = {tvActivityList, tvLaunchActivity, tv_my_qiugou, tvMyActivity};
        ImageView[] icons = {iv_buy, iv_shell, iv_qiugou, iv_wode};
        // A position outside 0 to 3 matches no index, so no tab is marked and the arrow is hidden.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setSelected(i == position);
            icons[i].setSelected(i == position);
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the row does not shift when the
        // tab changes.
        ivBuyArrow.setVisibility(position == 0 ? VISIBLE : INVISIBLE);
    }

    public void onClick(View v) {
        int page;
        switch (v.getId()) {
            case R.id.ll_shell:
                page = 1;
                break;
            case R.id.rl_my_qiugou:
                page = 2;
                break;
            case R.id.rl_my_deal:
                page = 3;
                break;
            // Any other id, including the buy tab's, maps to page 0.
            default:
                page = 0;
                break;
        }
        setCurrentTab(page);
        if (viewPager != null) {
            viewPager.setCurrentItem(page);
        }
    }
}
