/*
 * Exposes two settings: an integer queue line and whether the queue is fixed.
 */
package com.duowan.kiwi.barrage.view;

public interface IBarrageConfigView {

    int getQueueLine();

    boolean isQueueFixed();

}
