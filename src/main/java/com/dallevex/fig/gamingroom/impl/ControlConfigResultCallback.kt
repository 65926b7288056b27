/*
 * Applies a control-config reply to the shared FigGamingRoomControlModule state, but only when its
 * gameId matches the module's mGameId; after either the data path or the local fallback, user and
 * admin configs are merged.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.HUYA.GetCGControlConfigRsp
import com.dallevex.fig.gamingroom.impl.cotrol.FigControlConfigRequestManager

class ControlConfigResultCallback : FigControlConfigRequestManager.OnGetControlConfigCallback {

    override fun onResult(gameId: String, data: GetCGControlConfigRsp?) {
        if (FigGamingRoomControlModule.mGameId == gameId) {
            if (data != null) {
                // An iIsAdmin of exactly 1 sets admin; 0 or any other value clears it.
                FigGamingRoomControlModule.mIsAdmin = data.iIsAdmin == 1
                FigGamingRoomControlModule.parseControlConfig(data.vUserConfig, data.vDefaultConfig)
                FigGamingRoomControlModule.parseExtraConfig(data.tExtraData, data.tAdminExtraData)
                FigGamingRoomControlModule.initUserConfigsIfNeed()
                FigGamingRoomControlModule.initInUseConfig(FigGamingRoomControlModule.mConfigType)
            } else {
                FigGamingRoomControlModule.findLocalConfig()
            }
            FigGamingRoomControlModule.mergeUserAndAdminConfigs()
        }
    }
}
