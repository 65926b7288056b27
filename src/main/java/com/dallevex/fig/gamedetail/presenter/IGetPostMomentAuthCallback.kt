/*
 * Single-method callback that receives a GetCGMomentAuthRsp, which may be null.
 */
package com.dallevex.fig.gamedetail.presenter

import com.duowan.HUYA.gamedetail.GetCGMomentAuthRsp

interface IGetPostMomentAuthCallback {
    fun onResult(rsp: GetCGMomentAuthRsp?)
}
