package com.elriren.makeup.filters.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.elriren.gpuimage.FilterChain;
import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.single.BaseDynamicFilter;
import com.elriren.makeup.filters.single.BeardFilter;
import com.elriren.makeup.filters.single.BeautyFilter;
import com.elriren.makeup.filters.single.BlusherFilterLeft;
import com.elriren.makeup.filters.single.BlusherFilterRight;
import com.elriren.makeup.filters.single.BrowFilterLeft;
import com.elriren.makeup.filters.single.BrowFilterRight;
import com.elriren.makeup.filters.single.Fundations;
import com.elriren.makeup.filters.single.LipsFilterClose;
import com.elriren.makeup.filters.single.LipsFilterLower;
import com.elriren.makeup.filters.single.LipsFilterUpper;
import com.elriren.makeup.filters.util.DataBuffer;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds the filters of one material of a category folder: "name.data", a MaterialMakeup in JSON,
 * and the images it names beside it. Image k (mpath, mpath2 ... mpath5) goes with coords k
 * (coordl, coordr, coord3 ... coord5: its texture coordinates on the mesh), screen k (rows and
 * columns of an animated tile sheet), and for dynamic filters facecoord k (the landmarks of the
 * mesh), verrule k and rulemethod k (how the mesh is built from them, see FaceMeshUtils). Each
 * filter starts at the material's intensity_factor. A missing material leaves the filters null.
 */
public class MakeupApiAbstract {
    /** The material's colour, laid over the frame by its alpha and then mixed in by intensity. */
    static final String BLEND_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform lowp float intensity;\n" +
            "uniform highp float width;\n" +
            "uniform highp float hight;\n" +
            "uniform highp float indexrow;\n" +
            "uniform highp float indexcolumn;\n" +
            "void main() {\n" +
            "    highp vec2 coord = textureCoordinate2;\n" +
            "    if (width > 0.0) {\n" +
            "        coord = vec2((indexrow + coord.x) * width, (indexcolumn + coord.y) * hight);\n" +
            "    }\n" +
            "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    lowp vec4 mark = texture2D(inputImageTexture2, coord);\n" +
            "    lowp vec3 over = mark.rgb + base.rgb * (1.0 - mark.a);\n" +
            "    gl_FragColor = vec4(mix(base.rgb, over, intensity), base.a);\n" +
            "}";
    /** A colour lookup table of 8 x 8 cells of 64 x 64, mixed in by intensity. */
    static final String LUT_FRAGMENT_SHADER = "" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTextureLut;\n" +
            "uniform lowp float intensity;\n" +
            "void main() {\n" +
            "    highp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    highp float blue = color.b * 63.0;\n" +
            "    highp vec2 cell1 = vec2(mod(floor(blue), 8.0), floor(floor(blue) / 8.0));\n" +
            "    highp vec2 cell2 = vec2(mod(ceil(blue), 8.0), floor(ceil(blue) / 8.0));\n" +
            "    highp vec2 inCell = 0.5 / 512.0 + (0.125 - 1.0 / 512.0) * color.rg;\n" +
            "    lowp vec4 c1 = texture2D(inputImageTextureLut, cell1 * 0.125 + inCell);\n" +
            "    lowp vec4 c2 = texture2D(inputImageTextureLut, cell2 * 0.125 + inCell);\n" +
            "    lowp vec4 looked = mix(c1, c2, fract(blue));\n" +
            "    gl_FragColor = vec4(mix(color.rgb, looked.rgb, intensity), color.a);\n" +
            "}";
    protected String materialPath;
    /**
     * The first filter: left side, whole frame, lookup table, closed lips or first dynamic slot.
     */
    protected MakeUpFilterBase filter;
    /**
     * Set from intensity_factor by every successful read.
     */
    protected float intensity;
    private MakeUpFilterBase filter2;
    private MakeUpFilterBase filter3;
    private MakeUpFilterBase filter4;
    private MakeUpFilterBase filter5;
    private MakeUpFilterBase filterUp;
    private MakeUpFilterBase filterLower;
    private MaterialMakeup material;
    /**
     * Folder of the last data file read; image names are looked up in it.
     */
    private File folder;

    /**
     * @param materialPath the category folder, e.g. base path + "blush"
     */
    public MakeupApiAbstract(String materialPath) {
        this.materialPath = materialPath;
    }

    /**
     * The mouth state at build time changes nothing here: the group picks the open or the closed
     * lips filters on every frame.
     */
    public MakeupApiAbstract(String materialPath, boolean mouthOpen) {
        this(materialPath);
    }

