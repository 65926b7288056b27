/*
 * Callback contract reporting a closed ad page with its ad, watch-finish flag and slot.
 */
package com.dallevex.fig.figbusiness.api

import com.duowan.HUYA.AdInfo

interface IFigAdCallback {
  /**
   * 网页关闭时的回调
   */
  fun onClose(adInfo: AdInfo?, isWatchFinish: Boolean, slotCode: String)
}
