package com.duowan.kiwi.common.react;

/**
 * Rejects its badge with code timeout when run; a no-op after an earlier reject.
 */
class ShowActivityBadgeTimeoutTask implements Runnable {

    HyExtCallback.ShowActivityBadge badge;

    @Override
    public void run() {
        badge.reject("timeout");
    }
}
