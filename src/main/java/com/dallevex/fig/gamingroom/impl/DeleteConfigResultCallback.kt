/*
 * Shows a toast after a control-configuration delete request reports its result, naming the
 * deleted configuration when it has a name. The configuration is captured at construction and only
 * read in onResult, and a failed result shows nothing.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.CloudGame.ControlsConfiguration
import com.dallevex.fig.gamingroom.impl.cotrol.FigControlConfigRequestManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class DeleteConfigResultCallback(private val config: ControlsConfiguration) :
    FigControlConfigRequestManager.OnSaveControlConfigCallback {

    override fun onResult(success: Boolean) {
        if (success) {
            // deleteMsg is null whenever sConfigName is null, because let then skips the named
            // toast and the default message is shown instead.
            val deleteMsg = config.sConfigName?.let { configName ->
                ToastUtil.showShortToast(
                    FigLifecycleManager.mContext.getString(
                        R.string.delete_control_config_response,
                        configName
                    )
                )
            }
            if (deleteMsg == null) {
                ToastUtil.showShortToast(
                    FigLifecycleManager.mContext
                        .getString(R.string.delete_control_config_default_response)
                )
            }
        }
    }
}
