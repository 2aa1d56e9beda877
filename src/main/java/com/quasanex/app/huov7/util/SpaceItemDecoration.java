/*
 * RecyclerView asks getItemOffsets for each item and adds the returned insets around it.
 */
package com.quasanex.app.huov7.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A gap, in pixels, right of and below every item. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only right and bottom are set, so items in the first column and row sit flush with the
        // list's left and top edges; every item gets the same value.
        outRect.set(0, 0, space, space);
    }
}
