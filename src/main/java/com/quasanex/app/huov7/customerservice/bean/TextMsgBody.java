/*
 * Holds a text message's content and an extra string; TextMsgconverter stores both together as one
 * JSON string.
 */
package com.quasanex.app.huov7.customerservice.bean;

public class TextMsgBody{
    private String content;                         //文本内容
    private String extra;                           //文本扩展信息

    public TextMsgBody() {
    }

    public String getExtra() {
        return extra;
    }

    public String getContent() {
        return content;
    }

    public TextMsgBody(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
