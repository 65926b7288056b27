/*
 * Service that owns a FigVipUserInfoModule, exposes it as module, registers it with ArkUtils in
 * onStart and unregisters it in onStop. Its log tag string matches FigUserInfoComponent's, so log
 * lines from both services share one tag.
 */
package com.dallevex.fig.userinfo.impl

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.dallevex.fig.userinfo.IFigVipUserInfoComponent
import com.dallevex.fig.userinfo.IFigVipUserInfoModule
import com.dallevex.oak.componentkit.service.AbsXService

class FigVipUserInfoComponent : AbsXService(), IFigVipUserInfoComponent {
    val TAG = "FigUserInfoComponent"

    val mFigUserInfoModule = FigVipUserInfoModule()

    override val module: IFigVipUserInfoModule
        get() = mFigUserInfoModule

    override fun onStart() {
        super.onStart()
        KLog.info(TAG, "ArkUtils.register(mFigUserInfoModule)")
        ArkUtils.register(mFigUserInfoModule)
    }

    override fun onStop() {
        super.onStop()
        KLog.info(TAG, "ArkUtils.unregister(mFigUserInfoModule)")
        ArkUtils.unregister(mFigUserInfoModule)
    }
}
