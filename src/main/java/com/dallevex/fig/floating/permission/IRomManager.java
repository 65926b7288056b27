package com.dallevex.fig.floating.permission;

import android.app.Activity;
import android.content.Context;

/**
 * this class is different rom manager
 */
public interface IRomManager {
    /**
     * 检测当前Rom下是否存在悬浮窗权限
     */

    boolean checkPermission(Context context);

    /**
     * 申请当前Rom下 悬浮窗权限
     */
    void requestPermission(Activity activity, int requestCode);

    /**
     * 获取当前Rom下 悬浮窗申请时intent的type
     *
     * @return WindowManager.LayoutParams intent的type
     */
    int getRomRequestCode();

    /**
     * Records the device ROM. RomManager does this on a background thread, so the result comes
     * later.
     */
    void recordRomInfo();
}
