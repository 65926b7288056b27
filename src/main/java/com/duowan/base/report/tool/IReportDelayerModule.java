package com.duowan.base.report.tool;

/**
 * Holds reports back for a while (e.g. right after a tap, so the next screen opens first).
 */
public interface IReportDelayerModule {
    void setSdkPaused(boolean toBePaused);

    void pause();

    void resume();

    boolean isPaused();

    void tryResume();
}
