/*
 * Declares five no-argument callbacks, named after activity lifecycle stages, for implementers to
 * handle.
 */
package com.duowan.kiwi.node;

public interface INode {
    void onActivityCreate();

    void onActivityResume();

    void onActivityStart();

    void onActivityStop();

    void onActivityPause();
}
