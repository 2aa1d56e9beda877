/*
 * Models a response listing categories, each a OneSubData holding a category name and a list of
 * Sub_category entries with an int id and a name. Both nested types implement Parcelable:
 * writeToParcel writes fields in a fixed order, and the protected Parcel constructor reads them
 * back in that same order through each CREATOR. OneSubData writes its sub-list with
 * writeTypedList, which calls Sub_category's own writeToParcel for each element.
 */
package com.quasanex.app.huov7.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JiFenDuihuanTypeBean {

    private String code;
    private String msg;
    private ArrayList<OneSubData> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<OneSubData> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ArrayList<OneSubData> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a OneSubData needs no enclosing JiFenDuihuanTypeBean.
     */
    public static class OneSubData implements Parcelable {

        private String category;
        private ArrayList<Sub_category> sub_category;
        /**
         * Reads must mirror writeToParcel exactly: the category string first, then the typed list.
         * Swapping or adding a field on only one side corrupts every later read.
         */
        protected OneSubData(Parcel in) {
            category = in.readString();
            // A null list written by writeTypedList comes back as null here, not as an empty list.
            sub_category = in.createTypedArrayList(Sub_category.CREATOR);
        }
        /**
         * Declaring the Parcel constructor removes the default constructor, so instances are built
         * from a Parcel through this CREATOR or the protected constructor.
         */
        public static final Parcelable.Creator<OneSubData> CREATOR = new Parcelable.Creator<OneSubData>() {
            @Override
            public OneSubData createFromParcel(Parcel in) {
                return new OneSubData(in);
            }

            @Override
            public OneSubData[] newArray(int size) {
                return new OneSubData[size];
            }
        };

        public String getCategory() {
            return category;
        }

        /**
         * Returns the stored ArrayList typed as List, so changes made through it alter this
         * object's data.
         */
        public List<Sub_category> getSub_category() {
            return sub_category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setSub_category(ArrayList<Sub_category> sub_category) {
            this.sub_category = sub_category;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(category);
            dest.writeTypedList(sub_category);
        }
    }

    public static class Sub_category  implements Parcelable{

        private int id;
        private String name;
        /**
         * Reads id, then name, the same order that writeToParcel writes them.
         */
        protected Sub_category(Parcel in) {
            id = in.readInt();
            name = in.readString();
        }
        public static final Parcelable.Creator<Sub_category> CREATOR = new Parcelable.Creator<Sub_category>() {
            @Override
            public Sub_category createFromParcel(Parcel in) {
                return new Sub_category(in);
            }

            @Override
            public Sub_category[] newArray(int size) {
                return new Sub_category[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
        }
    }
}
