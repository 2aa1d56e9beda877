/*
 * Registers every DAO for schema version 1 and drives table creation and removal for all of them.
 * The constructor registers each DAO class so the base class can build one DaoConfig per class.
 * newSession passes that map to a DaoSession, which sets up its own copies. createAllTables and
 * dropAllTables call each DAO's static DDL from one fixed list, and the OpenHelper subclasses hook
 * them into database creation and upgrade. DevOpenHelper upgrades by dropping and recreating every
 * table, so stored rows are discarded whenever the version changes.
 */
package com.belvadex.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the open helper and the base class receive this number. Raising it makes existing
     * databases go through onUpgrade, which in DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A DAO must appear here, in dropAllTables and in the constructor's registration list;
        // otherwise its table or config is missing after create or upgrade.
        AudioMsgBodyDao.createTable(db, ifNotExists);
        FileMsgBodyDao.createTable(db, ifNotExists);
        ImageMsgBodyDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        MessageAutoBeanDao.createTable(db, ifNotExists);
        TextMsgBodyDao.createTable(db, ifNotExists);
        VideoMsgBodyDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AudioMsgBodyDao.dropTable(db, ifExists);
        FileMsgBodyDao.dropTable(db, ifExists);
        ImageMsgBodyDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        MessageAutoBeanDao.dropTable(db, ifExists);
        TextMsgBodyDao.dropTable(db, ifExists);
        VideoMsgBodyDao.dropTable(db, ifExists);
    }
    
    /** {@inheritDoc} */
    @Override
    public DaoSession newSession() {
        // Defaults to session-wide identity scope; the overload below lets the caller choose the
        // scope type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /** {@inheritDoc} */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)}
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Takes the version from SCHEMA_VERSION so the helper and DaoMaster always agree on
            // it.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because a newly created database has no tables yet; on upgrade,
            // dropAllTables runs first, so the plain CREATE TABLE does not clash.
            createAllTables(db, false);
        }
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so both constructors share the
        // same setup path.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets an entry in daoConfigMap. DaoSession looks that entry up by
        // class, so a DAO left out here makes the session constructor fail on a null config.
        registerDaoClass(AudioMsgBodyDao.class);
        registerDaoClass(FileMsgBodyDao.class);
        registerDaoClass(ImageMsgBodyDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(MessageAutoBeanDao.class);
        registerDaoClass(TextMsgBodyDao.class);
        registerDaoClass(VideoMsgBodyDao.class);
    }
    
    /**
     * Calls {@link #dropAllTables(Database, boolean)} and {@link #createAllTables(Database, boolean)} in {@link DevOpenHelper#onUpgrade(Database,int,int)}.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true keeps the upgrade from failing when a table was never created.
            // Dropping before onCreate leaves an empty schema for the plain CREATE TABLE
            // statements.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
