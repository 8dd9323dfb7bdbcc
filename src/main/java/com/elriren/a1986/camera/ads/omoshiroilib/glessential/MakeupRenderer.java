package com.elriren.a1986.camera.ads.omoshiroilib.glessential;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ArtAndSootItem;
import com.elriren.a1986.camera.ads.omoshiroilib.filter.effect.ImageFilter;
import com.elriren.a1986.camera.ads.omoshiroilib.util.GLUtil;
import com.elriren.gpuimage.FilterChain;
import com.elriren.gpuimage.OpenGlUtils;
import com.elriren.makeup.filters.api.MakeupHandler;
import com.elriren.makeup.filters.util.DataBuffer;
import com.elriren.vface.FaceInfo;
import com.elriren.vface.Vface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws one photo on a GLSurfaceView through a MakeupHandler and an art filter. The makeup is laid
 * on the first face found in the photo; a photo without a face is shown as it is. A pick renders
 * the photo at its own size into a JPEG file and hands its uri to the callback on the main thread.
 */
public class MakeupRenderer implements GLSurfaceView.Renderer {

    public interface PickCallback {
        void onImagePicked(Uri picked);
    }

    private static final String TAG = "MakeupRenderer";
    /** The longest side a photo keeps, within every device's texture size. */
    private static final int MAX_SIDE = 2048;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final FloatBuffer cubeBuffer = DataBuffer.createFloatBuffer(FilterChain.CUBE);
    private final FloatBuffer textureBuffer = DataBuffer.createFloatBuffer(FilterChain.TEXTURE);
    private final FloatBuffer textureFlipBuffer = DataBuffer.createFloatBuffer(FilterChain.TEXTURE_FLIPPED);
    private GLSurfaceView surfaceView;
    private Vface vface;

    // Set on the main thread, taken by the GL thread under this object's lock.
    private Bitmap photo;
    /**
     * Tells the GL thread to upload photo as a texture on its next frame.
     */
    private boolean photoChanged;
    private PointF[][] face;
    private boolean mouthOpen;
    private MakeupHandler makeupHandler;
    private boolean makeupChanged;
    private ArtAndSootItem artItem = ArtAndSootItem.NONE;
    /**
     * 1 draws the art filter at full strength until an intensity is given.
     */
    private float artIntensity = 1f;
    private PickCallback pickCallback;

    // GL thread only.
    private FilterChain plainFilter;
    private ImageFilter artFilter;
    private ArtAndSootItem artFilterItem;
    private int photoTexture = FilterChain.NO_TEXTURE;
    /**
     * The decoded photo's size; the handler's output and frameBuffer are made at this size.
     */
    private int photoWidth;
    private int photoHeight;
    /** The picture as it looks, at the photo's size. */
    private final int[] frameBuffer = new int[1];
    private final int[] frameTexture = new int[1];
    private int surfaceWidth;
    private int surfaceHeight;

    public MakeupRenderer(Context context) {
        this.context = context;
    }

