/*
 * Level-filtered logger. A call is forwarded only when the configured level is at or below that
 * call's own level (verbose 1, debug 2, error 4). It goes to the injected delegate if one is set,
 * otherwise to android.util.Log.
 */
package com.draviria.krouter;

import android.util.Log;

public class LoggerImpt implements ILogger {

    /**
     * While null, every passing message falls back to android.util.Log.
     */
    private ILogger delegate;

    // Minimum level that is logged: 1 verbose, 2 debug, 4 error
    private int level = 0;

    public LoggerImpt() {

    }

    public void setDelegate(ILogger logger) {
        this.delegate = logger;
    }

    /**
     * With level 3, verbose and debug are dropped but error still logs. Any value above 4 silences
     * all three methods, and the default of 0 lets everything through.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void verbose(String tag, String msg) {
        if (level <= 1) {
            if (delegate != null) {
                delegate.verbose(tag, msg);
            } else {
                Log.v(tag, msg);
            }
        }
    }

    @Override
    public void debug(String tag, String msg) {
        if (level <= 2) {
            if (delegate != null) {
                delegate.debug(tag, msg);
            } else {
                Log.d(tag, msg);
            }
        }
    }

    @Override
    public void error(String tag, String msg) {
        if (level <= 4) {
            if (delegate != null) {
                delegate.error(tag, msg);
            } else {
                Log.e(tag, msg);
            }
        }
    }
}