    /** Blush and brow give a left and a right filter, beard one, the other categories dynamic ones (up to two). */
    public void addFilter(String name, int makeupType) {
        // A failed read returns with every filter, and the earlier material, folder and intensity,
        // as they were.
        if (!read(new File(materialPath, name + ".data"))) {
            return;
        }
        MaterialMakeup m = material;
        switch (makeupType) {
            case MakeupHandler._BLUSHID:
                // The left side pairs coordl with mpath and screen; the right side pairs coordr
                // with mpath2 and screen2.
                filter = setUp(new BlusherFilterLeft(BLEND_FRAGMENT_SHADER, m.getCoordl()), m.getMpath(), m.getScreen(), makeupType);
                filter2 = setUp(new BlusherFilterRight(BLEND_FRAGMENT_SHADER, m.getCoordr()), m.getMpath2(), m.getScreen2(), makeupType);
                break;
            case MakeupHandler._BROWID:
                filter = setUp(new BrowFilterLeft(BLEND_FRAGMENT_SHADER, m.getCoordl()), m.getMpath(), m.getScreen(), makeupType);
                filter2 = setUp(new BrowFilterRight(BLEND_FRAGMENT_SHADER, m.getCoordr()), m.getMpath2(), m.getScreen2(), makeupType);
                break;
            case MakeupHandler._BEARDID:
                filter = setUp(new BeardFilter(BLEND_FRAGMENT_SHADER, m.getCoordl()), m.getMpath(), m.getScreen(), makeupType);
                break;
            default:
                // Builds slots 0 and 1; filter3 to filter5 become null.
                addDynamicFilters(2, makeupType);
                break;
        }
    }

    public void addDynamicFilter(String name, int makeupType) {
        if (read(new File(materialPath, name + ".data"))) {
            // Builds all five slots; any slot without an image gives a null filter.
            addDynamicFilters(5, makeupType);
        }
    }

    /** Three filters over the lips: the closed mouth (getMakeUpFilter), the upper and the lower lip. */
    public void addLipsFilter(String name, int makeupType) {
        addLipsMaterial(name);
        // Reads materialPath itself, which addLipsMaterial has just made the data file's path.
        if (!read(new File(materialPath))) {
            return;
        }
        // Called after read, so the filters start at the material's intensity.
        initFilter();
        filterUp = new LipsFilterUpper(BLEND_FRAGMENT_SHADER, intensity);
        filterLower = new LipsFilterLower(BLEND_FRAGMENT_SHADER, intensity);
        // The three lips filters share mpath and screen and differ only in their texture
        // coordinates.
        setUpLips(filter, material.getCoordclose(), makeupType);
        setUpLips(filterUp, material.getCoordUp(), makeupType);
        setUpLips(filterLower, material.getCoordlower(), makeupType);
    }

    /** Points materialPath at the lips material's data file. */
    protected void addLipsMaterial(String material) {
        materialPath = materialPath + File.separator + material + ".data";
    }

    /** Makes the closed-mouth lips filter at the current intensity. */
    protected void initFilter() {
        filter = new LipsFilterClose(BLEND_FRAGMENT_SHADER, intensity);
    }

    public MakeUpFilterBase addFilterFundations(String name) {
        if (!read(new File(materialPath, name + ".data"))) {
            return null;
        }
        filter = setUp(wholeFrame(new Fundations(BLEND_FRAGMENT_SHADER, FilterChain.TEXTURE)),
                material.getMpath(), material.getScreen(), MakeupHandler._FUNDATIONID);
        return filter;
    }

    /** A colour filter over the whole frame, with the material's image (mpath) as lookup table. */
    public MakeUpFilterBase addLutFilter(String name, int makeupType) {
        if (!read(new File(materialPath, name + ".data"))) {
            return null;
        }
        // Replaces filter; filter2 and the rest are left as they were.
        filter = lutFilter(makeupType);
        return filter;
    }

    /** The lookup table filter and, where the material has mpath2, that image over the whole frame. */
    public void addOriginFilter(String name, int makeupType) {
        if (!read(new File(materialPath, name + ".data"))) {
            return;
        }
        filter = lutFilter(makeupType);
        // Without mpath2, filter2 is left as it was.
        if (material.getMpath2() != null) {
            filter2 = setUp(wholeFrame(new BeautyFilter(BLEND_FRAGMENT_SHADER, FilterChain.TEXTURE)),
                    material.getMpath2(), material.getScreen2(), makeupType);
        }
    }

