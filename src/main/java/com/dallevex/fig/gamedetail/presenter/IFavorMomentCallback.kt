/*
 * Receives the favor-moment response, which may be null.
 */
package com.dallevex.fig.gamedetail.presenter

import com.duowan.HUYA.gamedetail.CGFavorMomentRsp

interface IFavorMomentCallback {
    fun onResult(rsp: CGFavorMomentRsp?)
}
