/*
 * Links a header's look to list scrolling. scrollOffset accumulates the negative of each dy and
 * sets titleBar's Y. While it is non-negative, titleBar's right padding grows toward the header
 * width and the header parent's background fades in as the offset drops below the header height.
 * Once the offset goes negative, the bar is pinned at the top with full padding and an opaque
 * background. Both offsets are unboxed on use, so they need values before the first nonzero dy.
 */
package com.quasanex.app.huov7.util;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class MainSearchRcyScrollListener extends RecyclerView.OnScrollListener{

    private Float   scrollOffset;
    private Float   initialOffset;
    RelativeLayout header;LinearLayout titleBar;


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(dy==0) return;
        int w = header.getWidth();
        int h = header.getHeight();
        scrollOffset -= dy;
        View v = (View) header.getParent();
        if (scrollOffset < 0) {
            titleBar.setY(0);
            v.setBackgroundColor(Color.argb(255, 30, 188, 179));
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop(), w, titleBar.getPaddingBottom());

        } else {
            titleBar.setY(scrollOffset);
            // Right padding scales linearly: with initialOffset 200, scrollOffset 150 and w 400,
            // right = 50 × 2 = 100.
            float right = (initialOffset - scrollOffset) * (1.0f * w / initialOffset);
            if (initialOffset - scrollOffset > 0) {
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop(), (int) right, titleBar.getPaddingBottom());
            } else {
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop(), 0, titleBar.getPaddingBottom());
            }

            if (h - scrollOffset > 0) {
                // For example, with h 100 and scrollOffset 40, alpha = 60 × 2.55 = 153.
                int alpha= (int) ((h - scrollOffset) * (255.0f / h));
                v.setBackgroundColor(Color.argb(alpha, 30, 188, 179));
            } else {
                v.setBackgroundColor(Color.argb(0, 30, 188, 179));
            }
        }
    }
}
