/*
 * Feeds the home RecyclerView from a list the caller owns, read live. Each bean's item type
 * becomes the view type. onCreateViewHolder turns that type into a holder class with its layout,
 * and onBindViewHolder passes the bean and position to that holder's own bindData. Because the
 * list is shared, the caller must notify the adapter after changing it.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HomeMultiTypeBean;

import java.util.ArrayList;

/**
 * The home feed, one row per HomeMultiTypeBean by its item type: 1 the shortcut row, 2 a featured
 * game with a picture, 3 a topic strip, 4 a featured game with a video, 5 an activity, 6 a topic
 * list.
 */
public class RecyclerNormalAdapter extends RecyclerView.Adapter<RecyclerItemBaseHolder> {
    /**
     * Serves as the inflater context and is handed to every holder, so rows are inflated with the
     * activity's theme.
     */
    private final Activity activity;
    private final ArrayList<HomeMultiTypeBean> items;

    public RecyclerNormalAdapter(Activity activity, ArrayList<HomeMultiTypeBean> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own type number is the view type, so RecyclerView recycles holders only
        // between rows of the same type.
        return items.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerItemBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Type 6, and any other unknown type, falls to default. That case reuses the type-3 layout
        // with a different holder. Inflating against parent without attaching gives the row the
        // parent's layout params, and RecyclerView attaches the row itself.
        switch (viewType) {
            case 1:
                return new RecyclerItemTypeHolder(activity, inflater.inflate(R.layout.item_home_type, parent, false));
            case 2:
                return new RecyclerItemHomeImageHolder(activity, inflater.inflate(R.layout.item_home_image, parent, false));
            case 3:
                return new RecyclerItemZhuantiHolder(activity, inflater.inflate(R.layout.item_home_zhuanti, parent, false));
            case 4:
                return new RecyclerItemHomeVideolHolder(activity, inflater.inflate(R.layout.item_home_video, parent, false));
            case 5:
                return new RecyclerItemHomeHuodongHolder(activity, inflater.inflate(R.layout.item_home_huodong, parent, false));
            default:
                return new RecyclerItemZhuantiShuHolder(activity, inflater.inflate(R.layout.item_home_zhuanti, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerItemBaseHolder holder, int position) {
        // Called on every bind, so a recycled holder always points at this adapter.
        holder.bindAdapter(this);
        HomeMultiTypeBean item = items.get(position);
        // Dispatch goes by holder class, not by view type. A holder class outside this chain gets
        // only bindAdapter.
        if (holder instanceof RecyclerItemTypeHolder) {
            ((RecyclerItemTypeHolder) holder).bindData(position, item);
        } else if (holder instanceof RecyclerItemHomeImageHolder) {
            ((RecyclerItemHomeImageHolder) holder).bindData(position, item);
        } else if (holder instanceof RecyclerItemZhuantiHolder) {
            ((RecyclerItemZhuantiHolder) holder).bindData(position, item);
        } else if (holder instanceof RecyclerItemHomeVideolHolder) {
            ((RecyclerItemHomeVideolHolder) holder).bindData(position, item);
        } else if (holder instanceof RecyclerItemHomeHuodongHolder) {
            ((RecyclerItemHomeHuodongHolder) holder).bindData(position, item);
        } else if (holder instanceof RecyclerItemZhuantiShuHolder) {
            ((RecyclerItemZhuantiShuHolder) holder).bindData(position, item);
        }
    }
}
