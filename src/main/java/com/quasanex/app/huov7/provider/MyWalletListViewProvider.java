/*
 * Binds one wallet entry per row. A couponType fixed at construction decides which of the row's
 * views are shown and what they hold. Every row gets the game icon, loaded with the launcher icon
 * as placeholder, and a name. The switch then sets visibility and text for the type. After the
 * switch, a tap handler is attached only for type 20, which opens MyLimitCouponActivity for the
 * item's game, and for types 21 to 30, which open LimitCouponDetailActivity for the coupon.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.WalletBean;
import com.quasanex.app.huov7.ui.LimitCouponDetailActivity;
import com.quasanex.app.huov7.ui.MyLimitCouponActivity;
import com.quasanex.app.huov7.util.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;

import me.drakeet.multitype.ItemViewProvider;

public class MyWalletListViewProvider extends ItemViewProvider<WalletBean.DataBean.ListBean, MyWalletListViewProvider.ViewHolder> {

    /**
     * Set once in the constructor, so every row of this provider takes the same switch branch and
     * the same click setup.
     */
    int couponType;
    public MyWalletListViewProvider(int couponType) {
        new SimpleDateFormat("yyyy年MM月dd日");
        this.couponType = couponType;
    }
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_my_wallet, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final WalletBean.DataBean.ListBean item) {
        GlideDisplay.loadImageWithPlaceholder(holder.ivGameImg, item.getIcon(), R.mipmap.ic_launcher);
        // Types 21, 22 and 23 overwrite this with the coupon name.
        holder.tvName.setText(item.getGamename());
        // Each listed case sets the visibility of all six optional views itself and then fills
        // only the views it shows.
        switch (couponType){
            // Type 0 shows the coin block and the description. getGmcnt is turned into text by
            // concatenating it with an empty string.
            case 0:
                holder.llJianguobi.setVisibility(View.VISIBLE);
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.GONE);
                holder.tvUseLimit.setVisibility(View.GONE);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvJianguobi.setText(""+item.getGmcnt());
                holder.tvDesc.setText(item.getOneword());
                break;
            // Type 10 shows the quantity from getMoney and the end time, printed after the prefix
            // as given, with no special case for "0".
            case 10:
                holder.llJianguobi.setVisibility(View.GONE);
                holder.tvDesc.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvUseLimit.setVisibility(View.GONE);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvNum.setText("数量："+ item.getMoney());
                holder.tvTime.setText("有效期至："+item.getEnttime());
                break;
            // Type 20 takes the quantity from getCnt rather than getMoney and shows it beside the
            // description.
            case 20:
                holder.llJianguobi.setVisibility(View.GONE);
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvTime.setVisibility(View.GONE);
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvUseLimit.setVisibility(View.GONE);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvNum.setText("数量："+ item.getCnt());
                holder.tvDesc.setText(item.getOneword());
                break;
            // Types 21, 22 and 23 share one layout: coupon name, usage condition and time. Types
            // 22 and 23 differ only in adding the king_used or king_expired status image.
            case 21:
                holder.llJianguobi.setVisibility(View.GONE);
                holder.tvDesc.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                holder.tvUseLimit.setVisibility(View.VISIBLE);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvName.setText(item.getCouponname());
                holder.tvUseLimit.setText("使用条件："+ item.getFunc());
                // An end time of exactly "0" shows a fixed text without the dated prefix, and any
                // other value follows the prefix. Because equals is called on the literal, a null
                // end time takes the prefix branch instead of throwing.
                holder.tvTime.setText(
                        "0".equals(item.getEnttime())?
                                "无使用期限"
                                : "有效期至："+ item.getEnttime()
                );
                break;
            case 22:
                holder.llJianguobi.setVisibility(View.GONE);
                holder.tvDesc.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                holder.tvUseLimit.setVisibility(View.VISIBLE);
                holder.ivStatus.setVisibility(View.VISIBLE);
                // Only types 22, 23 and 11 make ivStatus visible, and each of them sets its image
                // here.
                holder.ivStatus.setImageResource(R.mipmap.king_used);
                holder.tvName.setText(item.getCouponname());
                holder.tvUseLimit.setText("使用条件："+ item.getFunc());
                holder.tvTime.setText(
                        "0".equals(item.getEnttime())?
                                "无使用期限" : "有效期至："+ item.getEnttime());
                break;
            case 23:
                holder.llJianguobi.setVisibility(View.GONE);
                holder.tvDesc.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.GONE);
                holder.tvUseLimit.setVisibility(View.VISIBLE);
                holder.ivStatus.setVisibility(View.VISIBLE);
                holder.ivStatus.setImageResource(R.mipmap.king_expired);
                holder.tvName.setText(item.getCouponname());
                holder.tvUseLimit.setText("使用条件："+ item.getFunc());
                holder.tvTime.setText(
                        "0".equals(item.getEnttime())?
                                "无使用期限" : "有效期至："+ item.getEnttime()
                );
                break;
            // Type 11 fills the same quantity and time fields as type 10 but also shows the
            // king_expired image.
            case 11:
                holder.llJianguobi.setVisibility(View.GONE);
                holder.tvDesc.setVisibility(View.GONE);
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvNum.setVisibility(View.VISIBLE);
                holder.tvUseLimit.setVisibility(View.GONE);
                holder.ivStatus.setVisibility(View.VISIBLE);
                holder.ivStatus.setImageResource(R.mipmap.king_expired);
                holder.tvNum.setText("数量："+ item.getMoney());
                holder.tvTime.setText("有效期至："+item.getEnttime());
                break;
            // Any unlisted value, for example 24, leaves every optional view and its text as they
            // were, and only the icon and name are set.
            default:
                break;
        }
        // The click setup is chosen by range, not by the switch cases. For example, type 25
        // matches no case above but still gets the detail handler, while types 0, 10 and 11 get no
        // handler here.
        if(couponType == 20) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's game id is passed so the opened screen is scoped to that game.
                    MyLimitCouponActivity.start(view.getContext(), item.getGameid());
                }
            });
        } else if(couponType > 20 && couponType <= 30){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // these coupon ids also pass their end time to the detail page
                    if(item.getCouponid().equals("114") || item.getCouponid().equals("115") || item.getCouponid().equals("116")
                            || item.getCouponid().equals("117") || item.getCouponid().equals("118")) {
                        LimitCouponDetailActivity.startWithTime(view.getContext(), item.getCouponid(), 3, item.getEnttime());
                    } else {
                        LimitCouponDetailActivity.start(view.getContext(), item.getCouponid(), 3);
                    }
                }
            });
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor through the matching binding
     * class, so they are set before any onBindViewHolder call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_jianguobi)
        TextView tvJianguobi;
        @BindView(R.id.ll_jianguobi)
        LinearLayout llJianguobi;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_use_limit)
        TextView tvUseLimit;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_status)
        ImageView ivStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
