/*
 * Static helpers for the watermark screens: turning error codes carried by response beans into
 * toast messages, checking those beans for success, mapping a style name to a pinyin key, and
 * building file paths for a WaterBean's pictures. Most path helpers use the app's external files
 * directory plus "watermarksmuseum", or a "Water" folder at the external storage root when that
 * directory is null, then append the bean's parent folder and subfolder. saveViewToFile,
 * copyToBgFile and copyTextBgPic write into those same folders, so readers and writers of a layout
 * must change together. The two copy methods clone a bean and duplicate its text background
 * picture under a timestamped name.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.app.util.ChannelHelper;
import com.elriren.a1986.app.util.ToastUtils;
import com.elriren.a1986.app.util.ValidationUtils;
import com.elriren.a1986.binary.mvvm.model.entity.bean.Bean;
import com.elriren.a1986.binary.mvvm.model.entity.bean.BeanList;
import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 水印的实用工具类
 */
public class WatermarkUtil {
    /**
     * 带VF前缀的字符串
     *
     * @param rawString 原始字符串
     * @return 带VF前缀的字符串
     */
    public static String withVfPrefix(String rawString) {
        // Joined with one space, so a null argument yields "VF null".
        return "VF " + rawString;
    }

    /**
     * 根据渠道号获取平台名
     *
     * @return 平台名
     */
    public static String getPlatformName() {
        // The channel is appended with no separator, so a channel "abc" gives "Androidabc".
        return "Android" + ChannelHelper.getChannel();
    }

    public static boolean isNoticeCode(String code) {
        // The code must be non-null, since equals is called on it; matching is exact and
        // case-sensitive.
        return code.equals("0X30DB0");
    }

    /**
     * 根据错误码提示Toast错误信息
     *
     * @param code 错误码
     */
    public static void showErrorByCode(String code) {
        // A switch on a null String throws, hence the early return. Codes not listed fall out of
        // the switch with no toast, and several codes share one message.
        if (code == null) return;
        switch (code) {
            case "0X30D41":
                ToastUtils.showToast("⽤户名已经存在");
                break;
            case "0X30D42":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D43":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D44":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D45":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D46":
                ToastUtils.showToast("用户或密码错误");
                break;
            case "0X30D47":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D48":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D49":
                ToastUtils.showToast("账号或者密码不存在");
                break;
            case "0X30D4A":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D4B":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D4C":
                ToastUtils.showToast("两次输⼊的密码不⼀致");
                break;
        }
    }

    /**
     * 根据错误码提示Toast错误信息
     *
     * @param code 错误码
     */
    public static void showErrorByCodeAndTag(String code, String tag) {
        // Shows the same message for each code as showErrorByCode; unlisted codes show nothing.
        if (code == null) return;
        switch (code) {
            case "0X30D41":
                ToastUtils.showToast("⽤户名已经存在");
                break;
            case "0X30D42":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D43":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D44":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D45":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D46":
                ToastUtils.showToast("用户或密码错误");
                break;
            case "0X30D47":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D48":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D49":
                ToastUtils.showToast("账号或者密码不存在");
                break;
            case "0X30D4A":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D4B":
                ToastUtils.showToast("用户名或者密码错误");
                break;
            case "0X30D4C":
                ToastUtils.showToast("两次输⼊的密码不⼀致");
                break;
        }
    }

    /**
     * 判断响应结果是否成功
     *
     * @param dataBean 单个实体对象
     * @return 是否成功
     */
    public static boolean isSuccess(Bean dataBean) {
        // Success means the code equals exactly 1000; any other value, 0 included, counts as
        // failure. dataBean must be non-null.
        return dataBean.getCode() == 1000;
    }

    /**
     * 判断数据是否有效
     *
     * @param dataBean 单个实体对象
     * @return 是否成功
     */
    public static boolean hasValidData(Bean dataBean) {
        // Short-circuit order matters: the null check runs first so getCode is never called on
        // null, and data is inspected only after success. A bean with code 1000 but null data
        // returns false.
        return !ValidationUtils.isNull(dataBean)
                && isSuccess(dataBean)
                && !ValidationUtils.isNull(dataBean.getData());
    }

    /**
     * 显示错误
     *
     * @param dataBean 单个实体对象
     */
    public static void showBeanError(Bean dataBean) {
        // The toast is driven by the error field, not the code, so a bean with a non-null error
        // shows it even if its code is 1000.
        if (dataBean != null && dataBean.getError() != null) {
            showErrorByCode(dataBean.getError());
        }
    }

