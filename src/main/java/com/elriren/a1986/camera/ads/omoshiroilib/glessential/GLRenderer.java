package com.elriren.a1986.camera.ads.omoshiroilib.glessential;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Environment;
import android.util.Log;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.FilterParam;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.base.RenderSurface;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.EffectCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffect;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.PhotoEffectListener;
import com.elriren.a1986.camera.ads.omoshiroilib.media.capture.callback.CaptureCallback;
import com.elriren.a1986.camera.ads.omoshiroilib.util.GLUtil;
import com.elriren.a1986.camera.core.CameraDevice;
import com.elriren.a1986.camera.core.CameraRenderer;
import com.elriren.gpuimage.FilterChain;
import com.elriren.gpuimage.GPUImageNativeLibrary;
import com.elriren.gpuimage.OpenGlUtils;
import com.elriren.makeup.filters.MakeupFilterGroupBase;
import com.elriren.makeup.filters.util.DataBuffer;
import com.elriren.vface.FaceInfo;
import com.elriren.vface.Vface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import io.reactivex.schedulers.Schedulers;

/**
 * Draws the camera preview, or a still image, through the image filter (the art filter), the
 * photo effect and then the filter chain (e.g. the makeup handler, whose last pass draws to the
 * view). Preview frames come from the device as NV21, are turned to RGBA and drawn upright
 * (turned by the camera's rotation, mirrored for the front camera), centred and cropped to fill
 * the view by the first stage. Each stage but the last draws into a frame buffer of the view's
 * size. Pictures that the device takes are written as JPEG files and reported to the capture
 * callback. Each frame that comes while no face search runs is searched for faces off the GL
 * thread; a makeup group is drawn on the first face found, and without a face the frame is shown
 * as it is.
 */
public class GLRenderer implements CameraRenderer, Camera.PreviewCallback, CameraDevice.FrameCallback {
    private static final String TAG = "GLRenderer";
    /** Texture points of an upright image stored top row first: bottom-left, bottom-right, top-right, top-left. */
    private static final float[][] CORNERS = {{0f, 1f}, {1f, 1f}, {1f, 0f}, {0f, 0f}};
    /** The corner of each FilterChain.CUBE vertex. */
    private static final int[] VERTEX_CORNERS = {0, 1, 3, 2};

    /**
     * Told when the renderer asks its view for a new frame.
     */
    public interface GLRendererListener {
        void onRequestRender();
    }

    private final Context context;
    private final CameraDevice cameraDevice;
    private final RenderSurface renderSurface = new RenderSurface();
    /**
     * Filled from any thread under its own lock; drained at the start of each onDrawFrame.
     */
    private final Queue<Runnable> runOnDraw = new LinkedList<>();
    /**
     * The first stage's pair, rewritten each frame by updateInputBuffers. Later stages read
     * view-sized frame buffers through the fixed pair below.
     */
    private final FloatBuffer cubeBuffer = DataBuffer.createFloatBuffer(FilterChain.CUBE);
    private final FloatBuffer textureBuffer = DataBuffer.createFloatBuffer(FilterChain.TEXTURE_FLIPPED);
    private final FloatBuffer frameCubeBuffer = DataBuffer.createFloatBuffer(FilterChain.CUBE);
    private final FloatBuffer frameTextureBuffer = DataBuffer.createFloatBuffer(FilterChain.TEXTURE_FLIPPED);
    private volatile FilterChain filterChain;
    /** Set when the chain is set again after its layers changed; the GL thread then makes it again. */
    private volatile boolean chainChanged;
    /** Shown in place of a makeup group while no face is found. */
    private final FilterChain plainChain = new FilterChain();
    private volatile ImageFilter imageFilter;
    private volatile PhotoEffect photoEffect;
    private ArtAndSootItem effectItem = ArtAndSootItem.NONE;
    private CaptureCallback captureCallback;
    private EffectCallback effectCallback;
    private PhotoEffectListener photoEffectListener;
    private GLUtil.GLCallback glCallback;
    private GLRendererListener rendererListener;
    private volatile boolean enabled = true;
    private volatile boolean mirrored;
    private boolean initialized;
    private boolean previewing;
    private int outputWidth, outputHeight;
    /**
     * Used in turn: stage i draws into i % 2 and the next stage reads it, so three stages go fb0,
     * fb1, then the view. No stage reads the buffer it draws into.
     */
    private int[] frameBuffers, frameTextures;
    private int inputTexture = FilterChain.NO_TEXTURE;
    private int previewWidth, previewHeight, previewRotation;
    private boolean frontCamera;
    private int[] rgba;
    /**
     * Only the newest frame is kept; a frame that comes before the next draw replaces it.
     */
    private byte[] pendingFrame;
    // The face search: the detector is made and used on its background thread; the rest is held
    // under this object's lock. face is the first face's points on the last frame searched, in
    // the frame's pixels (mirrored for the front camera), or null when it had none.
    private Vface vface;
    /**
     * At most one face search runs at a time; frames that come meanwhile are shown but not
     * searched.
     */
    private boolean searching;
    private PointF[][] face;
    private boolean mouthOpen;
    /** Size of the still image being shown, or 0 while camera frames are shown. */
    private int imageWidth, imageHeight;