    /** Shows the photo on the view, which draws only when asked to (requestRender). */
    public void bindSurfaceView(GLSurfaceView view) {
        surfaceView = view;
        view.setEGLContextClientVersion(2);
        view.setRenderer(this);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /** Reads the photo at path and finds the face on it. */
    public void loadPhoto(String path) {
        Bitmap bitmap = decode(path);
        if (bitmap == null) {
            Log.e(TAG, "can't read the photo " + path);
            return;
        }
        // Made on the first load and kept, on whatever thread calls loadPhoto.
        if (vface == null) {
            vface = new Vface(context);
        }
        FaceInfo[] faces = vface.detectFaces(bitmap);
        synchronized (this) {
            photo = bitmap;
            photoChanged = true;
            // With no face the landmarks are null, so the handler is set up but never drawn.
            face = vface.hasFaces(faces) ? vface.getFacePoints(faces) : null;
            // faces[0] is read only when a face was found, so an empty result is never indexed.
            mouthOpen = face != null && faces[0].isMouthOpen();
            makeupChanged = true;
        }
        requestRender();
    }

    /** Draws the photo through this handler from now on; call it again after changing its layers. */
    public void applyMakeup(MakeupHandler handler) {
        synchronized (this) {
            makeupHandler = handler;
            makeupChanged = true;
        }
        requestRender();
    }

    public void applyArtFilter(ArtAndSootItem item, float intensity) {
        synchronized (this) {
            artItem = item;
            artIntensity = intensity;
        }
        requestRender();
    }

    public void setArtFilter(ArtAndSootItem item) {
        synchronized (this) {
            artItem = item;
        }
        requestRender();
    }

    public void setArtIntensity(float intensity) {
        synchronized (this) {
            artIntensity = intensity;
        }
        requestRender();
    }

    public void requestRender() {
        if (surfaceView != null) {
            surfaceView.requestRender();
        }
    }

    /** Renders the photo as it now looks into a file; the callback gets its uri, or null if that failed. */
    public void requestPick(PickCallback callback) {
        synchronized (this) {
            pickCallback = callback;
        }
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new GL context: every program, texture and framebuffer is made again.
        plainFilter = new FilterChain();
        plainFilter.init();
        // The old filter's GL objects went with the old context, so it is dropped, not destroyed.
        artFilter = null;
        photoTexture = FilterChain.NO_TEXTURE;
        synchronized (this) {
            // The bitmap is kept after upload so a lost context can upload it again.
            photoChanged = photo != null;
            makeupChanged = true;
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        MakeupHandler handler;
        PointF[][] landmarks;
        boolean open;
        boolean makeup;
        ArtAndSootItem art;
        float intensity;
        PickCallback callback;
        synchronized (this) {
            if (photoChanged) {
                // Runs under the lock so photo can't change halfway through the upload.
                uploadPhoto(photo);
                photoChanged = false;
            }
            handler = makeupHandler;
            landmarks = face;
            open = mouthOpen;
            makeup = makeupChanged;
            // Flags are cleared as they are read, so each change and each pick is handled once.
            makeupChanged = false;
            art = artItem;
            intensity = artIntensity;
            callback = pickCallback;
            pickCallback = null;
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // No photo yet: a pending pick still gets its answer, a null uri, so its caller isn't left
        // waiting.
        if (photoTexture == FilterChain.NO_TEXTURE) {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            if (callback != null) {
                deliver(callback, null);
            }
            return;
        }
        if (handler != null && makeup) {
            // Layers added since the last init have no program yet, and the group's framebuffers
            // follow its layer count, so the whole handler is made again.
            if (handler.isInitialized()) {
                handler.destroy();
            }
            handler.init();
            handler.onOutputSizeChanged(photoWidth, photoHeight);
            // The handler is rebuilt even without landmarks, so that a later photo with a face
            // finds it ready.
            if (landmarks != null) {
                handler.setFaceLandmarkPoints(landmarks, photoWidth, photoHeight, false);
                handler.setMouthOpen(open);
            }
        }

        // The photo through the makeup: the handler draws its passes into framebuffers of its own
        // and its last one, a plain copy, onto the screen; its result is that copy's input.
        GLES20.glViewport(0, 0, photoWidth, photoHeight);
        int source = photoTexture;
        FloatBuffer sourceCoords = textureBuffer;
        // The handler's result is read with flipped coordinates and the raw photo with plain ones;
        // swapping them turns the picture upside down.
        if (handler != null && landmarks != null) {
            handler.onDraw(photoTexture, cubeBuffer, textureBuffer);
            source = handler.getMakeUpID();
            sourceCoords = textureFlipBuffer;
        }
        // Drawing into frameBuffer at the photo's size makes a pick keep the photo's resolution,
        // not the screen's.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        if (art != ArtAndSootItem.NONE) {
            // Only a new item rebuilds the filter; a new intensity is just set on it.
            if (artFilter == null || artFilterItem != art) {
                if (artFilter != null) {
                    artFilter.destroy();
                }
                artFilter = new ImageFilter(art.getFilterParam());
                artFilter.init();
                artFilterItem = art;
            }
            artFilter.setIntensity(intensity);
            artFilter.onDraw(source, cubeBuffer, sourceCoords);
        } else {
            plainFilter.onDraw(source, cubeBuffer, sourceCoords);
        }
        if (callback != null) {
            deliver(callback, save(readPixels()));
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        fitViewport();
        plainFilter.onDraw(frameTexture[0], cubeBuffer, textureFlipBuffer);
    }

    private void uploadPhoto(Bitmap bitmap) {
        if (photoTexture != FilterChain.NO_TEXTURE) {
            // frameBuffer follows the photo's size, so it is made again with every photo.
            GLES20.glDeleteTextures(1, new int[]{photoTexture}, 0);
            GLUtil.deleteFrameBuffers(frameBuffer, frameTexture);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        photoTexture = OpenGlUtils.loadTexture(bitmap, FilterChain.NO_TEXTURE, false);
        photoWidth = bitmap.getWidth();
        photoHeight = bitmap.getHeight();
        GLUtil.createFrameBuffers(frameBuffer, frameTexture, photoWidth, photoHeight);
    }

    /** The whole photo, as large as the surface allows, in its middle. */
    private void fitViewport() {
        // Surface 1080x1920, photo 2048x1536: scale 1080/2048 = 0.527, giving a 1080x810 viewport
        // at (0, 555).
        float scale = Math.min((float) surfaceWidth / photoWidth, (float) surfaceHeight / photoHeight);
        int width = Math.round(photoWidth * scale);
        int height = Math.round(photoHeight * scale);
        GLES20.glViewport((surfaceWidth - width) / 2, (surfaceHeight - height) / 2, width, height);
    }

    /** The bound framebuffer's pixels as a bitmap, first row at the top. */
    private Bitmap readPixels() {
        // 4 bytes per RGBA pixel: 2048x1536 takes 12,582,912 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(photoWidth * photoHeight * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, photoWidth, photoHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap upsideDown = Bitmap.createBitmap(photoWidth, photoHeight, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer starts at the buffer's position.
        pixels.rewind();
        upsideDown.copyPixelsFromBuffer(pixels);
        Matrix flip = new Matrix();
        flip.preScale(1f, -1f);
        // GL's first row is the bottom one, so the rows are mirrored vertically here.
        Bitmap bitmap = Bitmap.createBitmap(upsideDown, 0, 0, photoWidth, photoHeight, flip, false);
        // createBitmap with a non-identity matrix returns a new bitmap, so the upside-down one can
        // be freed.
        upsideDown.recycle();
        return bitmap;
    }

    private Uri save(Bitmap bitmap) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir gives null when external storage is unavailable.
        if (folder == null) {
            folder = context.getFilesDir();
        }
        File file = new File(folder, "makeup_" + System.currentTimeMillis() + ".jpg");
        folder.mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Log.e(TAG, "can't save the picture", e);
            return null;
        } finally {
            // The bitmap is recycled on both paths; callers must not use it after save.
            bitmap.recycle();
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void deliver(final PickCallback callback, final Uri uri) {
        // onDrawFrame runs on the GL thread, so the callback is posted to the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onImagePicked(uri);
            }
        });
    }

    /** The photo at path, shrunk by powers of two until its longest side is at most MAX_SIDE. */
    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // 4000x3000: 4000 > 2048, 4000/2 = 2000 fits, so sample size 2 gives about 2000x1500. An
        // unreadable file leaves it at 1, and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
