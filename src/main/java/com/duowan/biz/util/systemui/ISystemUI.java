package com.duowan.biz.util.systemui;

/**
 * Callers obtain an implementation from SystemAdapter and use only these three methods.
 */
public interface ISystemUI {
    /**
     * 导航、状态栏开关业务逻辑SystemUiController
     */
    void setOption(IOption option);

    /**
     * 切换系统状态栏、导航显示、隐藏
     *
     * @param visible true 显示，false 隐藏
     * @param now     指定是否立即切换
     */
    void toggleSystemUiVisible(boolean visible, boolean now);

    /**
     * 进入全屏或退出全屏，以使用正确布局
     */
    void setFullScreen(boolean fullScreen);
}
