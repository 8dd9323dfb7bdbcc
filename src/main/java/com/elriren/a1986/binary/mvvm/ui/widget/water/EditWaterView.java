/*
 * Holds a photo in child 0 and stacks watermark views above it, each tagged with its WaterBean.
 * addWater swaps in the view for a bean's type, dragging moves non-theme watermarks and writes
 * their offset back into the bean, and a drop over the recycle bin removes the view and tells the
 * listener. onLayout anchors every watermark at the top-left of the rectangle the photo is
 * actually drawn in, and saveTo renders the view and crops it to that same rectangle. Child 0 must
 * stay the photo, because removeWater, clearWaters and onLayout all start at index 1.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.water;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.model.entity.personal.WaterBean;
import com.elriren.a1986.binary.mvvm.ui.base64.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The area over the photo where the chosen watermarks are placed: one watermark of each type,
 * dragged to its place (kept in the bean's locationX/Y), a theme over the whole photo. A watermark
 * dropped on the recycle bin goes.
 */
public class EditWaterView extends RelativeLayout {

    /**
     * Always child 0, since the constructor adds it before any watermark.
     */
    private final ImageView photoView;
    private View recycleBin;
    private OnWaterRemovedListener removedListener;
    /**
     * Raw screen point of the last touch event, shared by every dragged watermark; each event's
     * movement is measured from it.
     */
    private float lastX, lastY;

    public EditWaterView(Context context) {
        this(context, null);
    }

    public EditWaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditWaterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        photoView = new ImageView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(photoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPhoto(String path) {
        photoView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    /**
     * Lays the watermark over the photo, in place of the one of its type.
     */
    public void addWater(WaterBean bean) {
        // Removing first keeps at most one watermark of each type on the photo.
        removeWater(bean);
        WaterDisplayView water = new WaterDisplayView(getContext());
        water.setTag(bean);
        water.setData(bean);
        // A bean whose isTheme is "0" covers the whole photo and can't be dragged; any other gets
        // a 120dp square that starts at its saved offset and follows the finger.
        if (bean.getIsTheme().equals("0")) {
            addView(water, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            int size = DensityUtils.dpToPx(getContext(), 120f);
            // Offsets are translations from the frame corner where onLayout places the view, so a
            // saved location of (40, 60) puts the watermark 40px right of and 60px below the
            // photo's top-left.
            water.setTranslationX(bean.getLocationX());
            water.setTranslationY(bean.getLocationY());
            water.setOnTouchListener(dragListener);
            addView(water, new LayoutParams(size, size));
        }
    }

    /**
     * Takes the watermark of the bean's type off the photo.
     */
    public void removeWater(WaterBean bean) {
        // Walks down from the last child so removals don't shift the indexes still to visit, and
        // stops before index 0 so the photo is never compared; every child above it must carry a
        // WaterBean tag.
        for (int i = getChildCount() - 1; i > 0; i--) {
            if (((WaterBean) getChildAt(i).getTag()).getType().equals(bean.getType())) {
                removeViewAt(i);
            }
        }
    }

    public void clearWaters() {
        // Keeps child 0, the photo; with no watermarks the count to remove is 0 and nothing
        // changes.
        removeViews(1, getChildCount() - 1);
    }

    /**
     * The listener is called only when a drag ends over this bin.
     */
    public void setRecycleBin(View recycleBin, OnWaterRemovedListener removedListener) {
        this.recycleBin = recycleBin;
        this.removedListener = removedListener;
    }

    /**
     * Writes the photo with its watermarks, cut to the photo's frame, as a JPEG into dir; null if
     * it can't be written.
     */
    public File saveTo(File dir) {
        // Renders the view at its current size, with the watermarks and their translations
        // included.
        Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(whole));
        RectF frame = photoFrame();
        // Crops to the photo's frame so the bands around a fit-centred picture are left out; a
        // photo must be set first, because photoFrame reads its drawable.
        Bitmap photo = Bitmap.createBitmap(whole, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
        // The file is named after the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // A FileNotFoundException from opening the stream also lands here and gives null.
            return null;
        } finally {
            // The stream is closed whether or not the write succeeded.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private final OnTouchListener dragListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            WaterBean bean = (WaterBean) view.getTag();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // ACTION_DOWN has no case but still sets lastX/lastY below, so the first MOVE
                    // measures from the touch-down point; for example, a touch down at x=200 and a
                    // move to 215 shifts the watermark 15px right.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    // The bean keeps the offset so that addWater can put the watermark back in the
                    // same spot.
                    bean.setLocationX(view.getTranslationX());
                    bean.setLocationY(view.getTranslationY());
                    break;
                case MotionEvent.ACTION_UP:
                    // The lift point is tested in screen coordinates against the bin's rectangle
                    // on screen.
                    if (recycleBin != null && isOver(recycleBin, event.getRawX(), event.getRawY())) {
                        removeView(view);
                        removedListener.onWaterRemoved(bean);
                    }
                    break;
            }
            lastX = event.getRawX();
            lastY = event.getRawY();
            // Consuming every event keeps the whole gesture on this watermark through to
            // ACTION_UP.
            return true;
        }
    };

    private static boolean isOver(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Points on the left and top edges count as inside; points on the right and bottom edges
        // don't.
        return x >= location[0] && x < location[0] + view.getWidth() && y >= location[1] && y < location[1] + view.getHeight();
    }

    /**
     * The rectangle the photo is drawn in.
     */
    private RectF photoFrame() {
        // The drawable's bounds are its own size from (0,0), and the image matrix maps them into
        // the view. For example, a 1000x500 bitmap in a 1080x1920 view with FIT_CENTER scales by
        // min(1.08, 3.84)=1.08 to 1080x540, giving a frame from (0,690) to (1080,1230).
        RectF frame = new RectF(photoView.getDrawable().getBounds());
        photoView.getImageMatrix().mapRect(frame);
        return frame;
    }

    /**
     * Lays the watermarks from the corner of the photo's frame and a theme over that frame, so
     * that they are on the saved picture.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Until a photo is set there is no frame, so the children keep the layout that super gave
        // them.
        if (photoView.getDrawable() == null) {
            return;
        }
        RectF frame = photoFrame();
        for (int i = 1; i < getChildCount(); i++) {
            View water = getChildAt(i);
            if (((WaterBean) water.getTag()).getIsTheme().equals("0")) {
                // Theme watermarks are measured again to exactly the frame size, in place of the
                // full-view size they were added with.
                water.measure(MeasureSpec.makeMeasureSpec((int) frame.width(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int) frame.height(), MeasureSpec.EXACTLY));
            }
            // Every watermark is laid out from the frame's top-left, and dragged ones are then
            // moved from there by their translation.
            water.layout((int) frame.left, (int) frame.top,
                    (int) frame.left + water.getMeasuredWidth(), (int) frame.top + water.getMeasuredHeight());
        }
    }

    public interface OnWaterRemovedListener {
        void onWaterRemoved(WaterBean bean);
    }
}
