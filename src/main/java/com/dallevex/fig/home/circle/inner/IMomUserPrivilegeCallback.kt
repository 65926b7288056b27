package com.dallevex.fig.home.circle.inner

import com.duowan.HUYA.CGMomUserPrivilegeRsp

/**
 * rsp is nullable, so implementations must handle a null response.
 */
public interface IMomUserPrivilegeCallback {
    fun onResult(rsp: CGMomUserPrivilegeRsp?)
}
