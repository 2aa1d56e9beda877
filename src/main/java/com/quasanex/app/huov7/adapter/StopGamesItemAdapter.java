/*
 * Draws the caller's list of GameBean as icon-and-name cells and keeps one selected index. A tap
 * moves the selection, redraws the list and posts the new game's id on the default EventBus.
 */
package com.quasanex.app.huov7.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liang530.utils.GlideDisplay;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.SelectStopGameEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The user's stopped games in a row (TogetCompensateFragment). The first is chosen at the start;
 * tapping another marks it and posts a SelectStopGameEvent, on which the fragment loads the games
 * offered as compensation for it.
 */
public class StopGamesItemAdapter extends RecyclerView.Adapter<StopGamesItemAdapter.ViewHolder> {
    private final List<GameBean> gameBeans;
    /**
     * Index into gameBeans. It starts at 0, and no event is posted for that initial choice.
     */
    private int selected = 0;

    public StopGamesItemAdapter(List<GameBean> gameBeans) {
        this.gameBeans = gameBeans;
    }

    @Override
    public int getItemCount() {
        return gameBeans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stop_game, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GameBean gameBean = gameBeans.get(position);
        holder.tvGameName.setText(gameBean.getGamename());
        GlideDisplay.display(holder.ivGameIcon, gameBean.getIcon(), R.mipmap.ic_launcher);
        // Selected state and text colour are both set on every bind, so recycled cells drop an
        // earlier highlight.
        holder.itemView.setSelected(position == selected);
        holder.tvGameName.setTextColor(position == selected ? Color.parseColor("#FF2DB36B") : Color.DKGRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the bound position may have moved;
                // NO_POSITION covers a cell that is being removed.
                int position = holder.getAdapterPosition();
                // Tapping the cell that is already selected does nothing and posts no event.
                if (position == RecyclerView.NO_POSITION || position == selected) {
                    return;
                }
                selected = position;
                // A full refresh redraws both the old and the new selected cells.
                notifyDataSetChanged();
                // Posted after the redraw is requested and carries only the game id.
                EventBus.getDefault().post(new SelectStopGameEvent(gameBean.getGameid()));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameIcon;
        final TextView tvGameName;

        ViewHolder(View view) {
            super(view);
            ivGameIcon = view.findViewById(R.id.iv_game_icon);
            tvGameName = view.findViewById(R.id.tv_game_name);
        }
    }
}
