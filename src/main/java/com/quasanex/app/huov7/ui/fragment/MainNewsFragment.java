/*
 * Inflates the news tab's layout and routes its title-bar clicks through the static
 * onTitleBarClick, which MainFuliFragment also calls with its own context. Search and the download
 * manager open for anyone; messages need a login.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.LoginActivity;
import com.quasanex.app.huov7.ui.MessageActivity;
import com.quasanex.app.huov7.ui.SearchActivity;
import com.quasanex.app.huov7.util.AppLoginControl;

/** The news tab's frame: its title bar opens the search, the download manager and the messages. */
public class MainNewsFragment extends AutoLazyFragment {
    TextView mainGameSearch;
    ImageView ivTjDownManager;
    ImageView ivGotoMsg;
    RelativeLayout rlGotoMsg;
    SlidingTabLayout tabMainGame;
    SViewPager vpMainNews;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_news);
    }

    public void onClick(View view) {
        onTitleBarClick(mContext, view.getId());
    }

    /** The title bar shared by the news and welfare tabs. */
    static void onTitleBarClick(Context context, int id) {
        switch (id) {
            case R.id.main_gameSearch:
                Intent intent = new Intent(context, SearchActivity.class);
                // Search is opened with fromPage 0 and -1 for both requestCode and resultCode.
                intent.putExtra("fromPage", 0);
                intent.putExtra("requestCode", -1);
                intent.putExtra("resultCode", -1);
                context.startActivity(intent);
                break;
            case R.id.iv_tj_downManager:
                DownloadManagerActivity.start(context);
                break;
            case R.id.rl_goto_msg:
                if (AppLoginControl.isLoggedIn()) {
                    MessageActivity.start(context, 0);
                } else {
                    // A logged-out user goes to LoginActivity with "MessageActivity" and 0, the
                    // same index the logged-in branch passes to MessageActivity.start.
                    LoginActivity.start(context, "", "MessageActivity", 0);
                }
                break;
        }
    }
}
