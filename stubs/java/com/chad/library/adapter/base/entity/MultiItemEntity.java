// Small replacement for BaseRecyclerViewAdapterHelper (not served): only what the app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which layout it takes. */
public interface MultiItemEntity {
    int getItemType();
}
