/*
 * Maps place entities to a row made of an id and one text column, the place name. TextRowDao
 * handles table creation, binding and cursor reads through setValues, getTexts and getKey.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.PlaceBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PLACE_BEAN": the places ("province.city"). */
public class PlaceBeanDao extends TextRowDao<PlaceBean> {

    public static final String TABLENAME = "PLACE_BEAN";

    public static class Properties {
        public final static Property placeId = new Property(0, Long.class, "placeId", true, "_id");
        public final static Property placeName = new Property(1, String.class, "placeName", false, "PLACE_NAME");
    }

    public PlaceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected PlaceBean newEntity() {
        return new PlaceBean();
    }

    @Override
    protected void setValues(PlaceBean entity, Long id, String[] texts) {
        entity.setPlaceId(id);
        // texts[0] is PLACE_NAME, the first column after _id, in the order of Properties.
        entity.setPlaceName(texts[0]);
    }

    @Override
    protected String[] getTexts(PlaceBean entity) {
        return new String[]{entity.getPlaceName()};
    }

    @Override
    public Long getKey(PlaceBean entity) {
        return entity.getPlaceId();
    }
}
