/*
 * Extends the file description with a video's duration, width and height, and VideoMsgconverter
 * saves the inherited and own fields together as one JSON string.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class VideoMsgBody extends FileMsgBody {
    private long duration;                              //视频时长
    private int width;                                  //宽度
    private int height;                                 //高度

    /**
     * Leaves every inherited file field null or zero; set them afterwards through the FileMsgBody
     * setters.
     */
    public VideoMsgBody(long duration, int width, int height) {
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public VideoMsgBody() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
