package com.elriren.a1986.camera.ads.omoshiroilib.util;

import android.view.View;

/**
 * Small visual effects for views.
 */
public class ViewEffectUtils {
    private static final long HALF_PULSE_MS = 100;

    /** A press pulse: the view shrinks a little and grows back. */
    public static void applyClickEffect(final View view) {
        // Each half takes 100 ms, 200 ms in all; the view grows back only once the shrink has
        // ended.
        view.animate().scaleX(0.85f).scaleY(0.85f).setDuration(HALF_PULSE_MS)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        view.animate().scaleX(1f).scaleY(1f).setDuration(HALF_PULSE_MS);
                    }
                });
    }
}
