/*
 * Scans the device's JPEG and PNG images in the media store, fills one ExifInfoBean per image with
 * dates, location and camera parameters, and hands each bean to the PipelineManager singleton for
 * classification. start() uses saved preferences to decide whether a run is due, and if so sends
 * ACTION_INIT. onHandleIntent then sets up the classifier and calls scanPhotos on the service's
 * worker thread. The cursor position of each processed row is saved through PrefsHelper and posted
 * with the shared ProgressInfo over EventBus, so a later run can resume there and subscribers can
 * show progress. onDestroy records the run date, resets the saved position to zero and clears the
 * scene-mode flag that was set when handling began.
 */
package com.example.smartalbums.app.service;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.example.smartalbums.albums.bean.ExifInfoBean;
import com.example.smartalbums.albums.bean.ProgressInfo;
import com.example.smartalbums.albums.fragment.SceneAlbumsFragment;
import com.example.smartalbums.albums.widget.pipeline.manager.PipelineManager;
import com.example.smartalbums.albums.widget.pipeline.base.TaskCallback;
import com.example.smartalbums.app.AlbumsAppliction;
import com.example.smartalbums.app.config.AppConfig;
import com.example.smartalbums.app.utils.DateFormatter;
import com.example.smartalbums.app.utils.EmptyChecks;
import com.example.smartalbums.app.utils.PrefsHelper;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.EventBus;

/**
 * As an IntentService it handles intents one at a time off the main thread and stops itself when
 * the queue is empty, which is what leads to onDestroy.
 */
public class AlbumsInitializationService extends IntentService {

    /**
     * 分类器
     */
    private PipelineManager photoClassifier;

    /**
     * 地理编码器，用于解析图片的地址
     */
    private Geocoder geocoder;

    /**
     * Row count of the media query, including rows the loop later skips for the systemui path; it
     * is used as the progress total and logged when the classifier completes.
     */
    private int totalCount;

    /**
     * isScreenshot matches these case-sensitively, which is why both capitalisations are listed; a
     * path containing only "SCREEN" matches none of them.
     */
    private final String[] screenshotKeywords = {"screen", "Screen", "shot", "Shot"};

    private Lock lock = new ReentrantLock();
    /**
     * 扫描进度信息
     */
    private ProgressInfo scanProgress;
    /**
     * 启动intentService的action
     */
    public static final String ACTION_INIT = "all albuns info are put into this service";

    /**
     * The name passed to IntentService labels its worker thread.
     */
    public AlbumsInitializationService() {
        super("AlbumsInitializationService");
    }

