package com.elriren.face;

/**
 * Builds the vertex lists that face filters draw, from coordinates that hold all x values in [0]
 * and all y values in [1]. Region meshes are four corners for a triangle strip, each an affine
 * combination of the points, so vertex and texture coordinates of the same points stay aligned.
 */
public class FaceMeshUtils {
    private static final float BEARD_SCALE = 1.1f;
    private static final float BLUSHER_SCALE = 1.2f;

    /** x0, y0, x1, y1, ... */
    public static float[] flatten(float[][] coords) {
        // Precondition: coords[1] is at least as long as coords[0]. Example: {{1, 2}, {3, 4}}
        // gives {1, 3, 2, 4}.
        float[] flat = new float[coords[0].length * 2];
        for (int i = 0; i < coords[0].length; i++) {
            flat[2 * i] = coords[0][i];
            flat[2 * i + 1] = coords[1][i];
        }
        return flat;
    }

    /**
     * Mode 0: the points (four corners) grown about their centre by weights[0]. Mode 1: corner k is
     * the sum over the n points of weights[k * n + j] times point j, with each row of weights
     * adding up to 1.
     */
    public static float[] buildDynamicMesh(float[][] coords, float[] weights, int mode) {
        // Any mode other than 0 takes the weighted path.
        return mode == 0 ? expand(coords, weights[0]) : combine(coords, weights);
    }

    public static float[] buildBeardMesh(float[][] coords) {
        return expand(coords, BEARD_SCALE);
    }

    public static float[] buildLeftBlusherMesh(float[][] coords) {
        return expand(coords, BLUSHER_SCALE);
    }

    public static float[] buildRightBlusherMesh(float[][] coords) {
        return expand(coords, BLUSHER_SCALE);
    }

    private static float[] expand(float[][] coords, float scale) {
        int n = coords[0].length;
        float cx = 0f;
        float cy = 0f;
        for (int i = 0; i < n; i++) {
            // The centre is the mean of the points; with no points the loops do nothing and the
            // mesh is empty.
            cx += coords[0][i] / n;
            cy += coords[1][i] / n;
        }
        float[] mesh = flatten(coords);
        for (int i = 0; i < n; i++) {
            // Example: x values of 0 and 2 have centre 1, and scale 1.1 moves them to -0.1 and
            // 2.1.
            mesh[2 * i] = cx + (mesh[2 * i] - cx) * scale;
            mesh[2 * i + 1] = cy + (mesh[2 * i + 1] - cy) * scale;
        }
        return mesh;
    }

    private static float[] combine(float[][] coords, float[] weights) {
        int n = coords[0].length;
        // Integer division: n = 4 with 16 weights gives 4 corners, and surplus weights past the
        // last full row are dropped. n = 0 throws ArithmeticException.
        float[] mesh = new float[2 * (weights.length / n)];
        for (int k = 0; k < mesh.length / 2; k++) {
            for (int j = 0; j < n; j++) {
                mesh[2 * k] += weights[k * n + j] * coords[0][j];
                mesh[2 * k + 1] += weights[k * n + j] * coords[1][j];
            }
        }
        return mesh;
    }
}
