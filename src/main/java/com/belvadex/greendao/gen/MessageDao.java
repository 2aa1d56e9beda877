/*
 * Maps Message objects to rows of the MESSAGE table and back for greenDAO's AbstractDao.
 * Properties fixes each field's ordinal, and that ordinal is also its column position in
 * createTable, its bind parameter minus one and its cursor offset. Writing goes through
 * bindValues. It reads the entity getters, turns the list, type, status and body objects into
 * strings through the eight converter fields, and binds the results. Reading goes through
 * readEntity, which runs the same converters in reverse. The row id is the key:
 * updateKeyAfterInsert writes it into the entity, and readKey and getKey read it back.
 */
package com.belvadex.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quasanex.app.huov7.customerservice.bean.AudioMsgBody;
import com.quasanex.app.huov7.customerservice.bean.AudioMsgconverter;
import com.quasanex.app.huov7.customerservice.bean.FileMsgBody;
import com.quasanex.app.huov7.customerservice.bean.FileMsgconverter;
import com.quasanex.app.huov7.customerservice.bean.ImageMsgBody;
import com.quasanex.app.huov7.customerservice.bean.ImageMsgconverter;
import com.quasanex.app.huov7.customerservice.bean.Message;
import com.quasanex.app.huov7.customerservice.bean.MessageAutoBean;
import com.quasanex.app.huov7.customerservice.bean.MsgAutoconverter;
import com.quasanex.app.huov7.customerservice.bean.MsgSendStatus;
import com.quasanex.app.huov7.customerservice.bean.MsgSendStatusconverter;
import com.quasanex.app.huov7.customerservice.bean.MsgType;
import com.quasanex.app.huov7.customerservice.bean.MsgTypeconverter;
import com.quasanex.app.huov7.customerservice.bean.TextMsgBody;
import com.quasanex.app.huov7.customerservice.bean.TextMsgconverter;
import com.quasanex.app.huov7.customerservice.bean.VideoMsgBody;
import com.quasanex.app.huov7.customerservice.bean.VideoMsgconverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE".
*/
public class MessageDao extends AbstractDao<Message, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key (fourth argument true); its column _id is
         * declared INTEGER PRIMARY KEY AUTOINCREMENT in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property MsgId = new Property(2, String.class, "msgId", false, "MSG_ID");
        public final static Property SenderId = new Property(3, String.class, "senderId", false, "SENDER_ID");
        public final static Property TargetId = new Property(4, String.class, "targetId", false, "TARGET_ID");
        public final static Property SentTime = new Property(5, String.class, "sentTime", false, "SENT_TIME");
        public final static Property SenderName = new Property(6, String.class, "senderName", false, "SENDER_NAME");
        public final static Property SenderAvatar = new Property(7, String.class, "senderAvatar", false, "SENDER_AVATAR");
        /**
         * Typed String because the ArrayList is stored as the text produced by
         * messageAutoConverter, not as a list.
         */
        public final static Property MessageAutoBeanList = new Property(8, String.class, "messageAutoBeanList", false, "MESSAGE_AUTO_BEAN_LIST");
        /**
         * Boolean property kept in an INTEGER column as 1 or 0.
         */
        public final static Property ShowTime = new Property(9, Boolean.class, "showTime", false, "SHOW_TIME");
        public final static Property MsgType = new Property(10, String.class, "msgType", false, "MSG_TYPE");
        public final static Property SentStatus = new Property(11, String.class, "sentStatus", false, "SENT_STATUS");
        public final static Property AudioMsgBody = new Property(12, String.class, "audioMsgBody", false, "AUDIO_MSG_BODY");
        public final static Property FileMsgBody = new Property(13, String.class, "fileMsgBody", false, "FILE_MSG_BODY");
        public final static Property ImageMsgBody = new Property(14, String.class, "imageMsgBody", false, "IMAGE_MSG_BODY");
        public final static Property TextMsgBody = new Property(15, String.class, "textMsgBody", false, "TEXT_MSG_BODY");
        public final static Property VideoMsgBody = new Property(16, String.class, "videoMsgBody", false, "VIDEO_MSG_BODY");
    }

    /**
     * One converter per non-primitive field; each turns a value into the TEXT stored in its column
     * and back, and this DAO calls them only with non-null values in either direction.
     */
    private final MsgAutoconverter messageAutoConverter = new MsgAutoconverter();
    private final MsgTypeconverter msgTypeConverter = new MsgTypeconverter();
    private final MsgSendStatusconverter msgSendStatusConverter = new MsgSendStatusconverter();
    private final AudioMsgconverter audioMsgConverter = new AudioMsgconverter();
    private final FileMsgconverter fileMsgConverter = new FileMsgconverter();
    private final ImageMsgconverter imageMsgConverter = new ImageMsgconverter();
    private final TextMsgconverter textMsgConverter = new TextMsgconverter();
    private final VideoMsgconverter videoMsgConverter = new VideoMsgconverter();

    public MessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MESSAGE", so
        // calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Property ordinals, the bind indexes and the
        // cursor offsets below; UUID and SENDER_ID are declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UUID\" TEXT NOT NULL ," + // 1: uuid
                "\"MSG_ID\" TEXT," + // 2: msgId
                "\"SENDER_ID\" TEXT NOT NULL ," + // 3: senderId
                "\"TARGET_ID\" TEXT," + // 4: targetId
                "\"SENT_TIME\" TEXT," + // 5: sentTime
                "\"SENDER_NAME\" TEXT," + // 6: senderName
                "\"SENDER_AVATAR\" TEXT," + // 7: senderAvatar
                "\"MESSAGE_AUTO_BEAN_LIST\" TEXT," + // 8: messageAutoBeanList
                "\"SHOW_TIME\" INTEGER," + // 9: showTime
                "\"MSG_TYPE\" TEXT," + // 10: msgType
                "\"SENT_STATUS\" TEXT," + // 11: sentStatus
                "\"AUDIO_MSG_BODY\" TEXT," + // 12: audioMsgBody
                "\"FILE_MSG_BODY\" TEXT," + // 13: fileMsgBody
                "\"IMAGE_MSG_BODY\" TEXT," + // 14: imageMsgBody
                "\"TEXT_MSG_BODY\" TEXT," + // 15: textMsgBody
                "\"VIDEO_MSG_BODY\" TEXT);"); // 16: videoMsgBody
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Old bindings are cleared first, so any parameter skipped below because its value is null
        // stays NULL rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the next AUTOINCREMENT value; a non-null id
        // is written as the explicit _id.
        Long id = entity.getMessageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because getContent() feeds the NOT NULL UUID column,
        // parameter 2 (ordinal 1 plus 1).
        stmt.bindString(2, entity.getContent());
 
        String msgId = entity.getTime();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        // getAvatarUrl() feeds the NOT NULL SENDER_ID column as parameter 4 and is likewise bound
        // unconditionally.
        stmt.bindString(4, entity.getAvatarUrl());
 
        String targetId = entity.getNickname();
        if (targetId != null) {
            stmt.bindString(5, targetId);
        }
 
        String sentTime = entity.getUserId();
        if (sentTime != null) {
            stmt.bindString(6, sentTime);
        }
 
        String senderName = entity.getSessionId();
        if (senderName != null) {
            stmt.bindString(7, senderName);
        }
 
        String senderAvatar = entity.getExtra();
        if (senderAvatar != null) {
            stmt.bindString(8, senderAvatar);
        }
 
        // The list is bound as the single string from messageAutoConverter, and only when it is
        // non-null.
        ArrayList<MessageAutoBean> messageAutoBeanList = entity.getAutoMessages();
        if (messageAutoBeanList != null) {
            stmt.bindString(9, messageAutoConverter.convertToDatabaseValue(messageAutoBeanList));
        }
 
        Boolean showTime = entity.getRead();
        if (showTime != null) {
            // getRead() is stored as 1 for true and 0 for false; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(10, showTime ? 1L: 0L);
        }
 
        // Type, status and the five body objects all follow the same pattern: a converter string
        // goes into parameters 11 to 17, and nothing is bound when the value is null.
        MsgType msgType = entity.getType();
        if (msgType != null) {
            stmt.bindString(11, msgTypeConverter.convertToDatabaseValue(msgType));
        }
 
        MsgSendStatus sentStatus = entity.getSendStatus();
        if (sentStatus != null) {
            stmt.bindString(12, msgSendStatusConverter.convertToDatabaseValue(sentStatus));
        }
 
        AudioMsgBody audioMsgBody = entity.getAudioBody();
        if (audioMsgBody != null) {
            stmt.bindString(13, audioMsgConverter.convertToDatabaseValue(audioMsgBody));
        }
 
        FileMsgBody fileMsgBody = entity.getFileBody();
        if (fileMsgBody != null) {
            stmt.bindString(14, fileMsgConverter.convertToDatabaseValue(fileMsgBody));
        }
 
        ImageMsgBody imageMsgBody = entity.getImageBody();
        if (imageMsgBody != null) {
            stmt.bindString(15, imageMsgConverter.convertToDatabaseValue(imageMsgBody));
        }
 
        TextMsgBody textMsgBody = entity.getTextBody();
        if (textMsgBody != null) {
            stmt.bindString(16, textMsgConverter.convertToDatabaseValue(textMsgBody));
        }
 
        VideoMsgBody videoMsgBody = entity.getVideoBody();
        if (videoMsgBody != null) {
            stmt.bindString(17, videoMsgConverter.convertToDatabaseValue(videoMsgBody));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // change both together so the parameter indexes stay in step.
        stmt.clearBindings();
 
        Long id = entity.getMessageId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // SQLiteStatement.bindString throws IllegalArgumentException on a null value, so a Message
        // whose getContent() or getAvatarUrl() is null cannot be bound here.
        stmt.bindString(2, entity.getContent());
 
        String msgId = entity.getTime();
        if (msgId != null) {
            stmt.bindString(3, msgId);
        }
        stmt.bindString(4, entity.getAvatarUrl());
 
        String targetId = entity.getNickname();
        if (targetId != null) {
            stmt.bindString(5, targetId);
        }
 
        String sentTime = entity.getUserId();
        if (sentTime != null) {
            stmt.bindString(6, sentTime);
        }
 
        String senderName = entity.getSessionId();
        if (senderName != null) {
            stmt.bindString(7, senderName);
        }
 
        String senderAvatar = entity.getExtra();
        if (senderAvatar != null) {
            stmt.bindString(8, senderAvatar);
        }
 
        ArrayList<MessageAutoBean> messageAutoBeanList = entity.getAutoMessages();
        if (messageAutoBeanList != null) {
            stmt.bindString(9, messageAutoConverter.convertToDatabaseValue(messageAutoBeanList));
        }
 
        Boolean showTime = entity.getRead();
        if (showTime != null) {
            stmt.bindLong(10, showTime ? 1L: 0L);
        }
 
        MsgType msgType = entity.getType();
        if (msgType != null) {
            stmt.bindString(11, msgTypeConverter.convertToDatabaseValue(msgType));
        }
 
        MsgSendStatus sentStatus = entity.getSendStatus();
        if (sentStatus != null) {
            stmt.bindString(12, msgSendStatusConverter.convertToDatabaseValue(sentStatus));
        }
 
        AudioMsgBody audioMsgBody = entity.getAudioBody();
        if (audioMsgBody != null) {
            stmt.bindString(13, audioMsgConverter.convertToDatabaseValue(audioMsgBody));
        }
 
        FileMsgBody fileMsgBody = entity.getFileBody();
        if (fileMsgBody != null) {
            stmt.bindString(14, fileMsgConverter.convertToDatabaseValue(fileMsgBody));
        }
 
        ImageMsgBody imageMsgBody = entity.getImageBody();
        if (imageMsgBody != null) {
            stmt.bindString(15, imageMsgConverter.convertToDatabaseValue(imageMsgBody));
        }
 
        TextMsgBody textMsgBody = entity.getTextBody();
        if (textMsgBody != null) {
            stmt.bindString(16, textMsgConverter.convertToDatabaseValue(textMsgBody));
        }
 
        VideoMsgBody videoMsgBody = entity.getVideoBody();
        if (videoMsgBody != null) {
            stmt.bindString(17, videoMsgConverter.convertToDatabaseValue(videoMsgBody));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; offset shifts it when that block does
        // not start at column 0 of the cursor, and a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // Copies the new row id into the entity so getKey and hasKey report it afterwards; for
        // example, an insert that gets row id 42 leaves getMessageId() at 42.
        entity.setMessageId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Message entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Message entity) {
        // True only when messageId is non-null, as it is after updateKeyAfterInsert or after
        // loading from a row.
        return entity.getMessageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Permits refreshing an existing Message in place through the three-argument readEntity.
        return true;
    }
    
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; at offset 0 the list comes from column 8 and
        // the video body from column 16. Columns 1 and 3 are read without isNull checks because
        // they are NOT NULL. Every other NULL column gives null, so the converters only ever see
        // non-null strings.
        Message entity = new Message(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // uuid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // msgId
            cursor.getString(offset + 3), // senderId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // targetId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sentTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // senderName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // senderAvatar
            cursor.isNull(offset + 8) ? null : messageAutoConverter.convertToEntityProperty(cursor.getString(offset + 8)), // messageAutoBeanList
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // showTime
            cursor.isNull(offset + 10) ? null : msgTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)), // msgType
            cursor.isNull(offset + 11) ? null : msgSendStatusConverter.convertToEntityProperty(cursor.getString(offset + 11)), // sentStatus
            cursor.isNull(offset + 12) ? null : audioMsgConverter.convertToEntityProperty(cursor.getString(offset + 12)), // audioMsgBody
            cursor.isNull(offset + 13) ? null : fileMsgConverter.convertToEntityProperty(cursor.getString(offset + 13)), // fileMsgBody
            cursor.isNull(offset + 14) ? null : imageMsgConverter.convertToEntityProperty(cursor.getString(offset + 14)), // imageMsgBody
            cursor.isNull(offset + 15) ? null : textMsgConverter.convertToEntityProperty(cursor.getString(offset + 15)), // textMsgBody
            cursor.isNull(offset + 16) ? null : videoMsgConverter.convertToEntityProperty(cursor.getString(offset + 16)) // videoMsgBody
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Overwrites every field of an existing entity from the same columns in the same order as
        // the constructor call above, setting fields to null where the column is NULL.
        entity.setMessageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSessionId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtra(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAutoMessages(cursor.isNull(offset + 8) ? null : messageAutoConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        // Comparing getShort to 0 reverses the 1 or 0 written by bindValues.
        entity.setRead(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setType(cursor.isNull(offset + 10) ? null : msgTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setSendStatus(cursor.isNull(offset + 11) ? null : msgSendStatusConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setAudioBody(cursor.isNull(offset + 12) ? null : audioMsgConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setFileBody(cursor.isNull(offset + 13) ? null : fileMsgConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setImageBody(cursor.isNull(offset + 14) ? null : imageMsgConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setTextBody(cursor.isNull(offset + 15) ? null : textMsgConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setVideoBody(cursor.isNull(offset + 16) ? null : videoMsgConverter.convertToEntityProperty(cursor.getString(offset + 16)));
     }
    
}
