/*
 * Forwards each sdid the SDK reports to every watcher of owner, with an empty cdid; owner must be
 * set first.
 */
package com.hy;

import com.dallevex.security.SdidHandler;

public class HyDeviceSdidHandler implements SdidHandler {
    public HyDeviceProxy owner;

    @Override
    public void onSdid(String s) {
        for (HyDeviceWatcher watcher: owner.watchers) {
            watcher.onDeviceChanged(s, "");
        }
    }
}
