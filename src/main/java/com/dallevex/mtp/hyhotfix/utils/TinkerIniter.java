/*
 * Prepares Tinker before it is installed. init rejects a null ApplicationLike, sets the report
 * sink and stores the ApplicationLike in TinkerManager. It then installs the crash handler,
 * enables retry and sets Tinker's log implementation. Storing the ApplicationLike must come before
 * the retry setting, which reads it. TinkerManager.install is a separate, later call.
 */
package com.dallevex.mtp.hyhotfix.utils;

import com.dallevex.mtp.hyhotfix.reporter.MyReport;
import com.dallevex.mtp.hyhotfix.tinker.Log.MyLogImp;
import com.dallevex.mtp.hyhotfix.tinker.reporter.SampleTinkerReport;
import com.dallevex.mtp.hyhotfix.tinker.util.TinkerManager;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class TinkerIniter {

    public static void init(final ApplicationLike applicationLike) {
        if (null == applicationLike) {
            throw new NullPointerException("ApplicationLike may not be null");
        }

        SampleTinkerReport.setReporter(new MyReport());
        TinkerManager.setApplicationLike(applicationLike);
        TinkerManager.installUncaughtHandler();
        TinkerManager.setUpgradePatchRetry(true);

        //set the log implementation used by Tinker
        TinkerInstaller.setLogIml(new MyLogImp());

    }
}
