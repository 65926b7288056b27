/*
 * Callback that receives a TransportState value when a transport state change is reported.
 */
package com.dallevex.cast;

public interface OnTransportStateChangeListener {

    void onTransportStateChanged(TransportState transportState);

}
