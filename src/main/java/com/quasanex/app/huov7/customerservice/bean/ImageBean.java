/*
 * Pairs an image path with an index and can be passed between Android components as a Parcelable;
 * the Parcel constructor reads path, then index, matching writeToParcel.
 */
package com.quasanex.app.huov7.customerservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageBean implements Parcelable {
    String path;
    int index;

    public ImageBean() {
    }

    /**
     * Must read in the same order writeToParcel writes, string before int, or the int would be
     * read from the string's position in the Parcel.
     */
    public ImageBean(Parcel in) {
        path = in.readString();
        index = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(index);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
