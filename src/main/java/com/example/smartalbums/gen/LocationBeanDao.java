/*
 * Maps face entities to a row made of an id and two text columns, the province and the city.
 * TextRowDao creates the table from Properties, binds the texts in their order and reads them back
 * in that order into setValues.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.LocationBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "LOCATION_BEAN": the faces (province: the face picture, city: the name). */
public class LocationBeanDao extends TextRowDao<LocationBean> {

    public static final String TABLENAME = "LOCATION_BEAN";

    public static class Properties {
        public final static Property locationId = new Property(0, Long.class, "locationId", true, "_id");
        public final static Property province = new Property(1, String.class, "province", false, "PROVINCE");
        public final static Property city = new Property(2, String.class, "city", false, "CITY");
    }

    public LocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected LocationBean newEntity() {
        return new LocationBean();
    }

    @Override
    protected void setValues(LocationBean entity, Long id, String[] texts) {
        entity.setLocationId(id);
        entity.setProvince(texts[0]);
        // texts[1] is CITY. getTexts must return the same two values in the same order, or a saved
        // province would read back as the city.
        entity.setCity(texts[1]);
    }

    @Override
    protected String[] getTexts(LocationBean entity) {
        return new String[]{entity.getProvince(), entity.getCity()};
    }

    @Override
    public Long getKey(LocationBean entity) {
        return entity.getLocationId();
    }
}
