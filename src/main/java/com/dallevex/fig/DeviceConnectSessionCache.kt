/*
 * Pairs a discovered device with the launch response returned for it.
 */
package com.dallevex.fig

import com.duowan.HUYA.LaunchUserOnlineMachineRsp
import com.dallevex.fig.discovery.FigDeviceData

class DeviceConnectSessionCache(val device: FigDeviceData,val launchUserOnlineMachineRsp: LaunchUserOnlineMachineRsp) {
}
