/*
 * Maps ImageMsgBody objects to a five-column table: two nullable text columns and three non-null
 * integers for a compress flag, a height and a width. bindValues writes entity getters into
 * statement indexes 1 to 5. readEntity reads the same columns from a cursor offset, either into a
 * new object or into an existing one. The boolean is stored as 1 or 0, and any non-zero stored
 * value reads back as true. No primary key exists, so the key methods return null or false.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.ImageMsgBody;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IMAGE_MSG_BODY".
*/
public class ImageMsgBodyDao extends AbstractDao<ImageMsgBody, Void> {

    public static final String TABLENAME = "IMAGE_MSG_BODY";

    /**
     * Properties of entity ImageMsgBody.
     */
    public static class Properties {
        public final static Property ThumbPath = new Property(0, String.class, "thumbPath", false, "THUMB_PATH");
        public final static Property ThumbUrl = new Property(1, String.class, "thumbUrl", false, "THUMB_URL");
        /**
         * SQLite has no boolean type, so the flag is stored in an INTEGER NOT NULL column.
         */
        public final static Property Compress = new Property(2, boolean.class, "compress", false, "COMPRESS");
        /**
         * The int height and width are bound with bindLong; widening an int to a long loses
         * nothing.
         */
        public final static Property Height = new Property(3, int.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(4, int.class, "width", false, "WIDTH");
    }


    public ImageMsgBodyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left as it is rather than raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_MSG_BODY\" (" + //
                "\"THUMB_PATH\" TEXT," + // 0: thumbPath
                "\"THUMB_URL\" TEXT," + // 1: thumbUrl
                "\"COMPRESS\" INTEGER NOT NULL ," + // 2: compress
                "\"HEIGHT\" INTEGER NOT NULL ," + // 3: height
                "\"WIDTH\" INTEGER NOT NULL );"); // 4: width
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_MSG_BODY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageMsgBody entity) {
        // Null strings below are skipped, so clearing ensures they become NULL instead of keeping
        // a value from a previous bind.
        stmt.clearBindings();
 
        String thumbPath = entity.getThumbPath();
        // Skipping leaves index 1 NULL, which the nullable THUMB_PATH column accepts.
        if (thumbPath != null) {
            stmt.bindString(1, thumbPath);
        }
 
        String thumbUrl = entity.getThumbUrl2();
        if (thumbUrl != null) {
            stmt.bindString(2, thumbUrl);
        }
        // true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.isCompress() ? 1L: 0L);
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getWidth());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageMsgBody entity) {
        // Same mapping as the DatabaseStatement overload for Android's SQLiteStatement; the index
        // order must stay identical in both.
        stmt.clearBindings();
 
        String thumbPath = entity.getThumbPath();
        if (thumbPath != null) {
            stmt.bindString(1, thumbPath);
        }
 
        String thumbUrl = entity.getThumbUrl2();
        if (thumbUrl != null) {
            stmt.bindString(2, thumbUrl);
        }
        stmt.bindLong(3, entity.isCompress() ? 1L: 0L);
        stmt.bindLong(4, entity.getHeight());
        stmt.bindLong(5, entity.getWidth());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, and Void admits only null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ImageMsgBody readEntity(Cursor cursor, int offset) {
        // Arguments are positional, so the constructor's parameter order must match offsets 0 to
        // 4.
        ImageMsgBody entity = new ImageMsgBody( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // thumbPath
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // thumbUrl
            cursor.getShort(offset + 2) != 0, // compress
            cursor.getInt(offset + 3), // height
            cursor.getInt(offset + 4) // width
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImageMsgBody entity, int offset) {
        entity.setThumbPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setThumbUrl2(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Any non-zero stored value reads as true; a stored 1 gives true and 0 gives false.
        entity.setCompress(cursor.getShort(offset + 2) != 0);
        // Read without an isNull check, which relies on the NOT NULL column definition.
        entity.setHeight(cursor.getInt(offset + 3));
        entity.setWidth(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ImageMsgBody entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ImageMsgBody entity) {
        // No key is available for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ImageMsgBody entity) {
        // Always false, matching getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
