/*
 * Robolectric tests that drive MakeupHandler and GetMakeupStyleNames over the unpacked makeup
 * materials, with GlesRecorder shadowing GL so uniforms set during a draw can be read back by
 * program and name. Each test builds its own handler, adds, tunes and removes layers through the
 * handler's make, set and rm calls, then checks filter classes, per-type intensities, vertex and
 * texture buffers and uniforms. The private helpers pick filters out of handler.filterList by
 * exact class or by makeup type, keeping chain order so an index means a position in the chain.
 */
package com.elriren.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.elriren.makeup.filters.MakeUpFilterBase;
import com.elriren.makeup.filters.api.GetMakeupStyleNames;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.makeup.filters.single.BeautityFiltere;
import com.elriren.makeup.filters.single.BlusherFilterLeft;
import com.elriren.makeup.filters.single.BrowFilterRight;
import com.elriren.makeup.filters.single.Fundations;
import com.elriren.makeup.filters.single.LipsFilterClose;
import com.elriren.makeup.filters.single.LipsFilterUpper;
import com.elriren.makeup.filters.single.NormalFilter;
import com.elriren.makeup.filters.single.SEyesFilter;
import com.elriren.makeup.filters.single.SFaceFilter;
import com.elriren.makeup.filters.single.SuperBeautyFilter;
import com.elriren.makeup.filters.single.WaterMarkFilter;
import com.elriren.makeup.filters.util.DataBuffer;
import com.elriren.material.MakeupPathProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.FloatBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The makeup engine as the photo and camera screens drive it, over the shipped makeup.zip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GlesRecorder.class)
public class MakeupEngineTest {
    /**
     * Tolerance for float checks; 1e-4 admits expected values written to four places, such as
     * -0.7778 for -7/9.
     */
    private static final float EPS = 1e-4f;
    private Context context;

    @Before
    public void unpackMaterials() {
        context = RuntimeEnvironment.getApplication();
        // Built only for its side effect: constructing it writes the material folder, as the
        // upgrade test shows, so every handler below finds its data on disk.
        new GetMakeupStyleNames(context);
    }

    @Test
    public void listsTheStylesOfEveryCategoryWithCovers() {
        Map<String, List<GetMakeupStyleNames.StyleMapping>> styles = new GetMakeupStyleNames(context).getStyleMappings();
        // Thirteen categories, each checked on its first style; a category missing from the map
        // would throw at get and fail the test rather than be skipped.
        for (String category : new String[]{"art", "soot", "map", "fundation", "blush", "lips", "brow", "lash",
                "line", "deye", "shadow", "pupil", "theme"}) {
            GetMakeupStyleNames.StyleMapping style = styles.get(category).get(0);
            assertNotNull(category, style.getCoverImg());
            assertTrue(category, new File(style.getCoverPath()).isFile());
            assertFalse(category, style.getStyleName().isEmpty());
        }
        GetMakeupStyleNames.StyleMapping blush = styles.get("blush").get(0);
        assertEquals("peach", blush.getTypeName());
        assertEquals(MakeupHandler._BLUSHID, blush.getStyleId());
        // The blush default of 0.6 is also what a fresh blush layer reads and what its intensity
        // uniform carries on draw.
        assertEquals(0.6f, blush.getIntensity(), EPS);
        assertEquals(MakeupHandler._THEMEID, styles.get("theme").get(0).getStyleId());
    }

