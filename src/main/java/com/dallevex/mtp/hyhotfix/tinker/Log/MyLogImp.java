/*
 * Forwards each Tinker log call to MTPApi.LOGGER at the matching level. The format string and its
 * arguments are passed through unchanged, except for stack traces, where the message is formatted
 * here first.
 */
package com.dallevex.mtp.hyhotfix.tinker.Log;

import com.dallevex.mtp.api.MTPApi;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker's log lines, written to the MTP logger.
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    @Override
    public void v(String tag, String msg, Object... args) {
        MTPApi.LOGGER.verbose(tag, msg, args);
    }

    @Override
    public void i(String tag, String msg, Object... args) {
        MTPApi.LOGGER.info(tag, msg, args);
    }

    @Override
    public void w(String tag, String msg, Object... args) {
        MTPApi.LOGGER.warn(tag, msg, args);
    }

    @Override
    public void d(String tag, String msg, Object... args) {
        MTPApi.LOGGER.debug(tag, msg, args);
    }

    @Override
    public void e(String tag, String msg, Object... args) {
        MTPApi.LOGGER.error(tag, msg, args);
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String msg, Object... args) {
        // The message is formatted only when arguments are given, so a message containing a
        // literal % but no arguments is logged as it is instead of making String.format throw.
        MTPApi.LOGGER.error(tag, args == null || args.length == 0 ? msg : String.format(msg, args), tr);
    }
}
