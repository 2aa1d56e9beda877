/*
 * Maps TextMsgBody objects to the two-column TEXT_MSG_BODY table, which has no primary key.
 * bindValues writes getContent() and getExtra() into MESSAGE and EXTRA. readEntity reads them
 * back, turning NULL into null. The key type is Void, so readKey, getKey and updateKeyAfterInsert
 * return null and hasKey returns false.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TEXT_MSG_BODY".
*/
public class TextMsgBodyDao extends AbstractDao<TextMsgBody, Void> {

    public static final String TABLENAME = "TEXT_MSG_BODY";

    /**
     * Properties of entity TextMsgBody.
    */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and bind parameter 1 for the MESSAGE column; Extra
         * at ordinal 1 uses parameter 2.
         */
        public final static Property Message = new Property(0, String.class, "message", false, "MESSAGE");
        public final static Property Extra = new Property(1, String.class, "extra", false, "EXTRA");
    }


    public TextMsgBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is NOT NULL and there is no key column, so a row with both values NULL is
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"TEXT_MSG_BODY\" (" +
                "\"MESSAGE\" TEXT," + // 0: message
                "\"EXTRA\" TEXT);"); // 1: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEXT_MSG_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TextMsgBody entity) {
        // Clearing first means a null content or extra leaves its parameter NULL instead of a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        String message = entity.getContent();
        if (message != null) {
            stmt.bindString(1, message);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(2, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TextMsgBody entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; keep both in
        // step.
        stmt.clearBindings();
 
        String message = entity.getContent();
        if (message != null) {
            stmt.bindString(1, message);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(2, extra);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    @Override
    public TextMsgBody readEntity(Cursor cursor, int offset) {
        TextMsgBody entity = new TextMsgBody(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // message
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // extra
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TextMsgBody entity, int offset) {
        // Refreshes an existing entity in place from the same two columns, setting null where a
        // column is NULL.
        entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setExtra(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * The row id SQLite assigns on insert is dropped, so the entity holds no link to its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(TextMsgBody entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TextMsgBody entity) {
        return null;
    }

    @Override
    public boolean hasKey(TextMsgBody entity) {
        // With no key, every entity reports having none.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
