/*
 * search drives everything: it trims the keyword, empties the shared list, shows or hides the view
 * and, for a non-empty keyword, requests the first page from gift/list. The adapter holds the same
 * list object, so clearing or adding to gifts and then calling notifyDataSetChanged is how the
 * rows change. Each request remembers the keyword it was made for, and the callback compares that
 * keyword with the current one before adding anything.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.adapter.GameGiftListAdapter;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GiftListBean;
import com.quasanex.app.huov7.model.GiftListItem;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift search's results over the gift list: the first page of gifts whose game or name holds
 * the keyword; hidden while the keyword is empty.
 */
public class GameGiftSearchView extends FrameLayout {
    private final List<GiftListItem> gifts = new ArrayList<>();
    /**
     * The adapter gets this list object, and the field is never replaced, so changes to gifts are
     * what the adapter shows.
     */
    private final GameGiftListAdapter adapter = new GameGiftListAdapter(gifts);
    private String keyword = "";

    public GameGiftSearchView(Context context) {
        this(context, null);
    }

    public GameGiftSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void search(String keyword) {
        // A keyword of only spaces counts as empty and hides the view; the argument must not be
        // null.
        this.keyword = keyword.trim();
        // The list is cleared before any request, so old results never show under a new keyword.
        gifts.clear();
        adapter.notifyDataSetChanged();
        setVisibility(TextUtils.isEmpty(this.keyword) ? GONE : VISIBLE);
        if (TextUtils.isEmpty(this.keyword)) {
            return;
        }
        // Captured for the callback, which compares it with the field once the answer arrives.
        final String asked = this.keyword;
        HttpParams httpParams = AppApi.createSignedParams("gift/list");
        httpParams.put("keyword", asked);
        // Always page 1 with offset 20; no later page is requested.
        httpParams.put("page", 1);
        httpParams.put("offset", 20);
        NetRequest request = NetRequest.request(this);
        request.setParams(httpParams);
        request.doRequest(AppApi.getApiUrlV7("gift/list"), new HttpJsonCallBackDialog<GiftListBean>() {
            @Override
            public void onDataSuccess(GiftListBean data) {
                // An answer to an older keyword is dropped.
                if (!asked.equals(GameGiftSearchView.this.keyword) || data == null || data.getData() == null
                        || data.getData().getList() == null) {
                    return;
                }
                // Results go into the list cleared in search; after typing "ab" and then "abc",
                // only the answer for "abc" is added.
                gifts.addAll(data.getData().getList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
