/*
 * Receives a single visible or hidden change as a boolean.
 */
package com.duowan.kiwi.listframe;

public interface FragmentVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
