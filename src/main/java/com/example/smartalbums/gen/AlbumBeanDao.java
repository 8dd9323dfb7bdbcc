/*
 * Moves album entities in and out of a row made of an id and one text column. TextRowDao builds
 * the table from Properties and calls setValues, getTexts and getKey on every read and write.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.AlbumBean;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ALBUM_BEAN": the albums of a month and day ("MM月dd日"). */
public class AlbumBeanDao extends TextRowDao<AlbumBean> {

    public static final String TABLENAME = "ALBUM_BEAN";

    public static class Properties {
        public final static Property albumId = new Property(0, Long.class, "albumId", true, "_id");
        public final static Property albumName = new Property(1, String.class, "albumName", false, "ALBUM_NAME");
    }

    public AlbumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected AlbumBean newEntity() {
        return new AlbumBean();
    }

    @Override
    protected void setValues(AlbumBean entity, Long id, String[] texts) {
        entity.setAlbumId(id);
        // texts[0] is ALBUM_NAME, the first column after _id; the index must follow the order in
        // Properties.
        entity.setAlbumName(texts[0]);
    }

    @Override
    protected String[] getTexts(AlbumBean entity) {
        return new String[]{entity.getAlbumName()};
    }

    @Override
    public Long getKey(AlbumBean entity) {
        return entity.getAlbumId();
    }
}
