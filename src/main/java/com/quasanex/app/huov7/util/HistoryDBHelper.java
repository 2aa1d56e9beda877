/*
 * Creates the SQLite file and its one table; SearchHistoryUtil reads and writes that table through
 * the shared TABLE name.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local search history database: one row per searched word, oldest first by id.
 */
public class HistoryDBHelper extends SQLiteOpenHelper {
    static final String TABLE = "search_history";

    public HistoryDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, "search_history.db", factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so id order is insertion order; UNIQUE on name makes a
        // plain insert of a word already stored fail.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
