package com.dallevex.fig.userinfo.base;

/**
 * Called when a choice is clicked, after dismissal starts and before the camera or album opens.
 */
public interface ChoosePopupWindowBtnCallback {
    //回调: 0 拍照, 1 本地相册选择
    void onItemSelected(int i);
}
