/*
 * Defines the contract for the floating video window. It covers requesting and checking the
 * overlay permission, reporting whether the window is floating or shown, and deciding whether the
 * floating prompt dialog should appear. It also stores the show-floating and show-over-other-apps
 * preferences and starts, stops and destroys the window. Callers reach an implementation through
 * FloatingPermissionServices.sFloatPermissionVideo.
 */
package com.duowan.kiwi.livefloatingvideo.api;

import android.app.Activity;
import android.content.Intent;

import com.duowan.ark.NoProguard;

public interface IFloatingPermissionVideo extends NoProguard {

    /**
     * 申请悬浮窗权限
     */
    void applyPermission(Activity activity, int requestCode);

    /**
     * 申请悬浮窗权限
     *
     * @param showDiaLog 是否显示弹窗
     */
    void applyPermission(Activity activity, boolean showDiaLog, String requestCode);

    /**
     * 申请悬浮窗权限
     *
     * @param showDiaLog 是否显示弹窗
     */
    void applyPermission(Activity activity, int requestCode, boolean showDiaLog);

    /**
     * 检查悬浮窗权限
     */
    boolean checkPermission();

    /**
     * 是否处于悬浮状态
     */
    boolean inFloating();

    /**
     * 是否显示中，无论是否是悬浮状态
     */
    boolean isShown();

    /**
     * The mock implementation answers false here, as it does for every boolean query.
     */
    boolean checkDialogState();

    /**
     * 根据规则判断是否关闭悬浮窗
     */
    boolean isCloseFloatingByRule();

    /**
     * 判断是否应该弹出悬浮窗的dialog
     */
    boolean shouldShowFloatingDialog();

    /**
     * 当悬浮窗弹框 显示的时候
     */
    void onFloatingDialogShown();

    /**
     * 保存悬浮窗是否可以在其他应用显示
     *
     * @param floatingShowOtherApp true/false
     */
    void saveFloatingShowOtherApp(boolean floatingShowOtherApp);

    /**
     * 获取悬浮窗是否可以在其他应用显示
     */
    boolean isFloatingShowOtherApp();

    /**
     * 是否显示悬浮窗
     *
     * @param isShowFloating true/false
     */
    void saveShowFloating(boolean isShowFloating);

    boolean isNeedShowFloating();

    /**
     * 当非wifi环境, 是否允许自动播放 的状态改变时, 通知更新当前悬浮窗状态
     *
     * @param isAllow4GAutoPlay
     */
    void onAllow4GAutoPlayChanged(boolean isAllow4GAutoPlay);

    void start(Intent intent);

    /**
     * isReset only reaches the implementation; the mock ignores it.
     */
    void stop(boolean isReset);

    void destroy();
}
