/*
 * Reuses ShopListAdapter's rows, detail-opening tap and reload-on-favourite event unchanged. It
 * always passes sort type 0 and the caller's fromPage.
 */
package com.quasanex.app.huov7.adapter;

import com.quasanex.app.huov7.model.ShopListBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import java.util.List;

/**
 * The accounts sellers offered for one want-to-buy post (dealId): trade list rows that open the
 * account in the fromPage colours.
 */
public class ShopFeedBackListAdapter extends ShopListAdapter {

    public ShopFeedBackListAdapter(BaseRefreshLayout refreshLayout, List<ShopListBean.DataBean.ListBean> list, int page,
                                   boolean showStatus, String dealId, int fromPage) {
        super(refreshLayout, list, 0, fromPage);
    }

    /** Empties the list when its screen goes. */
    public void clear() {
        // Works on getData() in place, so the rows shown change once the adapter is next notified.
        getData().clear();
    }
}
