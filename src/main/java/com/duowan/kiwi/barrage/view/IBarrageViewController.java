/*
 * Adds drawing, canvas clearing and a readiness check to IBarrageView for CONTENT.
 */
package com.duowan.kiwi.barrage.view;

public interface IBarrageViewController<CONTENT> extends IBarrageView<CONTENT> {

    long drawDanmakus();

    void clearCanvas();

    boolean isViewReady();
}
