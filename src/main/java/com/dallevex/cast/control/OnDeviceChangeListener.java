/*
 * Callback that receives the current device list whenever it changes.
 */
package com.dallevex.cast.control;

import java.util.List;

public interface OnDeviceChangeListener {
    void onDevicesChanged(List<Device> devices);
}
