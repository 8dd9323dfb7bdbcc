package com.elriren.a1986.binary.mvvm.ui.widget.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The flash over the preview when a picture is taken: it shows at full strength and fades away.
 */
public class CaptureView extends View {
    private static final int FLASH_MS = 300;

    public CaptureView(Context context) {
        this(context, null);
    }

    public CaptureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        // Cancelling drops the previous flash's end action, so it cannot hide the view during this
        // flash.
        animate().cancel();
        setAlpha(1f);
        animate().alpha(0f).setDuration(FLASH_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Once GONE, the view neither draws nor takes touches.
                setVisibility(GONE);
            }
        });
    }
}
