/*
 * Builds its start and lock buttons in code in init, which both constructors run after the base
 * class is constructed. State changes go through setStateAndUi, which also swaps the start icon,
 * and clickStart reads mCurrentState to choose between pause, resume and start. The locked flag is
 * shared by the tap listener, the lock button and setLocked. setIfCurrentIsFullscreen clears it
 * when the player leaves fullscreen, so a windowed player is never left locked.
 */
package com.quasanex.app.huov7.video;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;

/**
 * The standard player: a start button that shows the play state (start, pause, resume; off Wi-Fi it
 * asks first), taps on the picture that show or hide the buttons (with isTouchWiget; else taps go to
 * the views behind) and, in fullscreen with needLockFull, a lock that holds the buttons and the screen.
 */
public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected ImageView startButton;
    protected ImageView lockButton;
    private boolean isTouchWiget = true;
    private boolean needLockFull;
    private boolean locked;
    private LockClickListener lockClickListener;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        startButton = new ImageView(context);
        // Centred over the picture.
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setVisibility(GONE);
        // Sits at the left edge and stays GONE until setIfCurrentIsFullscreen shows it.
        addView(lockButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is toggled first, so the listener gets the new state, which is true
                // right after locking.
                setLocked(!locked);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    // Toggles by the start button's visibility: when it is hidden (INVISIBLE),
                    // both buttons are shown again.
                    showButtons(startButton.getVisibility() != VISIBLE);
                }
            }
        });
        // Must come after setOnClickListener, which makes the view clickable; this line restores
        // the isTouchWiget choice so that a player without touch lets taps through.
        setClickable(isTouchWiget);
        // Sets the start icon for the state the base class starts in.
        setStateAndUi(mCurrentState);
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // startButton is null until init has run, so a call made before then only updates the base
        // state.
        if (startButton != null) {
            // Preparing counts as playing, so the button shows stop and a tap pauses.
            boolean playing = state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING;
            startButton.setImageResource(playing ? R.mipmap.video_stop : R.mipmap.video_start);
        }
    }

    /** Plays from the start (asking first off Wi-Fi when the tip is on), pauses, or resumes. */
    protected void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        } else if (needShowWifiTip && !isWifiConnected()) {
            new AlertDialog.Builder(getContext())
                    .setMessage(R.string.video_wifi_tip)
                    .setPositiveButton(R.string.video_play_anyway, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Playback starts only from the positive button; the negative button
                            // just closes the dialog.
                            startPlayLogic();
                        }
                    })
                    .setNegativeButton(R.string.video_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            startPlayLogic();
        }
    }

    protected void showButtons(boolean show) {
        startButton.setVisibility(show ? VISIBLE : INVISIBLE);
        // fullscreenButton belongs to the base class and is hidden and shown together with the
        // start button.
        fullscreenButton.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /** A locked player hides its buttons and ignores taps, all but the lock's. */
    protected void setLocked(boolean locked) {
        this.locked = locked;
        // The lock shows at half alpha when open and at full alpha when locked; its visibility is
        // left alone here.
        lockButton.setAlpha(locked ? 1f : 0.5f);
        showButtons(!locked);
    }

    /** Whether taps on the picture are the player's (show or hide the buttons). */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
        setClickable(isTouchWiget);
    }

    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    @Override
    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        // Leaving fullscreen unlocks first, and setLocked(false) shows the buttons again.
        if (!fullscreen && locked) {
            setLocked(false);
        }
        // needLockFull is read only here, so a change to it shows at the next fullscreen switch.
        lockButton.setVisibility(fullscreen && needLockFull ? VISIBLE : GONE);
        lockButton.setAlpha(0.5f);
        super.setIfCurrentIsFullscreen(fullscreen);
    }
}