    @Test
    public void unpacksAgainAfterAnUpgradeOrAFailure() throws Exception {
        // A file the unpack never writes, placed in an unpacked folder to reveal whether a later
        // construction rewrote that folder.
        File marker = new File(new MakeupPathProvider(context).getPath(), "lips/marker.data");
        assertTrue(marker.createNewFile());
        new GetMakeupStyleNames(context);
        // With the stored version code unchanged, a second construction leaves the folder alone.
        assertTrue(marker.exists());
        // commit writes synchronously, so the changed apkVersionCode is stored before the next
        // construction, which then clears the folder (marker gone) and unpacks again (coral.data
        // back).
        context.getSharedPreferences("ApkCodeData", 0).edit().putInt("apkVersionCode", 1).commit();
        new GetMakeupStyleNames(context);
        assertFalse(marker.exists());
        assertTrue(new File(new MakeupPathProvider(context).getPath(), "lips/coral.data").isFile());

        // An unpack that fails (here on a file where the makeup folder goes) is tried again at the next start.
        File folder = new File(new MakeupPathProvider(context).getPath());
        // Deletes the whole folder tree; reverse order visits children before their parents, so
        // each directory is empty when its turn comes.
        Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        // A plain file at the folder path makes the unpack fail.
        assertTrue(folder.createNewFile());
        context.getSharedPreferences("ApkCodeData", 0).edit().putInt("apkVersionCode", 1).commit();
        new GetMakeupStyleNames(context);
        // Once the blocking file is gone a plain construction must unpack, so the failed attempt
        // did not record the version as done.
        assertTrue(folder.delete());
        new GetMakeupStyleNames(context);
        assertTrue(new File(folder, "lips/coral.data").isFile());
    }

    @Test
    public void buildsTunesAndRemovesMakeupLayers() {
        MakeupHandler handler = new MakeupHandler(context);
        // A fresh handler already holds six filters in this order, NormalFilter at both ends;
        // filterList is the chain the helpers search.
        assertEquals(Arrays.asList(NormalFilter.class, SuperBeautyFilter.class, BeautityFiltere.class,
                SFaceFilter.class, SEyesFilter.class, NormalFilter.class), classes(handler.filterList));
        assertEquals(0.15f, handler.getSfaceIntensity(), EPS);
        assertEquals(0.8f, handler.getBeautityFiltere().getInputIntensity(), EPS);

        handler.makeLips("coral");
        handler.makeBlusher("peach");
        handler.makeSpecifyFilter(MakeupHandler._SHADOWID, "smoky");
        // coral lips add three lip-type filters and smoky shadow two, while peach blush starts at
        // its style's 0.6.
        assertEquals(3, ofType(handler, MakeupHandler._LIPSID).size());
        assertEquals(2, ofType(handler, MakeupHandler._SHADOWID).size());
        assertEquals(0.6f, ofType(handler, MakeupHandler._BLUSHID).get(0).getIntensity(), EPS);

        handler.setIntensityById(MakeupHandler._BLUSHID, 0.5f);
        handler.setIntensityById(MakeupHandler._LIPSID, 2f);
        // Setting 0.5 on blush leaves its second filter at 0.3, which is 0.5 times the style's
        // 0.6; setting 2 on lips leaves the first lip filter at 1.
        assertEquals(0.3f, ofType(handler, MakeupHandler._BLUSHID).get(1).getIntensity(), EPS);
        assertEquals(1f, ofType(handler, MakeupHandler._LIPSID).get(0).getIntensity(), EPS);
        handler.setSfaceIntensity(0.4f);
        handler.setBeyeIntensity(0.2f);
        assertEquals(0.4f, handler.getSfaceIntensity(), EPS);
        assertEquals(0.2f, handler.getBeyeIntensity(), EPS);

        handler.rmLips();
        assertTrue(ofType(handler, MakeupHandler._LIPSID).isEmpty());
        // Removing all makeup returns to the six base filters, and filters and filterList agree
        // again.
        handler.rmMakeupFilters();
        assertEquals(6, handler.filters.size());
        assertEquals(handler.filters, handler.filterList);
    }

