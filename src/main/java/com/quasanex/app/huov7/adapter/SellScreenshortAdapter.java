/*
 * Builds each row in code as a full-width ImageView and loads the URL at that position from the
 * caller's list through GlideDisplay.
 */
package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.GlideDisplay;

import java.util.ArrayList;

/** The screenshots of an account for sale, one full-width image a row, from the caller's list. */
public class SellScreenshortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<String> screenshots;

    public SellScreenshortAdapter(Context context, ArrayList<String> screenshots) {
        this.context = context;
        this.screenshots = screenshots;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // With adjustViewBounds and a wrap_content height, the row height follows the image's
        // aspect ratio at full width. For example, a 1080x1920 picture in a 540px-wide list ends
        // up 960px tall.
        imageView.setAdjustViewBounds(true);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // itemView is always the ImageView built in onCreateViewHolder, so the cast holds;
        // icon_load is passed as the placeholder.
        GlideDisplay.loadImageWithPlaceholder((ImageView) holder.itemView, screenshots.get(position), R.mipmap.icon_load);
    }

    @Override
    public int getItemCount() {
        return screenshots.size();
    }
}
