/*
 * Runs the app's startup setup on an IntentService worker thread. start sends an explicit intent
 * carrying ACTION_INIT_ALL. onHandleIntent then sets up fonts, Vface and the WeChat API, the OSS
 * upload client and the logger, storing each on BaseAppliction. Last, it refreshes the bundled
 * watermark data when no version is saved or the installed version code is newer: it clears the
 * watermark folder, copies the zip out of the assets, unzips it, loads watermark.json into
 * WaterCache and deletes the zip. The version is saved only after a successful extraction.
 */
package com.elriren.a1986.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.google.gson.Gson;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.cache.WaterCache;
import com.elriren.a1986.app.util.AppUtil;
import com.elriren.a1986.app.util.ValidationUtils;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterListBean;
import com.elriren.a1986.binary.mvvm.ui.base64.PrefsUtils;
import com.elriren.vface.Vface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * @描述：应用程序的初始化服务，在启动需要初始化的数据。
 */
public class InitializationService extends IntentService {

  /**
   * onHandleIntent acts only on intents whose action equals this string; any other action is
   * ignored.
   */
  public static final String ACTION_INIT_ALL = "All initialization operations are put into service";

  /**
   * 阿里云授权
   */
  private static final String ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID";
  private static final String ACCESS_KEY_SECRET = "YOUR_ACCESS_KEY_SECRET";

  private String logTag = "Logger";

  public InitializationService() {
    super("InitializationService");
  }

