/*
 * Holds one static greenDAO session and wraps it in per-table helpers. init must run first,
 * because every method but hasItems reads the session it opens. Most lookups go through the
 * generic query helper: one equality filter that returns a list. The photo table also has
 * two-column AND filters, a count check and a delete that also clears the relation rows tagged
 * with the same path. Inserts pass entities straight to their DAO with no duplicate check here, so
 * any check for an existing row has to come before the insert.
 */
package com.example.smartalbums.app.db;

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
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.gen.AlbumBeanDao;
import com.example.smartalbums.gen.AllPhotoBeanDao.Properties;
import com.example.smartalbums.gen.DaoMaster;
import com.example.smartalbums.gen.DaoSession;
import com.example.smartalbums.gen.IdLabelBeanDao;
import com.example.smartalbums.gen.IdNameBeanDao;
import com.example.smartalbums.gen.IdNameDao;
import com.example.smartalbums.gen.IdTitleBeanDao;
import com.example.smartalbums.gen.PlaceBeanDao;
import com.example.smartalbums.gen.RelationBeanDao;
import com.example.smartalbums.gen.SceneInfoDao;
import com.example.smartalbums.gen.YearGroupDao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * @描述：相册信息缓存: the albums store. The photo scan records the scenes, albums (month and day),
 * years, months, days, places, provinces, cities and one photo row per photo; the albums screens
 * read them back. Column meanings of the photo rows: see AllPhotoBeanDao.
 */
public class AlbumCache {

    /**
     * Null until init assigns it; any helper that uses it before then throws NullPointerException.
     */
    private static DaoSession daoSession;

