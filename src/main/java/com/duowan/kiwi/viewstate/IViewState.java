/*
 * Controls a view state's animation by starting it or cancelling it.
 */
package com.duowan.kiwi.viewstate;

public interface IViewState {

    void startAnimation();

    void cancelAnimation();

}
