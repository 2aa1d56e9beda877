/*
 * Holds a list of GameBean that the refresh framework fills through IDataAdapter. Each game is
 * bound into a row whose server and time columns depend on the firstTab flag. The flag is shared
 * by all rows, so setFirstTab redraws everything. A tap on any row starts GameDetailActivityBTV2
 * for that game.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.views.refresh.mvc.IDataAdapter;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.StartServerInfo;
import com.quasanex.app.huov7.ui.GameDetailActivityBTV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Rows of the new-game lists: on the first tab (server openings) each game with its next server and
 * the time it opens, on the other tab (tests) the date the test starts. A tap opens the game.
 */
public class TestNewGameAdapter extends RecyclerView.Adapter<TestNewGameAdapter.ViewHolder> implements IDataAdapter<List<GameBean>> {
    private final List<GameBean> games = new ArrayList<>();
    /**
     * False until setFirstTab(true) is called, so rows start in the test-tab form.
     */
    private boolean firstTab;

    public void setFirstTab(boolean firstTab) {
        this.firstTab = firstTab;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_new_game, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GameBean game = games.get(position);
        holder.tvGameName.setText(game.getGamename());
        holder.tvOneword.setText(game.getOneword());
        GlideDisplay.loadImageWithPlaceholder(holder.ivGameImg, game.getIcon(), R.mipmap.nut_logo);
        StartServerInfo server = game.getServer_outer();
        // First tab with server data: server name and its formatted start time. First tab without
        // server data: a blank server and the game's runtime. Other tab: the fixed test label and
        // the runtime.
        if (firstTab && server != null) {
            holder.tvServer.setText(server.getSername());
            holder.tvTime.setText(formatTime(server.getStarttime()));
        } else {
            holder.tvServer.setText(firstTab ? "" : "开测");
            holder.tvTime.setText(game.getRuntime());
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, GameDetailActivityBTV2.class);
                // Extras are the game's id as gameId and fromPage 0; the game is the one captured
                // at bind time.
                intent.putExtra("gameId", game.getGameid());
                intent.putExtra("fromPage", 0);
                context.startActivity(intent);
            }
        });
    }

    /** Epoch seconds as "MM-dd HH:mm"; other text as it is. */
    private static String formatTime(String seconds) {
        try {
            // The text is parsed as whole seconds and scaled to milliseconds; the pattern uses the
            // default time zone.
            return new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            // Long.parseLong throws this for null as well, so null yields "" and text such as soon
            // comes back unchanged.
            return seconds == null ? "" : seconds;
        }
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public List<GameBean> getData() {
        // The live list, not a copy.
        return games;
    }

    @Override
    public void notifyDataChanged(List<GameBean> data, boolean isRefresh) {
        // A refresh replaces the rows; otherwise the page is appended, so 10 rows plus a second
        // page of 10 gives 20. data must not be null, because addAll rejects null.
        if (isRefresh) {
            games.clear();
        }
        games.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isEmpty() {
        return games.isEmpty();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivGameImg;
        final TextView tvGameName;
        final TextView tvOneword;
        final TextView tvServer;
        final TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivGameImg = itemView.findViewById(R.id.iv_game_img);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvOneword = itemView.findViewById(R.id.tv_oneword);
            tvServer = itemView.findViewById(R.id.tv_server);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
