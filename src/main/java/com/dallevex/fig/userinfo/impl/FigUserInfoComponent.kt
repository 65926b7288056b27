/*
 * Service that owns one user-info module and one UI object and exposes them through the module and
 * ui properties. onStart registers the module with ArkUtils and onStop unregisters it, so the
 * module is registered with ArkUtils between those two lifecycle calls.
 */
package com.dallevex.fig.userinfo.impl

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.IFigUserInfoModule
import com.dallevex.fig.userinfo.IFigUserInfoUI
import com.dallevex.oak.componentkit.service.AbsXService

class FigUserInfoComponent : AbsXService(), IFigUserInfoComponent {
    val TAG = "FigUserInfoComponent"

    private val mFigUserInfoModule = FigUserInfoModule()
    val mFigUserInfoUI = FigUserInfoUI()

    override val module: IFigUserInfoModule
        get() = mFigUserInfoModule

    override val ui: IFigUserInfoUI
        get() = mFigUserInfoUI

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
