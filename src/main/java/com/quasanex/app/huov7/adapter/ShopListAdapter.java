/*
 * Adds two behaviours to ShopjiaoyiListMaihaoAdapter's rows. A tap on a row's ll_parent_shop view
 * opens SellDetailActivity for that account with the given fromPage. A favourite tap posts a
 * ShopListRefreshEvent on the default EventBus.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.app.huov7.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.ui.SellDetailActivity;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The accounts for sale of one game (its detail page's trade tab): the trade list rows; a tap opens
 * the account in the game page's colours, a favourite toggle reloads the list.
 */
public class ShopListAdapter extends ShopjiaoyiListMaihaoAdapter {
    public ShopListAdapter(BaseRefreshLayout refreshLayout, List<ShopListBean.DataBean.ListBean> list, int sortType, final int fromPage) {
        // A null list is replaced by a fresh empty one, so the base always receives a list;
        // sortType is passed on unchanged.
        super(list == null ? new ArrayList<ShopListBean.DataBean.ListBean>() : list, sortType);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on any other child view registered by the base are ignored here.
                if (view.getId() == R.id.ll_parent_shop) {
                    // The position is looked up in getData() at click time, and the id is turned
                    // into a String by concatenation.
                    SellDetailActivity.start4(view.getContext(), getData().get(position).getId() + "", fromPage);
                }
            }
        });
        setLikeClickListener(new LikeClickListner() {
            @Override
            public void onLikeClick(int position) {
                // The event carries nothing about the row or position; any reloading is left to
                // its subscribers.
                EventBus.getDefault().post(new ShopListRefreshEvent());
            }
        });
    }

    /** Called when the list's view goes; the rows hold no reference to the refresh layout. */
    public void release() {
    }
}
