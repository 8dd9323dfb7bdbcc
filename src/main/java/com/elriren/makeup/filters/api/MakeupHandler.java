/*
 * Builds and manages a stack of makeup filters inside the inherited filter group. Each make method
 * loads material from a subfolder of the path given by MakeupPathProvider, tags the resulting
 * filters with a part id through setMakeupType, and adds them to the group. Themes are JSON .data
 * files that Gson parses into a MaterialMakeupTheme, which names a material per part and holds the
 * per-part factors that setIntensity applies later. The inherited lists filters and filterList are
 * shared state: every removal method takes a filter out of both lists and then destroys it,
 * matching either by exact class or by part id. Landmark points go to the group and are also
 * passed to the SFaceFilter and SEyesFilter instances.
 */
package com.elriren.makeup.filters.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.google.gson.Gson;
import com.elriren.material.MakeupPathProvider;
import com.elriren.gpuimage.FilterChain;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.MakeupFilterGroupBase;
import com.elriren.makeup.filters.single.BeautityFiltere;
import com.elriren.makeup.filters.single.Fundations;
import com.elriren.makeup.filters.single.SEyesFilter;
import com.elriren.makeup.filters.single.SFaceFilter;
import com.elriren.makeup.filters.single.SuperBeautyFilter;
import com.elriren.makeup.filters.single.TransformFilter;
import com.elriren.makeup.filters.single.WaterMarkFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.FloatBuffer;

/**
 * The make methods add filters without removing earlier ones of the same part, so calling one
 * twice stacks two layers. The only exception is foundation through makeFactory; otherwise call
 * the matching rm method first to replace a part.
 */
public class MakeupHandler extends MakeupFilterGroupBase {
    /**
     * Holds the theme from the most recent makeTheme call and is overwritten even when loading
     * returns null. While it is null, setIntensity gives every makeup layer the raw value instead
     * of applying per-part factors.
     */
    private MaterialMakeupTheme materialTheme;
    /**
     * Only makeLips keeps its loader in this field; every other make method uses a local loader.
     */
    private MakeupApiAbstract makeupApi;
    /**
     * Root for all material. A part folder is this string with the part name appended directly, as
     * in basePath + "lips", and theme files are read from basePath + "theme/".
     */
    private String basePath;
    private Context context;
    /**
     * Name of the last lips material passed to makeLips; no other method sets it.
     */
    public String styleName;
    private final SuperBeautyFilter superBeautyFilter;
    private final BeautityFiltere beautityFilter;
    /**
     * Records the last size given to onOutputSizeChanged; initWaterMarkFilter sizes filters from
     * the inherited imageWidth and imageHeight instead.
     */
    private int outputWidth;
    private int outputHeight;
    TransformFilter transformFilter;

    private boolean enabled = false;

    /**
     * Each part has an id and a folder name. The folder is appended to basePath when material
     * loads, and the id is stored on each filter so that setIntensity, setIntensityById and
     * rmMakeupFilter can find it later.
     */
    public static final int _LIPSID = 1;
    public static final String _LIPS = "lips";
    public static final int _BLUSHID = 2;
    public static final String _BLUSH = "blush";
    public static final int _BROWID = 3;
    public static final String _BROW = "brow";
    public static final int _SHADOWID = 4;
    public static final String _SHADOW = "shadow";
    public static final int _LINEID = 5;
    public static final String _LINE = "line";
    public static final int _DEYEID = 6;
    public static final String _DEYE = "deye";
    public static final String _LASH = "lash";
    public static final int _LASHID = 7;
    /**
     * Unlike the part folders, theme, othertheme and aftertheme are used with a trailing slash as
     * directories that hold the .data theme files.
     */
    public static final String _THEME = "theme";
    public static final int _THEMEID = 8;
    public static final String _FUNDATION = "fundation";
    public static final int _FUNDATIONID = 9;
    public static final String _PUPIL = "pupil";
    public static final int _PUPILID = 10;
    public static final String _BEARD = "beard";
    public static final int _BEARDID = 11;
    public static final String _ER = "er";
    public static final int _ERID = 12;
    public static final String _NOSE = "nose";
    public static final int _NOSEID = 13;
    public static final String _DYNAMIC_THERE_01 = "dynamic01";
    public static final int _DYNAMICTHERE01ID = 14;
    public static final String _COMMON_DYNAMIC = "commondynamic";
    public static final int _COMMONDYNAMICID = 15;
    public static final String _ORIGIN_FILTER = "originfilter";
    public static final int _ORIGINFILTERID = 16;
    public static final String _OTHERTHEME = "othertheme";
    public static final int _OTHERTHEMEID = 17;
    public static final String _AFTERTHEME = "aftertheme";
    public static final int _AFTERTHEMEID = 18;
    public static final String _ART = "art";
    public static final int _ARTID = 19;
    public static final String _SOOT = "soot";
    public static final int _SOOTID = 20;
    public static final String _MAP = "map";
    public static final int _MAPID = 21;


