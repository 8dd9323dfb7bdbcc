package com.elriren.vface;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Maps faces found on a camera frame that was turned before detection back onto the frame.
 */
class FrameFaceDetector {

    /**
     * @param width   the frame's width before turning
     * @param height  the frame's height before turning
     * @param rot     how the frame was turned: 1 by 90 degrees clockwise, 2 by 180, 3 by 90
     *                anticlockwise, else not at all
     * @param flipped whether the frame is mirrored left to right as well
     */
    static FaceInfo[] mapToFrame(FaceInfo[] faces, int width, int height, int rot, boolean flipped) {
        // faces must not be null. Each face's rectangle and landmarks are replaced in place, and
        // the same array is returned.
        for (FaceInfo face : faces) {
            RectF rect = face.getRect();
            PointF a = map(new PointF(rect.left, rect.top), width, height, rot, flipped);
            PointF b = map(new PointF(rect.right, rect.bottom), width, height, rot, flipped);
            RectF mapped = new RectF(a.x, a.y, b.x, b.y);
            // Turning or mirroring can swap which corner is top-left, so sort restores left <=
            // right and top <= bottom.
            mapped.sort();
            face.setRect(mapped);
            PointF[] landmarks = face.getLandmarks();
            for (int i = 0; i < landmarks.length; i++) {
                landmarks[i] = map(landmarks[i], width, height, rot, flipped);
            }
        }
        return faces;
    }

    private static PointF map(PointF p, int width, int height, int rot, boolean flipped) {
        PointF frame;
        switch (rot) {
            case 1:
                // With height 480, a point at (100, 50) on the turned frame maps back to (50,
                // 380).
                frame = new PointF(p.y, height - p.x);
                break;
            case 2:
                frame = new PointF(width - p.x, height - p.y);
                break;
            case 3:
                frame = new PointF(width - p.y, p.x);
                break;
            default:
                frame = new PointF(p.x, p.y);
                break;
        }
        if (flipped) {
            // The mirror is applied after the turn, about the frame's unturned width.
            frame.x = width - frame.x;
        }
        return frame;
    }
}
