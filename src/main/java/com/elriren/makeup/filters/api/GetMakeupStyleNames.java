/*
 * Copies the bundled makeup.zip from app assets to external storage, unzips it, and reads the
 * style descriptions for each makeup category. The constructor does the copy and unzip only on
 * first run or when the installed versionCode is higher than the one saved in SharedPreferences.
 * It clears old files first and saves the new code only after the extraction succeeds.
 * getStyleMappings rescans twelve category folders plus a theme folder under the material path.
 * Each .data JSON file in them becomes a StyleMapping, and each category's list is sorted by order
 * id.
 */
package com.elriren.makeup.filters.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.gson.Gson;
import com.elriren.gpuimage.FilterChain;
import com.elriren.material.MakeupPathProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压化妆素材，并读取各类素材的样式描述
 */
public class GetMakeupStyleNames {
    /**
     * SharedPreferences file holding the "apkVersionCode" key, which records the app version that
     * last extracted the materials.
     */
    private static final String PREFS_NAME = "ApkCodeData";
    private Context context;
    private String materialPath;
    /**
     * Rebuilt from scratch on every structureStyle call and null before the first one.
     */
    private Map<String, List<StyleMapping>> styleMappings;
    /**
     * Set only inside extractMakeupAssets, so it stays null in an instance whose constructor
     * skipped extraction.
     */
    private String outPath;

    public GetMakeupStyleNames(Context context){
        super();
        this.context = context;
        MakeupPathProvider pathProvider = new MakeupPathProvider(this.context);
        // structureStyle appends folder names straight onto this string, so it needs a trailing
        // separator for the category paths to resolve.
        materialPath = pathProvider.getPath();
        // -1 means no version was ever saved, which forces extraction.
        int versionCode = getLastVersionCode();
        //首次运行或升级的时候，我们删除旧目录下的文件，再解压文件
        if(versionCode == -1 || getVersionCode(context) > versionCode){
            if(materialPath != null && !materialPath.equals("")){
                File file = new File(materialPath);
                // Deletes files at every depth but leaves the folders themselves in place.
                clearDirectory(file);
            }
            // Saved only when the copy and the unzip went through, so a failed one is tried again
            // on the next start.
            if(extractMakeupAssets()){
                saveVersionCode();
            }
        }
    }

    //递归删除文件夹下的文件
    private void clearDirectory(File root){
        // A missing path or a plain file is ignored, so clearing a root that does not exist yet is
        // a no-op.
        if(root != null && root.exists() && root.isDirectory()){
            File[] files = root.listFiles();
            for(File file : files){
                if(file.isFile()){
                    file.delete();
                }else if(file.isDirectory()){
                    clearDirectory(file);
                }
            }
        }
    }