    /**
     * Set once by makeMark and never cleared by any method here, including rmWaterMarkFilter.
     */
    private WaterMarkFilter waterMarkFilter;

    public void setIsSuper(boolean isSuper) {
        this.useSuperBeauty = isSuper;
    }

    public boolean isSuperBeauty() {
        return this.useSuperBeauty;
    }

    /**
     * The super-beauty filter is the first filter this constructor adds, and rmNormalFilter always
     * spares index 0 of filterList. The face and eye filters are then added with starting levels
     * 0.15 and 0.10.
     */
    public MakeupHandler(Context c) {
        this.context = c;
        basePath = new MakeupPathProvider(context).getPath();
        superBeautyFilter = new SuperBeautyFilter(c);
        addFilter(superBeautyFilter);
        beautityFilter = new BeautityFiltere(c);
        addFilter(beautityFilter);
        makeSface(0.15f);
        makeBeye(0.10f);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /**
     * Sends a part id to its make method. For foundation, existing Fundations filters are removed
     * first, so the new one replaces them. The theme, dynamic, nose, er, origin-filter, art, soot
     * and map ids reach default and add nothing.
     */
    public void makeFactory(int style, String name) {
        switch (style) {
            case _LIPSID:
                makeLips(name);
                break;
            case _BLUSHID:
                makeBlusher(name);
                break;
            case _BROWID:
                makeBrow(name);
                break;
            case _SHADOWID:
                makeShadow(name);
                break;
            case _LINEID:
                makeLine(name);
                break;
            case _DEYEID:
                makeDeye(name);
                break;
            case _LASHID:
                makeLash(name);
                break;
            case _FUNDATIONID:
                rmFundation();
                makeFundation(name);
                break;
            case _PUPILID:
                makePupil(name);
                break;
            case _BEARDID:
                makeBeard(name);
                break;
            default:
                break;
        }
    }

    /**
     * 张嘴唇动作
     */
    @Override
    public void setMouthOpen(boolean open) {
        // Only stores the flag. makeLips passes its value to the loader when it builds one, so a
        // change affects lips layers created after this call.
        this.mouthOpen = open;
    }

    public void makeNose(String name) {
        addSingleFilter(name, _NOSE, _NOSEID);
    }

    public void makeEr(String name) {
        addSingleFilter(name, _ER, _ERID);
    }

    /**
     * Loads one filter from basePath + path for nose and er. If the loader yields no filter,
     * nothing is added and no error is raised.
     */
    private void addSingleFilter(String name, String path, int makeupType) {
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + path);
        api.addFilter(name, makeupType);
        MakeUpFilterBase makeUpFilter = api.getMakeUpFilter();
        if (makeUpFilter != null) {
            makeUpFilter.setMakeupType(makeupType);
            addFilter(makeUpFilter);
        }
    }

    /**
     * 根据style和名称创建特定的滤镜
     */
    public void makeSpecifyFilter(int styleid, String name) {
        // Works like makeFactory except in two ways: foundation is added without first removing
        // existing Fundations, and beard has no branch. Any id outside these nine adds nothing.
        if (styleid == _FUNDATIONID) {
            makeFundation(name);
        } else if (styleid == _BLUSHID) {
            makeBlusher(name);
        } else if (styleid == _LIPSID) {
            makeLips(name);
        } else if (styleid == _BROWID) {
            makeBrow(name);
        } else if (styleid == _LASHID) {
            makeLash(name);
        } else if (styleid == _LINEID) {
            makeLine(name);
        } else if (styleid == _DEYEID) {
            makeDeye(name);
        } else if (styleid == _SHADOWID) {
            makeShadow(name);
        } else if (styleid == _PUPILID) {
            makePupil(name);
        }
    }

