/*
 * Delivers a possibly null CGFavorMomentRsp through one onResult method.
 */
package com.dallevex.fig.home.circle.inner

import com.duowan.HUYA.CGFavorMomentRsp

public interface IFavorMomentCallback {
    fun onResult(rsp: CGFavorMomentRsp?)
}