    /**
     * 显示错误
     *
     * @param dataBean 单个实体对象
     */
    public static void showBeanErrorWithTag(Bean dataBean, String tag) {
        if (dataBean != null && dataBean.getError() != null) {
            showErrorByCodeAndTag(dataBean.getError(), tag);
        }
    }

    /**
     * 判断响应结果是否成功
     *
     * @param dataBeanList 实体对象列表
     * @return 是否成功
     */
    public static boolean isListSuccess(BeanList dataBeanList) {
        // Same 1000 rule as isSuccess, for a list response; the list must be non-null.
        return dataBeanList.getCode() == 1000;
    }

    /**
     * 显示错误
     *
     * @param dataBeanList 实体对象列表
     */
    public static void showListError(BeanList dataBeanList) {
        // Null list or null error shows nothing; otherwise the same code-to-toast mapping applies.
        if (dataBeanList != null && dataBeanList.getError() != null) {
            showErrorByCode(dataBeanList.getError());
        }
    }

    /**
     * 显示错误
     *
     * @param dataBeanList 实体对象列表
     */
    public static void showListErrorWithTag(BeanList dataBeanList, String tag) {
        if (dataBeanList != null && dataBeanList.getError() != null) {
            showErrorByCodeAndTag(dataBeanList.getError(), tag);
        }
    }

    /**
     * 判断是否是空字符串
     *
     * @param value 输入字符串
     * @return 是否是空字符串
     */
    public static boolean isEmptyString(String value) {
        // Only null and the zero-length string count as empty; a string of spaces returns false.
        return value == null || value.equals("");
    }

    /**
     * 风格名称映射到拼音键值
     *
     * @param style 风格名称
     * @return 键值
     */
    public static String mapStyleToKey(String style) {
        String key;
        // style must be non-null, because a String switch calls hashCode on it. Every key is
        // pinyin except 主题, which maps to "theme".
        switch (style) {
            case "横排":
                key = "hengpai";
                break;
            case "竖排":
                key = "shupai";
                break;
            case "价格":
                key = "jiage";
                break;
            case "标签":
                key = "biaoqian";
                break;
            case "扫描":
                key = "saoma";
                break;
            case "贴纸":
                key = "tiezhi";
                break;
            case "表情":
                key = "biaoqing";
                break;
            case "食物":
                key = "shiwu";
                break;
            case "怪兽":
                key = "guaishou";
                break;
            case "动物":
                key = "dongwu";
                break;
            case "花朵":
                key = "huaduo";
                break;
            case "文字":
                key = "wenzi";
                break;
            case "主题":
                key = "theme";
                break;
            case "边框":
                key = "biankuang";
                break;
            case "海报":
                key = "haibao";
                break;
            case "炫彩":
                key = "xuancai";
                break;
            // Any unknown name falls back to "shupai", the same key as 竖排, so callers cannot tell
            // an unknown style from 竖排.
            default:
                key = "shupai";
                break;
        }
        return key;
    }

    public static String getWatermarkPicPath(WaterBean waterBean) {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and the path
        // then falls back to the public storage root. The file name is textBgPic when isText is
        // "0", else stickerPicture: parent "a", sub "b", textBgPic "t.png" gives
        // <filesDir>/watermarksmuseum/a/b/t.png. isText must be non-null.
        File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
        String path = "";
        if (externalFilesDir == null) {
            path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + (waterBean.getIsText().equals("0") ? waterBean.getTextBgPic() : waterBean.getStickerPicture());
        } else {
            path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + (waterBean.getIsText().equals("0") ? waterBean.getTextBgPic() : waterBean.getStickerPicture());
        }
        return path;
    }

    public static String getThemePicPath(WaterBean waterBean) {
        String path = "";
        // Only beans whose isTheme is "0" get a path; any other value returns the empty string, so
        // callers must check for it before using the result. isTheme must be non-null.
        if (waterBean.getIsTheme().equals("0")) {
            File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
            if (externalFilesDir == null) {
                path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + waterBean.getThemePic();
            } else {
                path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + waterBean.getThemePic();
            }
        }
        return path;
    }

