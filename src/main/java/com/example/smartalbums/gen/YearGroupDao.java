/*
 * Maps year entities to a row made of an id and one text column, the year. TextRowDao creates,
 * binds and reads the row, and calls setValues, getTexts and getKey for each entity.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.YearGroup;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "YEAR_GROUP": the years. */
public class YearGroupDao extends TextRowDao<YearGroup> {

    public static final String TABLENAME = "YEAR_GROUP";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property year = new Property(1, String.class, "year", false, "YEAR");
    }

    public YearGroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected YearGroup newEntity() {
        return new YearGroup();
    }

    @Override
    protected void setValues(YearGroup entity, Long id, String[] texts) {
        entity.setId(id);
        // texts[0] is YEAR, the only column after _id; getTexts must return it at the same index.
        entity.setYear(texts[0]);
    }

    @Override
    protected String[] getTexts(YearGroup entity) {
        return new String[]{entity.getYear()};
    }

    @Override
    public Long getKey(YearGroup entity) {
        return entity.getId();
    }
}
