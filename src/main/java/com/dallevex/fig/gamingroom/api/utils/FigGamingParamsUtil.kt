/*
 * Answers yes/no questions about game parameters: whether any entry in a type list contains a
 * given string resource, and which trial kind an integer code stands for. The list checks read
 * their match text from FigLifecycleManager.mContext resources, so that context must be set before
 * any call. A null or empty list, or a null code, gives false.
 */
package com.dallevex.fig.gamingroom.api.utils

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

object FigGamingParamsUtil {
    //登录类型
    fun isTencentGame(loginTypes: List<String>?): Boolean {
        //针对每一个type做判断
        loginTypes?.forEach {
            // A substring match, so an entry that merely includes the resource text among other
            // text counts; the first hit returns true at once.
            if (it.contains(FigLifecycleManager.mContext.resources.getString(R.string.op_type_tencent_game))) {
                return true
            }
        }
        return false
    }

    //opType 操作类型
    fun isSupportGamePad(vOpType: List<String>?): Boolean {
        vOpType?.forEach {
            if (it.contains(FigLifecycleManager.mContext.resources.getString(R.string.op_type_gamepad))) {
                return true
            }
        }
        return false
    }

    //opType 操作类型
    fun isSupportMultiGamePad(vOpType: List<String>?): Boolean {
        vOpType?.forEach {
            if (it.contains(FigLifecycleManager.mContext.resources.getString(R.string.op_type_multi_gamepad))) {
                return true
            }
        }
        return false
    }

    /* trialType: 1:限时试玩，2:不限时试玩 */
    fun isTrialGame(trialType: Int?): Boolean{
        // Code 1 returns here and the second block below accepts 2, so 1 and 2 give true while 3
        // or null give false.
        trialType?.let {
            if (it == 1) {
                //限时试玩
                return true
            }
        }
        return trialType?.let {
            if (it == 2) {
                //不限时试玩
                return true
            }
            false
        }?:false
    }

    //限时试玩
    fun isLimitTrialGame(trialType: Int?): Boolean {
        return trialType?.let {
            if (it == 1) {
                //限时试玩
                return true
            }
            false
        }?:false
    }

    //不限时试玩
    fun isUnLimitTrialGame(trialType: Int?): Boolean {
        return trialType?.let {
            if (it == 2) {
                //不限时试玩
                return true
            }
            false
        }?:false
    }

}
