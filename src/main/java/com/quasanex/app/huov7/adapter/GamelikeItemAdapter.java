/*
 * Lists the games in a GamelikeBean; each row shows the game's name and icon and opens
 * GameDetailV2Activity for that game when tapped. The showDiscount flag passed in decides whether
 * the discount text and its overlay icon appear. A row hides both whenever its game's discount
 * string is null or shorter than two characters, whatever the flag says.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GamelikeBean;
import com.quasanex.app.huov7.ui.GameDetailV2Activity;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class GamelikeItemAdapter extends RecyclerView.Adapter {

    /**
     * getItemCount calls size on getGameBeanList, so the bean and its list must not be null.
     */
    GamelikeBean likeBean;
    private boolean showDiscount = false;

    public GamelikeItemAdapter(GamelikeBean likeBean, boolean showDiscount) {
        this.likeBean = likeBean;
        this.showDiscount = showDiscount;
    }

    @Override
    public int getItemCount() {
        return likeBean.getGameBeanList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listener below can capture it.
        final GameBean gameBean = likeBean.getGameBeanList().get(position);

        ((ViewHolder) holder).tvName.setText(gameBean.getGamename());
        GlideDisplay.display(((ViewHolder) holder).ivGameIcon,gameBean.getIcon(),
                R.mipmap.ic_launcher);
        // The listener is set again on every bind, replacing the one from the game that a reused
        // row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameDetailV2Activity.start(view.getContext(),gameBean.getGameid(),0);
            }
        });

        ((ViewHolder) holder).tvDiscount.setVisibility(showDiscount?View.VISIBLE:View.INVISIBLE);
        ((ViewHolder) holder).ivIconFlow.setVisibility(showDiscount?View.VISIBLE:View.INVISIBLE);

        // A one-character discount such as "9" hides both views (GONE), while "9.5" shows its
        // text. When showDiscount is false, the text is still set but the views stay INVISIBLE and
        // keep their space.
        if (gameBean.getDiscount() != null && gameBean.getDiscount().length() > 1) {
            ((ViewHolder) holder).tvDiscount.setText(gameBean.getDiscount());
        }else {
            ((ViewHolder) holder).tvDiscount.setVisibility(View.GONE);
            ((ViewHolder) holder).ivIconFlow.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_game_like_item, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @BindView(R.id.iv_icon_flow)
        RoundedImageView ivIconFlow;
        @BindView(R.id.tv_discount)
        TextView tvDiscount;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the four fields through the generated binding class; they are null
            // until this returns.
            ButterKnife.bind(this, view);
        }
    }
}