    public static String getThemeSmallPicPath(WaterBean waterBean) {
        String path = "";
        // Same rule as getThemePicPath, giving the small theme picture instead.
        if (waterBean.getIsTheme().equals("0")) {
            File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
            if (externalFilesDir == null) {
                path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + waterBean.getThemeSmallPic();
            } else {
                path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + waterBean.getThemeSmallPic();
            }
        }
        return path;
    }

    public static String getSanPicPath(WaterBean waterBean) {
        File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
        String path = "";
        if (externalFilesDir == null) {
            // Background pictures sit in a "bg" subfolder beside the watermark picture;
            // copyToBgFile writes to exactly this path and getBgFolderPath returns its folder.
            path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "bg" + File.separator + waterBean.getSanPic();
        } else {
            path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "bg" + File.separator + waterBean.getSanPic();
        }
        return path;
    }

    public static String getTextBgSavePath(WaterBean waterBean) {
        File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
        String path = "";
        if (externalFilesDir == null) {
            // Lands in the "save" subfolder under the textBgPic name, the same file saveViewToFile
            // writes, so this is where a rendered text watermark is read back.
            path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "save" + File.separator + waterBean.getTextBgPic();
        } else {
            path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "save" + File.separator + waterBean.getTextBgPic();
        }
        return path;
    }

    public static String getBgFolderPath(WaterBean waterBean) {
        File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
        String path = "";
        if (externalFilesDir == null) {
            // The folder that holds the file getSanPicPath names, without the file name.
            path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "bg";
        } else {
            path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "bg";
        }
        return path;
    }

    public static String getSaveFolderPath(WaterBean waterBean) {
        File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
        String path = "";
        if (externalFilesDir == null) {
            // The folder saveViewToFile creates before writing, and the parent of
            // getTextBgSavePath and getSavedPicPath for text beans.
            path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "save";
        } else {
            path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "save";
        }
        return path;
    }

    public static String getSavedPicPath(WaterBean waterBean) {
        String path = "";
        // Text beans (isText "0") resolve to their rendered copy in "save"; all others resolve to
        // the original through getWatermarkPicPath. Inside this branch isText is "0", so the file
        // name is textBgPic.
        if (waterBean.getIsText().equals("0")) {
            File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
            if (externalFilesDir == null) {
                path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "save" + File.separator + (waterBean.getIsText().equals("0") ? waterBean.getTextBgPic() : waterBean.getStickerPicture());
            } else {
                path = externalFilesDir.getAbsolutePath() + File.separator + "watermarksmuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + "save" + File.separator + (waterBean.getIsText().equals("0") ? waterBean.getTextBgPic() : waterBean.getStickerPicture());
            }
        } else {
            path = getWatermarkPicPath(waterBean);
        }
        return path;
    }

