/*
 * Maps MessageAutoBean objects to a four-column table in which every column is nullable text.
 * bindValues copies the four string getters into statement indexes 1 to 4 and skips nulls, so
 * those columns store NULL. readEntity reads the columns back from a cursor offset into a new or
 * existing object, turning NULL into null. DaoMaster calls the static createTable and dropTable,
 * and DaoSession builds the instance. The table has no key column, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_AUTO_BEAN".
*/
public class MessageAutoBeanDao extends AbstractDao<MessageAutoBean, Void> {

    public static final String TABLENAME = "MESSAGE_AUTO_BEAN";

    /**
     * Properties of entity MessageAutoBean.
     */
    public static class Properties {
        /**
         * All four properties are String, so every column is nullable TEXT and no value is bound
         * unconditionally. The ordinal is the cursor offset, and the statement index is the
         * ordinal plus one.
         */
        public final static Property AutoId = new Property(0, String.class, "autoId", false, "AUTO_ID");
        public final static Property AutoType = new Property(1, String.class, "autoType", false, "AUTO_TYPE");
        public final static Property AutoAnswer = new Property(2, String.class, "autoAnswer", false, "AUTO_ANSWER");
        public final static Property AutoQuestion = new Property(3, String.class, "autoQuestion", false, "AUTO_QUESTION");
    }


    public MessageAutoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, this throws if the table exists; the fresh-database path in
        // DaoMaster's OpenHelper uses that form.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_AUTO_BEAN\" (" + //
                "\"AUTO_ID\" TEXT," + // 0: autoId
                "\"AUTO_TYPE\" TEXT," + // 1: autoType
                "\"AUTO_ANSWER\" TEXT," + // 2: autoAnswer
                "\"AUTO_QUESTION\" TEXT);"); // 3: autoQuestion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, the statement fails; DevOpenHelper's
        // upgrade passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_AUTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageAutoBean entity) {
        // Every field may be skipped below, so clearing is what makes a null field store NULL
        // instead of a stale value from a reused statement.
        stmt.clearBindings();
 
        String autoId = entity.getQuestionId();
        // A skipped index stays NULL after clearBindings.
        if (autoId != null) {
            stmt.bindString(1, autoId);
        }
 
        String autoType = entity.getType();
        if (autoType != null) {
            stmt.bindString(2, autoType);
        }
 
        String autoAnswer = entity.getAnswer();
        if (autoAnswer != null) {
            stmt.bindString(3, autoAnswer);
        }
 
        String autoQuestion = entity.getQuestion();
        if (autoQuestion != null) {
            stmt.bindString(4, autoQuestion);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageAutoBean entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        String autoId = entity.getQuestionId();
        if (autoId != null) {
            stmt.bindString(1, autoId);
        }
 
        String autoType = entity.getType();
        if (autoType != null) {
            stmt.bindString(2, autoType);
        }
 
        String autoAnswer = entity.getAnswer();
        if (autoAnswer != null) {
            stmt.bindString(3, autoAnswer);
        }
 
        String autoQuestion = entity.getQuestion();
        if (autoQuestion != null) {
            stmt.bindString(4, autoQuestion);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, and Void admits only null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public MessageAutoBean readEntity(Cursor cursor, int offset) {
        // The four strings are passed by position, so the constructor's parameter order must match
        // offsets 0 to 3. Each column is checked with isNull so NULL becomes null.
        MessageAutoBean entity = new MessageAutoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autoAnswer
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // autoQuestion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageAutoBean entity, int offset) {
        // Overwrites all four fields of an existing object, so no value from its earlier state
        // survives. With offset 2, for example, the question is read from column 5.
        entity.setQuestionId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(MessageAutoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(MessageAutoBean entity) {
        // No key exists for any entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MessageAutoBean entity) {
        // Always false, consistent with getKey returning null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
