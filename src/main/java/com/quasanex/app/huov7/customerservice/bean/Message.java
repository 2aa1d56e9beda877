/*
 * Models one chat message: an id, plain content and time, sender details, a read flag, a type and
 * a send status, plus one field per kind of media body and a list of automatic-reply choices. Each
 * body, the type, the send status and the reply list has a matching converter in this package that
 * turns it into a JSON string, so all of them can be kept as string columns. The long constructor
 * fills every field at once; the no-argument one leaves every field null for the setters to fill.
 */
package com.quasanex.app.huov7.customerservice.bean;

import java.util.ArrayList;

public class Message {
    /**
     * A boxed Long, so it stays null until the constructor or setMessageId provides a value.
     */
    private Long messageId;                          //消息id

    private ImageMsgBody imageBody;                  //图片消息内容
    private TextMsgBody textBody;                    //文本消息内容

    private FileMsgBody fileBody;                    //文件消息内容
    private VideoMsgBody videoBody;                  //视频消息内容
    private AudioMsgBody audioBody;                  //音频消息内容

    private String content;                               //消息内容
    private String time;                               //消息时间
    /**
     * MsgAutoconverter turns an empty list into null, so after a round trip through it this field
     * can be null instead of empty.
     */
    private ArrayList<MessageAutoBean> autoMessages;//智能应答选项
    /**
     * Boxed Boolean, so null means not yet set, separate from true and false.
     */
    private Boolean read;               //消息是否已读
    private MsgType type;             //消息类型
    private MsgSendStatus sendStatus;                    //状态
    private String avatarUrl;
    private String nickname;
    private String userId;
    private String sessionId;
    private String extra;//额外的内容


    /**
     * Parameter order differs from field order: url, nickName and useId fill avatarUrl, nickname
     * and userId, and the five bodies come last in the order audio, file, image, text, video.
     * Passing them by position in field order would, for example, put an ImageMsgBody into the
     * fileBody slot without a compile error, since ImageMsgBody extends FileMsgBody.
     */
    public Message(Long id, String content, String time, String url,String
            nickName, String useId, String sessionId,String extra,ArrayList<MessageAutoBean> autoMessages, Boolean read,
                   MsgType type, MsgSendStatus sendStatus, AudioMsgBody audio, FileMsgBody file,
                   ImageMsgBody image, TextMsgBody text, VideoMsgBody video) {
        this.messageId = id;
        this.content = content;
        this.time = time;
        avatarUrl=url;
        nickname=nickName;
        userId=useId;
        this.sessionId=sessionId;
        this.extra=extra;
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.autoMessages=autoMessages;
        this.read = read;
        this.type = type;
        this.sendStatus= sendStatus;
        this.audioBody= audio;
        this.fileBody= file;
        this.imageBody= image;
        this.textBody= text;
        this.videoBody= video;

    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }


    public FileMsgBody getFileBody() {
        return fileBody;
    }

    public Long getMessageId() {
        return messageId;
    }

    public ImageMsgBody getImageBody() {
        return imageBody;
    }


    public ArrayList<MessageAutoBean> getAutoMessages() {
        return autoMessages;
    }

    public String getTime() {
        return time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MsgSendStatus getSendStatus() {
        return sendStatus;
    }

    public String getUserId() {
        return userId;
    }

    public Boolean getRead() {
        return read;
    }


    public String getNickname() {
        return nickname;
    }

    public TextMsgBody getTextBody() {
        return textBody;
    }

    public String getContent() {
        return content;
    }

    public VideoMsgBody getVideoBody() {
        return videoBody;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public MsgType getType() {
        return type;
    }

    public AudioMsgBody getAudioBody() {
        return audioBody;
    }

    public void setAudioBody(AudioMsgBody audioBody) {
        this.audioBody = audioBody;
    }

    public void setFileBody(FileMsgBody fileBody) {
        this.fileBody = fileBody;
    }

    public void setImageBody(ImageMsgBody imageBody) {
        this.imageBody = imageBody;
    }

    public void setTextBody(TextMsgBody textBody) {
        this.textBody = textBody;
    }

    public void setVideoBody(VideoMsgBody videoBody) {
        this.videoBody = videoBody;
    }

    public void setAutoMessages(ArrayList<MessageAutoBean> autoMessages) {
        this.autoMessages = autoMessages;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(MsgType type) {
        this.type = type;
    }


    public void setSendStatus(MsgSendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

  
    /**
     * Leaves every field null; callers fill the message through the setters.
     */
    public Message() {
    }
}
