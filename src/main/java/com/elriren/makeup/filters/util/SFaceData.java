/*
 * Turns face landmark positions in pixels into texture coordinates, then picks a fixed subset of
 * them. getSFaceTextureCoord(Context, int) stores the context in a static field, measures a
 * drawable resource into the static bitmapWidth and bitmapHeight, divides each LandmarkStore point
 * by that size, and reorders the result. The static fields are shared by every caller, so
 * appContext must be set before getBitmapSize runs, and each call overwrites the measured size.
 */
package com.elriren.makeup.filters.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.Log;

import com.elriren.landmark.LandmarkStore;

import java.lang.reflect.Array;
import java.util.ArrayList;

public class SFaceData {

    /**
     * Must be set before getBitmapSize runs, because that method reads the resources through it.
     */
    private static Context appContext;
    /**
     * Pixel size of the last resource measured by getBitmapSize; static, so shared by all callers.
     */
    private static int bitmapWidth;
    private static int bitmapHeight;


    public static float[] getSFaceTextureCoord(Context context, int resourceId) {
        appContext = context;
        getBitmapSize(resourceId);
        // Measuring first matters: the normalisation below divides by the size just read, and the
        // angle passed is always 0.
        return getSFaceTextureCoord(getAllTextureCoordChanged(LandmarkStore.getLandmarks(), bitmapWidth, bitmapHeight, 0));
    }

    /**
     * @return 覆盖变形脸
     */
    public static float[][] getAllTextureCoordChanged(ArrayList<PointF> list,
                                                      int photoWidth, int photoHeight, int angle) {
        float[] xs = new float[list.size()];
        float[] ys = new float[list.size()];
        int[] size = {2, 2}; // 指定数组的大小
        // Both rows of this 2x2 array are replaced below, so their starting length of 2 is never
        // used.
        float[][] coords = (float[][]) Array.newInstance(float.class, size); // 创建指定大小的数组
        // An empty list (no face) gives null, which getSFaceTextureCoord returns as it is.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                float x = list.get(i).x;
                float y = list.get(i).y;

                // Float division gives a fraction of the image, so x = 360 in a 720-wide image
                // becomes 0.5; a width of 0 yields Infinity or NaN, not an exception.
                xs[i] = x / photoWidth;
                ys[i] = y / photoHeight;
            }

            // Row 0 holds every x and row 1 every y, and the same index in both rows is the same
            // landmark.
            coords[0] = xs;
            coords[1] = ys;
        } else {
            return null;
        }
        return coords;
    }


    /**
     * @return 转变形脸坐标，和Vface点对齐
     */
    public static float[] getSFaceTextureCoord(float[][] R_Point) {
        // The largest index read below is 93, so each row needs at least 94 entries or the array
        // access throws.
        if (R_Point == null || R_Point.length == 0) {
            return null;
        } else {
            // Builds 25 pairs in a fixed order that callers index by position; each pair is the x
            // and the y of one landmark.
            return new float[]{R_Point[0][77], R_Point[1][77],// 0左眉内侧
                    R_Point[0][74], R_Point[1][74],// 1右眉内侧
                    R_Point[0][41], R_Point[1][41],// 2左眉头
                    R_Point[0][34], R_Point[1][34],// 3右眉头
                    R_Point[0][46], R_Point[1][46],// 4左眉梢
                    R_Point[0][45], R_Point[1][45],// 5右眉梢
                    R_Point[0][90], R_Point[1][90],// 6左上12点
                    R_Point[0][84], R_Point[1][84],// 7右上10点
                    R_Point[0][87], R_Point[1][87],// 8左上2点
                    R_Point[0][93], R_Point[1][93],// 9右上4点
                    R_Point[0][16], R_Point[1][16],// 10左眼下眼睑
                    R_Point[0][30], R_Point[1][30],// 11右眼下眼睑
                    R_Point[0][2], R_Point[1][2],// 12左颧骨
                    R_Point[0][28], R_Point[1][28],// 13右颧骨
                    R_Point[0][4], R_Point[1][4],// 14左下颌骨
                    R_Point[0][26], R_Point[1][26],// 15右下颌骨
                    R_Point[0][6], R_Point[1][6],// 16左下颌骨
                    R_Point[0][22], R_Point[1][22],// 17右下颌骨
                    R_Point[0][10], R_Point[1][10],// 18鼻子左翼
                    R_Point[0][21], R_Point[1][21],// 19鼻子右翼
                    R_Point[0][11], R_Point[1][11],// 20人中左
                    R_Point[0][20], R_Point[1][20],// 21人中右
                    R_Point[0][12], R_Point[1][12],// 22左嘴角
                    R_Point[0][18], R_Point[1][18],// 23右嘴角
                    R_Point[0][14], R_Point[1][14],// 24下唇中下方

            };

        }
    }


    public static void getBitmapSize(int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeResource only fills outWidth and outHeight and allocates
        // no pixels; on a decode failure the two fields are -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(appContext.getResources(), id, options);
        bitmapWidth = options.outWidth;
        bitmapHeight = options.outHeight;
        Log.i("msg", "photo_height:" + bitmapHeight + " --- photo_width:" + bitmapWidth);
    }

}
