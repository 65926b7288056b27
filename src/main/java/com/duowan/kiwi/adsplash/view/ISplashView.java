/*
 * Splash screen callbacks for countdown ticks, load completion and the different causes of
 * dismissal.
 */
package com.duowan.kiwi.adsplash.view;

public interface ISplashView {
    void updateTime(int second);

    void dismissAuto();

    void onLoadFinish(int entryId);

    void dismissWhenError();

    void dismissWhenOverTime(boolean b);
}