    /**
     * Opens the store; AlbumsAppliction.init calls it.
     */
    public static void init() {
        // Opens the albums_cache-db database with the application context; a second call replaces
        // the session held here.
        daoSession = DaoMaster.openSession(AlbumsAppliction.getAppContext(), "albums_cache-db");
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Shared single-column lookup: adds property = value as the only condition and returns all
     * matching rows; property must be a column of the table that dao manages.
     */
    private static <T> List<T> query(AbstractDao<T, ?> dao, Property property, Object value) {
        return dao.queryBuilder().where(property.eq(value)).list();
    }

    /**
     * Lets callers test any query result through the same emptiness rule that EmptyChecks applies.
     */
    public static boolean hasItems(List<?> list) {
        return !EmptyChecks.isEmptyList(list);
    }

    // 照片
    public static boolean hasPhoto(String path) {
        // Counts matching rows rather than loading them, so the check builds no entities; true
        // when one or more photo rows share this path.
        return daoSession.getAllPhotoBeanDao().queryBuilder().where(Properties.path.eq(path)).count() > 0;
    }

    public static void insertPhoto(PhotoRecord photo) {
        // Inserts the row as given; nothing here rejects a second row with a path already stored,
        // which hasPhoto can detect beforehand.
        daoSession.getAllPhotoBeanDao().insert(photo);
    }

    public static List<PhotoRecord> queryPhotosById(long photoId) {
        return query(daoSession.getAllPhotoBeanDao(), Properties.id, photoId);
    }

    /** The photos of this path (the relation rows keep the path as their tag). */
    public static List<PhotoRecord> queryPhotosByName(String path) {
        return query(daoSession.getAllPhotoBeanDao(), Properties.path, path);
    }

    public static List<PhotoRecord> queryPhotosByYear(Long yearId) {
        return query(daoSession.getAllPhotoBeanDao(), Properties.yearId, yearId);
    }

    public static List<PhotoRecord> queryPhotosByPlace(Long placeId) {
        return query(daoSession.getAllPhotoBeanDao(), Properties.placeId, placeId);
    }

    /** The photos of a scene in an album (month and day). */
    public static List<PhotoRecord> queryPhotosByRange(long sceneId, Long albumId) {
        // Both conditions must hold, and the album id is matched against timeId: sceneId 3 with
        // albumId 12 returns only rows whose sceneId is 3 and whose timeId is 12.
        return daoSession.getAllPhotoBeanDao().queryBuilder()
                .where(Properties.sceneId.eq(sceneId), Properties.timeId.eq(albumId)).list();
    }

    /** The photos of a year in an album (month and day). */
    public static List<PhotoRecord> queryPhotosByYearAndAlbum(long yearId, Long albumId) {
        // Same AND filter with yearId in place of sceneId, again comparing albumId against timeId.
        return daoSession.getAllPhotoBeanDao().queryBuilder()
                .where(Properties.yearId.eq(yearId), Properties.timeId.eq(albumId)).list();
    }

    /** Deletes the photo rows of this path and the face relations of that photo. */
    public static void deletePhotoAndPicPath(String path) {
        // Loads the rows for the path, then deletes them in one transaction; an unknown path
        // yields an empty list and removes nothing.
        daoSession.getAllPhotoBeanDao().deleteInTx(queryPhotosByName(path));
        // Relation rows keep the photo path in tag, so a bulk delete on tag removes them without
        // loading them; entities for these rows already held in the session are not detached.
        daoSession.getRelationBeanDao().queryBuilder().where(RelationBeanDao.Properties.tag.eq(path))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    // 场景
    public static List<SceneInfo> queryScenes(String name) {
        return query(daoSession.getSceneInfoDao(), SceneInfoDao.Properties.name, name);
    }

    public static void insertScene(SceneInfo scene) {
        daoSession.getSceneInfoDao().insert(scene);
    }

    public static List<SceneInfo> loadAllScenes() {
        return daoSession.getSceneInfoDao().loadAll();
    }

    public static List<SceneInfo> querySceneById(long sceneId) {
        return query(daoSession.getSceneInfoDao(), SceneInfoDao.Properties.id, sceneId);
    }

    // 相册(月日)
    public static List<AlbumBean> queryPicTimes(String albumName) {
        return query(daoSession.getAlbumBeanDao(), AlbumBeanDao.Properties.albumName, albumName);
    }

    public static void insertPicTime(AlbumBean album) {
        daoSession.getAlbumBeanDao().insert(album);
    }

    public static List<AlbumBean> loadAllPicTimes() {
        return daoSession.getAlbumBeanDao().loadAll();
    }

    // 年 月 日
    public static List<YearGroup> queryYears(String year) {
        return query(daoSession.getYearGroupDao(), YearGroupDao.Properties.year, year);
    }

    public static void insertYear(YearGroup year) {
        daoSession.getYearGroupDao().insert(year);
    }

    public static List<YearGroup> loadAllYears() {
        return daoSession.getYearGroupDao().loadAll();
    }

    public static List<YearGroup> queryYearById(long yearId) {
        return query(daoSession.getYearGroupDao(), YearGroupDao.Properties.id, yearId);
    }

    public static List<IdLabelBean> queryMonths(String month) {
        return query(daoSession.getIdLabelBeanDao(), IdLabelBeanDao.Properties.label, month);
    }

    public static void insertMonth(IdLabelBean month) {
        daoSession.getIdLabelBeanDao().insert(month);
    }

    public static List<IdNameBean> queryDays(String day) {
        return query(daoSession.getIdNameBeanDao(), IdNameBeanDao.Properties.entryName, day);
    }

    public static void insertDay(IdNameBean day) {
        daoSession.getIdNameBeanDao().insert(day);
    }

    // 地点 省份 城市
    public static List<PlaceBean> queryPlaces(String placeName) {
        return query(daoSession.getPlaceBeanDao(), PlaceBeanDao.Properties.placeName, placeName);
    }

    public static void insertPlace(PlaceBean place) {
        daoSession.getPlaceBeanDao().insert(place);
    }

    public static List<PlaceBean> loadAllPlaces() {
        return daoSession.getPlaceBeanDao().loadAll();
    }

    public static List<PlaceBean> queryPlaceById(long placeId) {
        // Filters on the placeId column, the same property name that queryPhotosByPlace filters
        // photo rows on.
        return query(daoSession.getPlaceBeanDao(), PlaceBeanDao.Properties.placeId, placeId);
    }

    public static List<IdName> queryProvinces(String province) {
        return query(daoSession.getIdNameDao(), IdNameDao.Properties.name, province);
    }

    public static void insertProvince(IdName province) {
        daoSession.getIdNameDao().insert(province);
    }

    public static List<IdTitleBean> queryCities(String city) {
        return query(daoSession.getIdTitleBeanDao(), IdTitleBeanDao.Properties.itemTitle, city);
    }

    public static void insertCity(IdTitleBean city) {
        daoSession.getIdTitleBeanDao().insert(city);
    }

    // 人物
    public static List<LocationBean> loadAllFacePaths() {
        return daoSession.getLocationBeanDao().loadAll();
    }

    /** The photos (relations) of a face. */
    public static List<RelationBean> queryPicPaths(Long faceId) {
        // Matches the face id against the relation table's sceneId column.
        return query(daoSession.getRelationBeanDao(), RelationBeanDao.Properties.sceneId, faceId);
    }

    public static void updateFaceName(long faceId, String name) {
        // load gives null for an id with no row, so an unknown faceId changes nothing.
        LocationBean face = daoSession.getLocationBeanDao().load(faceId);
        if (face != null) {
            // The name is stored in the location row's city field, which update then writes back.
            face.setCity(name);
            daoSession.getLocationBeanDao().update(face);
        }
    }
}
