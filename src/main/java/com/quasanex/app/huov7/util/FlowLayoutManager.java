/*
 * On every layout pass, scraps all children and places every item again from the top-left padding.
 * It moves an x cursor to the right and wraps to a new row whose top is the previous row's bottom,
 * set by that row's tallest item. Auto-measure lets the RecyclerView take its wrap_content size
 * from the children placed here.
 */
package com.quasanex.app.huov7.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays items out left to right, starting a new row when the next one does not fit. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Margins are counted in the item's width and height, so neighbours keep their spacing
            // and layoutDecoratedWithMargins can take them back off.
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // The x > left test keeps an item wider than the whole row on a row of its own,
            // instead of wrapping before it again and again. Example: with a row from 0 to 300 and
            // items 120 wide, the third starts at 240; 240 + 120 > 300, so it moves to x 0, one
            // row lower.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, x, y, x + width, y + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
