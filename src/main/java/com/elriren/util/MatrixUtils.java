package com.elriren.util;

import android.opengl.Matrix;

public class MatrixUtils {

    /**
     * Orthographic projection whose view reaches left, right, top and bottom units from the centre,
     * keeping z, so (1, 1, 1, 1) gives the identity that draws vertex coordinates as they are.
     */
    public static void buildProjection(int left, int right, int top, int bottom, float[] out) {
        // Left and bottom are negated so every argument is a distance. Near 1 and far -1 give a z
        // scale of -2 / (-1 - 1) = 1.
        Matrix.orthoM(out, 0, -left, right, -bottom, top, 1f, -1f);
    }
}
