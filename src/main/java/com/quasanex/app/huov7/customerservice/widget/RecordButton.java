/*
 * A button that records audio while held. A press starts a MediaRecorder writing an AMR-NB file
 * under the cache's voice folder. Release or cancel stops the recording. A release of at least one
 * second reports the file and its whole seconds. A cancel, a failed stop or a shorter clip deletes
 * the file. The recorder field is non-null only while a recording runs, and that is what links the
 * down and up events.
 */
package com.quasanex.app.huov7.customerservice.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AileApplication;

import java.io.File;

/**
 * Hold to talk: records from the microphone into an .amr file while pressed; on release a clip
 * of at least one second goes to the OnFinishedRecordListener with its length in seconds, a
 * shorter one is dropped.
 */
public class RecordButton extends AppCompatButton {
    /**
     * Clips shorter than this are dropped: a 999 ms clip is discarded, while a 1000 ms clip is
     * kept.
     */
    private static final long MIN_RECORD_MS = 1000;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }

    private OnFinishedRecordListener finishedRecordListener;
    private MediaRecorder recorder;
    private String audioPath;
    private long startTime;

    public RecordButton(Context context) {
        super(context);
        setText(R.string.chat_record_hold);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.chat_record_hold);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(R.string.chat_record_hold);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        finishedRecordListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;
            case MotionEvent.ACTION_UP:
                finishRecording(false);
                break;
            // ACTION_CANCEL arrives when the gesture is taken away from the view, and such a clip
            // is always discarded.
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                break;
            default:
                break;
        }
        // Returning true for every event keeps the rest of the gesture on this view, so the
        // release after a press is delivered here.
        return true;
    }

    private void startRecording() {
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        // Each clip gets a file named with the current milliseconds, and the path is kept so
        // finishRecording can report or delete it.
        audioPath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioPath);
            recorder.prepare();
            recorder.start();
            // The start time is taken only after start() succeeds, so the measured length covers
            // actual recording.
            startTime = SystemClock.elapsedRealtime();
            setText(R.string.chat_record_release);
        } catch (Exception e) {
            // No microphone or no permission.
            recorder.release();
            // Leaving the recorder null makes finishRecording ignore the release that follows a
            // failed start.
            recorder = null;
            AileApplication.showToast(getContext(), getContext().getString(R.string.chat_record_failed));
        }
    }

    private void finishRecording(boolean cancelled) {
        if (recorder == null) {
            return;
        }
        // The length is measured before stop() so that the time spent stopping is not counted.
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded yet.
            cancelled = true;
        }
        recorder.release();
        recorder = null;
        setText(R.string.chat_record_hold);
        // The minimum-length check applies only to a clean release. For example, an 800 ms hold
        // shows the too-short toast and the file is deleted.
        if (!cancelled && length < MIN_RECORD_MS) {
            AileApplication.showToast(getContext(), getContext().getString(R.string.chat_record_short));
            cancelled = true;
        }
        if (cancelled) {
            new File(audioPath).delete();
        } else if (finishedRecordListener != null) {
            // The length is truncated to whole seconds: a 2999 ms clip is reported as 2.
            finishedRecordListener.onFinishedRecord(audioPath, (int) (length / 1000));
        }
    }
}
