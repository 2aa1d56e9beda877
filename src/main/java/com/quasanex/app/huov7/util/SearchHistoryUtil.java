/*
 * Each method works on the open database passed in, against the table that HistoryDBHelper
 * creates; the caller opens and closes it.
 */
package com.quasanex.app.huov7.util;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and clears the search history kept by HistoryDBHelper.
 */
public class SearchHistoryUtil {

    /** The searched words, oldest first. */
    public static List<String> queryHistory(SQLiteDatabase db) {
        List<String> history = new ArrayList<>();
        // Ordering by id gives insertion order, which addHistory turns into order of last search.
        Cursor cursor = db.query(HistoryDBHelper.TABLE, new String[]{"name"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            history.add(cursor.getString(0));
        }
        // Closed once all rows are copied, so the returned list does not depend on the cursor.
        cursor.close();
        return history;
    }

    /** Keeps word as the newest search (a word searched before moves to the end). */
    public static void addHistory(SQLiteDatabase db, String word) {
        // The delete must come first: UNIQUE on name would reject inserting a word already stored,
        // and the fresh row gets the largest id, so it sorts last.
        db.delete(HistoryDBHelper.TABLE, "name = ?", new String[]{word});
        ContentValues values = new ContentValues();
        values.put("name", word);
        db.insert(HistoryDBHelper.TABLE, null, values);
    }

    public static void clearHistory(SQLiteDatabase db) {
        db.delete(HistoryDBHelper.TABLE, null, null);
    }
}
