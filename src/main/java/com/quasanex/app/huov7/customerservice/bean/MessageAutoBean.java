/*
 * A Parcelable holder for four strings, so an entry can travel through an Intent extra.
 * writeToParcel and the Parcel constructor must use the same field order. CREATOR is how the
 * system rebuilds the object on the receiving side.
 */
package com.quasanex.app.huov7.customerservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One robot FAQ entry of a LIST message: its id (sent back as ques_id when tapped), type, answer
 * and question. Stored inside Message as JSON (MsgAutoconverter) and passed in the "AutoMessage"
 * extra.
 */
public class MessageAutoBean implements Parcelable {
    private String questionId;
    private String type;
    private String answer;
    private String question;

    /**
     * The empty constructor is for callers that fill the entry through the setters.
     */
    public MessageAutoBean() {
    }

    public MessageAutoBean(String questionId, String type, String answer, String question) {
        this.questionId = questionId;
        this.type = type;
        this.answer = answer;
        this.question = question;
    }

    /**
     * The fields are read in the exact order that writeToParcel writes them: questionId, type,
     * answer, question. Adding or reordering a field in one place must be mirrored in the other.
     */
    protected MessageAutoBean(Parcel in) {
        questionId = in.readString();
        type = in.readString();
        answer = in.readString();
        question = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(type);
        dest.writeString(answer);
        dest.writeString(question);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the entry holds only strings and no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field in order to unparcel the class.
     */
    public static final Creator<MessageAutoBean> CREATOR = new Creator<MessageAutoBean>() {
        @Override
        public MessageAutoBean createFromParcel(Parcel in) {
            return new MessageAutoBean(in);
        }

        @Override
        public MessageAutoBean[] newArray(int size) {
            return new MessageAutoBean[size];
        }
    };

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
