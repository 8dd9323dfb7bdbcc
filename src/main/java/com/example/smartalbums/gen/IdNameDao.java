/*
 * Maps province entities to a row made of an id and one text column, the name. TextRowDao builds
 * and reads the row and uses these methods to fill or empty each entity.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.IdName;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ID_NAME": the provinces. */
public class IdNameDao extends TextRowDao<IdName> {

    public static final String TABLENAME = "ID_NAME";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
    }

    public IdNameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected IdName newEntity() {
        return new IdName();
    }

    @Override
    protected void setValues(IdName entity, Long id, String[] texts) {
        entity.setId(id);
        // texts[0] is NAME, the first column after _id; the order must match Properties.
        entity.setName(texts[0]);
    }

    @Override
    protected String[] getTexts(IdName entity) {
        return new String[]{entity.getName()};
    }

    @Override
    public Long getKey(IdName entity) {
        return entity.getId();
    }
}
