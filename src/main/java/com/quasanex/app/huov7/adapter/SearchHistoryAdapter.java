/*
 * Shows the caller's list of past search words, one TextView row each. A tap starts SearchActivity
 * with that word, then calls the listener if one was set.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.SearchActivity;

import java.util.List;

/**
 * The search popup's history words: a tap searches the word again, as the popup's search key does,
 * and tells the listener so the popup can close.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {
    private final Context context;
    private final List<String> history;
    /**
     * Stays null until setOnClickListener is called; while it is null, a tap only starts the
     * search.
     */
    private OnClickListner listener;

    public SearchHistoryAdapter(Context context, List<String> history) {
        this.context = context;
        this.history = history;
    }

    public void setOnClickListener(OnClickListner listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final, so each row's click searches the word that was bound to that row; rebinding a
        // recycled row replaces the listener.
        final String word = history.get(position);
        holder.tvHistory.setText(word);
        holder.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras sent: the word as str, fromPage 0, and -1 for both requestCode and
                // resultCode.
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("str", word);
                intent.putExtra("fromPage", 0);
                intent.putExtra("requestCode", -1);
                intent.putExtra("resultCode", -1);
                context.startActivity(intent);
                // Called only after startActivity returns, so it is not reached if startActivity
                // throws.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused on every bind.
         */
        final TextView tvHistory;

        ViewHolder(View itemView) {
            super(itemView);
            tvHistory = itemView.findViewById(R.id.tv_history);
        }
    }

    public interface OnClickListner {
        void onClick();
    }
}
