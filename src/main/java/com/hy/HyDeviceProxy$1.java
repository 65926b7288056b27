/*
 * Relays each received SDID to every watcher in the proxy's watchers list, passing an empty second
 * argument.
 */
package com.hy;

import com.dallevex.security.SdidHandler;

class HyDeviceProxy$1 implements SdidHandler{
    HyDeviceProxy proxy;

    @Override
    public void onSdid(String s) {
        for (HyDeviceWatcher watcher : this.proxy.watchers){
            watcher.onDeviceIdChanged(s, "");
        }
    }
}
