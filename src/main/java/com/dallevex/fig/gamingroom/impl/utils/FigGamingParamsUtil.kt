/*
 * Checks whether any entry of a game's op-type list contains a given resource string, with one
 * function per feature, and a null or empty list gives false.
 */
package com.dallevex.fig.gamingroom.impl.utils

import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.impl.R

object FigGamingParamsUtil {

    fun isSupportGamePad(vOpType: List<String>?) = vOpType?.any { it.contains(BaseApp.gContext.resources.getString(R.string.op_type_gamepad)) } ?: false

    fun isTencentGame(vOpType: List<String>?) = vOpType?.any { it.contains(BaseApp.gContext.resources.getString(R.string.op_type_tencent_game)) } ?: false

    fun isSupportMultiGamepad(vOpType: List<String>?) = vOpType?.any { it.contains(BaseApp.gContext.resources.getString(R.string.op_type_multi_gamepad)) } ?: false
}
