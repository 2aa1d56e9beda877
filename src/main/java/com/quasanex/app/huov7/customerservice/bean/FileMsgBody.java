/*
 * Holds the shared description of a transferred file: remote URL, name, size, local path, MD5,
 * extension and thumbnail URL. AudioMsgBody, VideoMsgBody and ImageMsgBody extend it, so each
 * media body carries these fields too. The package's converters write the whole object, these
 * fields included, to one JSON string with Gson.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class FileMsgBody {
    private String url;                                          //源文件链接地址
    private String fileName;                                     //文件名
    /**
     * Kept as a long, so sizes beyond the int range fit; Gson writes it as a plain JSON number.
     */
    private long fileSize;                                       //文件长度
    private String localPath;                                    //本地文件路径
    private String md5;                                          //文件MD5
    private String extension;                                    //文件扩展名
    /**
     * Subclasses must not declare another field with this name, because Gson rejects a class
     * hierarchy that declares two fields of the same name; ImageMsgBody's thumbUrl2 stays
     * distinct.
     */
    private String thumbUrl;                                     //缩略图链接地址

    public FileMsgBody(String url, String fileName, long fileSize, String localPath, String md5, String extension
            , String thumbUrl) {
        this.url = url;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.localPath = localPath;
        this.md5 = md5;
        this.extension = extension;
        this.thumbUrl = thumbUrl;
    }

    public FileMsgBody() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getExtension() {
        return extension;
    }

    public String getMd5() {
        return md5;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }
}
