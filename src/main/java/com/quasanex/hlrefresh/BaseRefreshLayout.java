/*
 * Tracks the paging state: the last page added, the page in flight and whether more pages exist.
 * That state drives the abstract view hooks. refresh and loadMore send page requests to the
 * listener. Every request should be answered by a handleLoadResult call, which merges the page
 * into the data adapter or the given list and then picks a footer. Only one request is tracked at
 * a time.
 */
package com.quasanex.hlrefresh;

import androidx.recyclerview.widget.RecyclerView;

import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging over a list: refresh() asks the listener for page 1, reaching the end of the list asks
 * for the page after the last one loaded, and handleLoadResult puts the page into the list. The
 * view side (refresh indicator, footer with the empty / no-more text) is the subclass's.
 */
public abstract class BaseRefreshLayout {
    /**
     * Footer states passed to showFooter; how each one looks is left to the subclass.
     */
    protected static final int FOOTER_NONE = 0;
    protected static final int FOOTER_LOADING = 1;
    protected static final int FOOTER_NO_MORE = 2;
    protected static final int FOOTER_EMPTY = 3;

    protected RecyclerView.Adapter adapter;
    protected IDataAdapter dataAdapter;
    private AdvRefreshListener advRefreshListener;
    private boolean loadMoreEnabled = true;
    /** Last page put into the list, 0 before the first. */
    private int currentPage = 0;
    /** Page asked for and not answered yet, 0 when none. */
    private int loadingPage = 0;
    /**
     * False until a page arrives whose number is below maxPage, so loadMore does nothing before
     * the first successful load.
     */
    private boolean hasMore = false;

    public void setAdvRefreshListener(AdvRefreshListener advRefreshListener) {
        this.advRefreshListener = advRefreshListener;
    }

    /** The list adapter; the helper shows it, with its footer, in the list view. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Handed straight to the subclass to place in its list.
        attachAdapter(adapter);
    }

    /** An adapter that takes each page itself (IDataAdapter.notifyDataChanged). */
    public void setDataAdapter(IDataAdapter dataAdapter) {
        this.dataAdapter = dataAdapter;
        // An IDataAdapter that is also a RecyclerView.Adapter becomes the list adapter too, so one
        // object both takes the pages and is shown.
        if (dataAdapter instanceof RecyclerView.Adapter) {
            setAdapter((RecyclerView.Adapter) dataAdapter);
        }
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /** Reloads from page 1. */
    public void refresh() {
        // Set before the listener is called, so a result delivered synchronously inside
        // requestPageData is already handled as page 1.
        loadingPage = 1;
        showRefreshing(true);
        if (advRefreshListener != null) {
            advRefreshListener.requestPageData(1);
        }
    }

    /** Asks for the next page, unless one is loading or the last page is in. */
    protected void loadMore() {
        if (!loadMoreEnabled || !hasMore || loadingPage != 0) {
            return;
        }
        // Asks for the page after the last one added. With pages 1 and 2 in, this asks for 3. A
        // failed page 3 leaves currentPage at 2, so the retry asks for 3 again.
        loadingPage = currentPage + 1;
        if (advRefreshListener != null) {
            advRefreshListener.requestPageData(loadingPage);
        }
    }

    /**
     * Puts a loaded page into the list: replaces {@code current} on page 1, appends to it after.
     * {@code newPage} null means the load failed: the list stays, and the same page is asked for
     * again next time. {@code maxPage} is the number of pages, null when unknown (no more pages).
     */
    public void handleLoadResult(List current, List newPage, Integer maxPage) {
        // A result with no request pending (loadingPage 0) is also taken as a refresh and replaces
        // the list.
        boolean isRefresh = loadingPage <= 1;
        int page = isRefresh ? 1 : loadingPage;
        // Cleared before the adapters are touched, so loadMore can run again by the time the
        // footer shows.
        loadingPage = 0;
        showRefreshing(false);
        if (newPage != null) {
            // Copied so later changes to the caller's page list do not reach the adapter or the
            // current list.
            List added = new ArrayList(newPage);
            if (dataAdapter != null) {
                dataAdapter.notifyDataChanged(added, isRefresh);
            } else {
                if (isRefresh) {
                    current.clear();
                }
                current.addAll(added);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            currentPage = page;
            // More pages exist only when the total is known and not yet reached: page 2 of maxPage
            // 3 leaves more, page 3 of 3 does not.
            hasMore = maxPage != null && page < maxPage;
        }
        // Emptiness is checked after merging. A failed refresh over a non-empty list keeps the
        // list and shows no footer, while any empty list shows the empty footer.
        boolean empty = dataAdapter != null ? dataAdapter.isEmpty() : current.isEmpty();
        if (empty) {
            showFooter(FOOTER_EMPTY);
        } else if (newPage == null) {
            showFooter(FOOTER_NONE);
        } else if (hasMore && loadMoreEnabled) {
            // The loading footer appears only while loading more is enabled; with it disabled, the
            // no-more footer shows even when pages remain.
            showFooter(FOOTER_LOADING);
        } else {
            showFooter(FOOTER_NO_MORE);
        }
    }

    protected abstract void attachAdapter(RecyclerView.Adapter adapter);

    protected abstract void showRefreshing(boolean refreshing);

    protected abstract void showFooter(int footerState);
}