    @Test
    public void materialsThatGiveTooFewFiltersAddNone() throws Exception {
        MakeupHandler handler = new MakeupHandler(context);
        // Copied before the calls so the comparison below is against the earlier contents even if
        // filterList is changed in place.
        List<FilterChain> before = new ArrayList<>(handler.filterList);
        // A shadow with its left image only, and a nose that is not there.
        Files.write(new File(new MakeupPathProvider(context).getPath(), "shadow/left.data").toPath(),
                "{\"mpath\": \"smoky.png\", \"coordl\": [0, 1, 1, 1, 0, 0, 1, 0], \"facecoordl\": [52, 55, 64, 67], \"verrule\": [1.0]}"
                        .getBytes("UTF-8"));
        handler.makeShadow("left");
        handler.makeNose("none");
        // Neither call may add a partial layer; the chain is unchanged.
        assertEquals(before, handler.filterList);
    }

    @Test
    public void themesLayTheirPartsWithTheirOwnIntensities() {
        MakeupHandler handler = new MakeupHandler(context);
        handler.makeTheme("daily");
        handler.setIntensity(0.5f);
        // After the daily theme and setIntensity(0.5) each part reads its own value: third lip
        // filter 0.4, blush 0.3, second pupil filter 0.45, foundation 0.25.
        assertEquals(0.4f, ofType(handler, MakeupHandler._LIPSID).get(2).getIntensity(), EPS);
        assertEquals(0.3f, ofType(handler, MakeupHandler._BLUSHID).get(0).getIntensity(), EPS);
        assertEquals(0.45f, ofType(handler, MakeupHandler._PUPILID).get(1).getIntensity(), EPS);
        assertEquals(0.25f, fundation(handler).getIntensity(), EPS);
        List<MakeUpFilterBase> origin = ofType(handler, MakeupHandler._ORIGINFILTERID);
        // The theme also adds two _ORIGINFILTERID filters, and the first still reads 1 after
        // setIntensity(0.5).
        assertEquals(2, origin.size());
        assertEquals(1f, origin.get(0).getIntensity(), EPS);
        handler.setFundationIntensity(0.7f);
        // setFundationIntensity sets the value outright to 0.7, not scaled as the theme parts
        // were.
        assertEquals(0.7f, fundation(handler).getIntensity(), EPS);
        handler.rmFundation();
        // rmFundation takes the Fundations filter out of the chain, so the class lookup finds
        // none.
        assertNull(fundation(handler));

        handler.makeOtherTheme("party");
        // party adds two _DYNAMICTHERE01ID filters, evening one _COMMONDYNAMICID filter, and the
        // cat map two _MAPID filters, which rmMap removes together.
        assertEquals(2, ofType(handler, MakeupHandler._DYNAMICTHERE01ID).size());
        handler.makeAfterOtherTheme("evening");
        assertEquals(1, ofType(handler, MakeupHandler._COMMONDYNAMICID).size());
        handler.makeDynamicBase("cat", MakeupHandler._MAP, MakeupHandler._MAPID);
        assertEquals(2, ofType(handler, MakeupHandler._MAPID).size());
        handler.rmMap();
        assertTrue(ofType(handler, MakeupHandler._MAPID).isEmpty());
    }

    @Test
    public void placesAndRemovesTheWatermark() {
        MakeupHandler handler = new MakeupHandler(context);
        handler.makeMark(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        // Placement is checked after the output size is set: a 100 by 50 bitmap on a 1000 by 500
        // output.
        handler.onOutputSizeChanged(1000, 500);
        WaterMarkFilter mark = handler.getWaterMarkFilter();
        assertTrue(handler.filterList.contains(mark));
        // The quad spans 0.2 of clip space each way, 2*100/1000 wide and 2*50/500 tall, starting
        // at (-0.93, -0.76).
        assertArrayEquals(new float[]{-0.93f, -0.76f, -0.73f, -0.76f, -0.93f, -0.56f, -0.73f, -0.56f},
                floats(mark.getCubeBuffer()), EPS);
        // Texture coordinates are the clip corners mapped into 0..1 by (v+1)/2: -0.93 gives 0.035
        // and -0.76 gives 0.12.
        assertArrayEquals(new float[]{0.035f, 0.12f, 0.135f, 0.12f, 0.035f, 0.22f, 0.135f, 0.22f},
                floats(mark.getNormalBuffer()), EPS);
        handler.rmWaterMarkFilter();
        // After removal the mark is in neither list.
        assertFalse(handler.filters.contains(mark));
        assertFalse(handler.filterList.contains(mark));
    }

    @Test
    public void landmarksReachTheFaceFiltersOnDraw() {
        MakeupHandler handler = new MakeupHandler(context);
        handler.makeBlusher("peach");
        handler.makeBrow("brown");
        handler.makeLips("coral");
        // init and the output size come before the landmarks and the single draw that pushes them
        // into each face filter.
        handler.init();
        handler.onOutputSizeChanged(720, 1280);
        PointF[][] face = face();
        handler.setMouthOpen(true);
        handler.setFaceLandmarkPoints(face, 720, 1280, false);
        // The flag set just before does not survive setFaceLandmarkPoints; the mouth reads closed
        // afterwards.
        assertFalse(handler.getMouthOpen());
        handler.onDraw(1, DataBuffer.createFloatBuffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1}),
                DataBuffer.createFloatBuffer(new float[]{0, 1, 1, 1, 0, 0, 1, 0}));

