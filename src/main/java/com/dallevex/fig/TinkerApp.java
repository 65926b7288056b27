/*
 * Application entry point that passes startup to Tinker, naming the delegate application class and
 * the loader class. Afterwards it serves one cached Resources object whose font scale is held at
 * 1.0, so text size ignores the system font setting.
 */
package com.dallevex.fig;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TinkerApp extends TinkerApplication {
    public Resources mCache = null;
    public TinkerApp() {
        super(15,
            "com.dallevex.fig.FigApplication",
            "com.dallevex.fig.tinker.MtpTinkerLoaderImpl",
            false);
    }
 
    @Override
    public void onCreate() {
        super.onCreate();
        // The cache is filled only after super.onCreate; before that, getResources falls through
        // to the superclass.
        mCache = getResources();
    }

    @Override
    public Resources getResources() {
        long start = System.nanoTime();
        if (mCache != null) {
            Configuration cfg = mCache.getConfiguration();
            // 固定字体缩放比例，不跟随系统设置
            if (cfg.fontScale != 1.0f) {
                // The configuration is updated only when the scale differs, for example a system
                // scale of 1.3 is reset to 1.0 on the next call.
                cfg.fontScale = 1.0f;
                mCache.updateConfiguration(cfg, mCache.getDisplayMetrics());
            }
            return mCache;
        }
        return super.getResources();
    }
    @Override
    public void sendBroadcast(Intent intent) {
        super.sendBroadcast(intent);
    }
    @Override
    public ComponentName startService(Intent service) {
        // Any exception from starting the service is printed and null is returned, which is also
        // what Android returns when no matching service exists.
        try {
            return super.startService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
