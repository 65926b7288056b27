/*
 * Forwards the router's debug, verbose and error log calls to KLog with the same tag and message.
 */
package com.dallevex.fig.router;

import com.duowan.ark.util.KLog;
import com.draviria.krouter.ILogger;

public class RouterLogger implements ILogger{
    @Override
    public void debug(String tag, String msg) {
        KLog.debug(tag, msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        // Verbose maps to info level.
        KLog.info(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        KLog.error(tag, msg);
    }
}
