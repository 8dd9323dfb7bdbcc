/*
 * Declares the schema at version 1, creates its tables and opens sessions on it. Two tables get
 * their own SQL, and every DAO in TEXT_ROW_DAOS has its table built from its config. The
 * constructor registers the same DAOs, so daoConfigMap holds the config that each new DaoSession
 * clones. openSession opens the database through OpenHelper, whose onCreate runs createAllTables
 * on a new file.
 */
package com.example.smartalbums.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Arrays;
import java.util.List;

/** The albums store's schema: creates its tables and opens sessions on it. */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    /** The DAOs whose tables are a row id and text columns. */
    private static final List<Class<? extends TextRowDao<?>>> TEXT_ROW_DAOS = Arrays.asList(
            SceneInfoDao.class, AlbumBeanDao.class, YearGroupDao.class, IdLabelBeanDao.class,
            IdNameBeanDao.class, PlaceBeanDao.class, IdNameDao.class, IdTitleBeanDao.class,
            LocationBeanDao.class);

    public static void createAllTables(Database db, boolean ifNotExists) {
        AllPhotoBeanDao.createTable(db, ifNotExists);
        RelationBeanDao.createTable(db, ifNotExists);
        for (Class<? extends TextRowDao<?>> dao : TEXT_ROW_DAOS) {
            // DaoConfig reads the DAO's TABLENAME and Properties, which give createTable the table
            // name and the text columns.
            TextRowDao.createTable(db, ifNotExists, new DaoConfig(db, dao));
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AllPhotoBeanDao.class);
        registerDaoClass(RelationBeanDao.class);
        for (Class<? extends TextRowDao<?>> dao : TEXT_ROW_DAOS) {
            // A DAO left out here has no entry in daoConfigMap, and DaoSession fails when it
            // clones that DAO's config.
            registerDaoClass(dao);
        }
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database of this name, creating its tables on first use, and a session on it. */
    public static DaoSession openSession(Context context, String name) {
        return new DaoMaster(new OpenHelper(context, name).getWritableDb()).newSession();
    }

    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Called only for a new database, so the tables are created without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }
}
