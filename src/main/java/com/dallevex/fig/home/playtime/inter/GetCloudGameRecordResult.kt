/*
 * Pairs the requested page number with the server response, which may be null.
 */
package com.dallevex.fig.home.playtime.inter

import com.duowan.HUYA.GetCloudGameRecordByTimeRsp

data class GetCloudGameRecordResult(
    public val page:Int,
    public val rsp: GetCloudGameRecordByTimeRsp? = null,
)
