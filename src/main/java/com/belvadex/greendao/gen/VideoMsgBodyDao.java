/*
 * Maps VideoMsgBody objects, each a duration plus a height and width, to the VIDEO_MSG_BODY table,
 * which has no primary key. All three fields are primitives and all three columns are NOT NULL.
 * bindValues therefore binds each value unconditionally, and readEntity reads each without NULL
 * checks. The key type is Void: the key methods return null and hasKey is false, so the row id
 * from an insert is discarded.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.VideoMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_MSG_BODY".
*/
public class VideoMsgBodyDao extends AbstractDao<VideoMsgBody, Void> {

    public static final String TABLENAME = "VIDEO_MSG_BODY";

    /**
     * Properties of entity VideoMsgBody.
    */
    public static class Properties {
        /**
         * Duration is a long; height and width are ints; all three are stored in INTEGER columns.
         */
        public final static Property Duration = new Property(0, long.class, "duration", false, "DURATION");
        public final static Property Height = new Property(1, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(2, int.class, "width", false, "WIDTH");
    }


    public VideoMsgBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on every column matches the primitive fields, which never hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_MSG_BODY\" (" +
                "\"DURATION\" INTEGER NOT NULL ," + // 0: duration
                "\"HEIGHT\" INTEGER NOT NULL ," + // 1: height
                "\"WIDTH\" INTEGER NOT NULL );"); // 2: width
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_MSG_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoMsgBody entity) {
        // All three parameters are rebound after clearing, so no value bound for an earlier entity
        // survives.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getDuration());
        // The int height and width are widened to long for bindLong; for example, a width of 1920
        // is stored as the integer 1920.
        stmt.bindLong(2, entity.getHeight());
        stmt.bindLong(3, entity.getWidth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoMsgBody entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; keep the
        // parameter order the same in both.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getDuration());
        stmt.bindLong(2, entity.getHeight());
        stmt.bindLong(3, entity.getWidth());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public VideoMsgBody readEntity(Cursor cursor, int offset) {
        // Reads in column order from offset: duration with getLong at offset+0, then height and
        // width with getInt at offset+1 and offset+2.
        VideoMsgBody entity = new VideoMsgBody(
            cursor.getLong(offset + 0), // duration
            cursor.getInt(offset + 1), // height
            cursor.getInt(offset + 2) // width
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VideoMsgBody entity, int offset) {
        // Refreshes an existing entity in place from the same three columns and offsets as the
        // constructor call above.
        entity.setDuration(cursor.getLong(offset + 0));
        entity.setHeight(cursor.getInt(offset + 1));
        entity.setWidth(cursor.getInt(offset + 2));
     }
    
    /**
     * The row id SQLite assigns is ignored, since there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(VideoMsgBody entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VideoMsgBody entity) {
        return null;
    }

    @Override
    public boolean hasKey(VideoMsgBody entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
