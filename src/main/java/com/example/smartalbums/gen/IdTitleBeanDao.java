/*
 * Maps city entities to a row made of an id and one text column, the item title. TextRowDao
 * creates the table from Properties and calls setValues, getTexts and getKey on each read and
 * write.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.IdTitleBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ID_TITLE_BEAN": the cities. */
public class IdTitleBeanDao extends TextRowDao<IdTitleBean> {

    public static final String TABLENAME = "ID_TITLE_BEAN";

    public static class Properties {
        public final static Property itemId = new Property(0, Long.class, "itemId", true, "_id");
        public final static Property itemTitle = new Property(1, String.class, "itemTitle", false, "ITEM_TITLE");
    }

    public IdTitleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected IdTitleBean newEntity() {
        return new IdTitleBean();
    }

    @Override
    protected void setValues(IdTitleBean entity, Long id, String[] texts) {
        entity.setItemId(id);
        // texts[0] is ITEM_TITLE, the column after _id; getTexts must return it at the same index.
        entity.setItemTitle(texts[0]);
    }

    @Override
    protected String[] getTexts(IdTitleBean entity) {
        return new String[]{entity.getItemTitle()};
    }

    @Override
    public Long getKey(IdTitleBean entity) {
        return entity.getItemId();
    }
}
