/*
 * Application entry that hands most lifecycle work to a FigApplicationProxy, created in the
 * constructor and kept in a static field. onCreate picks one of three paths. If FigConfigUtil
 * reports the app disabled, it only registers gaming-room lifecycle callbacks; a secondary process
 * runs the proxy's onCreate. The main process starts stats logging, then either runs the proxy's
 * onCreate or, for a new user, only registers lifecycle callbacks, and in both cases registers the
 * page report trace. Activity pause and resume, base context attach and low memory reach the proxy
 * after the superclass.
 */
package com.dallevex.fig;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.app.Constant;
import com.duowan.ark.util.KLog;
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent;
import com.dallevex.fig.trace.FigReportTrace;
import com.dallevex.fig.util.FigConfigUtil;

public class FigApplication extends BaseApp {
    /**
     * Set by the constructor, so it is null until a FigApplication exists, and each new instance
     * replaces it.
     */
    public static FigApplicationProxy mFigApplicationProxy;

    public FigApplication(Application application, int flags, boolean enabled, long beginMainTimestamp, long beginFrameworkTimestamp, Intent intent) {
        super(application, flags, enabled, beginMainTimestamp, beginFrameworkTimestamp, intent);
        mFigApplicationProxy = new FigApplicationProxy(this);
    }

    @Override
    public void onCreate() {
        // An app that the storage check disabled sets nothing else up (as the proxy's onCreate):
        // the error screen alone shows, without the service center that the page trace reports to;
        // its dialog registers with the application that the lifecycle callbacks keep.
        if (!FigConfigUtil.isEnabled()) {
            FigGamingRoomComponent.INSTANCE.registerActivityLifecycleCallbacks(getApplication());
            return;
        }
        if (!Constant.isMainProcess()) {
            KLog.info("FigApplication", String.format("cwj- sup-process.onCreate(). pkgName:%s, ", Constant.getPkgName()));
            mFigApplicationProxy.onCreate(true);
        } else {
            mFigApplicationProxy.initAppStatsLogging();
            boolean needShowPrivacyDlg = NewUserUtil.checkNewUser();
            KLog.info("FigApplication", String.format("cwj- main-process.onCreate(). pkgName:%s, needShowPrivacyDlg :%s", Constant.getPkgName(), needShowPrivacyDlg));
            if (!needShowPrivacyDlg) {
                mFigApplicationProxy.onCreate(true);
            } else {
                // On this path the proxy's onCreate is not called, so whatever it initialises is
                // not set up during application creation.
                registerActivityLifecycleCallback();
                FigGamingRoomComponent.INSTANCE.registerActivityLifecycleCallbacks(getApplication());
            }
            FigReportTrace.INSTANCE.register(getApplication());
        }
    }

    /**
     * Exposes BaseApp.onCreate, which this class's own onCreate never calls, so it can be run
     * separately.
     */
    public void superOnCreate() {
        super.onCreate();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        mFigApplicationProxy.reportPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        mFigApplicationProxy.reportResume(activity);
    }

    /**
     * Pins the font scale to 1.0 so system font size settings do not affect the layout.
     */
    @Override
    public Resources getResources(Resources res) {
        // The configuration is changed in place and pushed back only when it differs, so a scale
        // of 1.3 is reset to 1.0 once and later calls return res untouched.
        Configuration config = res.getConfiguration();
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    @TargetApi(14)
    public void onBaseContextAttached(Context application) {
        super.onBaseContextAttached(application);
        mFigApplicationProxy.onBaseContextAttached(application);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mFigApplicationProxy.onLowMemory();
    }
}
