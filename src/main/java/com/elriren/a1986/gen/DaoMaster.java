/*
 * Sets up the greenDAO database for the single WATER_BEAN table. It registers WaterBeanDao, opens
 * or creates the SQLite file through UpgradeOpenHelper, and hands out DaoSession objects built
 * from the shared DAO configuration. openSession is the one-call path from a Context and file name
 * to a session. On any schema version change the helper throws away every stored row.
 */
package com.elriren.a1986.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helpers store this number in the SQLite file. onUpgrade only runs when the stored
     * number differs, so changing a WATER_BEAN column without raising this leaves existing
     * installs on the old table.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        WaterBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        WaterBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the class builds the DaoConfig in daoConfigMap that both newSession
        // overloads pass on to the session.
        registerDaoClass(WaterBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession openSession(Context context, String name) {
        // Opening for writing is the point where onCreate runs for a new file, or onUpgrade runs
        // when the stored version differs from SCHEMA_VERSION.
        Database db=new UpgradeOpenHelper(context,name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

    public static abstract class BaseOpenHelper extends DatabaseOpenHelper{
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public BaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }

    }

    public static class UpgradeOpenHelper extends BaseOpenHelper{

        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the drop succeed even when the table is missing. Rows are deleted,
            // not migrated, and then onCreate builds an empty table again.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
