/*
 * Shows a single picture in a zoomable PhotoView that is created in code, with no layout file.
 * newInstance stores the path in the fragment's arguments. onCreateView reads the path back and
 * loads it with Glide.
 */
package com.quasanex.app.huov7.customerservice;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable chat picture of ImageViewpagerActivity, from the local path or URL in the "path"
 * argument; a tap closes the viewer.
 */
public class ImageFragment extends Fragment {

    /**
     * Keeping the path in the arguments rather than a field lets the framework hand it back when
     * the fragment is recreated.
     */
    public static ImageFragment newInstance(String path) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoView imageView = new PhotoView(getActivity());
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A tap anywhere on the photo closes the hosting activity, not just this page.
                getActivity().finish();
            }
        });
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The placeholder shows while the image loads and the error image shows if it fails.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.default_img_failed)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter();
        RequestBuilder<Drawable> load = Glide.with(this).load(getArguments().getString("path"));
        // The options are applied before into(), which is the call that starts the request.
        load.apply(options);
        load.into(imageView);
        return imageView;
    }
}
