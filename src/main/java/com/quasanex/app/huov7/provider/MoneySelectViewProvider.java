/*
 * Renders selectable money amounts in a RecyclerView and uses the RecyclerView's tag as the one
 * shared record of the chosen amount. Binding compares each item's money with that tag to choose
 * the selected or the plain styling. A tap writes the item's money into the tag, rebinds every row
 * so the highlight moves, and then tells GamePayActivity that a choice was made.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MoneySelect;
import com.quasanex.app.huov7.ui.GamePayActivity;

import me.drakeet.multitype.ItemViewProvider;

public class MoneySelectViewProvider extends ItemViewProvider<MoneySelect, MoneySelectViewProvider.ViewHolder>{
    private RecyclerView recyclerView;
    private GamePayActivity gamePayActivity;
    public MoneySelectViewProvider(RecyclerView recyclerView, GamePayActivity gamePayActivity) {
        this.recyclerView = recyclerView;
        this.gamePayActivity = gamePayActivity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_money_select, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MoneySelect item) {
        holder.tvMoneyText.setText(item.getContent());
        // The tag is unboxed to int, so it must already hold an Integer before the first bind. For
        // example, with tag 50, an item with money 50 gets bg_money_select and bg_blue text, and
        // any other amount gets the plain look. Items that share an amount are all highlighted.
        int moneyTag = (int) recyclerView.getTag();
        if(item.getMoney() == moneyTag){
            holder.tvMoneyText.setBackgroundResource(R.mipmap.bg_money_select);
            holder.tvMoneyText.setTextColor(holder.itemView.getResources().getColor(R.color.bg_blue));
        }else{
            holder.tvMoneyText.setBackgroundResource(R.mipmap.bg_money_text_pre);
            holder.tvMoneyText.setTextColor(holder.itemView.getResources().getColor(R.color.text_black));
        }

        holder.tvMoneyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is written before notifyDataSetChanged so that the rebind sees the new
                // amount. The activity is told last, when the tag already holds the choice.
                recyclerView.setTag(item.getMoney());
                recyclerView.getAdapter().notifyDataSetChanged();
                gamePayActivity.onMoneySelected();
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money_text)
        TextView tvMoneyText;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
