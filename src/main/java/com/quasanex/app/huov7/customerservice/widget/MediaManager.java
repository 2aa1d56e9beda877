/*
 * Holds a single static MediaPlayer that is created on first use and reused for every clip.
 * Starting a new clip resets the player, which stops any clip already playing. release() frees the
 * player, and the next playSound creates a new one.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice message at a time through a shared MediaPlayer.
 */
public class MediaManager {
    private static MediaPlayer mediaPlayer;

    /** Plays the file at path; the listener hears when it ends. A file that can't be played is skipped. */
    public static void playSound(Context context, String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset() returns the player to its idle state, which setDataSource requires, and it
            // stops the clip that was playing.
            mediaPlayer.reset();
        }
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(path);
            // prepare() runs synchronously, so loading the file blocks the calling thread.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // On failure the player is reset to idle so the next call can start cleanly. The
            // completion listener is not called in this case.
            mediaPlayer.reset();
        }
    }

    public static boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public static void stop() {
        if (isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field makes the next playSound create a new player instead of using the
            // released one.
            mediaPlayer = null;
        }
    }
}
