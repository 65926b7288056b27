/*
 * Stand-in for the signal SDK's log helper (com.dallevex.hysignal.util.HySignalLog; the SDK isn't
 * served): writes through the mtp logger the app set up (MTPApi.LOGGER).
 */
package com.dallevex.hysignal.util;

import com.dallevex.mtp.api.MTPApi;

public final class HySignalLog {
    private HySignalLog() {
    }

    public static void i(String tag, String format, Object... args) {
        MTPApi.LOGGER.info(tag, format, args);
    }
}
