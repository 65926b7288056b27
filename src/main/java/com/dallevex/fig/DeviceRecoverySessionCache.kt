/*
 * Wraps one discovered device in an immutable holder.
 */
package com.dallevex.fig

import com.dallevex.fig.discovery.FigDeviceData

class DeviceRecoverySessionCache(val device: FigDeviceData) {
}
