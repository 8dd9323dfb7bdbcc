/*
 * Maps WaterBean objects to rows of the WATER_BEAN table for greenDAO, with the Long Id as the
 * primary key. One 38-field order runs through every part: the Properties ordinals 0 to 37, the
 * columns of createTable, the 1-based bind indices in both bindValues methods (ordinal plus one),
 * and the cursor positions read by readKey and both readEntity methods (offset plus ordinal).
 * Writes go from the entity to a bound statement; reads go from the cursor to a new or reused
 * entity, and after an insert the generated row id is copied back into the entity. Adding,
 * removing or reordering a field means changing all of these together and raising
 * DaoMaster.SCHEMA_VERSION.
 */
package com.elriren.a1986.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WATER_BEAN".
 */
public class WaterBeanDao extends AbstractDao<WaterBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "WATER_BEAN";

    /**
     * Properties of entity WaterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name, and the ordinal must equal the column's position in createTable. Id is the
         * only key property, and it is stored in the column _id rather than a column named after
         * the field.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property attach = new Property(2, String.class, "attach", false, "ATTACH");
        public final static Property isText = new Property(3, String.class, "isText", false, "IS_TEXT");
        public final static Property text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property textBgPic = new Property(5, String.class, "textBgPic", false, "TEXT_BG_PIC");
        public final static Property stickerPicture = new Property(6, String.class, "stickerPicture", false, "STICKER_PICTURE");
        public final static Property isChoice = new Property(7, String.class, "isChoice", false, "IS_CHOICE");
        /**
         * Each float property maps to a REAL NOT NULL column, each int property to INTEGER NOT
         * NULL, and each String property to nullable TEXT.
         */
        public final static Property locationX = new Property(8, float.class, "locationX", false, "LOCATION_X");
        public final static Property locationY = new Property(9, float.class, "locationY", false, "LOCATION_Y");
        public final static Property rotateOldX = new Property(10, float.class, "rotateOldX", false, "ROTATE_OLD_X");
        public final static Property rotateOldY = new Property(11, float.class, "rotateOldY", false, "ROTATE_OLD_Y");
        public final static Property rotateX = new Property(12, float.class, "rotateX", false, "ROTATE_X");
        public final static Property rotateY = new Property(13, float.class, "rotateY", false, "ROTATE_Y");
        public final static Property lastMoveX = new Property(14, float.class, "lastMoveX", false, "LAST_MOVE_X");
        public final static Property lastMoveY = new Property(15, float.class, "lastMoveY", false, "LAST_MOVE_Y");
        /**
         * isCommon takes ordinal 16 because the eight float coordinates occupy ordinals 8 to 15.
         */
        public final static Property isCommon = new Property(16, String.class, "isCommon", false, "IS_COMMON");
        public final static Property isPreinstall = new Property(17, String.class, "isPreinstall", false, "IS_PREINSTALL");
        public final static Property editTimeStamp = new Property(18, String.class, "editTimeStamp", false, "EDIT_TIME_STAMP");
        public final static Property parentfolder = new Property(19, String.class, "parentfolder", false, "PARENTFOLDER");
        public final static Property subfolder = new Property(20, String.class, "subfolder", false, "SUBFOLDER");
        public final static Property typeId = new Property(21, String.class, "typeId", false, "TYPE_ID");
        /**
         * For example, limitline has ordinal 22: it is column 23 in createTable, bound at index
         * 23, and read with getInt from cursor position offset + 22.
         */
        public final static Property limitline = new Property(22, int.class, "limitline", false, "LIMITLINE");
        public final static Property limitlineinterval = new Property(23, float.class, "limitlineinterval", false, "LIMITLINEINTERVAL");
        public final static Property textTypeface = new Property(24, String.class, "textTypeface", false, "TEXT_TYPEFACE");
        public final static Property textColor = new Property(25, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property textStrokeColor = new Property(26, String.class, "textStrokeColor", false, "TEXT_STROKE_COLOR");
        public final static Property textSize = new Property(27, float.class, "textSize", false, "TEXT_SIZE");
        public final static Property textSizeLimit = new Property(28, int.class, "textSizeLimit", false, "TEXT_SIZE_LIMIT");
        public final static Property textSizeLimitInterval = new Property(29, float.class, "textSizeLimitInterval", false, "TEXT_SIZE_LIMIT_INTERVAL");
        public final static Property reduceInterval = new Property(30, float.class, "reduceInterval", false, "REDUCE_INTERVAL");
        public final static Property isVerticalText = new Property(31, String.class, "isVerticalText", false, "IS_VERTICAL_TEXT");
        public final static Property isTextStroke = new Property(32, String.class, "isTextStroke", false, "IS_TEXT_STROKE");
        public final static Property isSan = new Property(33, String.class, "isSan", false, "IS_SAN");
        public final static Property sanPic = new Property(34, String.class, "sanPic", false, "SAN_PIC");
        public final static Property isTheme = new Property(35, String.class, "isTheme", false, "IS_THEME");
        public final static Property themePic = new Property(36, String.class, "themePic", false, "THEME_PIC");
        /**
         * themeSmallPic is the last property, so its ordinal 37 plus one gives the highest bind
         * index, 38.
         */
        public final static Property themeSmallPic = new Property(37, String.class, "themeSmallPic", false, "THEME_SMALL_PIC");
    }


    /**
     * Both constructors only forward to AbstractDao; the config is the one DaoMaster built when it
     * registered this class.
     */
    public WaterBeanDao(DaoConfig config) {
        super(config);
    }

    public WaterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error. DaoMaster.onCreate passes false because the file is new at that
        // point.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every bind index and cursor offset below depends on this column order. AUTOINCREMENT on
        // _id makes SQLite choose a fresh key, never reusing one from a deleted row, whenever _id
        // is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WATER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"TYPE\" TEXT," + // 1: type
                "\"ATTACH\" TEXT," + // 2: attach
                "\"IS_TEXT\" TEXT," + // 3: isText
                "\"TEXT\" TEXT," + // 4: text
                "\"TEXT_BG_PIC\" TEXT," + // 5: textBgPic
                "\"STICKER_PICTURE\" TEXT," + // 6: stickerPicture
                "\"IS_CHOICE\" TEXT," + // 7: isChoice
                "\"LOCATION_X\" REAL NOT NULL ," + // 8: locationX
                "\"LOCATION_Y\" REAL NOT NULL ," + // 9: locationY
                "\"ROTATE_OLD_X\" REAL NOT NULL ," + // 10: rotateOldX
                "\"ROTATE_OLD_Y\" REAL NOT NULL ," + // 11: rotateOldY
                "\"ROTATE_X\" REAL NOT NULL ," + // 12: rotateX
                "\"ROTATE_Y\" REAL NOT NULL ," + // 13: rotateY
                "\"LAST_MOVE_X\" REAL NOT NULL ," + // 14: lastMoveX
                "\"LAST_MOVE_Y\" REAL NOT NULL ," + // 15: lastMoveY
                "\"IS_COMMON\" TEXT," + // 16: isCommon
                "\"IS_PREINSTALL\" TEXT," + // 17: isPreinstall
                "\"EDIT_TIME_STAMP\" TEXT," + // 18: editTimeStamp
                "\"PARENTFOLDER\" TEXT," + // 19: parentfolder
                "\"SUBFOLDER\" TEXT," + // 20: subfolder
                "\"TYPE_ID\" TEXT," + // 21: typeId
                "\"LIMITLINE\" INTEGER NOT NULL ," + // 22: limitline
                "\"LIMITLINEINTERVAL\" REAL NOT NULL ," + // 23: limitlineinterval
                "\"TEXT_TYPEFACE\" TEXT," + // 24: textTypeface
                "\"TEXT_COLOR\" TEXT," + // 25: textColor
                "\"TEXT_STROKE_COLOR\" TEXT," + // 26: textStrokeColor
                "\"TEXT_SIZE\" REAL NOT NULL ," + // 27: textSize
                "\"TEXT_SIZE_LIMIT\" INTEGER NOT NULL ," + // 28: textSizeLimit
                "\"TEXT_SIZE_LIMIT_INTERVAL\" REAL NOT NULL ," + // 29: textSizeLimitInterval
                "\"REDUCE_INTERVAL\" REAL NOT NULL ," + // 30: reduceInterval
                "\"IS_VERTICAL_TEXT\" TEXT," + // 31: isVerticalText
                "\"IS_TEXT_STROKE\" TEXT," + // 32: isTextStroke
                "\"IS_SAN\" TEXT," + // 33: isSan
                "\"SAN_PIC\" TEXT," + // 34: sanPic
                "\"IS_THEME\" TEXT," + // 35: isTheme
                "\"THEME_PIC\" TEXT," + // 36: themePic
                "\"THEME_SMALL_PIC\" TEXT);"); // 37: themeSmallPic
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists avoids an error when the table is missing; DaoMaster.onUpgrade passes true for
        // this reason.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WATER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement through greenDAO's Database wrapper, with 38 placeholders in
     * createTable's column order. The index is the ordinal plus one because statement parameters
     * start at 1 while Properties ordinals start at 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, WaterBean entity) {
        // Clearing first matters when a statement is reused. A null String below is skipped rather
        // than bound, so after clearing it is written as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        // A null Id stays unbound, so an insert writes NULL for _id and SQLite assigns the key. A
        // non-null Id is written as given, so the row takes exactly that key.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        // An empty string is bound as an empty TEXT value, which is different from null: a null
        // leaves the column NULL.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(3, attach);
        }

        String isText = entity.getIsText();
        if (isText != null) {
            stmt.bindString(4, isText);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        String textBgPic = entity.getTextBgPic();
        if (textBgPic != null) {
            stmt.bindString(6, textBgPic);
        }

        String stickerPicture = entity.getStickerPicture();
        if (stickerPicture != null) {
            stmt.bindString(7, stickerPicture);
        }

        String isChoice = entity.getIsChoice();
        if (isChoice != null) {
            stmt.bindString(8, isChoice);
        }
        // Primitive fields cannot be null, so they are bound every time, which satisfies the NOT
        // NULL REAL columns. Each float widens to a double; for example, 1.5f is stored as 1.5.
        stmt.bindDouble(9, entity.getLocationX());
        stmt.bindDouble(10, entity.getLocationY());
        // The rotate and lastMove pairs keep their X-then-Y order at indices 11 to 16. Both
        // columns of a pair are REAL, so swapping two calls would silently store each value in the
        // other's column.
        stmt.bindDouble(11, entity.getRotateOldX());
        stmt.bindDouble(12, entity.getRotateOldY());
        stmt.bindDouble(13, entity.getRotateX());
        stmt.bindDouble(14, entity.getRotateY());
        stmt.bindDouble(15, entity.getLastMoveX());
        stmt.bindDouble(16, entity.getLastMoveY());

        String isCommon = entity.getIsCommon();
        if (isCommon != null) {
            stmt.bindString(17, isCommon);
        }

        String isPreinstall = entity.getIsPreinstall();
        if (isPreinstall != null) {
            stmt.bindString(18, isPreinstall);
        }

        String editTimeStamp = entity.getEditTimeStamp();
        if (editTimeStamp != null) {
            stmt.bindString(19, editTimeStamp);
        }

        String parentfolder = entity.getParentfolder();
        if (parentfolder != null) {
            stmt.bindString(20, parentfolder);
        }

        String subfolder = entity.getSubfolder();
        if (subfolder != null) {
            stmt.bindString(21, subfolder);
        }

        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(22, typeId);
        }
        // The int field widens to long for its INTEGER NOT NULL column, and readEntity brings it
        // back with getInt.
        stmt.bindLong(23, entity.getLimitline());
        stmt.bindDouble(24, entity.getLimitlineinterval());

        String textTypeface = entity.getTextTypeface();
        if (textTypeface != null) {
            stmt.bindString(25, textTypeface);
        }

        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(26, textColor);
        }

        String textStrokeColor = entity.getTextStrokeColor();
        if (textStrokeColor != null) {
            stmt.bindString(27, textStrokeColor);
        }
        stmt.bindDouble(28, entity.getTextSize());
        // textSize at index 28 is REAL while textSizeLimit at index 29 is INTEGER, so each bind
        // call must match its own column's type.
        stmt.bindLong(29, entity.getTextSizeLimit());
        stmt.bindDouble(30, entity.getTextSizeLimitInterval());
        stmt.bindDouble(31, entity.getReduceInterval());

        String isVerticalText = entity.getIsVerticalText();
        if (isVerticalText != null) {
            stmt.bindString(32, isVerticalText);
        }

        String isTextStroke = entity.getIsTextStroke();
        if (isTextStroke != null) {
            stmt.bindString(33, isTextStroke);
        }

        String isSan = entity.getIsSan();
        if (isSan != null) {
            stmt.bindString(34, isSan);
        }

        String sanPic = entity.getSanPic();
        if (sanPic != null) {
            stmt.bindString(35, sanPic);
        }

        String isTheme = entity.getIsTheme();
        if (isTheme != null) {
            stmt.bindString(36, isTheme);
        }

        String themePic = entity.getThemePic();
        if (themePic != null) {
            stmt.bindString(37, themePic);
        }

        // The last placeholder, 38, must equal the number of columns in createTable.
        String themeSmallPic = entity.getThemeSmallPic();
        if (themeSmallPic != null) {
            stmt.bindString(38, themeSmallPic);
        }
    }

    /**
     * Does the same binding as the Database overload above, but for a raw Android SQLiteStatement.
     * The two bodies must stay identical index for index, or rows written through one path would
     * read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WaterBean entity) {
        // As in the other overload, clearing keeps unbound nulls from inheriting values from an
        // earlier binding.
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(3, attach);
        }

        String isText = entity.getIsText();
        if (isText != null) {
            stmt.bindString(4, isText);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }

        String textBgPic = entity.getTextBgPic();
        if (textBgPic != null) {
            stmt.bindString(6, textBgPic);
        }

        String stickerPicture = entity.getStickerPicture();
        if (stickerPicture != null) {
            stmt.bindString(7, stickerPicture);
        }

        String isChoice = entity.getIsChoice();
        if (isChoice != null) {
            stmt.bindString(8, isChoice);
        }
        stmt.bindDouble(9, entity.getLocationX());
        stmt.bindDouble(10, entity.getLocationY());
        stmt.bindDouble(11, entity.getRotateOldX());
        stmt.bindDouble(12, entity.getRotateOldY());
        stmt.bindDouble(13, entity.getRotateX());
        stmt.bindDouble(14, entity.getRotateY());
        stmt.bindDouble(15, entity.getLastMoveX());
        stmt.bindDouble(16, entity.getLastMoveY());

        String isCommon = entity.getIsCommon();
        if (isCommon != null) {
            stmt.bindString(17, isCommon);
        }

        String isPreinstall = entity.getIsPreinstall();
        if (isPreinstall != null) {
            stmt.bindString(18, isPreinstall);
        }

        String editTimeStamp = entity.getEditTimeStamp();
        if (editTimeStamp != null) {
            stmt.bindString(19, editTimeStamp);
        }

        String parentfolder = entity.getParentfolder();
        if (parentfolder != null) {
            stmt.bindString(20, parentfolder);
        }

        String subfolder = entity.getSubfolder();
        if (subfolder != null) {
            stmt.bindString(21, subfolder);
        }

        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(22, typeId);
        }
        stmt.bindLong(23, entity.getLimitline());
        stmt.bindDouble(24, entity.getLimitlineinterval());

        String textTypeface = entity.getTextTypeface();
        if (textTypeface != null) {
            stmt.bindString(25, textTypeface);
        }

        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(26, textColor);
        }

        String textStrokeColor = entity.getTextStrokeColor();
        if (textStrokeColor != null) {
            stmt.bindString(27, textStrokeColor);
        }
        stmt.bindDouble(28, entity.getTextSize());
        stmt.bindLong(29, entity.getTextSizeLimit());
        stmt.bindDouble(30, entity.getTextSizeLimitInterval());
        stmt.bindDouble(31, entity.getReduceInterval());

        String isVerticalText = entity.getIsVerticalText();
        if (isVerticalText != null) {
            stmt.bindString(32, isVerticalText);
        }

        String isTextStroke = entity.getIsTextStroke();
        if (isTextStroke != null) {
            stmt.bindString(33, isTextStroke);
        }

        String isSan = entity.getIsSan();
        if (isSan != null) {
            stmt.bindString(34, isSan);
        }

        String sanPic = entity.getSanPic();
        if (sanPic != null) {
            stmt.bindString(35, sanPic);
        }

        String isTheme = entity.getIsTheme();
        if (isTheme != null) {
            stmt.bindString(36, isTheme);
        }

        String themePic = entity.getThemePic();
        if (themePic != null) {
            stmt.bindString(37, themePic);
        }

        String themeSmallPic = entity.getThemeSmallPic();
        if (themeSmallPic != null) {
            stmt.bindString(38, themeSmallPic);
        }
    }

    /**
     * Reads only the key column. offset is where this entity's columns begin in the cursor, and it
     * is 0 for a plain query of this table. The isNull check keeps a NULL _id as null instead of
     * passing it to getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WaterBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 38 columns to WaterBean's constructor by position, in
        // ordinal order. For example, at offset 5 in a joined cursor, Id is read at position 5 and
        // themeSmallPic at 42. The Id and String columns go through isNull so that SQL NULL
        // becomes Java null; numeric columns are read directly because createTable declares them
        // NOT NULL.
        WaterBean entity = new WaterBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // attach
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isText
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // textBgPic
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // stickerPicture
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isChoice
                cursor.getFloat(offset + 8), // locationX
                cursor.getFloat(offset + 9), // locationY
                cursor.getFloat(offset + 10), // rotateOldX
                cursor.getFloat(offset + 11), // rotateOldY
                cursor.getFloat(offset + 12), // rotateX
                cursor.getFloat(offset + 13), // rotateY
                cursor.getFloat(offset + 14), // lastMoveX
                cursor.getFloat(offset + 15), // lastMoveY
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isCommon
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isPreinstall
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // editTimeStamp
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // parentfolder
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // subfolder
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // typeId
                cursor.getInt(offset + 22), // limitline
                cursor.getFloat(offset + 23), // limitlineinterval
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // textTypeface
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // textColor
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // textStrokeColor
                cursor.getFloat(offset + 27), // textSize
                cursor.getInt(offset + 28), // textSizeLimit
                cursor.getFloat(offset + 29), // textSizeLimitInterval
                cursor.getFloat(offset + 30), // reduceInterval
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // isVerticalText
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // isTextStroke
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // isSan
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // sanPic
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // isTheme
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // themePic
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // themeSmallPic
        );
        return entity;
    }

    /**
     * Overwrites the fields of an existing entity from the cursor instead of allocating a new one,
     * using the same positions as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, WaterBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAttach(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTextBgPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStickerPicture(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsChoice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getFloat narrows the stored double back to a float, so a value bound from a float comes
        // back unchanged; for example, 0.1f reads back as 0.1f.
        entity.setLocationX(cursor.getFloat(offset + 8));
        entity.setLocationY(cursor.getFloat(offset + 9));
        entity.setRotateOldX(cursor.getFloat(offset + 10));
        entity.setRotateOldY(cursor.getFloat(offset + 11));
        entity.setRotateX(cursor.getFloat(offset + 12));
        entity.setRotateY(cursor.getFloat(offset + 13));
        entity.setLastMoveX(cursor.getFloat(offset + 14));
        entity.setLastMoveY(cursor.getFloat(offset + 15));
        entity.setIsCommon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsPreinstall(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEditTimeStamp(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setParentfolder(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSubfolder(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTypeId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // Apart from the Id, limitline and textSizeLimit (offset + 22 and offset + 28) are the
        // only INTEGER reads; every other numeric column is REAL.
        entity.setLimitline(cursor.getInt(offset + 22));
        entity.setLimitlineinterval(cursor.getFloat(offset + 23));
        entity.setTextTypeface(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTextColor(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTextStrokeColor(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTextSize(cursor.getFloat(offset + 27));
        entity.setTextSizeLimit(cursor.getInt(offset + 28));
        entity.setTextSizeLimitInterval(cursor.getFloat(offset + 29));
        entity.setReduceInterval(cursor.getFloat(offset + 30));
        entity.setIsVerticalText(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsTextStroke(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsSan(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSanPic(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsTheme(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setThemePic(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // themeSmallPic at offset + 37 is the last column. A new column goes after it here, in the
        // constructor call above, and in both bindValues methods.
        entity.setThemeSmallPic(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
     }

    /**
     * After an insert, copies SQLite's new row id into the entity's Id and returns it as the key.
     * Because _id is an INTEGER PRIMARY KEY, it is the rowid itself, so rowId 17 means _id 17.
     */
    @Override
    protected final Long updateKeyAfterInsert(WaterBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has no Id yet.
     */
    @Override
    public Long getKey(WaterBean entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey, this method calls entity.getId() directly, so it expects a non-null entity.
     * It returns true only once an Id is set, for example after updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(WaterBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true because WaterBean has setters, which updateKeyAfterInsert and the
     * three-argument readEntity use to change an existing instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
