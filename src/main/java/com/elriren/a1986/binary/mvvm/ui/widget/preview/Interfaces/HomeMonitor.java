package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

/**
 * 监听主页上一些视图
 */

public interface HomeMonitor {
    /**
     * 底部tab清理美妆点选监听方法
     */
    void cleanCheck();

    /**
     * 启动动画
     */
    void launcherAnim();

    /**
     * @param state 顶部美妆状态栏文字
     */
    void textViewState(boolean visible, int state);
}
