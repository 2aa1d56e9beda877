/*
 * Ties a pull-to-refresh layout, and the first RecyclerView found inside it, to the paging logic
 * of BaseRefreshLayout. A pull calls refresh(), and scrolling down onto the bottom edge calls
 * loadMore(). The base class reports back through showRefreshing and showFooter. attachAdapter
 * wraps the caller's adapter in FooterAdapter, which appends one extra row whenever footerState is
 * not FOOTER_NONE and forwards every other position and change notification to the wrapped
 * adapter. The footer reads footerState, emptyText and nodataTop each time it is bound, so
 * showFooter only stores the state and asks for a rebind.
 */
package com.quasanex.hlrefresh;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * Paging over a SwipeRefreshLayout and the RecyclerView inside it: pulling down refreshes, and a
 * footer row under the list says "loading" while more pages exist (showing it asks for the next
 * page), "no more" after the last page, or the empty text when the list is empty. With
 * {@code nodataTop} the empty text sits at the top of the list instead of its middle.
 */
public class MVCSwipeRefreshHelper extends BaseRefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final String emptyText;
    private final boolean nodataTop;
    /**
     * Null until attachAdapter runs. A showFooter call before that only records the state, and the
     * first footer bound afterwards picks it up.
     */
    private FooterAdapter footerAdapter;
    /**
     * Starts as FOOTER_NONE, so the list has no footer row until the base class calls showFooter.
     */
    private int footerState = FOOTER_NONE;

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this(swipeRefreshLayout, "暂无数据", false);
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, String emptyText) {
        this(swipeRefreshLayout, emptyText, false);
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, boolean nodataTop) {
        this(swipeRefreshLayout, "暂无数据", nodataTop);
    }

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, String emptyText, boolean nodataTop) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
        this.nodataTop = nodataTop;
        // Null when the layout holds no RecyclerView. In that case no scroll listener is added, so
        // loadMore never comes from scrolling, and attachAdapter sets the adapter on nothing.
        this.recyclerView = findRecyclerView(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // dy > 0 keeps upward scrolls and zero-movement layout passes from paging.
                    // canScrollVertically(1) turns false once the bottom edge is reached. Several
                    // downward scroll events at the bottom can each pass this test, so loadMore
                    // may be called more than once in a row.
                    if (dy > 0 && !view.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    /**
     * Depth-first and checks the view itself before its children. A RecyclerView passed in
     * directly is returned as is, and with several lists in the layout the first one in child
     * order wins.
     */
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

    @Override
    protected void attachAdapter(RecyclerView.Adapter adapter) {
        // Each call builds a new wrapper. footerState lives on the helper, not on the wrapper, so
        // the current footer state carries over to a new adapter.
        footerAdapter = new FooterAdapter(adapter);
        if (recyclerView != null) {
            recyclerView.setAdapter(footerAdapter);
        }
    }

    @Override
    protected void showRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected void showFooter(int footerState) {
        // Stored before notifying, so getItemCount and bindFooter already see the new state during
        // the rebind that follows.
        this.footerState = footerState;
        if (footerAdapter != null) {
            // A full rebind is needed because the footer can appear, disappear or change text. For
            // example, going from FOOTER_NONE to FOOTER_LOADING with 20 inner items changes the
            // count from 20 to 21.
            footerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * View type reserved for the footer row. An inner adapter returning this same value would have
     * its rows treated as footers.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 17;

    /** The caller's adapter plus one footer row at the end; the caller's notifications pass through. */
    private class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Positions below inner.getItemCount() belong to the wrapped adapter unchanged. The
         * footer, when present, sits exactly at that count.
         */
        private final RecyclerView.Adapter inner;

        FooterAdapter(RecyclerView.Adapter inner) {
            this.inner = inner;
            // Inner notifications are passed on with the same positions. This holds only because
            // the footer always comes after every inner row, so inner position n is also wrapper
            // position n.
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            // With 0 inner items and FOOTER_EMPTY, the footer is the only row, which is how the
            // empty text appears on an empty list.
            return inner.getItemCount() + (footerState == FOOTER_NONE ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position < inner.getItemCount() ? inner.getItemViewType(position) : TYPE_FOOTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != TYPE_FOOTER) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER_HORIZONTAL);
            footer.setTextColor(Color.GRAY);
            footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // 16dp converted to pixels: at a density of 2.0 that is 32 px on each side.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            // Empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(footer) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position);
                return;
            }
            // Only footer positions reach here, and footer holders are always TextViews made in
            // onCreateViewHolder, so the cast holds.
            bindFooter((TextView) holder.itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (position < inner.getItemCount()) {
                inner.onBindViewHolder(holder, position, payloads);
                return;
            }
            // Payloads are ignored for the footer, which is always rebound in full.
            bindFooter((TextView) holder.itemView);
        }

        private void bindFooter(TextView footer) {
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (footerState == FOOTER_EMPTY) {
                footer.setText(emptyText);
                footer.setGravity(nodataTop ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER);
                // Without nodataTop, the empty row takes the list's full height, so CENTER puts
                // the text in the middle of the visible area. A height of 0 means the list is not
                // laid out yet, and the row then wraps its text.
                if (!nodataTop && recyclerView != null && recyclerView.getHeight() > 0) {
                    height = recyclerView.getHeight();
                }
            } else {
                footer.setText(footerState == FOOTER_LOADING ? "加载中..." : "没有更多了");
                footer.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            // Set on every bind because one recycled footer holder can switch between the empty
            // state's full height and the wrap-content height of the other states.
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (footerState == FOOTER_LOADING && recyclerView != null) {
                // Shown means the end of the list was reached: ask for the next page once layout is done.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                });
            }
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            // Footer holders were created by this wrapper, so the inner adapter only hears about
            // holders it made itself.
            if (holder.getItemViewType() != TYPE_FOOTER) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Attach and detach are passed through, so the inner adapter receives the same calls
            // it would get if it were set on the list directly.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