        // The four cheek points (100,700) (300,700) (100,500) (300,500), grown by 1.2 about their centre.
        BlusherFilterLeft blusher = (BlusherFilterLeft) ofType(handler, MakeupHandler._BLUSHID).get(0);
        // Grown by 1.2 about (200, 600) the cheek spans x 80..320 and y 480..720; clip x = 2x/720
        // - 1 gives -0.7778 and -0.1111, clip y = 1 - 2y/1280 gives -0.125 for 720 and 0.25 for
        // 480.
        assertArrayEquals(new float[]{-0.7778f, -0.125f, -0.1111f, -0.125f, -0.7778f, 0.25f, -0.1111f, 0.25f},
                floats(blusher.getCubeBuffer()), EPS);
        BrowFilterRight brow = (BrowFilterRight) ofType(handler, MakeupHandler._BROWID).get(1);
        // The right brow draws four vertices, its first x taken from landmark 68 in clip units.
        assertEquals(4, brow.getVnums());
        assertEquals(2f * face[0][68].x / 720 - 1, floats(brow.getCubeBuffer())[0], EPS);
        // The blusher's program gets an identity MVP matrix and the style's 0.6 as intensity.
        assertArrayEquals(identity(), GlesRecorder.uniform(blusher.getProgram(), "uMVPMatrix"), EPS);
        assertEquals(0.6f, GlesRecorder.uniform(blusher.getProgram(), "intensity")[0], EPS);

        List<MakeUpFilterBase> lips = ofType(handler, MakeupHandler._LIPSID);
        for (MakeUpFilterBase lip : lips) {
            // Each lip filter has a vertex buffer after this draw exactly when it is a
            // LipsFilterClose; the first lip filter is the upper one.
            assertEquals(lip instanceof LipsFilterClose, lip.getCubeBuffer() != null);
        }
        assertTrue(lips.get(0) instanceof LipsFilterUpper);

