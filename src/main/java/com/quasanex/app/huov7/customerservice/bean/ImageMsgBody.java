/*
 * Extends the file description with image data: a local thumbnail path, a second thumbnail URL,
 * whether the image was compressed, and its height and width. ImageMsgconverter stores it as a
 * single JSON string, so the inherited FileMsgBody fields and these are saved together.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class ImageMsgBody extends FileMsgBody {
    private String thumbPath;                                //缩略图本地路径
    /**
     * Named apart from the inherited thumbUrl, since Gson rejects two same-named fields in one
     * class hierarchy.
     */
    private String thumbUrl2;                                 //缩略图链接地址
    private boolean compress;                               //是否压缩过
    private int height;                                     //高度
    private int width;                                      //宽度

    public ImageMsgBody() {
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public void setThumbUrl2(String thumbUrl2) {
        this.thumbUrl2 = thumbUrl2;
    }

    public int getHeight() {
        return height;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public String getThumbUrl2() {
        return thumbUrl2;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Lists only this class's own fields; inherited file fields such as url and fileName are not
     * printed.
     */
    @Override
    public String toString() {
        return "ImageMsgBody{" +
                "thumbPath='" + thumbPath + '\'' +
                ", thumbUrl='" + thumbUrl2 + '\'' +
                ", compress=" + compress +
                ", height=" + height +
                ", width=" + width +
                '}';
    }

    /**
     * The thumbUrl argument is stored in thumbUrl2, not in the inherited thumbUrl.
     */
    public ImageMsgBody(String thumbPath, String thumbUrl, boolean compress, int height, int width) {
        this.thumbPath = thumbPath;
        this.thumbUrl2 = thumbUrl;
        this.compress = compress;
        this.height = height;
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isCompress() {
        return compress;
    }
}
