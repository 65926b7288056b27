/*
 * Holds one user's profile in plain mutable fields. Two setRsp overloads fill it, one from a
 * CloudGameUserProfile's tUserBase and one from a GetCloudGameUserViewCardRsp's tViewCardInfo.
 * Each overload writes only its own subset of fields, so values set by the other overload are
 * kept. userStatus turns the status code into display text, and for offline users it builds an
 * elapsed-days label from lOnlineTime.
 */
package com.dallevex.fig.userinfo

import com.duowan.HUYA.CloudGameUserProfile
import com.duowan.HUYA.GetCloudGameUserViewCardRsp
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.userinfo.api.R

class FigUserInfo {

    var uid: Long = 0L
    var passport: String? = null
    var nickName: String? = null
    var avatar: String? = null
    var hdavatar: String? = null
    var gender: Int = 0
    var userexp: Long = 0L
    var userlevel: Int = 0
    var birthday: Int = 0
    var sign: String? = null
    var area: String? = null
    var location: String? = null
    var freezetime: Long = 0
    var certified: Int = 0
    var bindphone: Int = 0
    var backgroundPictureUrl: String? = null
    var status: Int = 0
    var lOnlineTime: Long = 0
    var isVip = false

    /**
     * Codes 1 and 2 map to the online and gaming strings; 0 and any other value fall back to the
     * offline text.
     */
    val userStatus: String
        get() = when (status) {
            0 -> {
                getOfflineDesc()
            }
            1 -> {
                BaseApp.gContext.getString(R.string.fig_user_status_online)
            }
            2 -> {
                BaseApp.gContext.getString(R.string.fig_user_status_gaming)
            }
            else -> {
                getOfflineDesc()
            }
        }

    /**
     * The limits are 86,400 and 2,592,000, so lOnlineTime is read as seconds. Under one day gives
     * the leave string; 200,000 gives 200000 / 86400 = 2 and "2天前"; 30 days or more is capped at
     * "30天前".
     */
    private fun getOfflineDesc(): String = if (lOnlineTime < 60 * 60 * 24) {
        BaseApp.gContext.getString(R.string.fig_user_status_offline_leave)
    } else if (lOnlineTime < 60 * 60 * 24 * 30) {
        "${lOnlineTime / (60 * 60 * 24)}天前"
    } else {
        "30天前"
    }


    fun isBindPhone(): Boolean = bindphone == 1

    fun setRsp(rsp: CloudGameUserProfile?) {
        // A null response or tUserBase sets strings to empty and numbers to zero, and leaves
        // status, lOnlineTime, isVip and backgroundPictureUrl unchanged.
        val userBase = rsp?.tUserBase ?: run {
            uid = 0
            passport = ""
            nickName = ""
            avatar = ""
            hdavatar = ""
            gender = 0
            userexp = 0
            userlevel = 0
            birthday = 0
            sign = ""
            area = ""
            location = ""
            freezetime = 0
            certified = 0
            bindphone = 0
            return
        }

        uid = userBase.lUid
        passport = userBase.sPassport
        nickName = userBase.sNickName
        avatar = userBase.sAvatar
        hdavatar = userBase.sHDAvatar
        gender = userBase.iGender
        userexp = userBase.lUserExp
        userlevel = userBase.iUserLevel
        birthday = userBase.iBirthday
        sign = userBase.sSign
        area = userBase.sArea
        location = userBase.sLocation
        freezetime = userBase.lFreezeTime
        certified = userBase.iCertified
        bindphone = userBase.iBindPhone
    }

    fun setRsp(rsp: GetCloudGameUserViewCardRsp?) {
        // This null branch resets only the view-card subset and keeps hdavatar, userexp,
        // userlevel, freezetime, certified and bindphone.
        val viewCardInfo = rsp?.tViewCardInfo ?: run {
            uid = 0
            passport = ""
            nickName = ""
            avatar = ""
            gender = 0
            birthday = 0
            sign = ""
            area = ""
            location = ""
            status = 0
            backgroundPictureUrl = ""
            isVip = false
            lOnlineTime = 0
            return
        }

        uid = viewCardInfo.lUid
        passport = viewCardInfo.sPassport
        nickName = viewCardInfo.sNickName
        avatar = viewCardInfo.sAvatar
        gender = viewCardInfo.iGender
        birthday = viewCardInfo.iBirthday
        sign = viewCardInfo.sSign
        area = viewCardInfo.sArea
        location = viewCardInfo.sLocation
        status = viewCardInfo.iUserStatus
        backgroundPictureUrl = viewCardInfo.sBackgroundPictureUrl
        // Only an iStatus of exactly 1 counts as VIP, and a missing tVipUserInfo gives false.
        isVip = viewCardInfo.tVipUserInfo?.iStatus == 1
        lOnlineTime = viewCardInfo.lOnlineTime
    }
}
