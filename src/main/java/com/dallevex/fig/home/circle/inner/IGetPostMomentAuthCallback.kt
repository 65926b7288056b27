package com.dallevex.fig.home.circle.inner

import com.duowan.HUYA.GetCGMomentAuthRsp

/**
 * rsp is nullable, so implementations must handle a null response.
 */
public interface IGetPostMomentAuthCallback {
    fun onResult(rsp: GetCGMomentAuthRsp?)
}