  /**
   * 启动本服务执行全部初始化操作
   */
  public static void start(Context context) {
    Intent intent = new Intent();
    intent.setAction(ACTION_INIT_ALL);
    intent.setClass(context, InitializationService.class);
    context.startService(intent);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_INIT_ALL.equals(action)) {
        initFonts();
        initWechat();
        initOss();
        initLogger();
        initializeIfNeeded();
      }
    }
  }

  private void initializeIfNeeded() {
    int savedVersion = PrefsUtils.getSavedVersion();
    // -1 means no version has been saved yet. A saved 3 with an installed 4 triggers the refresh;
    // a saved 4 with an installed 4 does not.
    if ((savedVersion == -1 || AppUtil
        .getVersionCode(BaseAppliction.getAppContext()) > savedVersion) && getFilesDir() != null) {

      // 清空水印款式文件夹
      clearWatermarkDir();

      // The JSON import and the zip deletion below run even when extraction fails, and then work
      // with whatever files are present.
      boolean extracted = extractAssetsZip();
      // 导入最新水印款式Json
      importWatermarkJson();
      // 删除水印款式ZIP文件
      deleteZipFile();
      // 保存版本号 (only after a whole extraction, so a failed one is tried again at the next start)
      if (extracted) {
        PrefsUtils.saveVersion();
      }
    }
  }

  private void importWatermarkJson() {
    try {
      File externalFilesDir = BaseAppliction.getAppContext().getApplicationContext()
          .getExternalFilesDir(null);
      // Reads the JSON unpacked into watermarksmuseum under the external files directory, or Water
      // on shared storage when that directory is unavailable. A missing file, or a null or empty
      // data list, leaves the cache unchanged.
      String strPath = "";
      if (externalFilesDir != null) {
        strPath =
            externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator
                + "watermark.json";
      } else {
        strPath = Environment.getExternalStorageDirectory().getPath() + "/Water";
        strPath += "/watermark.json";
      }
      File file = new File(strPath);
      if (file.exists()) {
        InputStream is = new FileInputStream(file);
        String json;
        try {
          json = readStream(is);
        } finally {
          is.close();
        }
        // A JsonSyntaxException from Gson is unchecked, so it is not caught by the IOException
        // handler and propagates to onHandleIntent.
        WaterListBean waterListBean = new Gson().fromJson(json, WaterListBean.class);
        if (!ValidationUtils.isNull(waterListBean) && !ValidationUtils
            .isListEmpty(waterListBean.getData())) {
          WaterCache.replaceAllBeans(waterListBean.getData());
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Joins the lines with a newline after each one, including the last; the trailing newline does
   * not affect Gson parsing.
   */
  private String readStream(InputStream is) throws IOException {
    //创建一个打开好的reader
    BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
    String line;
    StringBuilder sb = new StringBuilder();//这是一个容器

    while ((line = reader.readLine()) != null) {
      sb.append(line).append("\n");
    }

    return sb.toString();
  }

  private void clearWatermarkDir() {
    File externalFilesDir = BaseAppliction.getAppContext().getApplicationContext()
        .getExternalFilesDir(null);
    String watermarkPath = "";
    if (externalFilesDir != null) {
      watermarkPath =
          externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum";
    } else {
      watermarkPath = Environment.getExternalStorageDirectory().getPath() + "/Water";
    }
    File watermarkDir = new File(watermarkPath);
    deleteRecursively(watermarkDir);
  }

  /**
   * Deletes files, recurses into subfolders, then removes the folder once it is emptied. A missing
   * path or a plain file is left alone.
   */
  private void deleteRecursively(File watermarkDir) {
    if (watermarkDir == null || !watermarkDir.exists() || !watermarkDir.isDirectory()) {
      return;
    }
    for (File file : watermarkDir.listFiles()) {
      if (file.isFile()) {
        file.delete();
      } else if (file.isDirectory()) {
        deleteRecursively(file);
      }
    }
    watermarkDir.delete();
  }

  private void deleteZipFile() {
    String zipPath = getWatermarkPath(BaseAppliction.getAppContext(),
        "watermarksmuseum.zip");
    File zipFile = new File(zipPath);
    if (zipFile.exists()) {
      zipFile.delete();
    }
  }

  /**
   * Returns true only when both the copy and the unzip finish. An IOException deletes the partial
   * zip and returns false. Other exceptions are printed and also return false, e.g. the
   * NullPointerException when the external files directory is null while building unZipPath.
   */
  private boolean extractAssetsZip() {
    String zipPath = getWatermarkPath(BaseAppliction.getAppContext(),
        "watermarksmuseum.zip");

    if (zipPath != null) {
      File zipFile = new File(zipPath);
      try {
        if (zipFile.exists()) {
          zipFile.delete();
        }
        zipFile.createNewFile();
        // 将assets中的ZIP复制出来后解压
        InputStream is = BaseAppliction.getAppContext()
            .getApplicationContext().getAssets()
            .open("watermarksmuseum.zip");
        OutputStream fos = new FileOutputStream(zipFile);
        byte[] buf = new byte[4096];
        int c;
        // Copies the asset in 4096-byte chunks until read reports no more bytes.
        while ((c = is.read(buf)) > 0) {
          fos.write(buf, 0, c);
        }
        is.close();
        fos.close();

        String unZipPath = BaseAppliction.getAppContext().getApplicationContext()
            .getExternalFilesDir(null).getAbsolutePath();
        unzip(zipPath, unZipPath);
        return true;
      } catch (IOException e) {
        zipFile.delete();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  /**
   * Writes each entry under location by its stored name. A directory entry's trailing '/' is
   * stripped before mkdirs. A file entry relies on its parent folder already existing, for
   * instance from an earlier directory entry; otherwise createNewFile throws.
   */
  private static void unzip(String zipFile, String location) throws Exception {
    int size;
    byte[] buffer = new byte[1024];

    ZipInputStream zin = null;
    try {
      zin = new ZipInputStream(new FileInputStream(zipFile));
      ZipEntry zipEntry;
      String path;
      while ((zipEntry = zin.getNextEntry()) != null) {
        path = zipEntry.getName();
        if (zipEntry.isDirectory()) {
          path = path.substring(0, path.length() - 1);
          File file = new File(location + File.separator + path);
          file.mkdirs();
        } else {
          File entryFile = new File(location + File.separator + path);
          entryFile.createNewFile();

          FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
          try {
            // read returns -1 at the end of the current entry, not of the whole archive, so each
            // entry's bytes go only to its own file.
            while ((size = zin.read(buffer)) != -1) {
              fileOutputStream.write(buffer, 0, size);
              fileOutputStream.flush();
            }
          } finally {
            fileOutputStream.close();
          }
        }
      }
    } catch (Exception e) {
      throw e;
    } finally {
      if (zin != null) {
        zin.close();
      }
    }
  }

  /**
   * Returns the external files directory path joined with zipFileName. When that directory is
   * unavailable, it returns the Water folder on shared storage, creating it if needed, without
   * appending zipFileName.
   */
  protected static String getWatermarkPath(Context context, String zipFileName) {
    String result = null;
    File externalFilesDir = context.getApplicationContext()
        .getExternalFilesDir(null);
    if (externalFilesDir != null) {
      result = externalFilesDir.getAbsolutePath() + File.separator + zipFileName;
    } else {
      result = Environment.getExternalStorageDirectory().getPath() + "/Water";
      File file = new File(result);
      if (!file.exists()) {
        file.mkdir();
      }
    }
    return result;
  }

  /**
   * 设置字体
   */
  private void initFonts() {
    // Only five typefaces are loaded from the assets; the remaining slots reuse them below.
    BaseAppliction.setFontPrimary(
        Typeface.createFromAsset(getAssets(), "font/seto.ttf"));
    BaseAppliction.setFontSecondary(Typeface.
        createFromAsset(getAssets(), "font/butter.ttf"));
    BaseAppliction.setFontFifth(Typeface.
        createFromAsset(getAssets(), "font/dongzhu.ttf"));
    BaseAppliction.setFontSeventh(Typeface.
        createFromAsset(getAssets(), "font/xiaobomeiyan.ttf"));
    BaseAppliction.setFontEleventh(
        Typeface.createFromAsset(getAssets(), "font/jingdianyuanti.ttf"));
    // These calls read the BaseAppliction fields filled above, so they must follow the loading
    // calls. Third, fourteenth and fifteenth reuse the eleventh; eighth reuses the fifth; fourth,
    // sixth, ninth, tenth, twelfth and thirteenth reuse the seventh.
    BaseAppliction.setFontThird(BaseAppliction.fontEleventh);
    BaseAppliction.setFontFourth(BaseAppliction.fontSeventh);
    BaseAppliction.setFontSixth(BaseAppliction.fontSeventh);
    BaseAppliction.setFontEighth(BaseAppliction.fontFifth);
    BaseAppliction.setFontNinth(BaseAppliction.fontSeventh);
    BaseAppliction.setFontTenth(BaseAppliction.fontSeventh);
    BaseAppliction.setFontTwelfth(BaseAppliction.fontSeventh);
    BaseAppliction.setFontThirteenth(BaseAppliction.fontSeventh);
    BaseAppliction.setFontFourteenth(BaseAppliction.fontEleventh);
    BaseAppliction.setFontFifteenth(BaseAppliction.fontEleventh);
  }

  /**
   * 初始化Vface及微信
   */
  private void initWechat() {
    BaseAppliction.setVface(new Vface(BaseAppliction.getAppContext()));
    //初始化微信
    BaseAppliction.wxApi = WXAPIFactory
        .createWXAPI(BaseAppliction.getAppContext(), null);
    BaseAppliction.wxApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  /**
   * 初始化阿里云图片上传
   */
  private void initOss() {
    OSSPlainTextAKSKCredentialProvider credentialProvider =
        new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
    ClientConfiguration conf = new ClientConfiguration();
    // Timeouts are in milliseconds, so 15 * 1000 gives 15 seconds for both connecting and socket
    // reads. At most 5 requests run at once, and a failed request is retried up to 2 times.
    conf.setConnectionTimeout(15 * 1000);
    conf.setSocketTimeout(15 * 1000);
    conf.setMaxConcurrentRequest(5);
    conf.setMaxErrorRetry(2);
    // The built client is kept in the static BaseAppliction.ossClient field.
    BaseAppliction.ossClient = new OSSClient(getApplicationContext(),
        "oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
  }

  /**
   * 初始化日志打印器
   */
  private void initLogger() {
    PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
        .showThreadInfo(false) // 是否显示线程信息
        .methodCount(0) // 要显示的方法的数量
        .methodOffset(7) // 隐藏内部方法调用到偏移量
        .tag(logTag) // 每个日志的全局标记
        .build();
    // addLogAdapter appends to Logger's adapters, so handling the init action a second time
    // registers another adapter and each log line is printed twice.
    Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
  }

}
