/*
 * Reserves room under every item equal to the divider's intrinsic height and paints the divider
 * there, across the list's width inside its padding. The drawable is loaded on the first offset or
 * draw call and cached after that.
 */
package com.quasanex.app.huov7.view.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/** Draws a divider drawable (its own height) under every item of a vertical list. */
public class RecyDecoration extends RecyclerView.ItemDecoration {
    private final int dividerRes;
    private Drawable divider;

    public RecyDecoration(int dividerRes) {
        this.dividerRes = dividerRes;
    }

    private Drawable divider(RecyclerView parent) {
        // Loaded from the list's context, because the constructor receives only the resource id.
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), dividerRes);
        }
        return divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A drawable with no intrinsic height reports -1, and max keeps the bottom inset from
        // going negative.
        outRect.set(0, 0, 0, Math.max(divider(parent).getIntrinsicHeight(), 0));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable drawable = divider(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts just past the child's bottom margin, where getItemOffsets reserved the room,
            // and the divider is drawn only for children currently laid out.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            drawable.setBounds(left, top, right, top + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
    }
}
