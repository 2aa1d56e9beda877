/*
 * Adds to the GSY video view three controls built in code and its own window fullscreen. Entering
 * fullscreen saves the player's parent, child index and layout params, moves this same view into
 * the activity's content, and records which bars it hid and the requested orientation.
 * onBackFullscreen reads those back to undo each step. Because the view itself moves, no second
 * player is made and playback state stays in one place. The fullscreen button, the back button and
 * onConfigurationChanged all drive the same two methods, which return early when the player is
 * already in the mode asked for.
 */
package com.quasanex.app.huov7.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The app's player view over GSYVideoPlayer's renderer: a title, a back and a fullscreen button, and
 * window fullscreen: the player leaves its place for the whole of the activity's content, the bars
 * hide and, with rotateViewAuto or lockLand, the screen turns to landscape; leaving puts it all back.
 */
public class GSYBaseVideoPlayer extends GSYVideoView {
    protected TextView titleTextView;
    protected ImageView backButton;
    protected ImageView fullscreenButton;
    private int enlargeImageRes;
    private int shrinkImageRes;
    protected boolean needShowWifiTip = true;
    /**
     * On by default, so entering fullscreen turns the screen to landscape unless this is switched
     * off.
     */
    private boolean rotateViewAuto = true;
    private boolean lockLand;
    private boolean rotateWithSystem = true;

    /** Where the player stood before fullscreen, and what fullscreen changed. */
    private ViewGroup smallParent;
    private int smallIndex;
    private ViewGroup.LayoutParams smallParams;
    private int smallOrientation;
    private boolean actionBarHidden;
    private boolean statusBarHidden;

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
        // Added after any children the view already has, so the controls draw above them.
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside fullscreen, onBackFullscreen returns at once, so the back button does
                // nothing in the small player.
                onBackFullscreen();
            }
        });
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIfCurrentIsFullscreen()) {
                    onBackFullscreen();
                } else {
                    // A button tap hides both the action bar and the status bar.
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        boolean set = super.setUp(url, cacheWithPlay, title);
        // The title text is set whatever super.setUp returns.
        titleTextView.setText(title);
        return set;
    }

    /** The player that shows now: fullscreen moves this one, so it is always this. */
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
        // Only the icon for the current mode is shown now; the other one is kept for the next
        // switch.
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

    /** Whether a tap on start asks first when not on Wi-Fi. */
    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        this.needShowWifiTip = needShowWifiTip;
    }

    /** Whether the device is on Wi-Fi now (playing off it costs data: a start asks first). */
    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as not being on Wi-Fi.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Turn the screen to landscape on entering fullscreen (and back on leaving). */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    /** Fullscreen stays landscape: turns to it like rotateViewAuto, and OrientationUtils keeps it. */
    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    public boolean isLockLand() {
        return lockLand;
    }

    /** OrientationUtils follows the sensor only while the system's auto-rotate is on. */
    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return rotateWithSystem;
    }

    /** Fills the activity's content with this player; returns the player that shows. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        // If the player is already fullscreen, no activity lies behind the context, or there is no
        // ViewGroup parent to return to, nothing changes and this is returned.
        if (isIfCurrentIsFullscreen() || activity == null || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        smallParent = (ViewGroup) getParent();
        // The index and the params must be read before removeView detaches the view from its
        // parent.
        smallIndex = smallParent.indexOfChild(this);
        smallParams = getLayoutParams();
        smallParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        // Hides the bar only when asked and only if it is showing now, and remembers that, so
        // leaving never shows a bar that was hidden before.
        actionBarHidden = actionBar && bar != null && bar.isShowing();
        if (actionBarHidden) {
            bar.hide();
        }
        statusBarHidden = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Saved before the turn to landscape, so leaving can restore what the activity had asked
        // for.
        smallOrientation = activity.getRequestedOrientation();
        if (rotateViewAuto || lockLand) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (shrinkImageRes != 0) {
            fullscreenButton.setImageResource(shrinkImageRes);
        }
        // Set last, so the mode flag changes only after the move has gone through.
        setIfCurrentIsFullscreen(true);
        return this;
    }

    /** Back from fullscreen to the player's place, bars and orientation. */
    @Override
    public void onBackFullscreen() {
        if (!isIfCurrentIsFullscreen()) {
            return;
        }
        Activity activity = activityOf(getContext());
        // Detaches from the content view first: a view can have only one parent, and addView
        // throws while it still has one.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (smallParent != null) {
            // Math.min keeps the index valid if the old parent lost children in the meantime.
            // Example: a saved index of 3 with 2 children left puts the player at index 2, the
            // end.
            smallParent.addView(this, Math.min(smallIndex, smallParent.getChildCount()), smallParams);
            smallParent = null;
        }
        if (activity != null) {
            if (actionBarHidden && activity instanceof AppCompatActivity) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
            if (statusBarHidden) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // Restores only if the activity still asks for landscape, so an orientation set
            // elsewhere during fullscreen is not overwritten.
            if ((rotateViewAuto || lockLand)
                    && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(smallOrientation);
            }
        }
        if (enlargeImageRes != 0) {
            fullscreenButton.setImageResource(enlargeImageRes);
        }
        // Cleared even when the old parent or the activity is gone, so the player never stays
        // marked fullscreen.
        setIfCurrentIsFullscreen(false);
    }

    /** A turn to landscape enters fullscreen, one to portrait leaves it; not while the orientation is held (locked). */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (orientationUtils != null && !orientationUtils.isEnabled()) {
            return;
        }
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Only a real change of mode acts: a turn to landscape while already fullscreen, or to
        // portrait while small, does nothing.
        if (land && !isIfCurrentIsFullscreen()) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (!land && isIfCurrentIsFullscreen()) {
            onBackFullscreen();
        }
    }

    private static Activity activityOf(Context context) {
        // Unwraps context wrappers, such as a theme wrapper, down to the activity; a chain that
        // ends elsewhere, such as at the application context, gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
