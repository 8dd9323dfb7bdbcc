/*
 * Maps month entities to a row made of an id and one text column, the label. TextRowDao does the
 * table creation, binding and cursor reads, and calls the three methods below for every entity.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.IdLabelBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ID_LABEL_BEAN": the months. */
public class IdLabelBeanDao extends TextRowDao<IdLabelBean> {

    public static final String TABLENAME = "ID_LABEL_BEAN";

    public static class Properties {
        public final static Property labelId = new Property(0, Long.class, "labelId", true, "_id");
        public final static Property label = new Property(1, String.class, "label", false, "LABEL");
    }

    public IdLabelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected IdLabelBean newEntity() {
        return new IdLabelBean();
    }

    @Override
    protected void setValues(IdLabelBean entity, Long id, String[] texts) {
        entity.setLabelId(id);
        // texts[0] is LABEL, the column after _id; getTexts must return it at the same index.
        entity.setLabel(texts[0]);
    }

    @Override
    protected String[] getTexts(IdLabelBean entity) {
        return new String[]{entity.getLabel()};
    }

    @Override
    public Long getKey(IdLabelBean entity) {
        return entity.getLabelId();
    }
}
