/*
 * Forwards the ad library's debug, info, warn and error log calls to KLog, keeping tag and
 * message.
 */
package com.duowan.kiwi.ad.impl;

import com.duowan.ark.util.KLog;
import com.dallevex.adbusiness.IHyAdLogDelegate;

public class HyAdLogDelegate implements IHyAdLogDelegate {

    @Override
    public void debug(String tag, String msg) {
        // Passes tag and message through unchanged, with no format arguments added.
        KLog.debug(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        KLog.info(tag, msg);
    }

    @Override
    public void warn(String tag, String msg) {
        KLog.warn(tag, msg);
    }

    @Override
    public void error(String tag, String msg, Throwable throwable) {
    }

    @Override
    public void error(String tag, String msg) {
        KLog.error(tag, msg);
    }
}