    private int getLastVersionCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Returns -1 when the key has never been written.
        return settings.getInt("apkVersionCode", -1);
    }
    private void saveVersionCode(){
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("apkVersionCode", getVersionCode(context));
        // commit writes synchronously, so the saved code is on disk before the constructor
        // returns.
        editor.commit();
    }
    /**
     * Any exception from PackageManager is printed and turned into -1.
     */
    private int getVersionCode(Context context){
        int versionCode = -1;
        try{
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        }catch(Exception e){
            e.printStackTrace();
        }
        return versionCode;
    }

    public void structureStyle(){
        // A fresh map each call, so callers holding an earlier map do not see later rescans.
        styleMappings = new HashMap<>();

        //读取某文件夹下的某个样式的
        List<StyleMapping> arts = loadStyleMappings(materialPath+"art", false, MakeupHandler._ARTID);
        List<StyleMapping> soots = loadStyleMappings(materialPath + "soot", false, MakeupHandler._SOOTID);
        List<StyleMapping> makeupMaps = loadStyleMappings(materialPath + "map", false, MakeupHandler._MAPID);
        List<StyleMapping> fundations = loadStyleMappings(materialPath+"fundation", false, MakeupHandler._FUNDATIONID);
        List<StyleMapping> blushes = loadStyleMappings(materialPath+"blush", false, MakeupHandler._BLUSHID);
        List<StyleMapping> lips = loadStyleMappings(materialPath+"lips", false, MakeupHandler._LIPSID);
        List<StyleMapping> brows = loadStyleMappings(materialPath+"brow", false, MakeupHandler._BROWID);
        List<StyleMapping> lashs = loadStyleMappings(materialPath+"lash", false, MakeupHandler._LASHID);
        List<StyleMapping> lines = loadStyleMappings(materialPath+"line", false, MakeupHandler._LINEID);
        List<StyleMapping> deyes = loadStyleMappings(materialPath+"deye",false, MakeupHandler._DEYEID);
        List<StyleMapping> shadows = loadStyleMappings(materialPath+"shadow", false, MakeupHandler._SHADOWID);
        List<StyleMapping> pupils = loadStyleMappings(materialPath+"pupil", false, MakeupHandler._PUPILID);

        styleMappings.put("art", arts);
        styleMappings.put("soot", soots);
        styleMappings.put("map", makeupMaps);
        styleMappings.put("fundation", fundations);
        styleMappings.put("blush", blushes);
        styleMappings.put("lips", lips);
        styleMappings.put("brow", brows);
        styleMappings.put("lash", lashs);
        styleMappings.put("line", lines);
        styleMappings.put("deye", deyes);
        styleMappings.put("shadow", shadows);
        styleMappings.put("pupil", pupils);
        // Only the theme folder is parsed with isTheme true, so its entries use
        // MaterialMakeupTheme and keep intensity 0.
        styleMappings.put("theme", loadStyleMappings(materialPath + "theme", true, MakeupHandler._THEMEID));
    }

    /**
     * 返回素材的分类
     */
    public Map<String, List<StyleMapping>> getStyleMappings() {
        // Every call rescans the disk and decodes all cover bitmaps again.
        structureStyle();

        return styleMappings;
    }

    /**读取本地材料中，我们将特有格式文件进行解释出来。忽略其他非相关文件和目录

     * */
    private List<StyleMapping> loadStyleMappings(String path, boolean isTheme, final int styleId){
        File file = new File(path);
        File[] fileGroups = file.listFiles();
        List<StyleMapping> list;
        // listFiles returns null for a missing path or a non-directory, so such a category yields
        // an empty list, never null.
        if(fileGroups == null || fileGroups.length == 0){
            list = new ArrayList<>();
            return list;
        }
        list = new ArrayList<>();
        for(File sonFile : fileGroups){
            // Compares the text after the last dot: "red.data" gives "data" and is kept, "red.png"
            // gives "png" and is skipped; a name with no dot such as "data" is compared whole and
            // also kept.
            if(sonFile.getName().substring(sonFile.getName().lastIndexOf(".") + 1).equals("data")){//我们会做两件事情，一是将一些杂色的文件屏蔽
                //二是将data文件读取出来
                String json = null;
                try {
                    InputStream stream = new FileInputStream(sonFile);
                    // A file that cannot be opened is left out of the list.
                    json = FilterChain.convertStreamToString(stream);
                } catch (IOException e) {
                    e.printStackTrace();
                    continue;
                }
                // Only the JSON of .data files is read; any other files in the folder are never
                // opened.
                Gson gson = new Gson();
                StyleMapping mapping = new StyleMapping();
                mapping.setStyleId(styleId);
                // Example: "red.data" gives type name "red"; replace removes every occurrence of
                // ".data" in the name.
                mapping.setTypeName(sonFile.getName().replace(".data", ""));
                //设置风格名
                if(isTheme == false){
                    // Style name, cover file name (relative to this category folder), order_id and
                    // intensity_factor all come from the JSON.
                    MaterialMakeup materialMakeup = gson.fromJson(json, MaterialMakeup.class);
                    mapping.setStyleName(materialMakeup.getStyleName());
                    // BitmapFactory.decodeFile returns null for a missing or undecodable cover, so
                    // coverImg can be null while coverPath is still set.
                    mapping.setCoverImg(BitmapFactory.decodeFile(path + File.separator + materialMakeup.getCover()));
                    mapping.setOrderId(materialMakeup.getOrder_id());
                    mapping.setCoverPath(path + File.separator + materialMakeup.getCover());
                    mapping.setIntensity(materialMakeup.getIntensity_factor());
                }else{
                    // Theme JSON uses style_name and has no intensity field, so only name, cover
                    // and order id are copied.
                    MaterialMakeupTheme materialMakeupTheme = gson.fromJson(json, MaterialMakeupTheme.class);
                    mapping.setStyleName(materialMakeupTheme.getStyle_name());
                    mapping.setCoverImg(BitmapFactory.decodeFile(path + File.separator + materialMakeupTheme.getCover()));
                    mapping.setOrderId(materialMakeupTheme.getOrder_id());
                    mapping.setCoverPath(path + File.separator + materialMakeupTheme.getCover());
                }

                list.add(mapping);
            }
        }
        // Sorts ascending by orderId, e.g. 3, 1, 2 becomes 1, 2, 3. Collections.sort is stable, so
        // equal ids keep the order listFiles returned.
        Collections.sort(list, new Comparator<StyleMapping>() {
            @Override
            public int compare(StyleMapping lhs, StyleMapping rhs) {
                if(lhs.getOrderId() < rhs.getOrderId()){
                    return -1;
                }else if(lhs.getOrderId() > rhs.getOrderId()){
                    return 1;
                }else{
                    return 0;
                }
            }
        });

        return list;
    }

    /**
     * 将assets中的makeup.zip复制到外部存储并解压
     *
     */
    private boolean extractMakeupAssets(){
        // Target is makeup.zip in the app's external files dir, or in the Material fallback folder
        // when that dir is unavailable.
        String srcPath = buildMaterialFilePath(context, "makeup.zip");
        if(srcPath != null){
            //copy assets内部文件到外部存储，assets是只读的
            File destFile = new File(srcPath);
            try {
                //先删除之前文件
                if (destFile.exists()) {
                    // Removes a leftover copy from an earlier run so the new file starts empty.
                    destFile.delete();
                }
                destFile.createNewFile();
                InputStream ais = context.getApplicationContext().getAssets().open("makeup.zip");
                if(ais == null){
                    Log.e("MakeupHandler", "the src material is not existed");
                }
                OutputStream ops = new FileOutputStream(destFile);

                // Copies 4 KB at a time until read reports no more bytes.
                byte[] buffer = new byte[1024 * 4];
                int readBytes;
                while((readBytes = ais.read(buffer)) > 0) {
                    ops.write(buffer, 0, readBytes);
                }
                ais.close();
                ops.close();
                Log.i("unzip", "prepare to unzip");
                // Entries are unzipped relative to the app's external files dir; a failure here or
                // in unzip is caught below and makes the method return false.
                outPath = context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                unzip(srcPath, outPath);
                return true;
            } catch (IOException e) {
                // An IOException removes the partial zip copy, while other exceptions only print
                // their trace and leave the file; both paths return false.
                destFile.delete();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Null unless this instance ran the extraction in its constructor.
     */
    public String getOutPathStr(){
        return outPath;
    }

    /**
     * Writes each zip entry under outPath, keeping its relative path.
     */
    private static void unzip(String fileName, String outPath) throws Exception{
        Log.i("unzip", "file path" + fileName + " output path is" + outPath);
        ZipInputStream zin = new ZipInputStream(new FileInputStream(fileName));
        ZipEntry entry = null;
        while((entry = zin.getNextEntry()) != null){
            String entryName = entry.getName();
            if(entry.isDirectory()){//判断是不是目录？
                // Directory entry names end with "/", which is cut before mkdirs, e.g. "lips/"
                // becomes "lips".
                entryName = entryName.substring(0, entryName.length() - 1);
                File folderFile = new File(outPath + File.separator + entryName);
                folderFile.mkdirs();
            }else{
                File file = new File(outPath + File.separator + entryName);
                // createNewFile needs the parent folder to exist, which relies on the archive
                // listing a directory entry before the files inside it.
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len = -1;
                // Reads only the current entry's bytes; getNextEntry then moves on to the next
                // entry.
                while ((len=zin.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }

        }
        zin.close();
    }

    /**获取素材文件的存放路径*/
    protected static String buildMaterialFilePath(Context context, String compressName) {
        // Prefers the app-specific external files dir; when it is null, falls back to a Material
        // folder in shared external storage and creates that folder if needed.
        File externalDirectory = context.getApplicationContext().getExternalFilesDir(null);
        String path = null;
        if ( externalDirectory != null ){
            path = externalDirectory.getAbsolutePath() + File.separator + compressName;
        }else{
            File dir;
            String basePath = android.os.Environment.getExternalStorageDirectory().getPath() + "/Material";
            dir = new File(basePath);
            if (!dir.exists())
                dir.mkdir();
            path = basePath + File.separator + compressName;
        }
        return path;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the GetMakeupStyleNames that
     * created it. Its String getters return "" instead of null.
     */
    public class StyleMapping{
        //风格名称
        private String styleName;
        //产品名称
        private String typeName;
        //封面路径
        private String coverPath;
        //封面图片
        private Bitmap coverImg;
        //样式类别id
        private int styleId;
        //对应的order_id
        private int orderId;
        //对应的intensity
        private float intensity;

        public String getStyleName() {
            return styleName == null ? "" : styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getTypeName() {
            return typeName == null ? "" : typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getCoverPath() {
            return coverPath == null ? "" : coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public Bitmap getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(Bitmap coverImg) {
            this.coverImg = coverImg;
        }

        public int getStyleId() {
            return styleId;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public float getIntensity() {
            return intensity;
        }

        public void setIntensity(float intensity) {
            this.intensity = intensity;
        }
    }
}
