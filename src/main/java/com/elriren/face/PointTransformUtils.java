package com.elriren.face;

import android.graphics.PointF;

/**
 * Turns landmark points, in pixels of a width x height image with y running down, into GL
 * coordinates. Each result holds all x values in [0] and all y values in [1].
 */
public class PointTransformUtils {

    /** Vertex coordinates: -1..1 with y running up, so the image's top row is at 1. */
    public static float[][] toCubeCoords(PointF[] points, int width, int height) {
        float[][] coords = new float[2][points.length];
        for (int i = 0; i < points.length; i++) {
            // Example: width 100 and x 25 give -0.5; height 100 and y 25 give 0.5. A width or
            // height of 0 gives infinite or NaN values, not an exception.
            coords[0][i] = 2f * points[i].x / width - 1f;
            coords[1][i] = 1f - 2f * points[i].y / height;
        }
        return coords;
    }

    /** Texture coordinates of a bitmap as uploaded, whose first row is at 0. */
    public static float[][] toTextureCoords(PointF[] points, int width, int height) {
        float[][] coords = new float[2][points.length];
        for (int i = 0; i < points.length; i++) {
            coords[0][i] = points[i].x / width;
            coords[1][i] = points[i].y / height;
        }
        return coords;
    }

    /** Texture coordinates of a drawn frame, whose top row is at 1. */
    public static float[][] toFlippedTextureCoords(PointF[] points, int width, int height) {
        float[][] coords = toTextureCoords(points, width, height);
        for (int i = 0; i < points.length; i++) {
            // Example: y 25 of height 100 is 0.25 as uploaded and 0.75 here.
            coords[1][i] = 1f - coords[1][i];
        }
        return coords;
    }
}
