/*
 * Delivers a possibly null CGMomentListRsp through one onResult method.
 */
package com.dallevex.fig.home.circle.inner

import com.duowan.HUYA.CGMomentListRsp

public interface ICGMomentListCallback {
    fun onResult(rsp: CGMomentListRsp?)
}
