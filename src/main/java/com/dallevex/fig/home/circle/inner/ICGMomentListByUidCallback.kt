/*
 * Delivers a possibly null CGMomentListByUidRsp through one onResult method.
 */
package com.dallevex.fig.home.circle.inner

import com.duowan.HUYA.CGMomentListByUidRsp

public interface ICGMomentListByUidCallback {
    fun onResult(rsp: CGMomentListByUidRsp?)
}
