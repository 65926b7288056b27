/*
 * Delivers a possibly null CGFavorCommentRsp through one onResult method.
 */
package com.dallevex.fig.home.circle.inner

import com.duowan.HUYA.CGFavorCommentRsp

public interface IFavorCommentCallback {
    fun onResult(rsp: CGFavorCommentRsp?)
}
