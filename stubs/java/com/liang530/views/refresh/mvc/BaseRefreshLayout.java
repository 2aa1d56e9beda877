// Small replacement for com.liang530's refresh.mvc (not served): joins a pull-to-refresh view, its list and the page owner.
package com.liang530.views.refresh.mvc;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows an adapter in the list held by the refresh view and, on each pull, asks the
 * {@link AdvRefreshListener} for the first page again.
 */
public abstract class BaseRefreshLayout<T> {

    protected RecyclerView.Adapter adapter;
    protected IDataAdapter<T> dataAdapter;
    protected AdvRefreshListener advRefreshListener;

    /** The view that holds the list. */
    protected abstract View getContentView();

    /** Puts {@code adapter} into the list; an adapter that is also an {@link IDataAdapter} takes the pages. */
    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (adapter instanceof IDataAdapter) {
            dataAdapter = (IDataAdapter<T>) adapter;
        }
        RecyclerView recyclerView = findRecyclerView(getContentView());
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.advRefreshListener = listener;
    }

    /** Called by the refresh view when the user pulls: page 1 is asked for again. */
    protected void onRefresh() {
        if (advRefreshListener != null) {
            advRefreshListener.getPageData(1);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
