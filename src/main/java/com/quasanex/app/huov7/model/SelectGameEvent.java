/*
 * Carries a gameId, gameName and type string, all fixed at construction with no setters. It is
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel and CREATOR keep the same field
 * order.
 */
package com.quasanex.app.huov7.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectGameEvent implements Parcelable {
    private String gameId;
    private String gameName;
    private String type;

    public SelectGameEvent(String gameId, String gameName, String type) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.type = type;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getType() {
        return type;
    }

    public static final Creator<SelectGameEvent> CREATOR = new Creator<SelectGameEvent>() {
        @Override
        public SelectGameEvent createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads return gameId, gameName
            // and type in the order writeToParcel wrote them.
            return new SelectGameEvent(in.readString(), in.readString(), in.readString());
        }

        @Override
        public SelectGameEvent[] newArray(int size) {
            return new SelectGameEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeString(gameName);
        dest.writeString(type);
    }
}
