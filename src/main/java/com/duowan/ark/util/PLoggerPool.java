/*
 * Gives each enum constant its own PLogger, with separate timings and its own enabled flag. finish
 * reports under the constant's name.
 */
package com.duowan.ark.util;

/**
 * Named performance loggers
 */
public enum PLoggerPool {

    Launch,
    ImageLoader;

    private PLogger mLogger = new PLogger();

    public void setEnabled(boolean enabled) {
        mLogger.setEnabled(enabled);
    }

    public void enter(String key) {
        mLogger.enter(key);
    }

    public void leave() {
        mLogger.leave();
    }

    public void enterByLinear(String key) {
        mLogger.enterByLinear(key);
    }

    public void leaveByLinear(String key) {
        mLogger.leaveByLinear(key);
    }

    public void finish() {
        // name() is the constant's name. Example: Launch.finish() logs "performance for
        // Launch:...".
        mLogger.finish(name());
    }

}
