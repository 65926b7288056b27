/*
 * Receives each event notification as a sid, an int sequence number and string data.
 */
package com.dallevex.cast.control;

public interface OnEventNotifyListener {
    void onEventNotify(String sid, int seq, String data);
}
