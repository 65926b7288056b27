/*
 * Download states that callers tell apart by subclass. UpgradeInProgress adds a progress value,
 * and UpgradeEnded adds whether the download succeeded.
 */
package com.duowan.biz.upgrade;

public class UpgradeStatus {

    public static class UpgradeStarted extends UpgradeStatus {

    }

    public static class UpgradePaused extends UpgradeStatus {

    }

    public static class UpgradeInProgress extends UpgradeStatus {
        public final int progress;

        public UpgradeInProgress(long downloaded, long contentLength, int progress) {
            this.progress = progress;
        }
    }

    public static class UpgradeEnded extends UpgradeStatus {
        public final boolean success;

        public UpgradeEnded(boolean success) {
            this.success = success;
        }
    }
}
