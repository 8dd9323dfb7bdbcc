package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

import android.view.MotionEvent;

import com.elriren.a1986.camera.view.NoClickableView;

/**
 * Actions the host can trigger on the main camera view.
 */
public interface MainMonitor {
    /**
     *相机界面锁屏
     * @param noClickableView 点击界面
     */
    void initClickState(NoClickableView noClickableView);

    /**
     * 相机界面聚焦动画
     * @param event 触摸事件
     */
    void launcherFocusAnim(MotionEvent event);

    /**
     * 拍照动画
     */
    void takePicAnim();
}
