/*
 * A RelativeLayout that inflates the camera preview layout and turns touches into camera
 * callbacks. Lifting a single finger requests focus, and two-finger moves compare the finger
 * spacing with the previous reading to request zoom in or out. As a MainMonitor, it plays the
 * focus and capture animations over the preview. It also forwards pause and resume to the
 * preview's empty view and exposes the GL surface. The context must be an Activity, and touches
 * are consumed but ignored until setOnMainListener supplies a listener.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.elriren.a1986.binary.mvvm.ui.base64.DensityUtils;
import com.elriren.a1986.binding.MainViewBinding;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.MainListener;
import com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces.MainMonitor;
import com.elriren.a1986.camera.view.NoClickableView;
import com.elriren.ti.R;

/**
 * 自定义view（主页相机界面）
 */

public class MainView extends RelativeLayout implements MainMonitor {
    private Context context;
    private MainViewBinding binding;
    private MainListener mainListener;
    /**
     * Finger spacing in pixels from the previous pinch event; it is reset when a second pointer
     * goes down and replaced after every move.
     */
    private float oldDist = 1.f;
    /**
     * Minimum spacing change in pixels between consecutive move events before one zoom step fires.
     */
    private float pinchThreshold = 10.0f;

    public MainView(Context context) {
        this(context, null);
    }

    public MainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Casts the context to Activity for its inflater, so a non-Activity context throws
        // ClassCastException; the inflated layout is attached to this view.
        binding = MainViewBinding.inflate(((Activity) context).getLayoutInflater(), this, true);
        this.context = context;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            // 处理单点触摸
            if (event.getAction() == MotionEvent.ACTION_UP && mainListener != null) {
                // Only the release triggers focus, so the focus point is where the finger lifts;
                // down and move events are ignored.
                mainListener.launcherCameraFocus(event);
            }
        } else {
            // 处理多点的触摸
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // 多点触摸
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Takes a fresh baseline when a second finger lands, so the first move is
                    // compared with the starting spacing rather than an old gesture's value.
                    oldDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    // With pinchThreshold 10, a baseline of 200 fires zoom in above 210 and zoom
                    // out below 190; anything between does nothing.
                    if (newDist > oldDist + pinchThreshold) {
                        if (mainListener != null) {
                            mainListener.launcherCameraZoom(true);
                        }
                    } else if (newDist < oldDist - pinchThreshold) {
                        if (mainListener != null) {
                            mainListener.launcherCameraZoom(false);
                        }
                    }
                    // The baseline follows every reading, even when no zoom fired, so each step
                    // compares only with the previous event; a pinch changing under 10 pixels per
                    // event never zooms.
                    oldDist = newDist;
                    break;
            }
        }
        // Consumes every event, including the initial down, which keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Straight-line distance between the first two pointers; for example, (0,0) and (30,40) give
     * 50. Any further pointers are ignored.
     */
    private float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Forwards the host's lifecycle to the preview view; pair it with onResume.
     */
    public void onPause() {
        binding.cameraEmptyView.onPause();
    }

    public void onResume() {
        binding.cameraEmptyView.onResume();
    }

    public void setOnMainListener(MainListener mainListener) {
        this.mainListener = mainListener;
    }

    @Override
    public void launcherFocusAnim(MotionEvent event) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.focusAnimView.getLayoutParams();
        // Shifts the indicator up and left of the touch by 50 dp as converted by DensityUtils;
        // with a 100 px offset, a tap at (300,400) gives margins 200 and 300.
        layoutParams.leftMargin = (int) (event.getX() - DensityUtils.dp2px(context, 50.0F));
        layoutParams.topMargin = (int) (event.getY() - DensityUtils.dp2px(context, 50.0F));
        binding.focusAnimView.setLayoutParams(layoutParams);
        // Stops any running focus animation so a quick second tap restarts it instead of
        // overlapping.
        binding.focusAnimView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_camera_focus);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the indicator once the animation finishes so it does not stay on the
                // preview.
                binding.focusAnimView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Visibility is restored before starting, because the previous run's end callback left the
        // view GONE.
        binding.focusAnimView.setVisibility(VISIBLE);
        binding.focusAnimView.startAnimation(animation);
    }

    @Override
    public void initClickState(NoClickableView showCameraView) {
        // Hands the caller's view together with this layout's own showCameraView to the empty
        // view.
        binding.cameraEmptyView.initClickState(showCameraView, binding.showCameraView);
    }

    @Override
    public void takePicAnim() {
        binding.captureView.setVisibility(VISIBLE);
        binding.captureView.startAnimation();

    }

    public GLSurfaceView getGLSurfaceView() {
        return binding.surfaceView;
    }

    public void switchCameraAnim() {
        // The null check makes the call a no-op if the binding lacks this view.
        if (binding.cameraEmptyView != null) {
            binding.cameraEmptyView.switchCamera();
        }
    }
}
