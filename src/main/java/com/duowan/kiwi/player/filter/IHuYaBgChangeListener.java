/*
 * Callback for background-change results; HuYaDropFrame calls only onChangeBgFail.
 */
package com.duowan.kiwi.player.filter;

public interface IHuYaBgChangeListener {

    void onChangeBgSuccess(int bg, boolean isLoadBg);

    void onChangeBgFail(int bg, String error, boolean isLoadBg);
}
