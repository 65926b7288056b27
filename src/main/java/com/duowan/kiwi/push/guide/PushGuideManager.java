/*
 * Decides whether to show the notification-enable guide as a floating window. It requires a
 * dynamic-config switch, read once when the lazily created shared instance is built, and a
 * floating-window permission check made on every call.
 */
package com.duowan.kiwi.push.guide;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.fig.floating.permission.RomManager;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class PushGuideManager {
    private static final String TAG = "PushGuideManager";
    public static PushGuideManager instance;
    public boolean floatingWindowEnabled = true;

    public PushGuideManager() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter.getService(IDynamicConfigModule.class);
        // The switch defaults to true when config has no value and is not re-read for this
        // instance's lifetime.
        floatingWindowEnabled = dynamicConfigModule.getBoolean("huya_push_guide_float_window", true);
        KLog.info(TAG, "PushGuideManager init, isFloatingWindowEnable:%s", floatingWindowEnabled);
    }

    public static PushGuideManager getInstance() {
        if (instance == null) {
            instance = new PushGuideManager();
        }
        return instance;
    }

    public void tryToShowPushGuide() {
        KLog.info(TAG, "tryToShowPushGuide");
        // Both conditions must hold; otherwise nothing is shown and only a log line is written.
        if (floatingWindowEnabled && RomManager.getInstance().checkPermission(BaseApp.gContext)) {
            showByFloatingWindow();
        } else {
            KLog.info(TAG, "tryToShowPushGuide not work");
        }
    }

    public void showByFloatingWindow() {
        KLog.info(TAG, "showPushGuideByFloatingWindow");
        PushGuideWindowMgr.getInstance(BaseApp.gContext).show();
    }
}
