/*
 * Base for processors that classify one image and store it in AlbumCache. Subclasses implement
 * process() and getLabel(), and usually call recordScene(), then recordAll(), then saveResult().
 * Each record method looks up a row by a key taken from the image, inserting it first if it is
 * missing, and keeps the row id in a field. saveResult() then writes a PhotoRecord only when all
 * eight ids are set. The class also has helpers to decode a file into a Bitmap, test it with the
 * app's face detector and save a JPEG into a private cache directory.
 */
package com.example.smartalbums.albums.widget.pipeline.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.example.smartalbums.albums.bean.AlbumBean;
import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.bean.IdLabelBean;
import com.example.smartalbums.albums.bean.IdName;
import com.example.smartalbums.albums.bean.IdNameBean;
import com.example.smartalbums.albums.bean.IdTitleBean;
import com.example.smartalbums.albums.bean.PhotoRecord;
import com.example.smartalbums.albums.bean.PlaceBean;
import com.example.smartalbums.albums.bean.SceneInfo;
import com.example.smartalbums.albums.bean.YearGroup;
import com.example.smartalbums.albums.widget.pipeline.processor.ProcessorConstants;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.db.AlbumCache;
import com.example.smartalbums.app.utils.DateFormatter;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.app.utils.EventPoster;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public abstract class AbstractProcessor {

    /**
     * Every id starts at -1, the value saveResult() treats as missing. Each is overwritten only
     * when a query returns a row, so otherwise it keeps the value from an earlier call on the same
     * instance.
     */
    protected long albumId = -1;
    private long yearId = -1;
    private long monthId = -1;
    private long dayId = -1;
    private long placeId = -1;
    private long provinceId = -1;
    private long cityId = -1;
    private long sceneId = -1;
    /**
     * Absolute path ending in a separator, built once in the constructor under the directory from
     * StorageUtils.
     */
    private final String cacheDir;
    protected TaskCallback callback;
    protected Object tag;

    /**
     * Calls the abstract getLabel() during construction, before subclass field initialisers run,
     * so a subclass's getLabel() must not rely on its own instance fields.
     */
    public AbstractProcessor() {
        setTag(getLabel());
        cacheDir = createCacheDir();
    }

    public abstract void process(ExifInfoBean fileInfo);

    public abstract Object getLabel();

    public void setTag(Object tag) {
        this.tag = tag;
    }

    protected Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * True only when the detector returns an array with more than one element; null, or an array
     * of length 0 or 1, counts as no face.
     */
    protected boolean hasFaces(Bitmap bitmap) {
        int[] faceInfo = AlbumsAppliction.getVFace().detectFaces(bitmap);
        return ((faceInfo != null) && (faceInfo.length > 1));
    }

    /**
     * The file is named after the current millisecond, so two saves within the same millisecond
     * write to the same file. Returns the absolute path, or null if any step throws.
     */
    protected String saveBitmap(Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        File destFile = new File(cacheDir, fileName);
        String filePath = null;
        try {
            // Recreates the directory chain in case it was removed after the constructor made it.
            destFile.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(destFile);
            // JPEG quality 80 on the 0–100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            filePath = destFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;

    }

    /**
     * mkdir creates only the final directory level, so it succeeds only when the parent returned
     * by StorageUtils already exists.
     */
    private String createCacheDir() {
        String cacheDir = StorageUtils.getCacheDirectory(AlbumsAppliction.getAppContext()).getAbsolutePath() + File.separator + ProcessorConstants.FACE_ALBUMS_FILE + File.separator;
        File cachedir = new File(cacheDir);
        if (!cachedir.exists()) {
            cachedir.mkdir();
        }
        return cacheDir;
    }

    /**
     * The key is a month-day string formatted from info.getFileSize(). When no row matches, one is
     * inserted and queried again to get its generated id. If that second query is still empty,
     * albumId keeps its previous value.
     */
    protected void recordAlbum(ExifInfoBean info) {
        String date = DateFormatter.formatMonthDay(info.getFileSize());
        List<AlbumBean> timeBeans = AlbumCache.queryPicTimes(date);
        if (EmptyChecks.isEmptyList(timeBeans)) {
            AlbumBean timeBean = new AlbumBean();
            timeBean.setAlbumName(date);
            AlbumCache.insertPicTime(timeBean);
            timeBeans = AlbumCache.queryPicTimes(date);
            if(!EmptyChecks.isEmptyList(timeBeans)){
                albumId = timeBeans.get(0).getAlbumId();
            }
        } else {
            albumId = timeBeans.get(0).getAlbumId();
        }
    }

    protected void recordDate(ExifInfoBean info) {
        // The first three '-'-separated parts become year, month and day, so the formatted string
        // must contain at least two '-' characters.
        String[] dateStrings = DateFormatter.formatIsoDate(info.getFileSize()).split("-");
        String filterYear = dateStrings[0];
        String filterMonth = dateStrings[1];
        String filterDay = dateStrings[2];
        // Same insert-then-requery pattern as recordAlbum(). The event is posted only when a new
        // year row was inserted and then found.
        List<YearGroup> yearGroups = AlbumCache.queryYears(filterYear);
        if (EmptyChecks.isEmptyList(yearGroups)) {
            YearGroup yearGroup = new YearGroup();
            yearGroup.setYear(filterYear);
            AlbumCache.insertYear(yearGroup);
            yearGroups = AlbumCache.queryYears(filterYear);
            if(!EmptyChecks.isEmptyList(yearGroups)){
                yearId = yearGroups.get(0).getId();
                EventPoster.post("更新时间列表");
            }
        } else {
            yearId = yearGroups.get(0).getId();
        }
        // Months and days are looked up by their own text alone, not together with the year, so
        // one month row and one day row are shared across years.
        List<IdLabelBean> month = AlbumCache.queryMonths(filterMonth);
        if (EmptyChecks.isEmptyList(month)) {
            IdLabelBean monthBean = new IdLabelBean();
            monthBean.setLabel(filterMonth);
            AlbumCache.insertMonth(monthBean);
            month = AlbumCache.queryMonths(filterMonth);
            if(!EmptyChecks.isEmptyList(month)){
                monthId = month.get(0).getLabelId();
            }
        } else {
            monthId = month.get(0).getLabelId();
        }
        List<IdNameBean> day = AlbumCache.queryDays(filterDay);
        if (EmptyChecks.isEmptyList(day)) {
            IdNameBean dayBean = new IdNameBean();
            dayBean.setEntryName(filterDay);
            AlbumCache.insertDay(dayBean);
            day = AlbumCache.queryDays(filterDay);
            if (!EmptyChecks.isEmptyList(day)) {
                dayId = day.get(0).getEntryId();
            }
        } else {
            dayId = day.get(0).getEntryId();
        }
    }

    /**
     * The scene is not among these four; each caller runs recordScene() itself before this.
     */
    protected void recordAll(ExifInfoBean fileInfo){
        recordAlbum(fileInfo);
        recordDate(fileInfo);
        recordLocation(fileInfo);
        recordProvinceAndCity(fileInfo);
    }

    /**
     * Unlike the other record methods, it posts its event whenever a new scene is inserted, even
     * if the re-query returns nothing. The current image's path becomes the new scene's cover.
     */
    protected void recordScene(ExifInfoBean fileInfo, String tag) {
        List<SceneInfo> scenes = AlbumCache.queryScenes(tag);
        if (AlbumCache.hasItems(scenes)) {
            sceneId = scenes.get(0).getId();
        } else {
            SceneInfo scene = new SceneInfo();
            scene.setName(tag);
            scene.setCoverPath(fileInfo.getPath());
            AlbumCache.insertScene(scene);
            scenes = AlbumCache.queryScenes(tag);
            if(AlbumCache.hasItems(scenes)){
                sceneId = scenes.get(0).getId();
            }
            EventPoster.post("更新场景列表");
        }
    }

    protected void recordLocation(ExifInfoBean fileInfo) {
        String country = fileInfo.getCountry();
        String province = fileInfo.getProvinceName();
        // The key is "country.province" only when both parts are non-empty. Otherwise it stays
        // this initial literal, so all images missing either field share one place row.
        String location = "";
        if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(province)) {
            location = country + "." + province;
        }
        List<PlaceBean> place = AlbumCache.queryPlaces(location);
        if (EmptyChecks.isEmptyList(place)) {
            PlaceBean placeBean = new PlaceBean();
            placeBean.setPlaceName(location);
            AlbumCache.insertPlace(placeBean);
            place = AlbumCache.queryPlaces(location);
            if(!EmptyChecks.isEmptyList(place)){
                placeId = place.get(0).getPlaceId();
                EventPoster.post("更新地点列表");
            }
        } else {
            placeId = place.get(0).getPlaceId();
        }
    }

    /**
     * The row stored through insertProvince is named after the country, and the row stored through
     * insertCity after the province name. Null or empty values are replaced first, so such images
     * all share one row.
     */
    protected void recordProvinceAndCity(ExifInfoBean info) {
        String country = info.getCountry();
        String province = info.getProvinceName();
        if (TextUtils.isEmpty(country)) {
            country = "";
        }
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        List<IdName> provinces = AlbumCache.queryProvinces(country);
        if (EmptyChecks.isEmptyList(provinces)) {
            IdName provinceBean = new IdName();
            provinceBean.setName(country);
            AlbumCache.insertProvince(provinceBean);
            provinces = AlbumCache.queryProvinces(country);
            if(!EmptyChecks.isEmptyList(provinces)){
                provinceId = provinces.get(0).getId();
            }
        } else {
            provinceId = provinces.get(0).getId();
        }
        List<IdTitleBean> cities = AlbumCache.queryCities(province);
        if (EmptyChecks.isEmptyList(cities)) {
            IdTitleBean cityBean = new IdTitleBean();
            cityBean.setItemTitle(province);
            AlbumCache.insertCity(cityBean);
            cities = AlbumCache.queryCities(province);
            if(!EmptyChecks.isEmptyList(cities)){
                cityId = cities.get(0).getItemId();
            }
        } else {
            cityId = cities.get(0).getItemId();
        }
    }

    // The photo is stored only once every related record has an id
    protected void saveResult(ExifInfoBean info) {
        // Example: if the place query never returned a row, placeId is still -1, result turns
        // false and no photo is inserted.
        boolean result = true;
        result &= albumId != -1;
        result &= yearId != -1;
        result &= monthId != -1;
        result &= dayId != -1;
        result &= placeId != -1;
        result &= provinceId != -1;
        result &= cityId != -1;
        result &= sceneId != -1;
        if (result) {
            PhotoRecord photoRecord = new PhotoRecord();
            // Copies the image's own fields first, then the eight ids; albumId is stored as the
            // time id.
            photoRecord.fillFromInfo(info);
            photoRecord.setYearId(yearId);
            photoRecord.setMonthId(monthId);
            photoRecord.setDayId(dayId);
            photoRecord.setPlaceId(placeId);
            photoRecord.setProvinceId(provinceId);
            photoRecord.setCityId(cityId);
            photoRecord.setSceneId(sceneId);
            photoRecord.setTimeId(albumId);
            AlbumCache.insertPhoto(photoRecord);
        }

    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }

}
