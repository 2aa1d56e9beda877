/*
 * The constructor enables an OrientationEventListener right away, and each reading goes to follow.
 * follow maps bands of degrees to requested orientations, and turn writes to the activity only
 * when the orientation changes. The enabled flag gates follow but leaves the sensor running;
 * release clears the flag and also disables the listener, and nothing here turns it back on, so an
 * instance is finished after release. toggleOrientation and backToPortrait act whether or not
 * enabled is set.
 */
package com.quasanex.app.huov7.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

/**
 * Turns the activity with the device for a player: while enabled, the sensor's readings set portrait
 * or landscape (only with the system's auto-rotate on when the player rotates with the system; a
 * lockLand player in fullscreen stays landscape). The app turns it by hand too (toggle, back to portrait).
 */
public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private final OrientationEventListener listener;
    private boolean enabled = true;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                follow(degrees);
            }
        };
        listener.enable();
    }

    void follow(int degrees) {
        // The sensor reports ORIENTATION_UNKNOWN when it cannot tell the tilt, and such readings
        // change nothing.
        if (!enabled || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // If the setting is missing, it is read as 0 (off), so a player that rotates with the
        // system then ignores the sensor.
        if (player.isRotateWithSystem()
                && Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        // Readings between the bands, such as 45 or 200, change nothing, so the screen does not
        // flip back and forth near a boundary.
        if (degrees >= 330 || degrees <= 30) {
            if (!(player.isLockLand() && player.isIfCurrentIsFullscreen())) {
                turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (degrees >= 240 && degrees <= 300) {
            turn(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (degrees >= 60 && degrees <= 120) {
            turn(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    private void turn(int orientation) {
        // Requests the orientation only when it differs, so repeated readings in the same band do
        // not make repeated calls.
        if (activity.getRequestedOrientation() != orientation) {
            activity.setRequestedOrientation(orientation);
        }
    }

    /** Whether the screen follows the sensor; the app turns it off while the player is locked. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Landscape when in portrait, portrait when in landscape. */
    public void toggleOrientation() {
        int now = activity.getRequestedOrientation();
        // Any other requested value, including unspecified or sensor, counts as portrait and turns
        // to landscape.
        boolean land = now == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || now == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        activity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void backToPortrait() {
        turn(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /** Stops following the sensor for good. */
    public void release() {
        enabled = false;
        listener.disable();
    }
}
