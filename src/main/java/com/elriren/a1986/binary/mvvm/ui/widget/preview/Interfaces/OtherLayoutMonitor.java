/*
 * Declares one argument-less callback, otherLayout, for implementers to handle.
 */
package com.elriren.a1986.binary.mvvm.ui.widget.preview.Interfaces;

public interface OtherLayoutMonitor {
    /**
     * 底部tab美妆找颜/找款
     */
    void otherLayout();
}
