/*
 * Receives its IViewState and the start, running fraction and end of show and hide animations.
 */
package com.duowan.kiwi.viewstate;

public interface IStateChangeListener {

    void setViewState(IViewState viewState);

    void onStartShowAnimation();

    void onRunningShowAnimation(float fraction);

    void onEndShowAnimation();

    void onStartHideAnimation();

    void onRunningHideAnimation(float fraction);

    void onEndHideAnimation();

}
