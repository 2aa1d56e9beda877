// Small replacement for com.zhy flowlayout (not served): only what the app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** A {@link FlowLayout} filled with the tag views of a {@link TagAdapter}. */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the children with one view per item of {@code adapter}. */
    public void setAdapter(TagAdapter adapter) {
        // Tags are only added here: unlike in the library's TagFlowLayout, taps select nothing and
        // there is no click listener.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