    /**
     * 开始服务
     * @param context
     */
    public static void start(Context context) {
        // A value of -1 means no run has been recorded yet; onDestroy calls saveServiceRunDate
        // after each run.
        Long serviceRunDate = PrefsHelper.getServiceRunDate();
        Long currentDate = new Date().getTime();
        // Example: if the last run was exactly AppConfig.dayMillis ms ago, the interval equals the
        // threshold and the service starts; one millisecond less and start does nothing.
        long intervals = currentDate - serviceRunDate;
        /**
         *
         * 从未运行过或者距离上次运行超过设定的间隔，则开始启动服务
         */
        if (serviceRunDate == -1L || intervals >= AppConfig.dayMillis) {
            // The explicit component plus ACTION_INIT are both needed, because onHandleIntent
            // ignores intents that carry any other action.
            Intent intent = new Intent();
            intent.setAction(ACTION_INIT);
            intent.setClass(context, AlbumsInitializationService.class);
            context.startService(intent);
        }
    }


    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only ACTION_INIT triggers a scan; a null intent or any other action returns without
            // touching the classifier or the progress.
            if (ACTION_INIT.equals(action)) {
                // Stays true for the whole scan; onDestroy sets it back to false.
                SceneAlbumsFragment.isSceneMode = true;
                // One ProgressInfo per run; this same instance is mutated and posted again for
                // every row.
                scanProgress = new ProgressInfo();
                photoClassifier = PipelineManager.getInstance();
                // The classifier is initialised and given its callback before scanPhotos feeds it
                // any image.
                photoClassifier.init();
                photoClassifier.setCallback(new TaskCallback() {
                    @Override
                    public void onComplete() {

                        // Only logs the scan total; the completion callback neither posts progress
                        // nor stops the service.
                        Log.e("Test222","总图片数量" + totalCount);
                    }
                });
                //扫描手机，获取所有的照片
                scanPhotos();
            }
        }
    }


    /**
     * 扫描手机，获取所有的照片，并将它们加载给PipelineManager进行处理
     */
    private void scanPhotos() {

        //如果SD卡可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            // Created only when external storage is mounted; otherwise scanPhotos returns without
            // querying, and the run still ends through onDestroy.
            geocoder = new Geocoder(AlbumsAppliction.getAppContext(), Locale.getDefault());

            // Read before the save below, so it holds the previous scan's time, or -1 on the first
            // scan.
            Long lastQueryDate = PrefsHelper.getLastQueryDate();
            //进行扫描的时候，记录本次扫描的时间
            PrefsHelper.saveLastQueryDate(new Date().getTime());
            //外部存储的Uri
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            //访问图片
            ContentResolver resolver = getContentResolver();
            //只查询jpg,jpeg,png照片
            String selection = MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=? or "
                    + MediaStore.Images.Media.MIME_TYPE + "=?";
            // Bound in order to the three ? placeholders of the selection; a row matching any one
            // of the MIME types is returned.
            String[] selectionArgs = {"image/jpeg", "image/png", "image/jpg"};
            // Newest first by DATE_TAKEN. The saved resume position is an index into this
            // ordering, so it points to the same image only if the order is unchanged between
            // runs.
            String sortOrder = MediaStore.Images.Media.DATE_TAKEN + " DESC";
            Cursor cursor = null;
            //如果是第一次启动服务
            if (lastQueryDate == -1L) {
                //如果查询第一次扫描，则需要所有的图片
                cursor = resolver.query(uri, null, selection, selectionArgs, sortOrder);
            } else {
                cursor = resolver.query(uri, null, selection, selectionArgs, sortOrder);
            }

            // Counts every returned row, including rows that the loop skips below.
            totalCount = cursor.getCount();
            //设置当前的进度和最终的进度
            int startPosition = PrefsHelper.getServicePosition();
            // startPosition is the last row processed by a run that did not reach onDestroy, or 0
            // after onDestroy reset it.
            scanProgress.setCurrent(startPosition);
            scanProgress.setTotal(totalCount);
            // Posted once before the loop, so subscribers see the starting point and the total
            // even if no row follows.
            EventBus.getDefault().post(scanProgress);
            // Example: a saved position of 41 moves the cursor onto row 41, and the moveToNext
            // below then reads row 42, the first unprocessed one. With 0 the cursor stays before
            // the first row, so row 0 is read first.
            if (startPosition != 0) {
                //移动游标到此位置
                cursor.moveToPosition(startPosition);
            }
            while (cursor.moveToNext()) {
                //获取图片路径
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Rows whose path contains com.android.systemui are skipped without saving the
                // position or posting progress.
                if (path.contains("com.android.systemui")) {
                    continue;
                }
                //图片的基本信息
                ExifInfoBean info = new ExifInfoBean(path);
                // DATE_ADDED is in seconds; the formatters below take milliseconds.
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) * 1000;
                long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                double latitude = cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE));
                double longitude = cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE));
                // The valid flag receives the screenshot test result: true when the path contains
                // any entry of screenshotKeywords.
                info.setValid(isScreenshot(path));
                info.setCaptureTime(dateAdded);
                info.setModifiedTime(dateModified);
                try {
                    // Asks for at most one address for the row's coordinates.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    // With no result, the location fields of info stay unset.
                    if (!EmptyChecks.isEmptyList(addresses)) {
                        Address address = addresses.get(0);
                        String adminArea = address.getAdminArea();
                        String locality = address.getLocality();
                        String picAddress = getLastAddressLine(address);
                        Log.e("Test670", "picAddress=" + picAddress);
                        // The admin area is stored as the country and the locality as the province
                        // name; the last address line, or 无 when it is empty, becomes the district
                        // name.
                        info.setCountry(adminArea);
                        info.setProvinceName(locality);
                        if (TextUtils.isEmpty(picAddress)) {
                            picAddress = "无";
                        }
                        info.setDistrictName(picAddress);
                    }
                } catch (IOException e) {
                    // A geocoder IOException only loses the location fields for this image; the
                    // scan goes on.
                    e.printStackTrace();
                }
                // DATE_TAKEN is in milliseconds, while DATE_MODIFIED above is in seconds.
                long time = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
                Log.e("Test665", "path=" + path);

                // The DATE_TAKEN milliseconds go into the fileSize field and are formatted into
                // description, make and model as date, time and weekday.
                info.setFileSize(time);
                info.setDescription(DateFormatter.formatChineseDate(time));
                //时间
                info.setMake(DateFormatter.formatTime(time));
                //周
                info.setModel(DateFormatter.formatWeekdayCn(time));
                //添加时间
                info.setDateTaken(dateAdded);
                //日期
                info.setArtist(DateFormatter.formatChineseDate(dateAdded));
                info.setCopyright(DateFormatter.formatTime(dateAdded));
                //周
                info.setSoftware(DateFormatter.formatWeekdayCn(dateAdded));
                // Width and height come from the media store row, not from decoding the file.
                int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                info.setWidth(width);
                info.setHeight(height);
                try {
                    // Opens the file by path; an IOException leaves the lens field unset.
                    ExifInterface exifInterface = new ExifInterface(path);
                    String fnumber = exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER);
                    String focalLength = exifInterface.getAttribute(ExifInterface.TAG_FOCAL_LENGTH);
                    String iso = exifInterface.getAttribute(ExifInterface.TAG_ISO);
                    // Example: fnumber 1.8, iso 200 and focal length 4.7 give "f/1.8  iso200
                    // 4.7"; if any of the three is missing or empty, the lens is 无.
                    if (!TextUtils.isEmpty(fnumber) && !TextUtils.isEmpty(iso) && !TextUtils.isEmpty(focalLength)) {
                        info.setLens("f/" + fnumber + "  iso" + iso + "  " + focalLength);
                    } else {
                        info.setLens("无");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Log.e("Test699", "分类前getPath" + path);
                //交给分类器进行分类
                photoClassifier.process(info);
                Log.e("Test565", "图片分类完成");
                // The position is saved only after process returns, so a run interrupted during
                // classification repeats this row next time rather than skipping it.
                int position = cursor.getPosition();
                PrefsHelper.saveServicePosition(position);
                scanProgress.setCurrent(position);
                scanProgress.setTotal(totalCount);
                // The same ProgressInfo object is posted each time, with current set to the index
                // of the row just finished.
                EventBus.getDefault().post(scanProgress);

            }
            cursor.close();
        }
    }


    private String getLastAddressLine(Address address) {
        String line = null;
        for (int i = 0; ; i++) {
            if (address.getAddressLine(i) == null) {
                break;
            } else {
                line = address.getAddressLine(i);
            }
        }
        return line;
    }

    /**
     * 判断路径是否属于截屏图片
     *
     * @param path
     * @return
     */

    private boolean isScreenshot(String path) {
        // A null or empty path is never a screenshot. Example: a path containing /Screenshots/
        // matches "Screen" and returns true at the first hit.
        if (!TextUtils.isEmpty(path)) {
            for (int i = 0; i < screenshotKeywords.length; i++) {
                if (path.contains(screenshotKeywords[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag that onHandleIntent set.
        SceneAlbumsFragment.isSceneMode = false;
        // Recording the run date here is what makes start wait another full interval before the
        // next run.
        PrefsHelper.saveServiceRunDate();
        // Resetting to 0 means the next run begins at the first row; only a run that stops without
        // reaching onDestroy leaves a nonzero resume position.
        PrefsHelper.saveServicePosition(0);
        releaseGeocoder();
        Log.e("Test565", "onDestroy");
    }

    /**
     * 释放Geocoder引用
     */
    private void releaseGeocoder() {
        // Only drops the reference; scanPhotos creates a new Geocoder on the next scan.
        if (geocoder != null) {
            geocoder = null;
        }
    }
}
