/*
 * Renders a block holding a nested, sideways-scrolling grid of new-game entries. Every bind gives
 * the inner RecyclerView a new layout manager, a new Items list filled from
 * bean.getNewBook().getList(), and a new MultiTypeAdapter. That adapter maps GameBean to
 * MainNewGameBookViewProvider.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.TjNewGameBook;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TjTopNewGameBookViewProvider extends ItemViewProvider<TjNewGameBook, TjTopNewGameBookViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.layout_tj_top_new_game_book,
                viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TjNewGameBook bean) {

        Context mContext = holder.itemView.getContext();

        // A span count of 2 with horizontal orientation gives two rows that fill column by column.
        // For example, 5 games take 3 columns, and the last column holds one game.
        LinearLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(layoutManager);
        // Turning off nested scrolling and focus keeps the inner grid from taking scroll and focus
        // away from the outer list.
        holder.recyclerView.setNestedScrollingEnabled(false);
        holder.recyclerView.setFocusableInTouchMode(false);
        holder.recyclerView.setFocusable(false);
        Items items = new Items();
        // A null newBook leaves the list empty, so the grid shows nothing.
        if (bean.getNewBook()!=null) items.addAll(bean.getNewBook().getList());

        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // Only GameBean items have a registered provider, so the list is expected to hold GameBean
        // entries.
        adapter.register(GameBean.class, new MainNewGameBookViewProvider());

        holder.recyclerView.setAdapter(adapter);
        // The adapter is new on every bind and holds this bean's items.
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_new_game_book)
        RecyclerView recyclerView;

        /**
         * ButterKnife.bind sets recyclerView from the layout. It must run before onBindViewHolder
         * touches it.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