        SFaceFilter sFace = (SFaceFilter) filter(handler, SFaceFilter.class);
        // The slimming and eye filters get landmarks 77 and 74 as texture coordinates: x over the
        // width and y flipped as 1 - y/height.
        assertArrayEquals(new float[]{face[0][77].x / 720, 1 - face[0][77].y / 1280},
                GlesRecorder.uniform(sFace.getProgram(), "location0"), EPS);
        SEyesFilter eyes = (SEyesFilter) filter(handler, SEyesFilter.class);
        assertArrayEquals(new float[]{face[0][74].x / 720, 1 - face[0][74].y / 1280},
                GlesRecorder.uniform(eyes.getProgram(), "leftEye"), EPS);
        assertEquals(0.04f, GlesRecorder.uniform(eyes.getProgram(), "delevel")[0], EPS);
        FilterChain superBeauty = filter(handler, SuperBeautyFilter.class);
        // The super beauty blur steps two pixels across, 2/720 in texture units.
        assertEquals(2f / 720, GlesRecorder.uniform(superBeauty.getProgram(), "texelWidthOffset")[0], EPS);
        // Here, without setIsSuper(false), the BeautityFiltere receives no intensity on this draw;
        // the next test, with setIsSuper(false) and no face, sees 0.8.
        assertNull(GlesRecorder.uniform(handler.getBeautityFiltere().getProgram(), "intensity"));
    }

    @Test
    public void withNoFaceTheFaceSlimmingPassesThePictureThrough() {
        MakeupHandler handler = new MakeupHandler(context);
        handler.setIsSuper(false);
        handler.init();
        handler.onOutputSizeChanged(720, 1280);
        handler.onDraw(1, DataBuffer.createFloatBuffer(new float[]{-1, -1, 1, -1, -1, 1, 1, 1}),
                DataBuffer.createFloatBuffer(new float[]{0, 1, 1, 1, 0, 0, 1, 0}));
        FilterChain sFace = filter(handler, SFaceFilter.class);
        // With no landmarks set, the slimming filter's second point stays at exactly (0, 0); the
        // comparison uses zero tolerance.
        assertArrayEquals(new float[]{0f, 0f}, GlesRecorder.uniform(sFace.getProgram(), "location1"), 0f);
        assertEquals(0.8f, GlesRecorder.uniform(handler.getBeautityFiltere().getProgram(), "intensity")[0], EPS);
    }

    /** A face of 106 points, with the left cheek's four corners where the test expects them. */
    private static PointF[][] face() {
        // 106 points placed along a line, (200+3i, 300+5i), then four overwritten as the left
        // cheek corners, and point 102 moved onto point 98 at (494, 790).
        PointF[][] face = new PointF[1][106];
        for (int i = 0; i < 106; i++) {
            face[0][i] = new PointF(200 + 3 * i, 300 + 5 * i);
        }
        face[0][5] = new PointF(100, 700);
        face[0][82] = new PointF(300, 700);
        face[0][2] = new PointF(100, 500);
        face[0][73] = new PointF(300, 500);
        face[0][102] = new PointF(face[0][98].x, face[0][98].y);
        return face;
    }

    private static List<MakeUpFilterBase> ofType(MakeupHandler handler, int makeupType) {
        List<MakeUpFilterBase> found = new ArrayList<>();
        for (FilterChain chain : handler.filterList) {
            // Only direct subclasses of MakeUpFilterBase count; a filter whose class extends one
            // of them is skipped. Hits keep chain order, so get(i) means the i-th such layer in
            // the chain.
            if (chain.getClass().getSuperclass() == MakeUpFilterBase.class
                    && ((MakeUpFilterBase) chain).getMakeupType() == makeupType) {
                found.add((MakeUpFilterBase) chain);
            }
        }
        return found;
    }

    private static MakeUpFilterBase fundation(MakeupHandler handler) {
        return (MakeUpFilterBase) filter(handler, Fundations.class);
    }

    private static FilterChain filter(MakeupHandler handler, Class<?> type) {
        for (FilterChain chain : handler.filterList) {
            // Exact class match and the first hit in chain order, so for NormalFilter the front
            // one is returned; null when absent.
            if (chain.getClass() == type) {
                return chain;
            }
        }
        return null;
    }

    private static List<Class<?>> classes(List<FilterChain> chains) {
        List<Class<?>> classes = new ArrayList<>();
        for (FilterChain chain : chains) {
            classes.add(chain.getClass());
        }
        return classes;
    }

    private static float[] floats(FloatBuffer buffer) {
        // Reads the whole capacity from position 0 whatever a draw left the position at, and
        // leaves the position at the end.
        float[] values = new float[buffer.capacity()];
        buffer.position(0);
        buffer.get(values);
        return values;
    }

    private static float[] identity() {
        float[] m = new float[16];
        // The 4 by 4 identity as a float[16], for comparing the uMVPMatrix uniform.
        android.opengl.Matrix.setIdentityM(m, 0);
        return m;
    }
}
