/*
 * DataBean holds a count as a string and an ArrayList of QiuGoubean entries. Each entry has an int
 * id and strings for gamename, icon, server, price, description, create_time, is_collect and
 * is_self. QiuGoubean is Parcelable, so one entry can be put into a Bundle or Intent and rebuilt
 * on the other side. writeToParcel and CREATOR must agree field for field, in the same order.
 */
package com.quasanex.app.huov7.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QiugouListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * count is a String here, unlike the int counts in most other list beans, so it must be
         * parsed before any arithmetic.
         */
        private String count;
        private ArrayList<QiuGoubean> list;

        public String getCount() {
            return count;
        }

        public ArrayList<QiuGoubean> getList() {
            return list;
        }
    }

    public static class QiuGoubean implements Parcelable {
        private int id;
        private String gamename;
        private String icon;
        private String server;
        private String price;
        private String description;
        private String create_time;
        private String is_collect;
        private String is_self;

        public int getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getServer() {
            return server;
        }

        public String getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getIs_self() {
            return is_self;
        }

        public static final Creator<QiuGoubean> CREATOR = new Creator<QiuGoubean>() {
            @Override
            public QiuGoubean createFromParcel(Parcel in) {
                // Reads must follow exactly the order writeToParcel used: one int, then eight
                // strings from gamename to is_self. Swapping two reads, say icon and server, would
                // silently put the server text into icon, because both are strings and the parcel
                // carries no field names.
                QiuGoubean bean = new QiuGoubean();
                bean.id = in.readInt();
                bean.gamename = in.readString();
                bean.icon = in.readString();
                bean.server = in.readString();
                bean.price = in.readString();
                bean.description = in.readString();
                bean.create_time = in.readString();
                bean.is_collect = in.readString();
                bean.is_self = in.readString();
                return bean;
            }

            @Override
            public QiuGoubean[] newArray(int size) {
                return new QiuGoubean[size];
            }
        };

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flag is reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A new field has to be written here and read at the same position in
            // createFromParcel.
            dest.writeInt(id);
            dest.writeString(gamename);
            dest.writeString(icon);
            dest.writeString(server);
            dest.writeString(price);
            dest.writeString(description);
            dest.writeString(create_time);
            dest.writeString(is_collect);
            dest.writeString(is_self);
        }
    }
}
