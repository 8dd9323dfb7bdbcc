/*
 * Shows a banner inside a given layout as a toast. init must run before show: it finds the root
 * and message views and builds the animators. show slides the banner down 40dp while fading it in
 * over 800 ms. It stays for durationMs (3000 by default), then fades out over 800 ms, becomes
 * INVISIBLE and notifies the callback. While a message is up, further show calls are dropped, not
 * queued.
 */
package com.elriren.a1986.app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elriren.a1986.app.BaseAppliction;
import com.elriren.a1986.binary.mvvm.ui.base64.DensityUtils;
import com.elriren.ti.R;

public class ToastView {
    private TextView messageView;
    private LinearLayout rootView;
    private AnimatorSet showAnimator;
    private ObjectAnimator hideAnimator;
    private ToastCallback callback;
    /**
     * True from show until the hide animation ends or is cancelled; while true, show ignores new
     * messages.
     */
    private boolean showing = false;
    /**
     * Delay between the end of the slide-in and the start of the fade-out; the hide listener puts
     * it back to 3000 where it calls onHidden.
     */
    private int durationMs = 3000;

    public interface ToastCallback{
        void onHidden();
    }

    public void init(LinearLayout toastLayout){
        rootView = (LinearLayout) toastLayout.findViewById(R.id.root_toast);
        messageView = (TextView) toastLayout.findViewById(R.id.message);
        // Starts 40dp above the resting place, converted to pixels, and ends at 0, so the banner
        // slides down into place.
        ObjectAnimator translation = ObjectAnimator.ofFloat(rootView, "translationY",
                -DensityUtils.dipToPx(BaseAppliction.getContext(), 40), 0);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rootView, "alpha", 0, 1);
        showAnimator = new AnimatorSet();
        // with() runs the slide and the fade-in together under the 800 ms duration set below.
        showAnimator.play(translation).with(alpha);
        showAnimator.setDuration(800);
        showAnimator.addListener(new ToastViewAnimator());
        hideAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1, 0);
        hideAnimator.setDuration(800);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both the end and the cancel paths clear showing, so a cancelled fade-out does
                // not block later show calls.
                showing = false;
                rootView.setVisibility(View.INVISIBLE);
                if(callback != null){
                    callback.onHidden();
                    durationMs = 3000;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                showing = false;
                rootView.setVisibility(View.INVISIBLE);
                if(callback != null){
                    callback.onHidden();
                    durationMs = 3000;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private class ToastViewAnimator implements Animator.AnimatorListener{
        @Override
        public void onAnimationStart(Animator animation) {
            // Made visible at the start because the previous hide left it INVISIBLE.
            rootView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Removing first keeps at most one pending hide, whose delay is read from durationMs
            // at this moment.
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, durationMs);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Created when the object is built, so it posts to the Looper of the thread that constructs
     * the ToastView.
     */
    private Handler handler = new Handler();
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            rootView.clearAnimation();
            hideAnimator.start();
        }
    };


    public void show(String msg){
        if(!showing){
            showing = true;
            messageView.setText(msg);
            rootView.clearAnimation();
            showAnimator.start();
        }
    }

    public boolean isShowing(){
        return showing;
    }

    /**
     * Takes effect only if called before the slide-in ends, since that is when the delay is read.
     */
    public void setDurationMs(int durationMs){
        this.durationMs = durationMs;
    }

    public void setCallback(ToastCallback callback) {
        this.callback = callback;
    }
}
