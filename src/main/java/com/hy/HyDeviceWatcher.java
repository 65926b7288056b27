/*
 * Callback that receives the sdid and cdid passed on by HyDeviceSdidHandler.
 */
package com.hy;

public interface HyDeviceWatcher {
    void onDeviceChanged(String sdid, String cdid);
}
