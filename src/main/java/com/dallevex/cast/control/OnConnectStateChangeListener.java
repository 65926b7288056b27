/*
 * Receives a connection-state change as one boolean, where true means active.
 */
package com.dallevex.cast.control;

public interface OnConnectStateChangeListener {
    void onConnectStateChanged(boolean active);
}
