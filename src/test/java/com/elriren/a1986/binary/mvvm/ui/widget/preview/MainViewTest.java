/*
 * Inflates the camera screen's FirstActivityBinding into a bare FragmentActivity and drives
 * binding.mainView directly. The lock is observed through rootView.onInterceptTouchEvent on one
 * reused down event: true means the root swallows touches. The looper is advanced 500 ms after
 * each animation so its end callbacks run.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.elriren.a1986.binding.FirstActivityBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The camera screen's MainView: its cover locks the whole screen while the preview is away, and
 * its capture view flashes once per picture.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewTest {
    private FirstActivityBinding binding;
    /**
     * Built once per test instance at (10, 10); the same object is passed to every intercept
     * check.
     */
    private final MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);

    @Before
    public void showCameraScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        binding = FirstActivityBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
    }

    @Test
    public void screenStaysLockedWhileThePreviewIsCovered() {
        // initClickState must come first to hand mainView the root whose touches it blocks;
        // straight after it the screen is locked.
        binding.mainView.initClickState(binding.rootView);
        assertTrue(binding.rootView.onInterceptTouchEvent(down));

        // onResume starts the uncovering, and 500 ms later the root lets touches through.
        binding.mainView.onResume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(binding.rootView.onInterceptTouchEvent(down));

        // Switching camera locks at once and unlocks after the same 500 ms.
        binding.mainView.switchCameraAnim();
        assertTrue(binding.rootView.onInterceptTouchEvent(down));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(binding.rootView.onInterceptTouchEvent(down));
    }

    @Test
    public void takingAPictureFlashesTheCaptureView() {
        View capture = binding.getRoot().findViewById(com.elriren.ti.R.id.capture);
        // capture is visible as soon as takePicAnim returns and gone after 500 ms.
        binding.mainView.takePicAnim();
        assertEquals(View.VISIBLE, capture.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, capture.getVisibility());
    }
}
