/*
 * Callback for Launcher's two phase changes, ImportantFinish and then AllDone.
 */
package com.duowan.ark.launch;

public interface StateChangeListener {
    void onStateChanged(State state);

    enum State {
        ImportantFinish, AllDone
    }

}
