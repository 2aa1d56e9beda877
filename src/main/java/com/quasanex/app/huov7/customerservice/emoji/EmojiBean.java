/*
 * Holds one emoji's icon resource id, the code text placed into messages, a name and an id.
 * toString prints the id, code and name but not the icon, and the id has no setter in this class.
 */
package com.quasanex.app.huov7.customerservice.emoji;

/**
 * 表情实体类
 */
public class EmojiBean {

    private int iconResId;  //图标资源文件
    private String unicode;    //unicode编码
    private int emojiId;    //emoji表情Id
    private String emojiName;

    public int getIconResId() {
        return iconResId;
    }

    public String getUnicode() {
        return unicode;
    }

    @Override
    public String toString() {
        return "EmojiBean{" +
                "id=" + emojiId +
                ", unicodeInt=" + unicode +
                ", emojiName=" + emojiName +
                '}';
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setUnicode(String unicode) {
        this.unicode = unicode;
    }

    public void setEmojiName(String emojiName) {
        this.emojiName = emojiName;
    }
}
