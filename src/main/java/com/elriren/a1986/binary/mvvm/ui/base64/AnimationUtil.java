/*
 * Runs short property animations on a View: two scale pulses that grow both axes together and
 * settle back to the original size, a one-second fade to transparent that leaves the view hidden,
 * and a stop helper. Each entry point ignores a null view and clears any view animation first, so
 * callers need no null check.
 */
package com.elriren.a1986.binary.mvvm.ui.base64;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {
    /**
     * 大尺度脉冲
     */
    public static void pulseLarge(View view) {
        if (view != null) {
            view.clearAnimation();

            // Both axes run 1.0 → 1.1 → 1.0 over the shared 500 ms, so the view swells by ten
            // percent at the midpoint and ends at its original size.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.f, 1.1f, 1.f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.f, 1.1f, 1.f);
            AnimatorSet set = new AnimatorSet();
            set.play(animatorX).with(animatorY);
            set.setDuration(500);
            set.start();
        }
    }


    /**
     * 小尺度脉冲
     */
    public static void pulseSmall(View view) {
        if (view != null) {
            view.clearAnimation();

            // Same shape as pulseLarge but peaking at 1.03, a three percent swell.
            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.f, 1.03f, 1.f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.f, 1.03f, 1.f);
            AnimatorSet set = new AnimatorSet();
            set.play(animatorX).with(animatorY);
            set.setDuration(500);
            set.start();
        }
    }

    /**
     * 渐变动画（渐变消失）
     */
    public static void fadeOut(final View view) {
        if (view != null) {
            view.clearAnimation();

            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1.f, 0.f);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // Forcing VISIBLE at start lets a view that was hidden still play the fade.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // End and cancel both hide the view, so an interrupted fade never leaves it
                    // visible at partial alpha; INVISIBLE keeps its layout space.
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.setDuration(1000);
            animator.start();
        }
    }

    /**
     * 停止动画
     */
    public static void stopAnimation(View view) {
        if (view != null) {
            view.clearAnimation();
        }
    }
}
