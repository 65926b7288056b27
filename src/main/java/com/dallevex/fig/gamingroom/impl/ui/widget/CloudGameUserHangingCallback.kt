/*
 * Receives the user hanging response and, on the main thread, sets the startup args' hanging flag:
 * true only when iStatus is 1 and false for any other status, while a null response changes
 * nothing.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import com.duowan.HUYA.GetCloudGameUserHangingRsp
import com.dallevex.fig.gamingroom.impl.repository.FigGameSettingRequestManager
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

/**
 * 云游戏用户挂机状态回调
 * */
class CloudGameUserHangingCallback : FigGameSettingRequestManager.OnGetCloudGameUserHangingCallBack {
    override fun onResult(rsp: GetCloudGameUserHangingRsp?) {
        FigLifecycleManager.runOnMainThread {
            rsp?.let {
                if (it.iStatus == 1) {
                    // If mStartUpArgs is null, the update is skipped.
                    GameConnectManager.mStartUpArgs?.updateHandingState(true)
                } else {
                    GameConnectManager.mStartUpArgs?.updateHandingState(false)
                }
            }
        }
    }
}
