/*
 * Applies a fetched control-configuration response to the shared state of
 * FigGamingRoomControlModule, but only when its gameId equals the module's current mGameId. Either
 * branch, the local fallback or the parsed response, ends with mergeUserAndAdminConfigs.
 */
package com.dallevex.fig.gamingroom.impl

import com.duowan.HUYA.GetCGControlConfigRsp
import com.dallevex.fig.gamingroom.impl.cotrol.FigControlConfigRequestManager

class GetControlConfigCallback :
    FigControlConfigRequestManager.OnGetControlConfigCallback {

    override fun onResult(gameId: String, data: GetCGControlConfigRsp?) {
        // 只处理当前游戏的配置
        if (FigGamingRoomControlModule.mGameId == gameId) {
            if (data == null) {
                FigGamingRoomControlModule.findLocalConfig()
            } else {
                // 是否为管理员
                FigGamingRoomControlModule.mIsAdmin = data.iIsAdmin == 1
                // Parsing runs before initUserConfigsIfNeed and initInUseConfig, and
                // initInUseConfig is given the module's mConfigType as it stands at this point.
                FigGamingRoomControlModule.parseControlConfig(data.vUserConfig, data.vDefaultConfig)
                FigGamingRoomControlModule.parseExtraConfig(data.tExtraData, data.tAdminExtraData)
                FigGamingRoomControlModule.initUserConfigsIfNeed()
                FigGamingRoomControlModule.initInUseConfig(FigGamingRoomControlModule.mConfigType)
            }
            FigGamingRoomControlModule.mergeUserAndAdminConfigs()
        }
    }
}