    /**
     * 增加唇彩
     *
     * @param name 素材名称
     */
    public void makeLips(String name) {
        // Lips use three filters (upper, lower and whole), all tagged with the lips id so that
        // rmLips and setIntensity treat them as one part. All three are added in that order.
        styleName = name;
        makeupApi = new MakeupApiAbstract(basePath + _LIPS, mouthOpen);
        makeupApi.addLipsFilter(name, _LIPSID);
        MakeUpFilterBase makeUpFilterUp = makeupApi.getMakeUpFilterUp();
        MakeUpFilterBase makeUpFilterLower = makeupApi.getMakeUpFilterLower();
        makeUpFilterUp.setMakeupType(_LIPSID);
        makeUpFilterLower.setMakeupType(_LIPSID);
        MakeUpFilterBase makeUpFilter = makeupApi.getMakeUpFilter();
        makeUpFilter.setMakeupType(_LIPSID);
        addFilter(makeUpFilterUp);
        addFilter(makeUpFilterLower);
        addFilter(makeUpFilter);

    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // The size is stored before the group handles the change.
        outputWidth = width;
        outputHeight = height;
        Log.i("MakeupHandler_rong", "out size change ");
        super.onOutputSizeChanged(width, height);
    }

    /**
     * 增加腮红
     *
     * @param name 素材简单名称
     */
    public void makeBlusher(String name) {
        // Blush, brow, pupil, shadow, line, under-eye and lash each use the paired loading in
        // addDualFilter.
        addDualFilter(name, _BLUSH, _BLUSHID);
    }

    /**
     * 增加眉毛
     *
     * @param name 素材名称
     */
    public void makeBrow(String name) {
        addDualFilter(name, _BROW, _BROWID);
    }

    /**
     * 增加瞳孔
     *
     * @param name 素材名称
     */
    public void makePupil(String name) {
        addDualFilter(name, _PUPIL, _PUPILID);
    }

