/*
 * Shows each GameBean in a multitype list as a NewRmdGameItem view built in code rather than
 * inflated from a layout; binding hands the whole bean to that view.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewRmdGameItem;

import me.drakeet.multitype.ItemViewProvider;

public class MainNewGameBookViewProvider extends ItemViewProvider<GameBean, MainNewGameBookViewProvider.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        NewRmdGameItem gameItem = new NewRmdGameItem(viewGroup.getContext());
        return new ViewHolder(gameItem);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final GameBean gameBean) {
        viewHolder.gameView.setGameBean(gameBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * The holder's itemView itself, kept with its concrete type so that binding can call
         * setGameBean without a cast.
         */
        NewRmdGameItem gameView;

        ViewHolder(@NonNull NewRmdGameItem itemView) {
            super(itemView);
            this.gameView = itemView;
        }
    }
}
