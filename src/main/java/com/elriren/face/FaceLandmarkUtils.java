package com.elriren.face;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Picks landmark points of one face from the 106-point layout: 0-32 the jaw line from the
 * image's left to its right (16 the chin), 33-37 and 64-67 the left brow, 38-42 and 68-71 the
 * right brow, 73/76 below the eyes, 82/83 the nose wings, 84-95 the outer lips and 96-103 the
 * inner lips. "Left" is the image's left. The region getters give four corners in strip order:
 * lower left, lower right, upper left, upper right. A null list (no face) gives null.
 */
public class FaceLandmarkUtils {
    /**
     * Corners in strip order: jaw points 13 and 19 below, the nose wings 82 and 83 above.
     */
    private static final int[] BEARD = {13, 19, 82, 83};
    private static final int[] LEFT_BLUSHER = {5, 82, 2, 73};
    private static final int[] RIGHT_BLUSHER = {83, 27, 76, 30};
    /**
     * Brow points 64 and 67 are the lower corners, 33 and 37 the upper ones.
     */
    private static final int[] LEFT_BROW = {64, 67, 33, 37};
    private static final int[] RIGHT_BROW = {68, 71, 38, 42};
    /** Triangle strips over the upper lip, the lower lip and the closed mouth. */
    private static final int[] UPPER_LIP = {84, 85, 96, 86, 97, 87, 98, 88, 99, 89, 100, 90};
    /**
     * Starts and ends at 84 and 90 like the upper lip, so the two strips meet at the mouth
     * corners.
     */
    private static final int[] LOWER_LIP = {84, 95, 96, 94, 103, 93, 102, 92, 101, 91, 100, 90};
    /**
     * Pairs each upper outer point with the lower outer point below it, leaving no gap between the
     * lips.
     */
    private static final int[] CLOSED_LIPS = {84, 85, 95, 86, 94, 87, 93, 88, 92, 89, 91, 90};
    /** The middle of the upper and of the lower inner lip, whose distance tells an open mouth. */
    private static final int[] MOUTH = {98, 102};

    /**
     * Every index must be below the list's size, or get throws IndexOutOfBoundsException. The
     * returned points are the list's own PointF objects, so changing one changes the landmarks.
     */
    public static PointF[] selectPoints(ArrayList<PointF> landmarks, int[] indices) {
        if (landmarks == null) {
            return null;
        }
        PointF[] points = new PointF[indices.length];
        for (int i = 0; i < indices.length; i++) {
            points[i] = landmarks.get(indices[i]);
        }
        return points;
    }

    public static PointF[] getBeardPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, BEARD);
    }

    public static PointF[] getLeftBlusherPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, LEFT_BLUSHER);
    }

    public static PointF[] getRightBlusherPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, RIGHT_BLUSHER);
    }

    public static PointF[] getLeftBrowPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, LEFT_BROW);
    }

    public static PointF[] getRightBrowPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, RIGHT_BROW);
    }

    public static PointF[] getMouthPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, MOUTH);
    }

    public static PointF[] getUpperLipPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, UPPER_LIP);
    }

    public static PointF[] getLowerLipPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, LOWER_LIP);
    }

    public static PointF[] getClosedLipsPoints(ArrayList<PointF> landmarks) {
        return selectPoints(landmarks, CLOSED_LIPS);
    }
}
