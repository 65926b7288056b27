/*
 * Shared base for view states. Each state holds the listener it reports to and links to a previous
 * and a next state. Subclass animation callbacks pass these links to the listener when an
 * animation starts and ends.
 */
package com.duowan.kiwi.viewstate;

public abstract class BaseViewState implements IViewState {

    public IViewState previousState;
    public IViewState nextState;
    public IStateChangeListener listener;

    public BaseViewState(IStateChangeListener listener) {
        this.listener = listener;
    }

    public IViewState getPreviousState() {
        return previousState;
    }

    public IViewState getNextState() {
        return nextState;
    }

    public void setPreviousState(IViewState previousState) {
        this.previousState = previousState;
    }

    public void setNextState(IViewState nextState) {
        this.nextState = nextState;
    }

}
