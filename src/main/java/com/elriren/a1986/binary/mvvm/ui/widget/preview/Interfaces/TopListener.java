/*
 * TopView calls these on flash-checkbox toggles and switch-button taps.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

/**
 * 顶部栏代理接口
 */

public interface TopListener {
    void flashLampchange(boolean checked);
    void switchCamera();
}
