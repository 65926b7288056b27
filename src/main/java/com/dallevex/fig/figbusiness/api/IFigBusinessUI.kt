/*
 * Navigation contract for opening the business ad screen, with or without a given ad or slot, and
 * the queue screen.
 */
package com.dallevex.fig.figbusiness.api

import com.duowan.HUYA.AdInfo

interface IFigBusinessUI {
    fun gotoBusinessActivity()
    fun gotoBusinessActivity(adInfo: AdInfo, slotCode: String)
    fun gotoBusinessActivity(slotCode: String)
    fun gotoQueueQuickenActivity()
}
