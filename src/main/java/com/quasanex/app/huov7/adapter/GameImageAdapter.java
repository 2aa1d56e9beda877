/*
 * Shows game images from a list of image address strings, loading each into a rounded image view
 * with Glide and falling back to an error drawable if a load fails. Tapping an image opens
 * ImageStringViewpagerActivity with the whole list and the tapped image's place, using a
 * shared-element transition from the tapped view. Row views are inflated from adapter_game_image,
 * and ButterKnife fills each holder's image field.
 */
package com.quasanex.app.huov7.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.customerservice.util.ImageStringViewpagerActivity;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null; getItemCount
     * then reports zero rows.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * makeSceneTransitionAnimation needs this Activity to build the transition from its window.
     */
    private Activity activity;

    public GameImageAdapter(ArrayList<String> images, Activity activity) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The error drawable replaces the image whenever Glide fails to load the address.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.gg);
        RequestBuilder<Drawable> builder = Glide.with(holder.ivGameImg.getContext())
                .load(images.get(position));
        builder.apply(requestOptions);
        builder.into(holder.ivGameImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ImageStringViewpagerActivity.class);
                // The position sent is one-based, so tapping the first image (position 0) sends 1.
                intent.putExtra("picPosition", position+1);
                // The whole list is sent so the opened activity can page through every image, not
                // just the tapped one.
                intent.putExtra("childGroup", images);
                // The transition pairs holder.ivGameImg with the view in the opened activity that
                // has the same transition name.
                view.getContext().startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity,
                        holder.ivGameImg, "123").toBundle());
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_game_image, parent, false);
        return new ViewHolder(view);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_game_img)
        RoundedImageView ivGameImg;

        ViewHolder(View view) {
            super(view);
            // Fills ivGameImg by id through the generated binding class; the field stays null
            // until this returns.
            ButterKnife.bind(this, view);
        }

    }


}
