/*
 * Holds a voice message's length on top of the file details inherited from FileMsgBody;
 * AudioMsgconverter stores both together as one JSON string.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class AudioMsgBody extends FileMsgBody {
    private long duration;              //语音长度

    public AudioMsgBody(long duration) {
        this.duration = duration;
    }

    public AudioMsgBody() {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
