/*
 * Builds a NewListGameTypeItem view in code for each holder, not from XML. It passes along the
 * host activity, fromPage, sourceType and resultCode fixed at construction. Binding just hands the
 * GameBean to the item.
 */
package com.quasanex.app.huov7.provider;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.view.NewListGameTypeItem;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game row of a list (NewListGameTypeItem). With a host activity and a result code other than -1,
 * a tap hands the game back to the host (selection mode) instead of opening its detail page.
 */
public class GameItemViewTypeProvider extends ItemViewProvider<GameBean, GameItemViewTypeProvider.ViewHolder> {
    private final Activity activity;
    private final int fromPage;
    private final int sourceType;
    private final int resultCode;

    /**
     * Plain list use: no host activity and -1 for both sourceType and resultCode.
     */
    public GameItemViewTypeProvider(int fromPage) {
        this(null, fromPage, -1, -1);
    }

    public GameItemViewTypeProvider(Activity activity, int fromPage, int sourceType, int resultCode) {
        this.activity = activity;
        this.fromPage = fromPage;
        this.sourceType = sourceType;
        this.resultCode = resultCode;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The view is created with the parent's context, while activity, which may be null, is
        // passed to the item separately.
        return new ViewHolder(new NewListGameTypeItem(activity, parent.getContext(), fromPage, sourceType, resultCode));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, GameBean gameBean) {
        holder.item.setGameBean(gameBean);
    }

    /**
     * Keeps a typed reference to the item, so binding needs no cast of itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final NewListGameTypeItem item;

        ViewHolder(NewListGameTypeItem item) {
            super(item);
            this.item = item;
        }
    }
}