    /**
     * 增加胡子
     *
     * @param name 素材名称
     */
    public void makeBeard(String name) {
        // Loads a single filter from the beard folder and tags it with the beard id. setIntensity
        // has no theme factor for beard, so this layer always gets the raw intensity.
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + _BEARD);
        api.addFilter(name, _BEARDID);
        MakeUpFilterBase makeUpFilter = api.getMakeUpFilter();
        makeUpFilter.setMakeupType(_BEARDID);
        addFilter(makeUpFilter);
    }

    /**
     * 增加阴影
     *
     * @param name 素材名称
     */
    public void makeShadow(String name) {
        addDualFilter(name, _SHADOW, _SHADOWID);
    }

    /**
     * 增加眼线
     *
     * @param name 素材名称
     */
    public void makeLine(String name) {
        addDualFilter(name, _LINE, _LINEID);
    }

    /**
     * 增加下眼影
     *
     * @param name 素材名称
     */
    public void makeDeye(String name) {
        addDualFilter(name, _DEYE, _DEYEID);
    }

    /**
     * 增加睫毛
     *
     * @param name 素材名称
     */
    public void makeLash(String name) {
        addDualFilter(name, _LASH, _LASHID);
    }

    public void makeDynamicThere01(String name) {
        // Dynamic parts can span up to five filters; makeDynamicBase adds whichever ones the
        // loader produced.
        makeDynamicBase(name, _DYNAMIC_THERE_01, _DYNAMICTHERE01ID);
    }

    public void makeCommonDynamic(String name) {
        makeDynamicBase(name, _COMMON_DYNAMIC, _COMMONDYNAMICID);
    }

    /**
     * 粉底初始化资源
     *
     * @param name 素材名称
     */
    public void makeFundation(String name) {
        // addFilterFundations returns the filter itself, and it is added without a setMakeupType
        // call here. Removal therefore goes through rmFundation, which matches by class.
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + _FUNDATION);
        addFilter(api.addFilterFundations(name));
    }

    public void makeLutFilterBase(String name, int makeupType) {
        // Adds the loader's LUT filter from the origin filter folder; makeTheme calls this only
        // when the theme names an origin filter.
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + _ORIGIN_FILTER);
        addFilter(api.addLutFilter(name, makeupType));
    }

    public void makeOriginFilterBase(String name, int makeupType) {
        // Unlike makeLutFilterBase, this adds the loader's second filter after addOriginFilter.
        // makeTheme calls it even when the theme's origin filter name is null or empty.
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + _ORIGIN_FILTER);
        api.addOriginFilter(name, makeupType);
        addFilter(api.getMakeUpFilter2());
    }

    public void makeSface(float delevel) {
        // The level is passed straight to a new SFaceFilter; setSfaceIntensity changes it later
        // for every instance present.
        addFilter(new SFaceFilter(delevel));
    }

    public void makeMark(Bitmap bitmap) {
        // Because the field is never reset, only the first call builds and adds a watermark, and
        // the bitmaps of later calls are ignored.
        if (waterMarkFilter == null) {
            // Each colour channel of the shader output is mark + image × (1 − mark alpha), and the
            // output alpha is the mark's alpha. For example, mark red 0.5 at alpha 0.5 over image
            // red 0.8 gives 0.5 + 0.8 × 0.5 = 0.9. At alpha 0 only the image shows through.
            waterMarkFilter = new WaterMarkFilter("varying highp vec2 textureCoordinate;\nvarying highp vec2 textureCoordinate2;\nuniform sampler2D inputImageTexture;\nuniform sampler2D inputImageTexture2;\nuniform lowp float intensity;\nvoid main() {lowp vec4 newColor = texture2D(inputImageTexture2,textureCoordinate2); \n    lowp vec4 vColor = texture2D(inputImageTexture, textureCoordinate); \n    newColor.r = newColor.r + vColor.r * (1.0 - newColor.a);\n    newColor.g = newColor.g + vColor.g * (1.0 - newColor.a);\n    newColor.b = newColor.b + vColor.b * (1.0 - newColor.a);\n    gl_FragColor = newColor; \n}");
            waterMarkFilter.setBitmap(bitmap);
            waterMarkFilter.setPosition("LeftDown", 35, 60);
            addFilter(waterMarkFilter);
        }
    }

    public WaterMarkFilter getWaterMarkFilter() {
        return waterMarkFilter;
    }

    public void makeBeye(float delevel) {
        // Adds a new SEyesFilter at the given level; setBeyeIntensity and getBeyeIntensity act on
        // every instance of this exact class.
        addFilter(new SEyesFilter(delevel));
    }

    @Override
    public void setFaceLandmarkPoints(PointF[][] points, int width, int height, boolean isFront) {
        // The group handles the points first. They are then passed on to each filter whose class
        // is exactly SFaceFilter or SEyesFilter, so subclasses of these receive nothing here.
        super.setFaceLandmarkPoints(points, width, height, isFront);
        // Any exception while passing points on is caught and dropped, and filters later in the
        // list then keep their previous points.
        try {
            for (FilterChain chain : filterList) {
                if (chain.getClass().equals(SFaceFilter.class)) {
                    ((SFaceFilter) chain).setFaceLandmarkPoints(points, width, height, isFront);
                } else if (chain.getClass().equals(SEyesFilter.class)) {
                    ((SEyesFilter) chain).setFaceLandmarkPoints(points, width, height, isFront);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 根据数据创建主题
     */
    public void makeOtherTheme(String theme) {
        // Reads the theme file from basePath + "othertheme/" and builds it with the same steps as
        // makeTheme.
        makeTheme(theme, _OTHERTHEME + "/");
    }

    public void makeAfterOtherTheme(String theme) {
        // Reads the theme file from basePath + "aftertheme/" and builds it with the same steps as
        // makeTheme.
        makeTheme(theme, _AFTERTHEME + "/");
    }

    public void makeTheme(String theme) {
        // Parts are added in a fixed order, lips first and the origin filter last, and each only
        // when its name is non-null and non-empty. Layers from earlier themes stay, so a second
        // call stacks a second theme while materialTheme holds only the second one.
        materialTheme = loadTheme(theme);
        if (materialTheme != null) {
            if (materialTheme.getLips() != null && !materialTheme.getLips().equals("")) {
                makeLips(materialTheme.getLips());
            }
            if (materialTheme.getBlush() != null && !materialTheme.getBlush().equals("")) {
                makeBlusher(materialTheme.getBlush());
            }
            if (materialTheme.getBrow() != null && !materialTheme.getBrow().equals("")) {
                makeBrow(materialTheme.getBrow());
            }
            if (materialTheme.getLash() != null && !materialTheme.getLash().equals("")) {
                makeLash(materialTheme.getLash());
            }
            if (materialTheme.getLine() != null && !materialTheme.getLine().equals("")) {
                makeLine(materialTheme.getLine());
            }
            if (materialTheme.getShadow() != null && !materialTheme.getShadow().equals("")) {
                makeShadow(materialTheme.getShadow());
            }
            if (materialTheme.getDeye() != null && !materialTheme.getDeye().equals("")) {
                makeDeye(materialTheme.getDeye());
            }

            if (materialTheme.getFundation() != null && !materialTheme.getFundation().equals(""))
                makeFundation(materialTheme.getFundation());

            if (materialTheme.getPupil() != null && !materialTheme.getPupil().equals("")) {
                makePupil(materialTheme.getPupil());
            }

            if (materialTheme.getDynamic_there_01() != null && !materialTheme.getDynamic_there_01().equals("")) {
                makeDynamicThere01(materialTheme.getDynamic_there_01());
            }

            if (materialTheme.getCommon_dynamic() != null && !materialTheme.getCommon_dynamic().equals("")) {
                makeCommonDynamic(materialTheme.getCommon_dynamic());
            }
            if (materialTheme.getOriginfilter() != null && !materialTheme.getOriginfilter().equals("")) {
                makeLutFilterBase(materialTheme.getOriginfilter(), _ORIGINFILTERID);
            }

            // This call sits outside the name check, so it runs for every theme that loads, with a
            // null or empty name when the theme has none.
            makeOriginFilterBase(materialTheme.getOriginfilter(), _ORIGINFILTERID);
        }
    }

    /**
     * 根据数据创建主题
     */
    public void makeTheme(String theme, String subfolder) {
        // Follows the same steps and order as makeTheme(String) but reads from basePath +
        // subfolder. The subfolder needs its trailing slash, which makeOtherTheme and
        // makeAfterOtherTheme supply.
        materialTheme = loadThemeFromDir(theme, subfolder);
        if (materialTheme != null) {
            if (materialTheme.getLips() != null && !materialTheme.getLips().equals("")) {
                makeLips(materialTheme.getLips());
            }
            if (materialTheme.getBlush() != null && !materialTheme.getBlush().equals("")) {
                makeBlusher(materialTheme.getBlush());
            }
            if (materialTheme.getBrow() != null && !materialTheme.getBrow().equals("")) {
                makeBrow(materialTheme.getBrow());
            }
            if (materialTheme.getLash() != null && !materialTheme.getLash().equals("")) {
                makeLash(materialTheme.getLash());
            }
            if (materialTheme.getLine() != null && !materialTheme.getLine().equals("")) {
                makeLine(materialTheme.getLine());
            }
            if (materialTheme.getShadow() != null && !materialTheme.getShadow().equals("")) {
                makeShadow(materialTheme.getShadow());
            }
            if (materialTheme.getDeye() != null && !materialTheme.getDeye().equals("")) {
                makeDeye(materialTheme.getDeye());
            }

            if (materialTheme.getFundation() != null && !materialTheme.getFundation().equals(""))
                makeFundation(materialTheme.getFundation());

            if (materialTheme.getPupil() != null && !materialTheme.getPupil().equals("")) {
                makePupil(materialTheme.getPupil());
            }

            if (materialTheme.getDynamic_there_01() != null && !materialTheme.getDynamic_there_01().equals("")) {
                makeDynamicThere01(materialTheme.getDynamic_there_01());
            }

            if (materialTheme.getCommon_dynamic() != null && !materialTheme.getCommon_dynamic().equals("")) {
                makeCommonDynamic(materialTheme.getCommon_dynamic());
            }
            if (materialTheme.getOriginfilter() != null && !materialTheme.getOriginfilter().equals("")) {
                makeLutFilterBase(materialTheme.getOriginfilter(), _ORIGINFILTERID);
            }
            makeOriginFilterBase(materialTheme.getOriginfilter(), _ORIGINFILTERID);
        }
    }

    private MaterialMakeupTheme loadTheme(String theme) {
        return loadThemeFromDir(theme, _THEME + "/");
    }

    /**
     * Builds the path as basePath + dir + theme + ".data", so theme "a" in "theme/" reads basePath
     * + "theme/a.data". It returns null for a null name or a missing file. Only
     * FileNotFoundException is caught, so malformed JSON makes Gson throw out through the calling
     * make method.
     */
    private MaterialMakeupTheme loadThemeFromDir(String theme, String dir) {
        MaterialMakeupTheme materialMakeupTheme = null;
        if (theme != null && theme != "") {
            String filename = basePath + dir + theme + ".data";
            File data = new File(filename);
            if (data.exists()) {
                try {
                    InputStream inputStream = new FileInputStream(data);
                    String content = convertStreamToString(inputStream);
                    Gson gson = new Gson();
                    // Gson returns null for empty content, and makeTheme treats that the same as a
                    // missing theme.
                    materialMakeupTheme = gson.fromJson(content, MaterialMakeupTheme.class);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return materialMakeupTheme;
    }

    private MaterialMakeupTheme loadOtherTheme(String theme) {
        return loadThemeFromDir(theme, _OTHERTHEME + "/");
    }

    /**
     * 设置滤镜强度
     */
    public void setIntensity(float intensity) {
        for (FilterChain chain : filterList) {
            // Every makeup layer matches this test, also the foundation, whose Fundations is a
            // BeautyFilter and so two levels down.
            if (chain instanceof MakeUpFilterBase) {
                if (materialTheme != null) {
                    // For each type that ends in continue, the theme's per-type factor multiplies
                    // the requested intensity and the plain setIntensity(intensity) after the
                    // switch is skipped. Other types go on to that call, which then sets the raw
                    // intensity.
                    switch (((MakeUpFilterBase) chain).getMakeupType()) {
                        // For example, intensity 0.8 with a lips factor of 0.5 sets every lips
                        // layer to 0.4. Unlike setIntensityById, nothing clamps the product here.
                        case _LIPSID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getLips_intensity());
                            continue;
                        case _BLUSHID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getBlush_intensity());
                            continue;
                        case _DEYEID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getDeye_intensity());
                            continue;
                        case _BROWID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getBrow_intensity());
                            continue;
                        case _LASHID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getLash_intensity());
                            continue;
                        case _SHADOWID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getShadow_intensity());
                            continue;
                        case _LINEID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getLine_intensity());
                            continue;
                        // Origin-filter and common-dynamic layers are held at 1 whatever the
                        // argument.
                        case _ORIGINFILTERID:
                            ((MakeUpFilterBase) chain).setIntensity(1f);
                            continue;
                        case _FUNDATIONID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getFundation_intensity());
                            continue;
                        case _PUPILID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getPupil_intensity());
                            continue;
                        case _DYNAMICTHERE01ID:
                            ((MakeUpFilterBase) chain).setIntensity(intensity * materialTheme.getDynamic_there_01_intensity());
                            continue;
                        case _COMMONDYNAMICID:
                            ((MakeUpFilterBase) chain).setIntensity(1f);
                            continue;
                        // Map layers keep their current intensity, with or without a theme.
                        case _MAPID:
                            continue;
                        // Beard, nose, er and any other id fall through to the raw intensity
                        // below.
                        default:
                            break;
                    }
                    ((MakeUpFilterBase) chain).setIntensity(intensity);
                } else {
                    ((MakeUpFilterBase) chain).setIntensity(intensity);
                }
            }
        }
    }

    /**
     * 移除水印
     */
    public void rmWaterMarkFilter() {
        // Walks backwards so that removing an element does not shift indices still to be visited.
        // Each match leaves both filters and filterList before it is destroyed, which keeps the
        // two lists in step.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            //是否是移除滤镜同类的自定义滤镜
            if (filterChain.getClass().equals(WaterMarkFilter.class)) {
                filterList.remove(filterChain);
                filters.remove(filterChain);
                filterChain.destroy();
            }
        }
    }

    /**
     * 重新初始化水印
     */
    public void initWaterMarkFilter() {
        // Re-runs init on watermark filters still in the group and sizes them to the inherited
        // imageWidth and imageHeight. It cannot reach a watermark that rmWaterMarkFilter has
        // already removed.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            if (filterChain.getClass().equals(WaterMarkFilter.class)) {
                filterChain.init();
                filterChain.onOutputSizeChanged(imageWidth, imageHeight);
            }
        }
    }

    /**
     * 移除美妆滤镜
     */
    public void rmMakeupFilters() {
        // getSuperclass checks only the direct parent. This removes every class that extends
        // MakeUpFilterBase directly, whatever its part id, and keeps classes that extend it
        // through another class.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            //是否是移除滤镜同类的自定义滤镜
            if (filterChain.getClass().getSuperclass().equals(MakeUpFilterBase.class)) {
                filterList.remove(filterChain);
                filters.remove(filterChain);
                filterChain.destroy();
            }
        }
    }

    /**
     * Walks filterList forward, sparing index 0, and removes everything that is not a direct
     * MakeUpFilterBase subclass. After each removal, i -= 1 revisits the slot the next element
     * moved into. For example, with [A, B, C, lips]: i=1 removes B, i returns to 1 and removes C,
     * then lips at 1 stays.
     */
    public void rmNormalFilter() {
        for (int i = 0; i < filterList.size(); i++) {
            FilterChain filterChain = filterList.get(i);
            //是否是移除滤镜同类的自定义滤镜
            //在0索引位置是超级美颜
            if (!filterChain.getClass().getSuperclass().equals(MakeUpFilterBase.class) && i != 0) {
                filterList.remove(filterChain);
                filters.remove(filterChain);
                filterChain.destroy();
                i -= 1;
            }
        }
    }

    /**
     * 移除指定美妆
     */
    public void rmMakeupFilter(int makeup) {
        // Uses the same direct-parent test as rmMakeupFilters plus a match on part id, so every
        // layer with that id goes, such as all three filters from makeLips.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            //是否是移除滤镜同类的自定义滤镜
            if (filterChain.getClass().getSuperclass().equals(MakeUpFilterBase.class)) {
                if (((MakeUpFilterBase) filterChain).getMakeupType() == makeup) {
                    filterList.remove(filterChain);
                    filters.remove(filterChain);
                    filterChain.destroy();
                }
            }
        }
    }

    /**
     * 移除瘦脸滤镜
     */
    public void rmSfaceFilter() {
        // Removes every filter whose class is exactly SFaceFilter, so getSfaceIntensity returns 0
        // afterwards.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            //是否是移除滤镜同类的自定义滤镜
            if (filterChain.getClass().equals(SFaceFilter.class)) {
                filterList.remove(filterChain);
                filters.remove(filterChain);
                filterChain.destroy();
            }
        }
    }

    /**
     * 移除大眼滤镜
     */
    public void rmBeyeFilter() {
        // Removes every filter whose class is exactly SEyesFilter, so getBeyeIntensity returns 0
        // afterwards.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            //是否是移除滤镜同类的自定义滤镜
            if (filterChain.getClass().equals(SEyesFilter.class)) {
                filterList.remove(filterChain);
                filters.remove(filterChain);
                filterChain.destroy();
            }
        }
    }

    public void setSfaceIntensity(float intensity) {
        // Sets the level on every SFaceFilter present, which includes extra ones added by repeated
        // makeSface calls.
        for (FilterChain chain : filterList) {
            if (chain.getClass().equals(SFaceFilter.class)) {
                ((SFaceFilter) chain).setDelevel(intensity);
            }
        }
    }

    public void setBeyeIntensity(float intensity) {
        // Sets the level on every SEyesFilter present, which includes extra ones added by repeated
        // makeBeye calls.
        for (FilterChain chain : filterList) {
            if (chain.getClass().equals(SEyesFilter.class)) {
                ((SEyesFilter) chain).setDelevel(intensity);
            }
        }
    }

    public float getSfaceIntensity() {
        // Reports the first SFaceFilter's input level, or 0 when none is present, so a result of 0
        // can also mean the filter was removed.
        for (FilterChain chain : filterList) {
            if (chain.getClass().equals(SFaceFilter.class)) {
                return ((SFaceFilter) chain).getInputDelevel();
            }
        }
        return 0f;
    }

    public float getBeyeIntensity() {
        // Reports the first SEyesFilter's input level, or 0 when there is none.
        for (FilterChain chain : filterList) {
            if (chain.getClass().equals(SEyesFilter.class)) {
                return ((SEyesFilter) chain).getInputDelevel();
            }
        }
        return 0f;
    }

    /**
     * Tunes the Fundations filters, without any theme factor.
     */
    public void setFundationIntensity(float intensity) {
        // Matching is by exact class, the same test rmFundation uses, so no other makeup layer is
        // touched.
        for (FilterChain chain : filterList) {
            if (chain.getClass().equals(Fundations.class)) {
                ((Fundations) chain).setIntensity(intensity);
            }
        }
    }

    /**
     * 根据ID重新设置强度
     */
    public void setIntensityById(int makeupType, float intensity) {
        // Scales by each filter's own intensity factor, not the theme's, and clamps the result to
        // [0, 1]. For example, 0.9 with a factor of 1.5 gives 1.35, which is stored as 1, and any
        // negative product becomes 0. The direct-parent test skips deeper subclasses.
        for (FilterChain chain : filterList) {
            if (chain.getClass().getSuperclass().equals(MakeUpFilterBase.class)) {
                if (((MakeUpFilterBase) chain).getMakeupType() == makeupType) {
                    float temp = intensity * ((MakeUpFilterBase) chain).getIntensityFactor();
                    if (temp > 1f) {
                        temp = 1f;
                    } else if (temp < 0f) {
                        temp = 0f;
                    }
                    ((MakeUpFilterBase) chain).setIntensity(temp);
                }
            }
        }
    }

    public SuperBeautyFilter getSuperBeautyFilter() {
        return superBeautyFilter;
    }

    public BeautityFiltere getBeautityFiltere() {
        return beautityFilter;
    }


    public void rmLips() {
        // These rm wrappers pass a part id to rmMakeupFilter and so share its direct-parent class
        // test.
        rmMakeupFilter(_LIPSID);
    }

    public void rmBlush() {
        rmMakeupFilter(_BLUSHID);
    }

    public void rmLash() {
        rmMakeupFilter(_LASHID);
    }

    public void rmBrow() {
        rmMakeupFilter(_BROWID);
    }

    public void rmLine() {
        rmMakeupFilter(_LINEID);
    }

    public void rmShadow() {
        rmMakeupFilter(_SHADOWID);
    }

    public void rmDeye() {
        rmMakeupFilter(_DEYEID);
    }

    public void rmMap() {
        rmMakeupFilter(_MAPID);
    }


    public void rmDynamicthere01() {
        rmMakeupFilter(_DYNAMICTHERE01ID);
    }

    public void rmCommondynamic() {
        rmMakeupFilter(_COMMONDYNAMICID);
    }

    public void rmFundation() {
        // Matches the exact Fundations class rather than a part id, so it removes foundation
        // filters whatever type they carry.
        for (int i = filters.size() - 1; i >= 0; i--) {
            FilterChain filterChain = filters.get(i);
            //是否是移除滤镜同类的自定义滤镜
            if (filterChain.getClass().equals(Fundations.class)) {
                filterList.remove(filterChain);
                filters.remove(filterChain);
                filterChain.destroy();
            }
        }
    }

    /**
     * Both filters must exist. If either is null, neither is added, so a part is never half
     * applied. Both get the same id so that removal and intensity treat them as one part.
     */
    private void addDualFilter(String name, String path, int makeupType) {
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + path);
        api.addFilter(name, makeupType);
        MakeUpFilterBase makeUpFilter1 = api.getMakeUpFilter();
        MakeUpFilterBase makeUpFilter2 = api.getMakeUpFilter2();
        if (makeUpFilter1 != null && makeUpFilter2 != null) {
            makeUpFilter1.setMakeupType(makeupType);
            makeUpFilter2.setMakeupType(makeupType);
            addFilter(makeUpFilter1);
            addFilter(makeUpFilter2);
        }
    }

    /**
     * Each of the five filters is checked on its own. Null ones are skipped and the rest are added
     * in order 1 to 5, all with the same part id so that rmMakeupFilter removes them together.
     */
    public void makeDynamicBase(String name, String path, int makeupType) {
        MakeupApiAbstract api = new MakeupApiAbstract(basePath + path);
        api.addDynamicFilter(name, makeupType);
        MakeUpFilterBase makeUpFilter1 = api.getMakeUpFilter();
        MakeUpFilterBase makeUpFilter2 = api.getMakeUpFilter2();
        MakeUpFilterBase makeUpFilter3 = api.getMakeUpFilter3();
        MakeUpFilterBase makeUpFilter4 = api.getMakeUpFilter4();
        MakeUpFilterBase makeUpFilter5 = api.getMakeUpFilter5();

        if (makeUpFilter1 != null) {
            makeUpFilter1.setMakeupType(makeupType);
            addFilter(makeUpFilter1);
        }
        if (makeUpFilter2 != null) {
            makeUpFilter2.setMakeupType(makeupType);
            addFilter(makeUpFilter2);
        }
        if (makeUpFilter3 != null) {
            makeUpFilter3.setMakeupType(makeupType);
            addFilter(makeUpFilter3);
        }
        if (makeUpFilter4 != null) {
            makeUpFilter4.setMakeupType(makeupType);
            addFilter(makeUpFilter4);
        }
        if (makeUpFilter5 != null) {
            makeUpFilter5.setMakeupType(makeupType);
            addFilter(makeUpFilter5);
        }
    }


}
