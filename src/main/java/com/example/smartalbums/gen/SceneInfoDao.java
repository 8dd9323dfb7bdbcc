/*
 * Maps scene entities to a row made of an id and two text columns, the name and the cover path.
 * TextRowDao builds the table and moves both texts in Properties order through setValues and
 * getTexts.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.SceneInfo;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SCENE_INFO": the scenes. */
public class SceneInfoDao extends TextRowDao<SceneInfo> {

    public static final String TABLENAME = "SCENE_INFO";

    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property coverPath = new Property(2, String.class, "coverPath", false, "COVER_PATH");
    }

    public SceneInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected SceneInfo newEntity() {
        return new SceneInfo();
    }

    @Override
    protected void setValues(SceneInfo entity, Long id, String[] texts) {
        entity.setId(id);
        entity.setName(texts[0]);
        // texts[1] is COVER_PATH. getTexts returns name then cover path, and swapping them would
        // store each in the other's column.
        entity.setCoverPath(texts[1]);
    }

    @Override
    protected String[] getTexts(SceneInfo entity) {
        return new String[]{entity.getName(), entity.getCoverPath()};
    }

    @Override
    public Long getKey(SceneInfo entity) {
        return entity.getId();
    }
}
