/*
 * Maps FileMsgBody objects to a seven-column table of nullable text plus a non-null integer size,
 * for greenDAO. bindValues copies entity getters into statement indexes 1 to 7 and leaves a null
 * string unbound, so that column stores NULL. readEntity reads seven columns from a cursor offset
 * and either builds a new object or overwrites an existing one through setters. DaoMaster calls
 * createTable and dropTable. The table has no key, so the key methods return null or false.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.FileMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_MSG_BODY".
*/
public class FileMsgBodyDao extends AbstractDao<FileMsgBody, Void> {

    public static final String TABLENAME = "FILE_MSG_BODY";

    /**
     * Properties of entity FileMsgBody.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are cursor offsets, and statement indexes are ordinal plus one; for
         * example, Size at ordinal 2 is bound at index 3.
         */
        public final static Property Ext = new Property(0, String.class, "ext", false, "EXT");
        public final static Property DisplayName = new Property(1, String.class, "displayName", false, "DISPLAY_NAME");
        /**
         * The only primitive property, so SIZE is the only NOT NULL column; every String property
         * maps to nullable TEXT.
         */
        public final static Property Size = new Property(2, long.class, "size", false, "SIZE");
        public final static Property LocalPath = new Property(3, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property RemoteUrl = new Property(4, String.class, "remoteUrl", false, "REMOTE_URL");
        public final static Property Md5 = new Property(5, String.class, "md5", false, "MD5");
        public final static Property Extra = new Property(6, String.class, "extra", false, "EXTRA");
    }


    public FileMsgBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement reads CREATE TABLE IF NOT EXISTS and does
        // nothing if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_MSG_BODY\" (" + //
                "\"EXT\" TEXT," + // 0: ext
                "\"DISPLAY_NAME\" TEXT," + // 1: displayName
                "\"SIZE\" INTEGER NOT NULL ," + // 2: size
                "\"LOCAL_PATH\" TEXT," + // 3: localPath
                "\"REMOTE_URL\" TEXT," + // 4: remoteUrl
                "\"MD5\" TEXT," + // 5: md5
                "\"EXTRA\" TEXT);"); // 6: extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_MSG_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileMsgBody entity) {
        // Null strings are skipped rather than bound, so clearing is what turns them into NULL.
        // Without it, a reused statement would keep the previous entity's value at that index.
        stmt.clearBindings();
 
        String ext = entity.getUrl();
        // A skipped bind leaves the parameter NULL after clearBindings, which the nullable TEXT
        // column accepts.
        if (ext != null) {
            stmt.bindString(1, ext);
        }
 
        String displayName = entity.getFileName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
        // The size is a primitive long, so it is bound every time, which satisfies the NOT NULL
        // column.
        stmt.bindLong(3, entity.getFileSize());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
 
        String remoteUrl = entity.getMd5();
        if (remoteUrl != null) {
            stmt.bindString(5, remoteUrl);
        }
 
        String md5 = entity.getExtension();
        if (md5 != null) {
            stmt.bindString(6, md5);
        }
 
        String extra = entity.getThumbUrl();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileMsgBody entity) {
        // Same bindings as the DatabaseStatement overload, but on Android's SQLiteStatement; the
        // two must stay identical in index order.
        stmt.clearBindings();
 
        String ext = entity.getUrl();
        if (ext != null) {
            stmt.bindString(1, ext);
        }
 
        String displayName = entity.getFileName();
        if (displayName != null) {
            stmt.bindString(2, displayName);
        }
        stmt.bindLong(3, entity.getFileSize());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(4, localPath);
        }
 
        String remoteUrl = entity.getMd5();
        if (remoteUrl != null) {
            stmt.bindString(5, remoteUrl);
        }
 
        String md5 = entity.getExtension();
        if (md5 != null) {
            stmt.bindString(6, md5);
        }
 
        String extra = entity.getThumbUrl();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, and Void admits only null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FileMsgBody readEntity(Cursor cursor, int offset) {
        // Values are passed by position, so the constructor's parameter order must match offsets 0
        // to 6. Each text column goes through an isNull check so SQL NULL becomes a Java null.
        FileMsgBody entity = new FileMsgBody( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ext
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // displayName
            cursor.getLong(offset + 2), // size
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // localPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // remoteUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // md5
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // extra
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FileMsgBody entity, int offset) {
        // The offset shifts all seven columns at once; with offset 3, for example, the size is
        // read from column 5.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No isNull check is needed because the column is NOT NULL.
        entity.setFileSize(cursor.getLong(offset + 2));
        entity.setLocalPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMd5(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtension(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThumbUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FileMsgBody entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FileMsgBody entity) {
        // No key exists to return for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FileMsgBody entity) {
        // Always false, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
