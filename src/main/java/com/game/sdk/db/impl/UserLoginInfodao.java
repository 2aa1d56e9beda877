/*
 * Keeps the accounts that have logged in on this device in a one-table SQLite database, with one
 * row per username. Saving a username that already exists replaces its row, and the new row gets a
 * higher _id. getLastLoginInfo orders by _id, newest first, so it returns the account saved most
 * recently. All callers share one helper per application context, got through getInstance.
 */
package com.game.sdk.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.game.sdk.domain.UserInfo;

/**
 * 描述:本地保存登录过的账号与密码, 最近登录的在前
 */
public class UserLoginInfodao extends SQLiteOpenHelper {
    private static final String TABLE = "user_login_info";
    private static UserLoginInfodao instance;
    private final Context context;

    private UserLoginInfodao(Context context) {
        super(context, "user_login_info.db", null, 1);
        this.context = context;
    }

    public static synchronized UserLoginInfodao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // The comparison is made against the application context, so the helper never holds an
        // Activity that was passed in; any other context value creates a new helper.
        if (instance == null || instance.context != app) {
            instance = new UserLoginInfodao(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on username is what makes CONFLICT_REPLACE in saveUser replace a
        // row instead of adding a second one. AUTOINCREMENT never reuses an _id, so a replaced row
        // always gets an _id larger than every earlier one.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT UNIQUE, password TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void saveUser(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        // REPLACE deletes the old row and inserts a new one. For example, saving "a", then "b",
        // then "a" again leaves b with _id 2 and a with _id 3, so "a" is the last login.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteUser(String username) {
        getWritableDatabase().delete(TABLE, "username = ?", new String[]{username});
    }

    public boolean hasUser(String username) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, "username = ?", new String[]{username}, null, null, null);
        try {
            // Returns true when at least one row matches; the finally block closes the cursor
            // whatever the outcome.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    /** 最近保存的账号; 没有时各字段为 null */
    public UserInfo getLastLoginInfo() {
        UserInfo userInfo = new UserInfo();
        // The limit "1" together with "_id DESC" reads only the newest row.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"username", "password"}, null, null, null, null, "_id DESC", "1");
        try {
            if (cursor.moveToFirst()) {
                userInfo.username = cursor.getString(0);
                userInfo.password = cursor.getString(1);
            }
        } finally {
            cursor.close();
        }
        return userInfo;
    }
}
