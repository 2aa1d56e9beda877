/*
 * Shows the list it is given and never changes it: getItemCount and onBindViewHolder read straight
 * from the caller's list, and the caller must notify after changing it. Every row passes the same
 * stopGameId to CompensateGameDetailActivity.start along with its own game id.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.CompensateGameDetailActivity;

import java.util.List;

/**
 * Games offered as compensation for one stopped game (TogetCompensateFragment, two columns). A tap
 * opens the game's compensation page with the stopped game's id.
 */
public class CompensateGamesItemAdapter extends RecyclerView.Adapter<CompensateGamesItemAdapter.ViewHolder> {
    /**
     * This is the caller's list itself and must be non-null, because getItemCount reads its size.
     */
    private final List<GameBean> gameBeans;
    /** The stopped game the offers are for; null when the user has none. */
    private final String stopGameId;

    public CompensateGamesItemAdapter(List<GameBean> gameBeans, String stopGameId) {
        this.gameBeans = gameBeans;
        this.stopGameId = stopGameId;
    }

    @Override
    public int getItemCount() {
        return gameBeans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compensate_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameBean gameBean = gameBeans.get(position);
        holder.tvGameName.setText(gameBean.getGamename());
        holder.tvOneword.setText(gameBean.getOneword());
        GlideDisplay.display(holder.ivGameIcon, gameBean.getIcon(), R.mipmap.ic_launcher);
        // A new listener is set on every bind, replacing the one left from the previous row in a
        // recycled view, so each tap opens the game the row shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // stopGameId may be null (see the field) and is passed on unchanged.
                CompensateGameDetailActivity.start(view.getContext(), gameBean.getGameid(), stopGameId);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameIcon;
        final TextView tvGameName;
        final TextView tvOneword;

        /**
         * The views are looked up once per holder, not on every bind.
         */
        ViewHolder(View view) {
            super(view);
            ivGameIcon = view.findViewById(R.id.iv_game_icon);
            tvGameName = view.findViewById(R.id.tv_game_name);
            tvOneword = view.findViewById(R.id.tv_oneword);
        }
    }
}
