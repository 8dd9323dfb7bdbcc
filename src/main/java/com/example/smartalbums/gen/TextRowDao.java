package com.example.smartalbums.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The shared part of the DAOs whose entity is a row id ("_id") followed by text columns; each
 * subclass names its table and columns (TABLENAME, Properties) and moves the values in and out of
 * its entity.
 */
public abstract class TextRowDao<T> extends AbstractDao<T, Long> {

    public TextRowDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table that config names: "_id" and a TEXT column for each other property. */
    public static void createTable(Database db, boolean ifNotExists, DaoConfig config) {
        // For ALBUM_BEAN this builds: CREATE TABLE "ALBUM_BEAN" ("_id" INTEGER PRIMARY KEY
        // AUTOINCREMENT ,"ALBUM_NAME" TEXT); AUTOINCREMENT keeps SQLite from reusing the id of a
        // deleted row.
        StringBuilder sql = new StringBuilder("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "")
                + "\"" + config.tablename + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT");
        // nonPkColumns follows property order, and every non-key column is made TEXT, whatever
        // type its Property declares.
        for (String column : config.nonPkColumns) {
            sql.append(" ,\"").append(column).append("\" TEXT");
        }
        db.execSQL(sql.append(");").toString());
    }

    /** A new entity, as its no-argument constructor makes it. */
    protected abstract T newEntity();

    /**
     * Sets the key and the text fields; texts holds one value per non-key column, in ordinal
     * order, and any of them may be null.
     */
    protected abstract void setValues(T entity, Long id, String[] texts);

    /** The text columns' values, in column order. */
    protected abstract String[] getTexts(T entity);

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // The statement is reused, so clearing first turns a null value into NULL instead of a
        // stale binding.
        stmt.clearBindings();
        Long id = getKey(entity);
        if (id != null) {
            // A null id leaves "_id" NULL, and SQLite then assigns the next row id.
            stmt.bindLong(1, id);
        }
        String[] texts = getTexts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                // Index 1 is "_id", so texts[i] goes to i + 2; for LocationBean, province binds at
                // 2 and city at 3.
                stmt.bindString(i + 2, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        // Assumes exactly one key property, at offset. For LocationBean, 3 properties give 2
        // texts, read from offset + 1 and offset + 2.
        String[] texts = new String[getProperties().length - 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = cursor.isNull(offset + i + 1) ? null : cursor.getString(offset + i + 1);
        }
        setValues(entity, readKey(cursor, offset), texts);
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // setValues is the only setter, so the texts are passed back in unchanged to give the
        // entity its new row id.
        setValues(entity, rowId, getTexts(entity));
        return rowId;
    }

    @Override
    public boolean hasKey(T entity) {
        // An entity without an id counts as not yet inserted.
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True makes insert call updateKeyAfterInsert, so an inserted entity carries its row id
        // afterwards.
        return true;
    }
}
