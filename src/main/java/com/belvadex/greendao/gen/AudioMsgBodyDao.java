/*
 * Maps AudioMsgBody objects to a one-column SQLite table that holds a non-null integer duration,
 * for greenDAO's AbstractDao. DaoMaster calls the static createTable and dropTable, and DaoSession
 * builds the instance from a session-specific config. On insert bindValues fills a prepared
 * statement from the entity. On query readEntity reads the column at a given cursor offset. The
 * entity has no primary key, so every key method returns null or false.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.AudioMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_MSG_BODY".
*/
public class AudioMsgBodyDao extends AbstractDao<AudioMsgBody, Void> {

    public static final String TABLENAME = "AUDIO_MSG_BODY";

    /**
     * Properties of entity AudioMsgBody.
     */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to statement index 1 and cursor offset + 0. A primitive
         * long maps to INTEGER NOT NULL in createTable.
         */
        public final static Property Duration = new Property(0, long.class, "duration", false, "DURATION");
    }


    public AudioMsgBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS this throws if the table is already there; DaoMaster's OpenHelper
        // calls it that way only on a fresh database.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_MSG_BODY\" (" + //
                "\"DURATION\" INTEGER NOT NULL );"); // 0: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_MSG_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioMsgBody entity) {
        // Clearing first keeps a reused statement from carrying over anything bound for a previous
        // entity.
        stmt.clearBindings();
        // Duration is primitive, so it is always bound; there is no null case to skip.
        stmt.bindLong(1, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AudioMsgBody entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDuration());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, and Void admits only null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public AudioMsgBody readEntity(Cursor cursor, int offset) {
        AudioMsgBody entity = new AudioMsgBody( //
            cursor.getLong(offset + 0) // duration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AudioMsgBody entity, int offset) {
        // Fills an existing object instead of allocating one; it reads the same column as the
        // constructor path above.
        entity.setDuration(cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(AudioMsgBody entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(AudioMsgBody entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AudioMsgBody entity) {
        // Always false, which matches getKey returning null for every entity.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
