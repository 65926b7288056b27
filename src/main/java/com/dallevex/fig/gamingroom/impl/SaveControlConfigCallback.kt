/*
 * Shows a success or failure toast for a control-configuration save result unless it was
 * constructed as silent.
 */
package com.dallevex.fig.gamingroom.impl

import com.dallevex.fig.gamingroom.impl.cotrol.FigControlConfigRequestManager
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil

class SaveControlConfigCallback(private val silent: Boolean) :
    FigControlConfigRequestManager.OnSaveControlConfigCallback {

    override fun onResult(success: Boolean) {
        // With silent true, neither outcome produces any toast.
        if (!silent) {
            ToastUtil.showStringResToast(if (success) R.string.save_control_config_success else R.string.save_control_config_fail)
        }
    }
}
