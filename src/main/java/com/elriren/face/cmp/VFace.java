/*
 * Wraps a native face library and an NCNN SqueezeNet classifier. The constructor picks an app
 * storage folder and copies the detection and recognition model files into it from assets when
 * they are absent. It then loads the SqueezeNet param, model and label bytes into memory, and
 * after that passes the folder to FaceModelInit, so the copies are made before native setup.
 * detectFaces and compareFaces turn bitmaps into raw pixel bytes plus width and height, and hand
 * them to the native calls.
 */
package com.elriren.face.cmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.tencent.squeezencnn.SqueezeNcnn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class VFace {
    static { System.loadLibrary("Face"); }
    public native boolean FaceModelInit(String modelPath);
    public native boolean FaceModelUnInit();
    public native int[] FaceDetect(byte[] image, int width, int height, int scale);
    public native double FaceRecognize(byte[] imageA, int widthA, int heightA,
                                       byte[] imageB, int widthB, int heightB);

    /**
     * Always ends in "facem/", so copyAsset appends asset names to it directly.
     */
    private String modelDir;
    private Context context;
    private SqueezeNcnn squeezeNcnn = new SqueezeNcnn();

    public VFace(Context context) {
        this.context = context;
        modelDir = initModelDir();

        // An IOException skips the remaining copies and the SqueezeNet load. The exception is only
        // printed, and FaceModelInit still runs afterwards.
        try {
            copyAsset("det1.bin");
            copyAsset("det2.bin");
            copyAsset("det3.bin");
            copyAsset("det1.param");
            copyAsset("det2.param");
            copyAsset("det3.param");
            copyAsset("recognition.bin");
            copyAsset("recognition.param");
            initSqueezeNet();
        } catch (IOException e) {
            e.printStackTrace();
        }

        FaceModelInit(modelDir);
    }

    private void initSqueezeNet() throws IOException {
        // Each asset is read into a byte array sized by available(). The three arrays go to
        // SqueezeNcnn.Init in the order param, model, words.
        InputStream paramInputStream = context.getAssets().open("squeezenet_v1.1.param.bin");
        byte[] param = new byte[paramInputStream.available()];
        paramInputStream.read(param);
        paramInputStream.close();

        InputStream modelInputStream = context.getAssets().open("squeezenet_v1.1.bin");
        byte[] model = new byte[modelInputStream.available()];
        modelInputStream.read(model);
        modelInputStream.close();

        //加载分类的结果
        InputStream wordsInputStream = context.getAssets().open("synset_words.txt");
        byte[] words = new byte[wordsInputStream.available()];
        wordsInputStream.read(words);
        wordsInputStream.close();

        squeezeNcnn.Init(param, model, words);
    }

    /**
     * 获取 SqueezeNcnn 实例
     */
    public SqueezeNcnn getSqueezeNcnn() {
        return squeezeNcnn;
    }

    /**
     * 初始化模型文件文件夹
     */
    private String initModelDir() {
        // When no app folder is returned, the public external storage root is used instead, giving
        // a path such as <root>/facem/.
        File storageDir = getStorageDir();
        String modelDir;
        if (storageDir != null) {
            modelDir = storageDir.getAbsolutePath() + File.separator + "facem/";
        } else {
            modelDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "facem/";
        }

        File faceModelFolder = new File(modelDir);
        if (!faceModelFolder.exists()) {
            // mkdir creates only the last level, so the parent folder must already exist.
            faceModelFolder.mkdir();
        }

        return modelDir;
    }

    /**
     * 获取存储文件
     */
    private File getStorageDir() {
        File appStorageDir = null;
        // Above KitKat the app's external files folder is used. At KitKat or below it is used only
        // when external storage is mounted; otherwise the internal files folder is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            appStorageDir = context.getApplicationContext().getExternalFilesDir(null);
        } else if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            appStorageDir = context.getExternalFilesDir(null);
        } else {
            appStorageDir = context.getFilesDir();
        }
        return appStorageDir;
    }

    private void copyAsset(String assetFileName) throws IOException {
        String modelFilePath = modelDir + assetFileName;
        File modelFile = new File(modelFilePath);
        // Existing files are never overwritten; a copy that fails is deleted, so the next run
        // copies it again.
        if (!modelFile.exists()) {
            OutputStream output = new FileOutputStream(modelDir + assetFileName);
            InputStream input = null;
            boolean copied = false;
            try {
                input = context.getAssets().open(assetFileName);
                byte[] buffer = new byte[1024];
                int length = input.read(buffer);
                // read returns -1 at the end of the stream, which ends the loop. Data moves in
                // 1024-byte chunks, so a 2500-byte asset takes three writes: 1024, 1024 and 452
                // bytes.
                while (length > 0) {
                    output.write(buffer, 0, length);
                    length = input.read(buffer);
                }

                output.flush();
                copied = true;
            } finally {
                if (input != null) {
                    input.close();
                }
                output.close();
                if (!copied) {
                    modelFile.delete();
                }
            }
        }
    }

    /**
     * 检测人脸
     */
    public int[] detectFaces(Bitmap bitmap) {
        if(bitmap == null) return null;
        // A null bitmap returns null instead of an array. Otherwise the pixels go to the detector
        // with a fixed scale argument of 4.
        return FaceDetect(toBytes(bitmap), bitmap.getWidth(), bitmap.getHeight(), 4);
    }

    /**
     * 返回两张不同人脸的相似度
     */
    public double compareFaces(Bitmap faceA, Bitmap faceB) {
        byte[] imageA = toBytes(faceA);
        byte[] imageB = toBytes(faceB);
        // There is no null check here, unlike detectFaces, so both bitmaps must be non-null.
        return FaceRecognize(imageA, faceA.getWidth(), faceA.getHeight(),
                imageB, faceB.getWidth(), faceB.getHeight());
    }

    public static byte[] toBytes(Bitmap bitmap) {
        // The buffer holds getByteCount() bytes; for example, 640x480 at 4 bytes per pixel gives
        // 1,228,800. Pixels are copied in the bitmap's own format, with no conversion.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }
}
