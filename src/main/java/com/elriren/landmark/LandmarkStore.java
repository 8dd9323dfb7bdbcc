package com.elriren.landmark;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * The landmark set shared by the face-slimming data: one list for the whole app, filled and
 * read through getLandmarks().
 */
public class LandmarkStore {
    private static final ArrayList<PointF> LANDMARKS = new ArrayList<>();

    public static ArrayList<PointF> getLandmarks() {
        // Every caller gets the same list; ArrayList has no locking of its own.
        return LANDMARKS;
    }
}