    public GLRenderer(Context context, CameraDevice cameraDevice, FilterChain filterChain) {
        this.context = context;
        this.cameraDevice = cameraDevice;
        this.filterChain = filterChain;
        cameraDevice.setPreviewCallback(this);
        cameraDevice.setFrameCallback(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // A new context loses the old texture names, so uploadFrame makes a fresh texture.
        inputTexture = FilterChain.NO_TEXTURE;
        for (FilterChain stage : stages()) {
            stage.init();
        }
        plainChain.init();
        initialized = true;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        outputWidth = width;
        outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        for (FilterChain stage : stages()) {
            stage.onOutputSizeChanged(width, height);
        }
        if (frameBuffers != null) {
            GLUtil.deleteFrameBuffers(frameBuffers, frameTextures);
        }
        frameBuffers = new int[2];
        frameTextures = new int[2];
        GLUtil.createFrameBuffers(frameBuffers, frameTextures, width, height);
        if (glCallback != null) glCallback.onSurfaceReady(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Runs before the enabled check, so replaced stages are still destroyed and images still
        // loaded while drawing is off.
        runPendingOnDrawTasks();
        if (!enabled) return;
        uploadFrame();
        List<FilterChain> stages = stages();
        // Nothing is drawn until a frame or image is uploaded and onSurfaceChanged has made the
        // frame buffers.
        if (inputTexture == FilterChain.NO_TEXTURE || frameBuffers == null || stages.isEmpty()) return;
        updateInputBuffers();
        PointF[][] landmarks;
        boolean open;
        // Read together so that the points and the mouth flag come from the same search.
        synchronized (this) {
            landmarks = face;
            open = mouthOpen;
        }
        int texture = inputTexture;
        for (int i = 0; i < stages.size(); i++) {
            FilterChain stage = stages.get(i);
            if (stage instanceof MakeupFilterGroupBase) {
                // Without a face the group is not drawn; plainChain stands in for this frame only.
                if (landmarks == null) {
                    stage = plainChain;
                } else {
                    // The flag waits for a frame with a face, since only then is the group drawn.
                    if (chainChanged) {
                        // Layers added since the last init have no program yet, and the group's
                        // frame buffers follow its layer count, so the whole group is made again.
                        chainChanged = false;
                        if (stage.isInitialized()) stage.destroy();
                    }
                    ((MakeupFilterGroupBase) stage).setFaceLandmarkPoints(onView(landmarks), outputWidth, outputHeight, false);
                    ((MakeupFilterGroupBase) stage).setMouthOpen(open);
                }
            }
            // Stages set after onSurfaceCreated, or destroyed above, are made here at the view's
            // size.
            if (!stage.isInitialized()) {
                stage.init();
                stage.onOutputSizeChanged(outputWidth, outputHeight);
                if (stage == photoEffect && photoEffectListener != null) photoEffectListener.onPhotoEffectReady(photoEffect);
            }
            boolean last = i == stages.size() - 1;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, last ? 0 : frameBuffers[i % 2]);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            // Only the first stage gets the turned and cropped buffers; later stages copy
            // view-sized textures whole.
            stage.onDraw(texture, i == 0 ? cubeBuffer : frameCubeBuffer, i == 0 ? textureBuffer : frameTextureBuffer);
            texture = last ? texture : frameTextures[i % 2];
        }
    }

    /**
     * Draw order: image filter, photo effect, then filter chain, leaving out nulls. A stage set
     * after this call shows from the next frame.
     */
    private List<FilterChain> stages() {
        List<FilterChain> stages = new ArrayList<>(3);
        for (FilterChain stage : new FilterChain[]{imageFilter, photoEffect, filterChain}) {
            if (stage != null) stages.add(stage);
        }
        return stages;
    }

    private void runPendingOnDrawTasks() {
        while (true) {
            Runnable task;
            // Polled under the lock but run outside it, so a task may queue more tasks, which run
            // in this same pass.
            synchronized (runOnDraw) {
                task = runOnDraw.poll();
            }
            if (task == null) return;
            task.run();
        }
    }

    /** Turns the newest camera frame, if any, into the input texture. */
    private void uploadFrame() {
        byte[] frame;
        synchronized (this) {
            frame = pendingFrame;
            pendingFrame = null;
        }
        // While a still image is shown, camera frames are taken and dropped.
        if (frame == null || imageWidth > 0) return;
        // rgba holds one int per pixel (previewWidth * previewHeight), uploaded as four RGBA bytes
        // each.
        GPUImageNativeLibrary.YUVtoRBGA(frame, previewWidth, previewHeight, rgba);
        if (inputTexture == FilterChain.NO_TEXTURE) inputTexture = GLUtil.createTexture();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        // Given the full size each frame, so a new preview size needs no other step.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, previewWidth, previewHeight, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(rgba));
    }

    /**
     * Sets the first stage's texture points (turn and mirror) and its cube, which centres the
     * image and scales it to fill the view, cropping what is left over.
     */
    private void updateInputBuffers() {
        boolean still = imageWidth > 0;
        int steps = still ? 0 : previewRotation / 90;
        boolean flip = mirrored != (!still && frontCamera);
        float[] texture = new float[8];
        for (int v = 0; v < 4; v++) {
            // XOR 1 swaps the left and right corners (0 and 1, 2 and 3), which mirrors the image.
            // Adding steps then turns it a quarter per step; a rotation of 270 gives 3 steps.
            // Still images are never turned.
            int corner = flip ? VERTEX_CORNERS[v] ^ 1 : VERTEX_CORNERS[v];
            float[] point = CORNERS[(corner + steps) % 4];
            texture[2 * v] = point[0];
            texture[2 * v + 1] = point[1];
        }
        textureBuffer.put(texture).position(0);
        int shownWidth = still ? imageWidth : renderSurface.getWidth();
        int shownHeight = still ? imageHeight : renderSurface.getHeight();
        float x = 1f, y = 1f;
        // Without a known size the cube fills the view and the image is stretched.
        if (shownWidth > 0 && shownHeight > 0) {
            // Fill, not fit. For example, a 1080x1920 view showing 720x960 gives scale max(1.5, 2)
            // = 2, x = 1.33 and y = 1. The image is then 1440 px wide on the view, and its sides
            // are cropped.
            float scale = Math.max((float) outputWidth / shownWidth, (float) outputHeight / shownHeight);
            x = shownWidth * scale / outputWidth;
            y = shownHeight * scale / outputHeight;
        }
        // onView reads x and y back from slots 6 and 7, so keep this layout.
        cubeBuffer.put(new float[]{-x, -y, x, -y, -x, y, x, y}).position(0);
    }

    /**
     * The face's points moved from the camera frame to where updateInputBuffers shows them in the
     * view: turned upright (the other way for the front camera, whose points come mirrored),
     * mirrored as the user asked, and scaled from the middle as the cube is.
     */
    private PointF[][] onView(PointF[][] points) {
        Matrix toView = new Matrix();
        // The frame's centre always lands on the view's centre. A corner lands the cube's x times
        // half the view width, and y times half its height, away from it.
        toView.setScale(1f / previewWidth, 1f / previewHeight);
        toView.postTranslate(-0.5f, -0.5f);
        toView.postRotate(frontCamera ? -previewRotation : previewRotation);
        float width = cubeBuffer.get(6) * outputWidth;
        toView.postScale(mirrored ? -width : width, cubeBuffer.get(7) * outputHeight);
        toView.postTranslate(outputWidth / 2f, outputHeight / 2f);
        // Only the first face's points are moved; the result holds one face.
        PointF[][] moved = new PointF[1][points[0].length];
        for (int i = 0; i < points[0].length; i++) {
            float[] xy = {points[0][i].x, points[0][i].y};
            toView.mapPoints(xy);
            moved[0][i] = new PointF(xy[0], xy[1]);
        }
        return moved;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final int width, height, turns;
        final boolean front;
        synchronized (this) {
            pendingFrame = data;
            // The frame is always kept for drawing; a search starts only when none is running.
            if (searching) return;
            searching = true;
            // Copied under the lock, since setPreviewSize may change these during the search.
            width = previewWidth;
            height = previewHeight;
            turns = previewRotation / 90;
            front = frontCamera;
        }
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Searches never overlap, so the detector is used by one thread at a time, even
                // though io() may run each search on a different thread.
                if (vface == null) vface = new Vface(context);
                FaceInfo[] faces = vface.detectFacesFromYuv(data, turns, width, height, front);
                synchronized (GLRenderer.this) {
                    face = vface.hasFaces(faces) ? vface.getFacePoints(faces) : null;
                    mouthOpen = face != null && faces[0].isMouthOpen();
                    // Cleared last, after the result is stored, so the next search starts only
                    // after this one.
                    searching = false;
                }
            }
        });
    }

    /**
     * Writes a picture that the device took (JPEG) to the app's pictures folder and reports its
     * path.
     */
    @Override
    public void onFrame(byte[] data) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            Log.e(TAG, "picture not saved", e);
            // On a failed write the capture callback is not told.
            return;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
        if (captureCallback != null) captureCallback.onCaptured(file.getAbsolutePath());
    }

    @Override
    public void takePicture() {
        cameraDevice.takePicture();
    }

    /**
     * Raw size of the camera frames (before turning), told by the device when its preview starts.
     */
    @Override
    public void setPreviewSize(int rawWidth, int rawHeight) {
        synchronized (this) {
            previewWidth = rawWidth;
            previewHeight = rawHeight;
            previewRotation = cameraDevice.getCameraRotation();
            frontCamera = cameraDevice.getCameraFacing() == Camera.CameraInfo.CAMERA_FACING_FRONT;
            rgba = new int[rawWidth * rawHeight];
            // A frame held from before has the old size and would not fit the new rgba.
            pendingFrame = null;
        }
    }

    @Override
    public void startRendering() {
        cameraDevice.startPreview();
        previewing = true;
    }

    @Override
    public void resumeRendering() {
        startRendering();
    }

    @Override
    public void release() {
        cameraDevice.releaseCamera();
        renderSurface.release();
        previewing = false;
    }

    @Override
    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public Boolean isInitialized() {
        return initialized;
    }

    @Override
    public RenderSurface getRenderSurface() {
        return renderSurface;
    }

    @Override
    public void setFilterChain(FilterChain filterChain) {
        // chainChanged is set even for the same chain, so setting an edited chain again rebuilds
        // it.
        retire(this.filterChain, filterChain);
        this.filterChain = filterChain;
        chainChanged = true;
    }

    @Override
    public void setImageFilter(ImageFilter imageFilter) {
        retire(this.imageFilter, imageFilter);
        this.imageFilter = imageFilter;
    }

    @Override
    public void setPhotoEffect(PhotoEffect effect) {
        retire(this.photoEffect, effect);
        this.photoEffect = effect;
    }

    /** Destroys a stage that is replaced, on the GL thread. */
    private void retire(final FilterChain old, FilterChain replacement) {
        // The current stage, when set again, is kept rather than destroyed.
        if (old == null || old == replacement) return;
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // GL objects belong to the GL thread's context, so destroy runs there.
                old.destroy();
            }
        });
    }

    @Override
    public void clearFilters() {
        setFilterChain(new FilterChain());
        setImageFilter(null);
        setPhotoEffect(null);
        effectItem = ArtAndSootItem.NONE;
    }

    /**
     * Draws the item's colour filter at full intensity, or none for NONE.
     */
    @Override
    public void setEffectFilter(ArtAndSootItem item) {
        effectItem = item;
        FilterParam param = item.getFilterParam();
        // A new filter each time, so the intensity returns to 1; the old filter is destroyed on
        // the GL thread.
        setImageFilter(param == null ? null : new ImageFilter(param));
        if (effectCallback != null) effectCallback.onEffectChanged(item, 1f);
    }

    @Override
    public void setEffectFilterIntensity(ArtAndSootItem item, float intensity) {
        // Only a new item rebuilds the filter, and then the callback comes twice, first with 1.
        if (item != effectItem) setEffectFilter(item);
        setFilterIntensity(intensity);
        if (effectCallback != null) effectCallback.onEffectChanged(item, intensity);
    }

    @Override
    public void setFilterIntensity(float intensity) {
        ImageFilter filter = imageFilter;
        if (filter != null) filter.setIntensity(intensity);
    }

    /**
     * Picks the art filter by its place in ArtAndSootItem.
     */
    @Override
    public void setFilterType(int filterType) {
        // 0 is NONE; a number outside the enum throws ArrayIndexOutOfBoundsException.
        setEffectFilter(ArtAndSootItem.values()[filterType]);
    }

    /**
     * Draws a colour filter with the given parameters at scale percent.
     */
    @Override
    public void setFilterParam(FilterParam filterParam, int scale) {
        // effectItem is left unchanged, so setEffectFilterIntensity with that item tunes this
        // filter instead of replacing it. A scale of 100 gives intensity 1, and 50 gives 0.5.
        ImageFilter filter = new ImageFilter(filterParam);
        filter.setIntensity(scale / 100f);
        setImageFilter(filter);
    }

    @Override
    public void setEffectParams(int type, Object extras, Object bindingResources) {
        PhotoEffect effect = photoEffect;
        // Runs on the caller's thread; with no effect set, the parameters are dropped.
        if (effect != null) effect.setParams(type, extras, bindingResources);
    }

    /**
     * Shows the bitmap instead of the camera frames until resetRenderer.
     */
    @Override
    public void setImage(final Bitmap imageBitmap, final boolean recycle) {
        // The bitmap is read later on the GL thread, so it must not be recycled before then.
        final int width = imageBitmap.getWidth();
        final int height = imageBitmap.getHeight();
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                if (inputTexture != FilterChain.NO_TEXTURE) GLES20.glDeleteTextures(1, new int[]{inputTexture}, 0);
                inputTexture = OpenGlUtils.loadTexture(imageBitmap, FilterChain.NO_TEXTURE, recycle);
                imageWidth = width;
                imageHeight = height;
            }
        });
    }

    @Override
    public void resetRenderer() {
        queueRunnable(new Runnable() {
            @Override
            public void run() {
                // The image's texture stays as the input, and the next camera frame is uploaded
                // into it.
                imageWidth = 0;
                imageHeight = 0;
            }
        });
    }

    @Override
    public void queueRunnable(Runnable runnable) {
        // Runs at the next onDrawFrame; nothing here asks for that frame.
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    @Override
    public void requestRender() {
        if (rendererListener != null) rendererListener.onRequestRender();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        // A null Boolean throws on unboxing.
        this.enabled = enabled;
    }

    @Override
    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    @Override
    public void setGLCallback(GLUtil.GLCallback callback) {
        this.glCallback = callback;
    }

    @Override
    public void setCaptureCallback(CaptureCallback captureCallback) {
        this.captureCallback = captureCallback;
    }

    @Override
    public void setEffectCallback(EffectCallback callback) {
        this.effectCallback = callback;
    }

    @Override
    public void setPhotoEffectListener(PhotoEffectListener listener) {
        this.photoEffectListener = listener;
    }

    @Override
    public void setGLRendererListener(GLRendererListener listener) {
        this.rendererListener = listener;
    }
}
