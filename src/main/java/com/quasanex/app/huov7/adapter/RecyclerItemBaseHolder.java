/*
 * Base row holder whose bindAdapter hook lets a subclass receive the adapter it belongs to. The
 * default implementation does nothing.
 */
package com.quasanex.app.huov7.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    /** 默认不做处理，子类需要adapter时重写此方法
     * @param adapter 所属的adapter
     */
    public void bindAdapter(RecyclerView.Adapter adapter) {

    }
}
