/*
 * Holds process-wide static state for Tinker setup: the ApplicationLike, the default uncaught
 * exception handler and an installed flag. TinkerIniter.init stores the ApplicationLike, installs
 * the handler and turns on upgrade-patch retry. install then registers the reporters, the patch
 * listener, SampleResultService as the result service and UpgradePatch with TinkerInstaller.
 * setUpgradePatchRetry reads the stored field, so setApplicationLike must be called first.
 */
package com.dallevex.mtp.hyhotfix.tinker.util;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.tinker.crash.SampleUncaughtExceptionHandler;
import com.dallevex.mtp.hyhotfix.tinker.reporter.SampleLoadReporter;
import com.dallevex.mtp.hyhotfix.tinker.reporter.SamplePatchListener;
import com.dallevex.mtp.hyhotfix.tinker.reporter.SamplePatchReporter;
import com.dallevex.mtp.hyhotfix.tinker.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * optional, Tinker Manager for Application
 */
public class TinkerManager {
    /**
     * Written only by setApplicationLike; SampleResultService reads it after a successful patch.
     */
    public static ApplicationLike applicationLike = null;
    public static SampleUncaughtExceptionHandler uncaughtExceptionHandler = null;
    public static boolean isInstalled = false;

    public static ApplicationLike getApplicationLike() {
        return applicationLike;
    }

    /**
     * The handler is created and installed only on the first call, so later calls are no-ops;
     * installing it replaces any default handler set earlier.
     */
    public static void installUncaughtHandler() {
        if (uncaughtExceptionHandler == null) {
            uncaughtExceptionHandler = new SampleUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
    }

    /**
     * all use default class, simply Tinker install method
     */
    public static void install(ApplicationLike appLike) {
        // The flag is set only after TinkerInstaller.install returns, so if install throws, a
        // later call tries again.
        if (isInstalled) {
            MTPApi.LOGGER.warn("Tinker.TinkerManager", "install tinker, but has installed, ignore");
            return;
        }

        TinkerInstaller.install(appLike,
               new SampleLoadReporter(appLike.getApplication()),
               new SamplePatchReporter(appLike.getApplication()),
               new SamplePatchListener(appLike.getApplication()),
                SampleResultService.class,
                new UpgradePatch());
        isInstalled = true;

    }

    public static void setApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * Turns Tinker's upgrade-patch retry on or off for the stored application.
     */
    public static void setUpgradePatchRetry(boolean rety) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(rety);
    }
}
