// Stand-in for GSYVideoPlayer's player view, which the app carries in its own package (not served): decodes nothing; shows its cover, title and buttons, and keeps the play state and fullscreen flag.
package com.quasanex.app.huov7.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYBaseVideoPlayer extends GSYVideoView {
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private int enlargeImageRes;
    private int shrinkImageRes;
    private boolean needShowWifiTip = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        titleTextView.setText(title);
        return set;
    }

    /** The player that shows now: this one (no separate fullscreen copy is made). */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setEnlargeImageRes(int enlargeImageRes) {
        this.enlargeImageRes = enlargeImageRes;
        if (!isIfCurrentIsFullscreen()) {
            fullscreenButton.setImageResource(enlargeImageRes);
        }
    }

    public void setShrinkImageRes(int shrinkImageRes) {
        this.shrinkImageRes = shrinkImageRes;
        if (isIfCurrentIsFullscreen()) {
            fullscreenButton.setImageResource(shrinkImageRes);
        }
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    /** Back to the state before playing, as a recycled list row needs. */
    public void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /** Marks the player fullscreen (the window is not changed here) and shows the shrink button. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        setIfCurrentIsFullscreen(true);
        if (shrinkImageRes != 0) {
            fullscreenButton.setImageResource(shrinkImageRes);
        }
        return this;
    }

    /** A rotation to portrait leaves fullscreen; one to landscape enters it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land != isIfCurrentIsFullscreen()) {
            if (land) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            } else {
                setIfCurrentIsFullscreen(false);
                if (enlargeImageRes != 0) {
                    fullscreenButton.setImageResource(enlargeImageRes);
                }
            }
        }
    }
}
