/*
 * Reacts to the outcome of a control-config delete request. On failure it restores the given
 * config as in-use and reselects it with the module's current mConfigId. On success it shows a
 * short toast naming the config, or a generic message when there is no name.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.CloudGame.ControlsConfiguration
import com.dallevex.fig.gamingroom.impl.cotrol.FigControlConfigRequestManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

class DeleteControlConfigCallback(private val config: ControlsConfiguration?) :
    FigControlConfigRequestManager.OnSaveControlConfigCallback {

    override fun onResult(success: Boolean) {
        // A failed delete shows nothing; the removed config becomes in-use again.
        if (!success) {
            if (config != null) {
                FigGamingRoomControlModule.updateInUseConfig(config)
                FigGamingRoomControlModule.selectConfig(config.iControlsConfigType, FigGamingRoomControlModule.mConfigId)
            }
        } else {
            // A null config and a config with a null name both fall through to the generic
            // message.
            if(config?.sConfigName != null) {
                ToastUtil.showShortToast(
                        FigLifecycleManager.mContext.getString(
                                R.string.delete_control_config_response,
                config.sConfigName
            )
            )
            } else {
                ToastUtil.showShortToast(FigLifecycleManager.mContext.getString(R.string.delete_control_config_default_response))
            }
        }
    }
}
