/*
 * Stores the links between a photo and a face as rows with no primary key. bindValues fills the
 * three columns for inserts, and readEntity fills a RelationBean from a cursor. Every key method
 * returns null or false, so rows can be written and queried but not found by key.
 */
package com.example.smartalbums.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.smartalbums.albums.bean.RelationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RELATION_BEAN": which photo (pictureId, tag = its path) shows which face
 * (sceneId). The entity has no key of its own.
 */
public class RelationBeanDao extends AbstractDao<RelationBean, Void> {

    public static final String TABLENAME = "RELATION_BEAN";

    public static class Properties {
        public final static Property pictureId = new Property(0, Long.class, "pictureId", false, "PICTURE_ID");
        public final static Property sceneId = new Property(1, Long.class, "sceneId", false, "SCENE_ID");
        public final static Property tag = new Property(2, String.class, "tag", false, "TAG");
    }

    public RelationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // No primary key or unique constraint, so inserting the same picture and face twice keeps
        // two rows.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"RELATION_BEAN\" (" + //
                "\"PICTURE_ID\" INTEGER," + // 0: pictureId
                "\"SCENE_ID\" INTEGER," + // 1: sceneId
                "\"TAG\" TEXT);"); // 2: tag
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelationBean entity) {
        // Clearing first matters because the statement is reused: a null field is skipped below
        // and must bind as NULL, not as the previous entity's value.
        stmt.clearBindings();
        if (entity.getPictureId() != null) {
            // Indices start at 1 and follow the column order of createTable: PICTURE_ID, SCENE_ID,
            // TAG.
            stmt.bindLong(1, entity.getPictureId());
        }
        if (entity.getSceneId() != null) {
            stmt.bindLong(2, entity.getSceneId());
        }
        if (entity.getTag() != null) {
            stmt.bindString(3, entity.getTag());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelationBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public RelationBean readEntity(Cursor cursor, int offset) {
        RelationBean entity = new RelationBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RelationBean entity, int offset) {
        // offset is where this entity's columns begin in the cursor row; NULL columns read back as
        // null rather than as 0 or an empty string.
        entity.setPictureId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setSceneId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(RelationBean entity, long rowId) {
        // The row id of an insert is dropped, so the entity is not told where it was stored.
        return null;
    }

    @Override
    public Void getKey(RelationBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(RelationBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return false;
    }
}
