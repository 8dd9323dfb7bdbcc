/*
 * Maps day entities to a row made of an id and one text column, the entry name. TextRowDao handles
 * the SQL and cursor work and relies on setValues, getTexts and getKey here.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.IdNameBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ID_NAME_BEAN": the days. */
public class IdNameBeanDao extends TextRowDao<IdNameBean> {

    public static final String TABLENAME = "ID_NAME_BEAN";

    public static class Properties {
        public final static Property entryId = new Property(0, Long.class, "entryId", true, "_id");
        public final static Property entryName = new Property(1, String.class, "entryName", false, "ENTRY_NAME");
    }

    public IdNameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected IdNameBean newEntity() {
        return new IdNameBean();
    }

    @Override
    protected void setValues(IdNameBean entity, Long id, String[] texts) {
        entity.setEntryId(id);
        // texts[0] is ENTRY_NAME, the only column after _id, in the order of Properties.
        entity.setEntryName(texts[0]);
    }

    @Override
    protected String[] getTexts(IdNameBean entity) {
        return new String[]{entity.getEntryName()};
    }

    @Override
    public Long getKey(IdNameBean entity) {
        return entity.getEntryId();
    }
}
