/*
 * Binds a PlayBean into a holder cached by ButterKnife. The icon loads through GlideDisplay with
 * icon_load as placeholder, the game and server names go in as they are, and starttime is parsed
 * from a string of seconds into MM-dd HH:mm. Each bind installs a click listener that opens
 * PlayDetailActivity.
 */
package com.quasanex.app.huov7.provider;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.ui.PlayDetailActivity;
import com.quasanex.app.huov7.util.GlideDisplay;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One play-together entry of PlayListActivity: game icon and name, server and start time. Tapping it
 * opens PlayDetailActivity with the entry as its "data" extra.
 */
public class PlayItemViewProvider extends ItemViewProvider<PlayBeanList.PlayBean, PlayItemViewProvider.ViewHolder> {

    /**
     * Shared by all rows; the pattern drops the year and seconds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_play_together, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final PlayBeanList.PlayBean bean) {
        GlideDisplay.loadImageWithPlaceholder(holder.ivIcon, bean.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(bean.getGamename());
        holder.tvServer.setText(bean.getSername());
        // Starts empty, so a failed parse leaves the time blank instead of showing a recycled
        // row's old text.
        String time = "";
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric text such as
        // "abc", which is caught and logged. The int 1000 is promoted to long because the parsed
        // value is a long.
        try {
            // starttime is in seconds.
            time = dateFormat.format(new Date(Long.parseLong(bean.getStarttime()) * 1000));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is put in the Intent under the key "data".
                v.getContext().startActivity(new Intent(v.getContext(), PlayDetailActivity.class).putExtra("data", bean));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_game_name)
        TextView tvGameName;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four annotated fields from view. It must run before any
            // field is used, which is why it stays in the constructor.
            ButterKnife.bind(this, view);
        }
    }
}
