/*
 * Payloads for the upgrade flow. CheckUpgradeEvent records whether a check was started manually,
 * DownloadUpgradeEvent carries the update info and whether to download silently, and the other
 * classes are empty markers.
 */
package com.duowan.biz.upgrade.api;

import com.duowan.HUYA.GetMobileUpdateInfoRsp;

public class UpgradeInterface {

    public static class CheckUpgradeCallback {

    }

    public static class CheckUpgradeEvent {
        final public boolean manual;

        public CheckUpgradeEvent(boolean manual) {
            this.manual = manual;
        }
    }

    public static class OnAppResumeEvent {
    }

    public static class FigHomeKillApp {

    }

    /**
     * Holds both the info to download and the silent flag, which are fixed at construction.
     */
    public static class DownloadUpgradeEvent {
        final public GetMobileUpdateInfoRsp info;
        final public boolean silent;

        public DownloadUpgradeEvent(GetMobileUpdateInfoRsp info, boolean silent) {
            this.info = info;
            this.silent = silent;
        }
    }

}
