package com.duowan.biz.util.systemui;

/**
 * SystemUI控制逻辑
 */
public interface IOption {
    /**
     * 是否允许重绘刘海屏区域
     */
    boolean isDisplayCutoutAllowed();

    /**
     * 为 true 时不显示状态栏占位符
     */
    boolean isStatusBarForced();
}
