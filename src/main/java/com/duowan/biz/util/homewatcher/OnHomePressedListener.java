/*
 * Callback for short and long presses of the home key.
 */
package com.duowan.biz.util.homewatcher;

/**
 * 监听点击home键的接口
 */
public interface OnHomePressedListener {
    void onHomePressed();

    void onHomeLongPressed();
}
