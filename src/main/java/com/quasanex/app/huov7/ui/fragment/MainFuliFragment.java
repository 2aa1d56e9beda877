/*
 * Inflates the welfare tab's layout and hands title-bar clicks to
 * MainNewsFragment.onTitleBarClick, so this tab and the news tab share one click handler.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

/** The welfare tab's frame: its title bar opens the search, the download manager and the messages. */
public class MainFuliFragment extends AutoLazyFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout swrefresh;
    ImageView ivGotoMsg;
    LinearLayout activityMain;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_fuli);
    }

    /**
     * Ids that onTitleBarClick does not handle do nothing.
     */
    public void onClick(View view) {
        MainNewsFragment.onTitleBarClick(mContext, view.getId());
    }
}
