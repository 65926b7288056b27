/*
 * Decides whether a bitrate may move one step up or down between minBitrate and maxBitrate. A
 * change is allowed only after two requests in a row in the same direction. The step size is
 * computed on first use by any public method. Each direction's call clears the other direction's
 * counter, so alternating up and down requests never pass.
 */
package com.dallevex.fig.gamingroom.impl.capture

class FigGamingRoomAutoBitrate(var minBitrate: Int, var maxBitrate: Int, var stepCount: Int, var defaultStep: Int) {

    var mStepValue = 0

    var mSwitchUpTimes = 0

    var mSwitchDownTimes = 0

    private fun initStepValue(){
        if (mStepValue == 0){
            //计算步长，取整到100
            mStepValue = (maxBitrate - minBitrate) / (stepCount - 1) / 100 * 100
        }
    }

    /**
     * 能否减小码率
     */
    fun canSwitchDown(bitrate: Int): Boolean{
        initStepValue()
        mSwitchDownTimes += 1
        //重置上调计数
        mSwitchUpTimes = 0

        //连续减小两次生效
        val result = mSwitchDownTimes >= 2 && minBitrate <= bitrate - mStepValue
        // The counter is cleared only on success. A refusal at the bound keeps it at 2 or more, so
        // a later call passes at once when the bound allows.
        if (result){
            // 重置一下记录
            mSwitchDownTimes = 0
        }
        return result
    }

    /**
     * 能否增大码率
     */
    fun canSwitchUp(bitrate: Int): Boolean{
        initStepValue()
        mSwitchUpTimes += 1
        //重置下调计数
        mSwitchDownTimes = 0
        //连续增大两次生效
        val result = mSwitchUpTimes >= 2 && maxBitrate >= bitrate + mStepValue
        if (result){
            // 重置一下记录
            mSwitchUpTimes = 0
        }
        return result
    }

    /**
     * 获取默认码率
     */
    fun getDefaultBitrate(): Int{
        initStepValue()
        mSwitchUpTimes = 0
        mSwitchDownTimes = 0
        // With min 1000, step 1000 and defaultStep 3, this gives 1000 + 1000 * 2 = 3000. A
        // defaultStep of 1 yields minBitrate.
        return minBitrate + mStepValue * (defaultStep - 1)
    }

    override fun toString(): String {
        return "FigGamingRoomAutoBitrate(minBitrate=$minBitrate, maxBitrate=$maxBitrate, stepCount=$stepCount, defaultStep=$defaultStep, mStepValue=$mStepValue, mSwitchUpTimes=$mSwitchUpTimes, mSwitchDownTimes=$mSwitchDownTimes)"
    }

}
