package com.elriren.a1986.binary.mvvm.ui.widget.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elriren.a1986.camera.view.NoClickableView;

/**
 * Cover over the camera preview while the camera is stopped or switching. While it shows, the
 * camera screen is locked against clicks; it fades out once the preview is back.
 */
public class CameraEmptyView extends View {
    private static final int FADE_MS = 300;

    /**
     * Both are null until initClickState. Until then nothing is locked, and the fade is posted on
     * this view.
     */
    private NoClickableView clickView;
    private RelativeLayout cameraView;

    public CameraEmptyView(Context context) {
        this(context, null);
    }

    public CameraEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the screen to lock and the preview to cover; the screen stays locked until the first
     * onResume.
     */
    public void initClickState(NoClickableView clickView, RelativeLayout cameraView) {
        this.clickView = clickView;
        this.cameraView = cameraView;
        // The view starts covered with the screen locked, and stays so until the first onResume.
        cover();
    }

    public void onPause() {
        cover();
    }

    public void onResume() {
        uncover();
    }

    /** Hides the preview while the camera changes sides, then shows it again. */
    public void switchCamera() {
        // cover runs at once, while uncover only posts the fade, so the cover is up before the
        // fade begins.
        cover();
        uncover();
    }

    private void cover() {
        // Cancelling drops a running fade's end action, so an old fade cannot hide the view and
        // unlock the screen after this cover.
        animate().cancel();
        // A cancelled fade may have left alpha anywhere between 1 and 0.
        setAlpha(1f);
        setVisibility(VISIBLE);
        if (clickView != null) {
            clickView.setLocked(true);
        }
    }

    /** Fades out after the preview's next layout, then unlocks the screen. */
    private void uncover() {
        Runnable fade = new Runnable() {
            @Override
            public void run() {
                animate().alpha(0f).setDuration(FADE_MS).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                        if (clickView != null) {
                            clickView.setLocked(false);
                        }
                    }
                });
            }
        };
        if (cameraView != null) {
            // Posted to the preview, so the fade starts only after the work already queued on it.
            cameraView.post(fade);
        } else {
            post(fade);
        }
    }
}