    public MakeUpFilterBase getMakeUpFilter() {
        return filter;
    }

    public MakeUpFilterBase getMakeUpFilter2() {
        return filter2;
    }

    public MakeUpFilterBase getMakeUpFilter3() {
        return filter3;
    }

    public MakeUpFilterBase getMakeUpFilter4() {
        return filter4;
    }

    public MakeUpFilterBase getMakeUpFilter5() {
        return filter5;
    }

    public MakeUpFilterBase getMakeUpFilterUp() {
        return filterUp;
    }

    public MakeUpFilterBase getMakeUpFilterLower() {
        return filterLower;
    }

    private boolean read(File data) {
        InputStream stream = null;
        try {
            stream = new FileInputStream(data);
            // A file that can't be opened or read returns false with folder and intensity
            // unchanged.
            material = new Gson().fromJson(FilterChain.convertStreamToString(stream), MaterialMakeup.class);
        } catch (IOException e) {
            Log.e("MakeupApiAbstract", "no material " + data);
            return false;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        folder = data.getParentFile();
        intensity = material.getIntensity_factor();
        return true;
    }

    private void addDynamicFilters(int count, int makeupType) {
        MaterialMakeup m = material;
        // Index k of each array belongs to slot k; facecoordl and facecoordr are the landmarks of
        // slots 0 and 1.
        String[] images = {m.getMpath(), m.getMpath2(), m.getMpath3(), m.getMpath4(), m.getMpath5()};
        float[][] coords = {m.getCoordl(), m.getCoordr(), m.getCoord3(), m.getCoord4(), m.getCoord5()};
        int[][] landmarks = {m.getFacecoordl(), m.getFacecoordr(), m.getFacecoord3(), m.getFacecoord4(), m.getFacecoord5()};
        float[][] rules = {m.getVerrule(), m.getVerrule2(), m.getVerrule3(), m.getVerrule4(), m.getVerrule5()};
        int[] methods = {m.getRulemethod1(), m.getRulemethod2(), m.getRulemethod3(), m.getRulemethod4(), m.getRulemethod5()};
        float[][] screens = {m.getScreen(), m.getScreen2(), m.getScreen3(), m.getScreen4(), m.getScreen5()};
        MakeUpFilterBase[] built = new MakeUpFilterBase[5];
        // Slots from count up stay null.
        for (int k = 0; k < count; k++) {
            // A slot without an image gets no filter, whatever its coords.
            if (images[k] != null) {
                built[k] = setUp(new BaseDynamicFilter(BLEND_FRAGMENT_SHADER, coords[k], landmarks[k], rules[k], methods[k]),
                        images[k], screens[k], makeupType);
            }
        }
        // All five fields are assigned, so filters from an earlier call are replaced or cleared.
        filter = built[0];
        filter2 = built[1];
        filter3 = built[2];
        filter4 = built[3];
        filter5 = built[4];
    }

    private MakeUpFilterBase lutFilter(int makeupType) {
        // No second-input image or screen: the table goes in through setLutBitmap.
        MakeUpFilterBase lut = setUp(wholeFrame(new BeautyFilter(LUT_FRAGMENT_SHADER, FilterChain.TEXTURE)),
                null, null, makeupType);
        lut.setLutBitmap(image(material.getMpath()));
        return lut;
    }

    private MakeUpFilterBase setUp(MakeUpFilterBase made, String image, float[] screen, int makeupType) {
        made.setBitmap(image(image));
        made.setScreen(screen);
        // Both values start from the material: read has just set intensity to this same factor.
        made.setIntensityFactor(material.getIntensity_factor());
        made.setIntensity(intensity);
        made.setMakeupType(makeupType);
        return made;
    }

    private void setUpLips(MakeUpFilterBase lips, float[] coords, int makeupType) {
        setUp(lips, material.getMpath(), material.getScreen(), makeupType);
        // Each lips filter takes its own texture coordinates from the material.
        lips.setTexture2CoordinatesBuffer(DataBuffer.createByteBuffer(coords));
    }

    private static BeautyFilter wholeFrame(BeautyFilter made) {
        // Full-frame quad with both the upright and the flipped texture coordinates.
        made.setCoordData(FilterChain.CUBE, FilterChain.TEXTURE, FilterChain.TEXTURE_FLIPPED);
        return made;
    }

    private Bitmap image(String name) {
        // A null name gives null; BitmapFactory also gives null for a file it can't decode.
        return name == null ? null : BitmapFactory.decodeFile(new File(folder, name).getPath());
    }
}
