/*
 * Callback contract that receives the Uri of audio to be played.
 */
package com.quasanex.app.huov7.customerservice.util;

import android.net.Uri;

/**
 * 音频播放接口
 *
 */
public interface IAudioPlayListener {
    void onAudioPlay(Uri uri);
}
