/*
 * Draws the adapter_split_line layout for each SplitLine item. The item carries no data, so
 * binding has nothing to set and the holder keeps no view references.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewProvider;

/** A thin line between the blocks of a list. */
public class SplitLineViewProvider extends ItemViewProvider<SplitLine, SplitLineViewProvider.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_split_line, parent, false));
    }

    /**
     * Empty because SplitLine has no fields; the inflated layout alone makes the row.
     */
    @Override
    protected void onBindViewHolder(ViewHolder holder, SplitLine splitLine) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
