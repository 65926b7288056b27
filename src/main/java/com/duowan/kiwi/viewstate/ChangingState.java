/*
 * A state whose start and cancel do nothing; it carries only the listener and the state links from
 * BaseViewState.
 */
package com.duowan.kiwi.viewstate;

public class ChangingState extends BaseViewState {

    public ChangingState(IStateChangeListener listener) {
        super(listener);
    }

    @Override
    public void startAnimation() {

    }

    @Override
    public void cancelAnimation() {

    }

}
