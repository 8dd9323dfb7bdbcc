/*
 * Builds AnimationLayout views from Robolectric attribute sets and checks the starting state and
 * the end state after animating. attached makes a fresh activity per layout, sets the layout as
 * content and idles the looper, so size and attributes are in place before any assertion. Fade
 * layouts are checked through alpha, slide layouts through translationY.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.animation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.AttributeSet;

import com.elriren.ti.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The camera's AnimationLayout reads the AnimationView attributes anim_type, gravity, offset,
 * run_duration and visibility.
 */
@RunWith(RobolectricTestRunner.class)
public class AnimationLayoutTest {

    /** A layout built from the attributes and attached to an activity. */
    private static AnimationLayout attached(AttributeSet attrs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimationLayout layout = new AnimationLayout(activity, attrs);
        // The layout reads its attributes when built and applies them once it is attached.
        activity.setContentView(layout);
        // Idling runs the layout pass, so getHeight is non-zero by the time the slide test reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    @Test
    public void hiddenFadeLayoutStartsAtItsOffsetAndFadesInForItsDuration() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.anim_type, "alpha")
                .addAttribute(R.attr.offset, "0.25")
                .addAttribute(R.attr.run_duration, "100")
                .addAttribute(R.attr.visibility, "false")
                .build();
        AnimationLayout layout = attached(attrs);
        // Hidden with offset 0.25, the alpha starts at 0.25 rather than 0.
        assertEquals(0.25f, layout.getAlpha(), 0f);

        layout.start();
        // 150 ms is past the run_duration of 100, so the fade has ended and alpha is exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(1f, layout.getAlpha(), 0f);
    }

    @Test
    public void setVisibilityShowsAndHidesASlideLayoutByItsOwnOffset() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.anim_type, "translation")
                .addAttribute(R.attr.gravity, "bottom")
                .addAttribute(R.attr.offset, "0.5")
                .addAttribute(R.attr.visibility, "false")
                .build();
        AnimationLayout layout = attached(attrs);
        // Offset 0.5 with bottom gravity puts the hidden layout half its height down; a 400 px
        // layout would start at translationY 200.
        float half = layout.getHeight() * 0.5f;
        assertEquals(half, layout.getTranslationY(), 0f);

        // No run_duration is set, so one idle must finish the slide each way.
        layout.setVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, layout.getTranslationY(), 0f);

        layout.setVisibility(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(half, layout.getTranslationY(), 0f);
    }
}
