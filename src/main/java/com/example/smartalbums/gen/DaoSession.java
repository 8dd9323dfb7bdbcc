/*
 * Holds one DAO for each table of the albums store; all are built when the session is made and
 * kept for its life. Each DAO gets its own clone of the DaoConfig that DaoMaster registered, with
 * an identity scope of the requested type. Each is registered under its entity class, so the
 * session's generic calls can find it. DaoMaster.newSession passes Session scope unless it is
 * given a type, and the getters only hand back the DAOs.
 */
package com.example.smartalbums.gen;

import com.example.smartalbums.albums.bean.AlbumBean;
import com.example.smartalbums.albums.bean.IdLabelBean;
import com.example.smartalbums.albums.bean.IdName;
import com.example.smartalbums.albums.bean.IdNameBean;
import com.example.smartalbums.albums.bean.IdTitleBean;
import com.example.smartalbums.albums.bean.LocationBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PlaceBean;
import com.example.smartalbums.albums.bean.RelationBean;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.albums.bean.YearGroup;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** A session on the albums store, with a DAO for each of its tables. */
public class DaoSession extends AbstractDaoSession {

    /**
     * The fields are final and set once in the constructor, so a session returns the same DAO
     * instance for a table on every call.
     */
    private final AllPhotoBeanDao allPhotoBeanDao;
    private final SceneInfoDao sceneInfoDao;
    private final AlbumBeanDao albumBeanDao;
    private final YearGroupDao yearGroupDao;
    private final IdLabelBeanDao idLabelBeanDao;
    private final IdNameBeanDao idNameBeanDao;
    private final PlaceBeanDao placeBeanDao;
    private final IdNameDao idNameDao;
    private final IdTitleBeanDao idTitleBeanDao;
    private final LocationBeanDao locationBeanDao;
    private final RelationBeanDao relationBeanDao;

    /**
     * The map comes from DaoMaster and holds one template config for each registered DAO class;
     * the session only clones the templates and leaves them unchanged.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        allPhotoBeanDao = new AllPhotoBeanDao(config(daoConfigMap, AllPhotoBeanDao.class, type), this);
        // Photo records go through AllPhotoBeanDao: the session looks DAOs up by entity class, not
        // by DAO name.
        registerDao(PhotoRecord.class, allPhotoBeanDao);
        sceneInfoDao = new SceneInfoDao(config(daoConfigMap, SceneInfoDao.class, type), this);
        registerDao(SceneInfo.class, sceneInfoDao);
        albumBeanDao = new AlbumBeanDao(config(daoConfigMap, AlbumBeanDao.class, type), this);
        registerDao(AlbumBean.class, albumBeanDao);
        yearGroupDao = new YearGroupDao(config(daoConfigMap, YearGroupDao.class, type), this);
        registerDao(YearGroup.class, yearGroupDao);
        idLabelBeanDao = new IdLabelBeanDao(config(daoConfigMap, IdLabelBeanDao.class, type), this);
        registerDao(IdLabelBean.class, idLabelBeanDao);
        idNameBeanDao = new IdNameBeanDao(config(daoConfigMap, IdNameBeanDao.class, type), this);
        registerDao(IdNameBean.class, idNameBeanDao);
        placeBeanDao = new PlaceBeanDao(config(daoConfigMap, PlaceBeanDao.class, type), this);
        registerDao(PlaceBean.class, placeBeanDao);
        idNameDao = new IdNameDao(config(daoConfigMap, IdNameDao.class, type), this);
        registerDao(IdName.class, idNameDao);
        idTitleBeanDao = new IdTitleBeanDao(config(daoConfigMap, IdTitleBeanDao.class, type), this);
        registerDao(IdTitleBean.class, idTitleBeanDao);
        locationBeanDao = new LocationBeanDao(config(daoConfigMap, LocationBeanDao.class, type), this);
        registerDao(LocationBean.class, locationBeanDao);
        relationBeanDao = new RelationBeanDao(config(daoConfigMap, RelationBeanDao.class, type), this);
        registerDao(RelationBean.class, relationBeanDao);
    }

    /** The session's own copy of a DAO's config, with an identity scope of the given type. */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloned so that each session gets its own identity scope; sharing the template would
        // share cached entities between sessions. A class that DaoMaster did not register gives
        // null here and fails on clone.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // Session scope keeps one object per key for the life of the session, so loading the same
        // row twice gives the same instance; None keeps no cache.
        config.initIdentityScope(type);
        return config;
    }

    /**
     * The getters return this session's own DAOs; a DAO from another session has a separate cache.
     */
    public AllPhotoBeanDao getAllPhotoBeanDao() {
        return allPhotoBeanDao;
    }

    public SceneInfoDao getSceneInfoDao() {
        return sceneInfoDao;
    }

    public AlbumBeanDao getAlbumBeanDao() {
        return albumBeanDao;
    }

    public YearGroupDao getYearGroupDao() {
        return yearGroupDao;
    }

    public IdLabelBeanDao getIdLabelBeanDao() {
        return idLabelBeanDao;
    }

    public IdNameBeanDao getIdNameBeanDao() {
        return idNameBeanDao;
    }

    public PlaceBeanDao getPlaceBeanDao() {
        return placeBeanDao;
    }

    public IdNameDao getIdNameDao() {
        return idNameDao;
    }

    public IdTitleBeanDao getIdTitleBeanDao() {
        return idTitleBeanDao;
    }

    public LocationBeanDao getLocationBeanDao() {
        return locationBeanDao;
    }

    public RelationBeanDao getRelationBeanDao() {
        return relationBeanDao;
    }
}
