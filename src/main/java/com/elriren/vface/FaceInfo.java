/*
 * Holds one detected face: its bounding rectangle, its 106 landmark points, and a mouth-open test.
 */
package com.elriren.vface;

import android.graphics.PointF;
import android.graphics.RectF;

public class FaceInfo
{
	private RectF rect;		//人脸矩形
	private PointF[] landmarks;	//关键点
	private boolean mouthOpen;


	public FaceInfo()
	{
		super();
		mouthOpen = false;
		rect = new RectF();
		// Starts as 106 null entries, so isMouthOpen throws until setLandmarks supplies real
		// points.
		landmarks = new PointF[106];
	}

	public void setRect(RectF rect) {
		this.rect=rect;
	}

	public void setLandmarks(PointF[] landmarks) {
		this.landmarks=landmarks;
	}

	public void setMouthOpen(boolean mouthOpen) {
		this.mouthOpen=mouthOpen;
	}

	public RectF getRect() {
		return rect;
	}

	public PointF[] getLandmarks() {
		return landmarks;
	}

	public boolean isMouthOpen()
	{
		// Worked from the landmarks, not the stored flag: each of three point pairs must differ by
		// more than 5 in y, e.g. 120 - 112 = 8.
		return landmarks[97].y-landmarks[103].y > 5.0f
				&& landmarks[98].y-landmarks[102].y > 5.0f
				&& landmarks[99].y-landmarks[101].y > 5.0f;
	}
}
