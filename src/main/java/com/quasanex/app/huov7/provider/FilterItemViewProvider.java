/*
 * Draws each game type name as a selectable chip and keeps the chosen index in selectedPosition,
 * which is shared by all rows of the adapter. A tap updates that index and reports it to the
 * listener.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;

import me.drakeet.multitype.ItemViewProvider;

/** One game type of the filter grid; the tapped one is drawn selected and reported by its position. */
public class FilterItemViewProvider extends ItemViewProvider<GameClassifyListModel.DataBean, FilterItemViewProvider.ViewHolder> {
    private final IItemOnClickListener listener;
    /**
     * Starts at 0, so the first type is drawn selected before any tap.
     */
    private int selectedPosition = 0;

    public FilterItemViewProvider(IItemOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_filter_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, GameClassifyListModel.DataBean type) {
        holder.tvName.setText(type.getTypename());
        // Selection is applied only here at bind time, so a changed selectedPosition shows once
        // rows are bound again.
        holder.tvName.setSelected(holder.getAdapterPosition() == selectedPosition);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, not bind time, so inserts or moves since
                // binding still report the current index.
                selectedPosition = holder.getAdapterPosition();
                // listener may be null; then a tap only changes selectedPosition.
                if (listener != null) {
                    listener.onItemClick(selectedPosition);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface IItemOnClickListener {
        void onItemClick(int position);
    }
}
