/*
 * Full-screen media viewer that pages through ImageBean entries from the launching Intent, showing
 * each one as an image fragment or a video fragment. onCreate builds the whole fragment list up
 * front and picks the fragment type by file extension. It then hands the list to a
 * FragmentStatePagerAdapter that returns the prebuilt fragments by index. The start page comes
 * from a 1-based position extra, and only the video at that page is flagged as current when it is
 * created.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.customerservice.ImageFragment;
import com.quasanex.app.huov7.customerservice.VideoFragment;
import com.quasanex.app.huov7.customerservice.bean.ImageBean;
import com.quasanex.app.huov7.util.UiUtils;

import java.util.ArrayList;

public class ImageViewpagerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it can be reached without an instance; each onCreate overwrites it with the new
     * pager.
     */
    public static ViewPager viewPager;
    /**
     * 1-based start position from the Intent; set to -1 once a page is selected after setup.
     */
    int position;
    private TextView numberText;
    private ImageView backButton;
    private ArrayList<ImageBean> imageBeans;
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image_scale:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (UiUtils.isTranslucentOrFloating(this)) {
                UiUtils.fixOrientation(this);
            }
        }
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_viewpager);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        imageBeans = intent.getParcelableArrayListExtra("childGroup");
        position = intent.getIntExtra("picPosition", 0);
        for (int i = 0; i < imageBeans.size(); i++) {
            // The extension check is case-sensitive and looks only at the end of the path, so
            // "a.JPG" or a path with no extension is treated as video.
            if (imageBeans.get(i).getPath().endsWith(".jpg") || imageBeans.get(i).getPath().endsWith(".jpeg") || imageBeans.get(i).getPath().endsWith(".gif")
                    || imageBeans.get(i).getPath().endsWith(".bmp") || imageBeans.get(i).getPath().endsWith(".png")) {
                ImageFragment fragment = ImageFragment.newInstance(imageBeans.get(i).getPath());
                fragments.add(fragment);
            } else {
                // With picPosition 2, only index 1 is marked as the current video; every other
                // video gets false.
                Boolean isCurrent = i == position - 1 ? true : false;
                fragments.add(VideoFragment.newInstance(imageBeans.get(i).getPath(), isCurrent));
            }
        }
        ImageView[] imageViews = new ImageView[imageBeans.size()];

        viewPager = findViewById(R.id.id_viewpager);
        // Keeps up to five pages on each side of the current one alive, so nearby video fragments
        // are not torn down on short swipes.
        viewPager.setOffscreenPageLimit(5);
        numberText = findViewById(R.id.tv_num);
        // The counter is hidden here but is still updated below and on each page change.
        numberText.setVisibility(View.GONE);
        backButton = findViewById(R.id.back_image_scale);
        backButton.setOnClickListener(this);
        viewPager.setAdapter(new UserAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(position - 1);

        numberText.setText(intent.getIntExtra("picPosition", 0) + "/" + imageBeans.size());
        //页面监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                numberText.setText((position + 1) + "/" + imageBeans.size());
                // Clears the start position so that, once the user has swiped, it no longer points
                // at any page.
                ImageViewpagerActivity.this.position = -1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    class UserAdapter extends FragmentStatePagerAdapter {

        public UserAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imageBeans.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            // Returns the fragment built in onCreate; getCount uses imageBeans.size(), which
            // matches because one fragment is added per bean.
            return fragments.get(position);

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }


    }

}