    public static void saveViewToFile(View view, WaterBean waterBean) {
        if (view != null && waterBean != null) {
            // Only text beans are rendered to disk; sticker beans return without writing anything.
            if (waterBean.getIsText().equals("0")) {
                String saveFolderPath = getSaveFolderPath(waterBean);
                File saveFolder = new File(saveFolderPath);
                if (!saveFolder.exists()) {
                    // mkdirs creates the parent folder and subfolder in one call; its result is
                    // not checked, so a failure shows up as the stream's IOException below.
                    saveFolder.mkdirs();
                }

                File saveFile = new File(saveFolderPath, waterBean.getTextBgPic());
                // The cache must be enabled and built before getDrawingCache returns the view's
                // pixels. The copy is taken before the cache is disabled so the bitmap written
                // below stays available after the cache is released.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Bitmap drawingCache = view.getDrawingCache();
                Bitmap copy = Bitmap.createBitmap(drawingCache);
                view.setDrawingCacheEnabled(false);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(saveFile);
                    BufferedOutputStream bos = new BufferedOutputStream(fileOutputStream);
                    // PNG is lossless, so the quality value 100 is ignored. Opening the stream
                    // truncates any earlier file of the same name, so each save replaces the last.
                    copy.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static void copyToBgFile(String pathFile, WaterBean waterBean) {
        // A null or empty source path, a null bean or a non-text bean does nothing.
        if (pathFile != null && !pathFile.equals("")) {
            if (waterBean != null) {
                if (waterBean.getIsText().equals("0")) {
                    //复制图片
                    String sanPicPath = getSanPicPath(waterBean);
                    File newFile = new File(sanPicPath);
                    if (newFile.exists()) {
                        // The old background is removed before the copy starts, so the "bg" file
                        // holds only the new picture.
                        newFile.delete();
                    }
                    //文件数流拷贝
                    try {
                        InputStream inputStream = new FileInputStream(pathFile);
                        FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                        // Copies in 1 KB chunks and writes only the byteSize bytes each read
                        // returned, so the last partial chunk is not padded.
                        byte[] buffer = new byte[1024];
                        int byteSize = 0;
                        while (-1 != (byteSize = inputStream.read(buffer))) {
                            fileOutputStream.write(buffer, 0, byteSize);
                        }
                        inputStream.close();
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 复制水印文字
     */
    public static WaterBean createTextCopy(WaterBean waterBean, String text) {
        // Whole seconds since the epoch. The same value stamps editTimeStamp and suffixes the
        // copied picture, so the two stay in step.
        long timeInSeconds = System.currentTimeMillis() / 1000;
        WaterBean bean = new WaterBean();
        bean.setType(waterBean.getType());
        bean.setAttach(waterBean.getAttach());
        bean.setIsText(waterBean.getIsText());
        bean.setText(text);
        bean.setStickerPicture(waterBean.getStickerPicture());
        bean.setIsChoice(waterBean.getIsChoice());
        bean.setLocationX(waterBean.getLocationX());
        bean.setLocationY(waterBean.getLocationY());
        bean.setRotateOldX(waterBean.getRotateOldX());
        bean.setRotateOldY(waterBean.getRotateOldY());
        bean.setRotateX(waterBean.getRotateX());
        bean.setRotateY(waterBean.getRotateY());
        bean.setLastMoveX(waterBean.getLastMoveX());
        bean.setLastMoveY(waterBean.getLastMoveY());
        // The copy is always marked "0" here, whatever the source's value.
        bean.setIsCommon("0");
        bean.setIsPreinstall(waterBean.getIsPreinstall());
        bean.setEditTimeStamp(String.valueOf(timeInSeconds));
        bean.setParentfolder(waterBean.getParentfolder());
        bean.setSubfolder(waterBean.getSubfolder());
        // copyTextBgPic writes a duplicate picture file as a side effect, so every call adds a
        // file on disk. Two copies of one bean made within the same second get the same name, and
        // the later one replaces the earlier.
        bean.setTextBgPic(copyTextBgPic(waterBean, timeInSeconds));
        bean.setTypeId(waterBean.getTypeId());
        bean.setLimitline(waterBean.getLimitline());
        bean.setLimitlineinterval(waterBean.getLimitlineinterval());
        bean.setTextTypeface(waterBean.getTextTypeface());
        bean.setTextColor(waterBean.getTextColor());
        bean.setTextStrokeColor(waterBean.getTextStrokeColor());
        bean.setTextSize(waterBean.getTextSize());
        bean.setTextSizeLimit(waterBean.getTextSizeLimit());
        bean.setTextSizeLimitInterval(waterBean.getTextSizeLimitInterval());
        bean.setReduceInterval(waterBean.getReduceInterval());
        bean.setIsVerticalText(waterBean.getIsVerticalText());
        bean.setIsTextStroke(waterBean.getIsTextStroke());
        bean.setIsSan(waterBean.getIsSan());
        bean.setSanPic(waterBean.getSanPic());
        bean.setIsTheme(waterBean.getIsTheme());
        bean.setThemePic(waterBean.getThemePic());
        bean.setThemeSmallPic(waterBean.getThemeSmallPic());
        return bean;
    }

    /**
     * 复制自定义水印
     */
    public static WaterBean createCustomTextCopy(WaterBean waterBean, String text) {
        long timeInSeconds = System.currentTimeMillis() / 1000;
        WaterBean bean = new WaterBean();
        // Differs from createTextCopy only in forcing the type to 自定义 rather than copying it.
        bean.setType("自定义");
        bean.setAttach(waterBean.getAttach());
        bean.setIsText(waterBean.getIsText());
        bean.setText(text);
        bean.setStickerPicture(waterBean.getStickerPicture());
        bean.setIsChoice(waterBean.getIsChoice());
        bean.setLocationX(waterBean.getLocationX());
        bean.setLocationY(waterBean.getLocationY());
        bean.setRotateOldX(waterBean.getRotateOldX());
        bean.setRotateOldY(waterBean.getRotateOldY());
        bean.setRotateX(waterBean.getRotateX());
        bean.setRotateY(waterBean.getRotateY());
        bean.setLastMoveX(waterBean.getLastMoveX());
        bean.setLastMoveY(waterBean.getLastMoveY());
        bean.setIsCommon("0");
        bean.setIsPreinstall(waterBean.getIsPreinstall());
        bean.setEditTimeStamp(String.valueOf(timeInSeconds));
        bean.setParentfolder(waterBean.getParentfolder());
        bean.setSubfolder(waterBean.getSubfolder());
        bean.setTextBgPic(copyTextBgPic(waterBean, timeInSeconds));
        bean.setTypeId(waterBean.getTypeId());
        bean.setLimitline(waterBean.getLimitline());
        bean.setLimitlineinterval(waterBean.getLimitlineinterval());
        bean.setTextTypeface(waterBean.getTextTypeface());
        bean.setTextColor(waterBean.getTextColor());
        bean.setTextStrokeColor(waterBean.getTextStrokeColor());
        bean.setTextSize(waterBean.getTextSize());
        bean.setTextSizeLimit(waterBean.getTextSizeLimit());
        bean.setTextSizeLimitInterval(waterBean.getTextSizeLimitInterval());
        bean.setReduceInterval(waterBean.getReduceInterval());
        bean.setIsVerticalText(waterBean.getIsVerticalText());
        bean.setIsTextStroke(waterBean.getIsTextStroke());
        bean.setIsSan(waterBean.getIsSan());
        bean.setSanPic(waterBean.getSanPic());
        bean.setIsTheme(waterBean.getIsTheme());
        bean.setThemePic(waterBean.getThemePic());
        bean.setThemeSmallPic(waterBean.getThemeSmallPic());
        return bean;
    }

    /**
     * 复制水印背景文字图片
     */
    private static String copyTextBgPic(WaterBean waterBean, long timeInSeconds) {
        //复制图片
        int index = waterBean.getTextBgPic().lastIndexOf(".");
        // Inserts the seconds before the last dot: "star.png" at 12345 becomes "star12345.png".
        // textBgPic must contain a dot, because lastIndexOf returns -1 otherwise and substring(0,
        // -1) throws.
        String picPath = waterBean.getTextBgPic().substring(0, index) + timeInSeconds + waterBean.getTextBgPic().substring(index, waterBean.getTextBgPic().length());

        // The source is whatever getWatermarkPicPath resolves for this bean, i.e. the textBgPic
        // file for text beans.
        String oldPicPath = getWatermarkPicPath(waterBean);
        // The copy goes beside the source, where getWatermarkPicPath looks for it under its new
        // name.
        String newPicPath = new File(oldPicPath).getParent() + File.separator + picPath;

        File oldFile = new File(oldPicPath);
        File newFile = new File(newPicPath);
        // An earlier copy with the same timestamped name is removed before writing.
        if (newFile.exists()) {
            newFile.delete();
        }
        //文件数流拷贝
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // Both streams are opened inside the try so the finally block can close whichever of
            // them opened, on success or failure.
            inputStream = new FileInputStream(oldFile);
            fileOutputStream = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            int byteSize = 0;
            while (-1 != (byteSize = inputStream.read(buffer))) {
                fileOutputStream.write(buffer, 0, byteSize);
            }
            fileOutputStream.flush();
            // The new name is returned whether or not the copy succeeded; a failure is only
            // printed.
            return picPath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return picPath;
    }

    public static String getWecamPicPath(WaterBean waterBean, String newPicPath) {
        File externalFilesDir = BaseAppliction.getInstance().getApplicationContext().getExternalFilesDir(null);
        String path = "";
        if (externalFilesDir == null) {
            // Same layout as getWatermarkPicPath but under "wecammuseum", and for text beans the
            // caller's newPicPath replaces textBgPic. The null-directory fallback still uses
            // "Water", the same root as the watermark helpers.
            path = Environment.getExternalStorageDirectory().getPath() + "/Water" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + (!waterBean.getIsText().equals("0") ? waterBean.getStickerPicture() : newPicPath);
        } else {
            path = externalFilesDir.getAbsolutePath() + File.separator + "wecammuseum" + File.separator + waterBean.getParentfolder() + File.separator + waterBean.getSubfolder() + File.separator + (!waterBean.getIsText().equals("0") ? waterBean.getStickerPicture() : newPicPath);
        }
        return path;
    }
}
