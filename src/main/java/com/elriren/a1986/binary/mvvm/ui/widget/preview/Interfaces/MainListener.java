/*
 * MainView calls these when a touch ends on one finger and when a pinch changes its spacing.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

import android.view.MotionEvent;

/**
 * 主相机界面接口
 */

public interface MainListener {
    void launcherCameraFocus(MotionEvent motionEvent);

    void launcherCameraZoom(boolean isAdd);
}
