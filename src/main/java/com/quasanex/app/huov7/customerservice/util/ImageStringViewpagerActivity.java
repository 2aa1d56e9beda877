/*
 * Full-screen image gallery that pages through a list of image URL strings passed in the launching
 * Intent. onCreate reads the list and a 1-based start position. It installs a ViewPager whose
 * adapter builds one zoomable PhotoView per URL and loads it with Glide. A "current/total" counter
 * stays in sync as pages change. The back button, the system back key and a tap on any photo all
 * close the activity through a transition-aware finish.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.UiUtils;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageStringViewpagerActivity extends Activity implements View.OnClickListener {
    private ViewPager viewPager;
    private TextView numberText;
    private ImageView backButton;
    /**
     * Image URLs read from the "childGroup" extra; the adapter and the counter both read its size,
     * so the extra must be present before the adapter is set.
     */
    private ArrayList<String> imageUrls;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, also requests a finish that plays any shared-element
        // return transition.
        ActivityCompat.finishAfterTransition(ImageStringViewpagerActivity.this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_scale:
                ActivityCompat.finishAfterTransition(ImageStringViewpagerActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android 8.0 and newer, a translucent or floating window gets its orientation adjusted
        // by UiUtils before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (UiUtils.isTranslucentOrFloating(this)) {
                UiUtils.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The no-title feature has to be requested before setContentView adds content to the
        // window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_viewpager);
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("childGroup");
        ImageView[] imageViews = new ImageView[imageUrls.size()];
        viewPager = findViewById(R.id.id_viewpager);
        numberText = findViewById(R.id.tv_num);
        backButton = findViewById(R.id.back_image_scale);
        backButton.setOnClickListener(this);
        viewPager.setAdapter(new UserAdapter());
        // picPosition is 1-based: a value of 3 selects page index 2 and shows "3/5" when there are
        // five URLs.
        int position = intent.getIntExtra("picPosition", 0);
        viewPager.setCurrentItem(position - 1);
        numberText.setText(intent.getIntExtra("picPosition", 0) + "/" + imageUrls.size());
        //页面监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes are 0-based, so page 0 is shown as "1/n".
                numberText.setText((position + 1) + "/" + imageUrls.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adapter that creates each page on demand instead of caching views; pages are built in
     * instantiateItem and dropped in destroyItem.
     */
    class UserAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        //创建条目
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            //创建imageview对象
            PhotoView imageView = new PhotoView(ImageStringViewpagerActivity.this);
            // Tapping the photo closes the gallery, like the back button.
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ActivityCompat.finishAfterTransition(ImageStringViewpagerActivity.this);

                }
            });
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Shows a placeholder while loading and a fallback image on failure, caches both
            // source and transformed data on disk, and fitCenter matches the view's scale type.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.icon_image_default)          //设置占位图
                    .error(R.mipmap.default_img_failed)   //设置错误图片
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter();

            RequestBuilder< Drawable > load = Glide.with(ImageStringViewpagerActivity.this).load(imageUrls.get(position));
            load.apply(options);
            load.into(imageView);
            // instantiateItem must attach the page to the container itself before returning it.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }
    }

}
