/*
 * Holds one process-wide record of how the floating-window permission dialog was answered. The ROM
 * helpers write it after each user choice, and other code reads it through the synchronized
 * accessors.
 */
package com.duowan.kiwi.floats.permission.floating.state;

/**
 * <p>
 * 记录权限弹窗的处理状态：
 * -1 未处理
 * 0 用户取消
 * 1 用户选择开启
 * <p/>
 */
public class PermissionApplyState {

    public static final int STATE_NO = -1;
    public static final int STATE_CANCEL_PERMISSION = 0;
    public static final int STATE_OPEN_PERMISSION = 1;


    //权限弹窗的处理状态
    private volatile static int mDialogState = STATE_NO;


    /**
     * 保存权限弹窗的处理状态
     */
    public static synchronized void setDialogState(int state) {
        // Any int is accepted, not only the three constants above.
        mDialogState = state;
    }

    /**
     * 获得权限弹窗的处理状态
     */
    public static synchronized int getDialogState() {
        return mDialogState;
    }

}
