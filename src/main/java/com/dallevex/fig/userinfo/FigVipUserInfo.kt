/*
 * Copies VIP status, expiry, uid and remaining-time values from a GetCloudGameVipUserInfoRsp. Each
 * setRsp call rewrites all five fields, and a null response or tVipUserInfo sets them all to zero.
 */
package com.dallevex.fig.userinfo

import com.duowan.HUYA.GetCloudGameVipUserInfoRsp

class FigVipUserInfo {
    var status = 0
    var expireTimestamp: Long = 0L
    var uid: Long = 0L
    var remainTime: Long = 0L
    var expireTime: Long = 0L

    fun setRsp(rsp: GetCloudGameVipUserInfoRsp?) {
        val vipUserInfo = rsp?.tVipUserInfo
        status = vipUserInfo?.iStatus ?: 0
        expireTimestamp = vipUserInfo?.lExpireTimestamp ?: 0L
        uid = vipUserInfo?.lUid ?: 0L
        remainTime = vipUserInfo?.lRemainTime ?: 0L
        expireTime = vipUserInfo?.lExpireTime ?: 0L
    }
}
