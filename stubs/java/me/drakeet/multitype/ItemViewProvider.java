// Small replacement for MultiType 2.x (not served; 3.x has another API): only what the app calls.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Creates and binds the rows of one item class in a {@link MultiTypeAdapter}. */
public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);
}
