// Small replacement for com.liang530's refresh.mvc (not served): the list a refresh layout pages into.
package com.liang530.views.refresh.mvc;

public interface IDataAdapter<T> {

    /** The data the adapter shows now. */
    T getData();

    /** Shows {@code data}: replaces what is there when {@code isRefresh}, else appends. */
    void notifyDataChanged(T data, boolean isRefresh);

    boolean isEmpty();
}
