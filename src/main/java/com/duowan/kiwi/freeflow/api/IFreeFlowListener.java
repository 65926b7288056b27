/*
 * Callback that receives the free flow state as a string when it changes.
 */
package com.duowan.kiwi.freeflow.api;

public interface IFreeFlowListener {
    void onFreeFlowChanged(String state);
}
