/*
 * Maps PhotoRecord objects to rows of the ALL_PHOTO_BEAN SQLite table for greenDAO, which calls
 * these methods when it inserts, loads, refreshes and updates entities. Properties, createTable,
 * both bindValues overloads and both readEntity methods describe the same 27 columns in the same
 * order: column ordinal k is bound at statement index k + 1 and read at cursor column offset + k.
 * The nullable Long key and the String fields are bound only when non-null, while every primitive
 * field is always bound and declared NOT NULL. After an insert, the generated row id is written
 * back into the entity as its key, and that key is what getKey and hasKey report.
 */
package com.example.smartalbums.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.smartalbums.albums.bean.PhotoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ALL_PHOTO_BEAN". */
public class AllPhotoBeanDao extends AbstractDao<PhotoRecord, Long> {

    /**
     * The same name is also written literally inside the SQL of createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "ALL_PHOTO_BEAN";

    /**
     * Properties of entity PhotoRecord.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and its cursor offset
         * in readEntity. Only this id property is the primary key, and it maps to column _id.
         */
        public final static Property id = new Property(0, Long.class, "Id", true,
                "_id");         //0
        public final static Property path = new Property(1, String.class, "path", false,
                "PATH");   //1.
        /**
         * Stored as INTEGER 1 or 0, because SQLite has no boolean type.
         */
        public final static Property isCapture = new Property(2, boolean.class, "isCapture", false,
                "IS_CAPTURE");    //2.是否是截屏
        /**
         * Every long and int property maps to an INTEGER NOT NULL column, while the String
         * properties map to nullable TEXT.
         */
        public final static Property createDate = new Property(3, long.class, "createDate", false,
                "CREATE_DATE");   //3.拍摄时间
        public final static Property modifyDate = new Property(4, long.class, "modifyDate", false,
                "MODIFY_DATE");   //4.修改时间
        public final static Property provinceName = new Property(5, String.class, "provinceName", false,
                "PROVINCE_NAME");   //5.省份
        public final static Property cityName = new Property(6, String.class, "cityName", false,
                "CITY_NAME");     //6.城市
        public final static Property address = new Property(7, String.class, "address", false,
                "ADDRESS");     //7.地址
        public final static Property takePicStamp = new Property(8, long.class, "takePicStamp", false,
                "TAKE_PIC_STAMP");//8.
        public final static Property takePicDate = new Property(9, String.class, "takePicDate", false,
                "TAKE_PIC_DATE"); //9.
        public final static Property takePicTime = new Property(10, String.class, "takePicTime", false,
                "TAKE_PIC_TIME"); //10.
        public final static Property takePicWeek = new Property(11, String.class, "takePicWeek", false,
                "TAKE_PIC_WEEK"); //11.
        public final static Property addPicStamp = new Property(12, long.class, "addPicStamp", false,
                "ADD_PIC_STAMP");//12
        public final static Property addPicDate = new Property(13, String.class, "addPicDate", false,
                "ADD_PIC_DATE"); //13
        public final static Property addPicTime = new Property(14, String.class, "addPicTime", false,
                "ADD_PIC_TIME"); //14
        public final static Property addPicWeek = new Property(15, String.class, "addPicWeek", false,
                "ADD_PIC_WEEK"); //15
        /**
         * takeParame is the property name as it stands; the entity accessors it maps to are
         * getTakeParam and setTakeParam.
         */
        public final static Property takeParame = new Property(16, String.class, "takeParame", false,
                "TAKE_PARAME"); //16
        public final static Property width = new Property(17, int.class, "width", false,
                "WIDTH");  //17
        public final static Property height = new Property(18, int.class, "height", false,
                "HEIGHT"); //18
        /**
         * The seven ids from sceneId to cityId are primitive longs, so each one is always written,
         * and their columns are NOT NULL.
         */
        public final static Property sceneId = new Property(19, long.class, "sceneId", false,
                "SCENE_ID");  //19
        public final static Property timeId = new Property(20, long.class, "timeId", false,
                "TIME_ID");  //20
        public final static Property yearId = new Property(21, long.class, "yearId", false,
                "YEAR_ID");  //21
        public final static Property monthId = new Property(22, long.class, "monthId", false,
                "MONTH_ID"); //22
        public final static Property dayId = new Property(23, long.class, "dayId", false,
                "DAY_ID"); //23
        public final static Property placeId = new Property(24, long.class, "placeId", false,
                "PLACE_ID");//24
        public final static Property provinceId = new Property(25, long.class, "provinceId", false,
                "PROVINCE_ID");  //25
        public final static Property cityId = new Property(26, long.class, "cityId", false,
                "CITY_ID"); //26
    }


    public AllPhotoBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Both constructors pass straight to AbstractDao; this one also ties the DAO to its
     * DaoSession.
     */
    public AllPhotoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing if the table already exists; with
        // false, creating the table a second time fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it NULL gets a new
        // row id, which updateKeyAfterInsert copies back into the entity. AUTOINCREMENT also keeps
        // the ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_PHOTO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PATH\" TEXT," + // 1: path
                "\"IS_CAPTURE\" INTEGER NOT NULL ," + // 2: isCapture
                "\"CREATE_DATE\" INTEGER NOT NULL ," + // 3: createDate
                "\"MODIFY_DATE\" INTEGER NOT NULL ," + // 4: modifyDate
                "\"PROVINCE_NAME\" TEXT," + // 5: provinceName
                "\"CITY_NAME\" TEXT," + // 6: cityName
                "\"ADDRESS\" TEXT," + // 7: address
                "\"TAKE_PIC_STAMP\" INTEGER NOT NULL ," + // 8: takePicStamp
                "\"TAKE_PIC_DATE\" TEXT," + // 9: takePicDate
                "\"TAKE_PIC_TIME\" TEXT," + // 10: takePicTime
                "\"TAKE_PIC_WEEK\" TEXT," + // 11: takePicWeek
                "\"ADD_PIC_STAMP\" INTEGER NOT NULL ," + // 12: addPicStamp
                "\"ADD_PIC_DATE\" TEXT," + // 13: addPicDate
                "\"ADD_PIC_TIME\" TEXT," + // 14: addPicTime
                "\"ADD_PIC_WEEK\" TEXT," + // 15: addPicWeek
                "\"TAKE_PARAME\" TEXT," + // 16: takeParame
                "\"WIDTH\" INTEGER NOT NULL ," + // 17: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 18: height
                "\"SCENE_ID\" INTEGER NOT NULL ," + // 19: sceneId
                "\"TIME_ID\" INTEGER NOT NULL ," + // 20: timeId
                "\"YEAR_ID\" INTEGER NOT NULL ," + // 21: yearId
                "\"MONTH_ID\" INTEGER NOT NULL ," + // 22: monthId
                "\"DAY_ID\" INTEGER NOT NULL ," + // 23: dayId
                "\"PLACE_ID\" INTEGER NOT NULL ," + // 24: placeId
                "\"PROVINCE_ID\" INTEGER NOT NULL ," + // 25: provinceId
                "\"CITY_ID\" INTEGER NOT NULL );"); // 26: cityId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists turns dropping a missing table into a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_PHOTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhotoRecord entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is therefore written as NULL rather than keeping a previous entity's value in a reused
        // statement.
        stmt.clearBindings();

        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(1, photoId);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        // The boolean becomes 1 or 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(3, entity.getIsCapture() ? 1L : 0L);
        stmt.bindLong(4, entity.getCreateDate());
        stmt.bindLong(5, entity.getModifyDate());

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(6, provinceName);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(7, cityName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        // This long goes into column TAKE_PIC_STAMP at ordinal 8.
        stmt.bindLong(9, entity.getTakePicStamp());

        String takePicDate = entity.getTakePicDate();
        if (takePicDate != null) {
            stmt.bindString(10, takePicDate);
        }

        String takePicTime = entity.getTakePicTime();
        if (takePicTime != null) {
            stmt.bindString(11, takePicTime);
        }

        String takePicWeek = entity.getTakePicWeek();
        if (takePicWeek != null) {
            stmt.bindString(12, takePicWeek);
        }
        // addPicStamp is ordinal 12, so it is bound at index 13, just as takePicStamp sits one
        // index past its ordinal.
        stmt.bindLong(13, entity.getAddPicStamp());

        String addPicDate = entity.getAddPicDate();
        if (addPicDate != null) {
            stmt.bindString(14, addPicDate);
        }

        String addPicTime = entity.getAddPicTime();
        if (addPicTime != null) {
            stmt.bindString(15, addPicTime);
        }

        String addPicWeek = entity.getAddPicWeek();
        if (addPicWeek != null) {
            stmt.bindString(16, addPicWeek);
        }

        String takeParam = entity.getTakeParam();
        if (takeParam != null) {
            stmt.bindString(17, takeParam);
        }
        // From here the primitive ints and longs are bound unconditionally at indexes 18 to 27,
        // each one past its column ordinal; for example, getCityId at index 27 lands in CITY_ID,
        // ordinal 26.
        stmt.bindLong(18, entity.getWidth());
        stmt.bindLong(19, entity.getHeight());
        stmt.bindLong(20, entity.getSceneId());
        stmt.bindLong(21, entity.getTimeId());
        stmt.bindLong(22, entity.getYearId());
        stmt.bindLong(23, entity.getMonthId());
        stmt.bindLong(24, entity.getDayId());
        stmt.bindLong(25, entity.getPlaceId());
        stmt.bindLong(26, entity.getProvinceId());
        stmt.bindLong(27, entity.getCityId());

    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a raw SQLiteStatement; the two
     * must change together when a column is added, removed or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhotoRecord entity) {
        // As in the other overload, clearing first makes every skipped nullable field NULL.
        stmt.clearBindings();

        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(1, photoId);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        // 1L for true and 0L for false, matching the INTEGER NOT NULL column IS_CAPTURE.
        stmt.bindLong(3, entity.getIsCapture() ? 1L : 0L);
        stmt.bindLong(4, entity.getCreateDate());
        stmt.bindLong(5, entity.getModifyDate());

        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(6, provinceName);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(7, cityName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }
        stmt.bindLong(9, entity.getTakePicStamp());

        String takePicDate = entity.getTakePicDate();
        if (takePicDate != null) {
            stmt.bindString(10, takePicDate);
        }

        String takePicTime = entity.getTakePicTime();
        if (takePicTime != null) {
            stmt.bindString(11, takePicTime);
        }

        String takePicWeek = entity.getTakePicWeek();
        if (takePicWeek != null) {
            stmt.bindString(12, takePicWeek);
        }
        stmt.bindLong(13, entity.getAddPicStamp());

        String addPicDate = entity.getAddPicDate();
        if (addPicDate != null) {
            stmt.bindString(14, addPicDate);
        }

        String addPicTime = entity.getAddPicTime();
        if (addPicTime != null) {
            stmt.bindString(15, addPicTime);
        }

        String addPicWeek = entity.getAddPicWeek();
        if (addPicWeek != null) {
            stmt.bindString(16, addPicWeek);
        }

        String takeParam = entity.getTakeParam();
        if (takeParam != null) {
            stmt.bindString(17, takeParam);
        }
        // The remaining primitive fields are always bound, matching the NOT NULL columns from
        // WIDTH to CITY_ID.
        stmt.bindLong(18, entity.getWidth());
        stmt.bindLong(19, entity.getHeight());
        stmt.bindLong(20, entity.getSceneId());
        stmt.bindLong(21, entity.getTimeId());
        stmt.bindLong(22, entity.getYearId());
        stmt.bindLong(23, entity.getMonthId());
        stmt.bindLong(24, entity.getDayId());
        stmt.bindLong(25, entity.getPlaceId());
        stmt.bindLong(26, entity.getProvinceId());
        stmt.bindLong(27, entity.getCityId());

    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and returns null when _id is NULL so that a missing
        // key is not taken for a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public PhotoRecord readEntity(Cursor cursor, int offset) {
        // Builds a new PhotoRecord through its all-field constructor, passing the columns in
        // ordinal order. offset is where this entity's columns begin in the cursor: 0 for a plain
        // load, while with offset 5 the path would be read from column 6.
        PhotoRecord entity = new PhotoRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.getShort(offset + 2) != 0, // isCapture
                cursor.getLong(offset + 3), // createDate
                cursor.getLong(offset + 4), // modifyDate
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // provinceName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // address
                cursor.getLong(offset + 8), // takePicStamp
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // takePicDate
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // takePicTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // takePicWeek
                cursor.getLong(offset + 12), // addPicStamp
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // addPicDate
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // addPicTime
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // addPicWeek
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // takeParame
                cursor.getInt(offset + 17), // width
                cursor.getInt(offset + 18), // height
                cursor.getLong(offset + 19), // sceneId
                cursor.getLong(offset + 20), // timeId
                cursor.getLong(offset + 21), // yearId
                cursor.getLong(offset + 22), // monthId
                cursor.getLong(offset + 23), // dayId
                cursor.getLong(offset + 24), // placeId
                cursor.getLong(offset + 25), // provinceId
                cursor.getLong(offset + 26) // cityId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PhotoRecord entity, int offset) {
        // Each setter reads the same offset that bindValues writes to, minus one. For example,
        // setCityId reads offset 26, which bind index 27 wrote.
        entity.setPhotoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Nullable columns set the field to null instead of skipping it, so a value left from an
        // earlier load does not survive a refresh of this entity.
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getShort(...) != 0 maps a stored 1 to true and a stored 0 to false.
        entity.setIsCapture(cursor.getShort(offset + 2) != 0);
        entity.setCreateDate(cursor.getLong(offset + 3));
        entity.setModifyDate(cursor.getLong(offset + 4));
        entity.setProvinceName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));//provinceName
        entity.setCityName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));//cityName
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));//address
        entity.setTakePicStamp(cursor.getLong(offset + 8));

        entity.setTakePicDate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTakePicTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTakePicWeek(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAddPicStamp(cursor.getLong(offset + 12));

        entity.setAddPicDate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAddPicTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAddPicWeek(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTakeParam(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));

        // width and height are read with getInt to match their int fields; the id fields after
        // them use getLong.
        entity.setWidth(cursor.getInt(offset + 17));
        entity.setHeight(cursor.getInt(offset + 18));
        entity.setSceneId(cursor.getLong(offset + 19));

        entity.setTimeId(cursor.getLong(offset + 20));
        entity.setYearId(cursor.getLong(offset + 21));
        entity.setMonthId(cursor.getLong(offset + 22));

        entity.setDayId(cursor.getLong(offset + 23));
        entity.setPlaceId(cursor.getLong(offset + 24));
        entity.setProvinceId(cursor.getLong(offset + 25));

        // cityId at offset 26 is the last column. A new column would need offset 27 here and in
        // the constructor call above, plus index 28 in both bindValues overloads and a new
        // Property and createTable entry.
        entity.setCityId(cursor.getLong(offset + 26));

    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PhotoRecord entity, long rowId) {
        // rowId is the SQLite row id of the new row, which equals _id because that column is
        // INTEGER PRIMARY KEY. Storing it lets later updates and deletes find the row.
        entity.setPhotoId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PhotoRecord entity) {
        // A null entity yields null instead of throwing.
        if (entity != null) {
            return entity.getPhotoId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(PhotoRecord entity) {
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getPhotoId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates for this entity type, locating each row by its
        // key.
        return true;
    }


}
