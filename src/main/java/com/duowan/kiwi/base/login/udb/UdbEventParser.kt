/*
 * Turns authentication SDK events into calls on the single callback given to the constructor.
 * onEvent is the only public entry point. It dispatches first on the event subtype and then on the
 * integer uiAction, where 0 means success and 2 or 4 carry verification steps. Login events go
 * through parseLoginEvent, which first saves any third-party nickname and avatar to Config and
 * then routes the event to success, verification, verification failure or failure. Each
 * verification descriptor is mapped to a VerifyStrategy subtype by its numeric strategy code, and
 * no state is kept besides the callback and the log tag.
 */
package com.duowan.kiwi.base.login.udb

import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.base.login.data.VerifyStrategy
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.mtp.utils.Config
import com.dallevex.mtp.utils.DecimalUtils
import com.sydarel.core.AuthEvent

class UdbEventParser(@JvmField val mCallback: HuyaLoginProxy.Callback
) {

    @JvmField
    val TAG = "UdbEventParser"


    /**
     * Strategy codes 1, 2, 4, 8, 16, 32 and 64 each select one VerifyStrategy subtype, and any
     * other code gives Unknown with the three titles kept. Only PicCode receives the bitmap, and
     * only SlideCode and JumpUrl receive nv.data. JumpUrl drops the titles, so strategy 64 yields
     * JumpUrl(nv.data) alone.
     */
    private fun createVerifyItem(nv: AuthEvent.NextVerify): VerifyStrategy {
        return when(nv.strategy){
            1
            -> VerifyStrategy.PicCode(nv.selectTitle, nv.promptTitle, nv.promptContent, nv.pictureCodeBitmap)
            2
            -> VerifyStrategy.MobileCode(nv.selectTitle, nv.promptTitle, nv.promptContent)
            32
            -> VerifyStrategy.SmsUp(nv.selectTitle, nv.promptTitle, nv.promptContent)
            8
            -> VerifyStrategy.SmsDown(nv.selectTitle, nv.promptTitle, nv.promptContent)
            16
            -> VerifyStrategy.SlideCode(nv.selectTitle, nv.promptTitle, nv.promptContent,nv.data)
            64
            -> VerifyStrategy.JumpUrl(nv.data)
            4
            ->VerifyStrategy.HwCode(nv.selectTitle, nv.promptTitle, nv.promptContent)
            else
            -> VerifyStrategy.Unknown(nv.selectTitle, nv.promptTitle, nv.promptContent)
        }
    }

    private fun onRequestSmsVerify(base: AuthEvent.SendSmsEvent) {
        // Only the first next-verify entry is used. A null or empty list is reported as an SMS
        // request failure with code -1 instead of as a verification request.
        val nv = base.nextVerifies?.firstOrNull()
        if (nv == null) {
            KLog.error(TAG, "onRequestSmsVerify fail")
            mCallback.onRequestSmsFail(-1, "需要验证单验证策略为空")
            return
        }

        val result = createVerifyItem(nv)

        mCallback.onRequestSmsNeedVerify(result)
    }


    private fun onVerify(et: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback) {
        // The list stays null when the event has no nextVerifies, and that null is passed into
        // LoginVerify as it is.
        val list = et.nextVerifies?.map { createVerifyItem(it) }

        KLog.info(TAG, "[onVerify]: $list")

        // The uid string is parsed with a fallback of 0, so a missing or non-numeric uid reaches
        // the callback as 0.
        callback.onLoginVerify(
            ILoginModel.LoginVerify(DecimalUtils.safelyParseLong(et.uid, 0),
                et.errCode, et.description, list)
        )
    }

    private fun onVerifyFailed(et: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback) {
        // A verification-failed event that still lists further verifications is handled as a new
        // verification request. Only a null or empty list ends in onVerifyFail.
        if (et.nextVerifies.isNullOrEmpty()) {
            val loginVerifyFail = ILoginModel.LoginVerifyFail(DecimalUtils.safelyParseLong(et.uid, 0), et.errCode, et.description)
            KLog.info(TAG, "[onVerifyFailed],des:${et.description}")
            callback.onVerifyFail(loginVerifyFail)
        } else {
            onVerify(et, callback)
        }
    }

    private fun parseLoginEvent(et: AuthEvent.LoginEvent, callback: HuyaLoginProxy.Callback) {
        KLog.info(TAG, "[parseLoginEvent], loginResult: ui action:${et.uiAction}, uid: ${et.uid}, des: ${et.description}")
        val thirdInfo = et.thirdPartyInfo
        if (thirdInfo != null) {
            KLog.debug(TAG, "[parseLoginEvent], thirdPartyInfo:ThirdPartyInfo{nickname='${thirdInfo.nickname}', imageUrl='${thirdInfo.imageUrl}', gender='${thirdInfo.gender}'}")
            val log = String.format("saveUserInfo name = %s , avatar = %s",
                thirdInfo.nickname, thirdInfo.imageUrl)
            KLog.info(TAG, log)
            // These keys are written before uiAction is checked, so a login that fails still
            // overwrites the last saved third-party nickname and avatar.
            Config.getInstance(BaseApp.gContext).let {
                it.setString("lastThirdNick", thirdInfo.nickname)
                it.setString("lastThirdAvatar", thirdInfo.imageUrl)
            }
        }

        // 0 reports success, 2 asks for verification and 4 is a failed verification. 3 is logged
        // as an invalid credential before failing, while 1 and any unlisted value go straight to
        // callLoginFail.
        when (et.uiAction) {
            0 -> {
                callback.onLoginSuccess(
                    DecimalUtils.safelyParseLong(et.uid, 0),
                    et.passport, et.isNewUser, et.description,et.userId, et.userIdState)
            }

            2 -> onVerify(et, callback)

            4 -> onVerifyFailed(et, callback)

            3 -> {
                KLog.info(TAG, "creditInvalid, %s, (%d)", et.description, et.errCode)
                callLoginFail(et, callback)
            }

            1 -> callLoginFail(et, callback)

            else -> callLoginFail(et, callback)
        }
    }

    private fun callLoginFail(event: AuthEvent.LoginEvent
                              , callback: HuyaLoginProxy.Callback) {
        KLog.info(TAG, "[onLoginFail], %s, (%d)", event.description, event.errCode)
        // Every login failure reports Reason.UdbAuthFail together with the event's own description
        // and errCode.
        callback.onLoginFail(EventLogin.LoginFail.Reason.UdbAuthFail, event.description, event.errCode)
    }

    /**
     * 处理UDB SDK回调事件
     */
    fun onEvent(base: AuthEvent.AuthBaseEvent) {
        // An event whose subtype matches no branch below is only logged and produces no callback.
        KLog.debug(TAG, "AuthBaseEvent: $base")
        when (base) {
            is AuthEvent.LoginEvent -> parseLoginEvent(base, mCallback)

            is AuthEvent.SendSmsEvent -> {
                KLog.info(TAG, "SendSmsEvent: %d, des: %s", base.uiAction, base.description)
                // 0 means the SMS was sent and 2 means a verification step is needed first. Any
                // other value is a failure that carries the SDK errCode.
                when (base.uiAction) {
                    0 -> mCallback.onRequestSmsSuccess()
                    2 -> onRequestSmsVerify(base)
                    else -> mCallback.onRequestSmsFail(base.errCode, base.description)
                }
            }

            is AuthEvent.AnonymousEvent -> {
                KLog.info(TAG, "[AnonymousEvent]: %d, des: %s", base.uiAction, base.description)
                when (base.uiAction) {
                    0
                    -> mCallback.onAnonymousLoginSuccess(base.uid)
                    // Anonymous login is not expected to ask for verification. These two values
                    // crash debug builds, and in other builds they are only logged, so the
                    // callback gets no call for them.
                    2,
                    4
                    -> {
                        ArkUtils.crashIfDebug("Login SDK pass NEXT_VERIFY or VERIFY_FAILED,please check")
                        KLog.error(TAG, "Login SDK pass NEXT_VERIFY or VERIFY_FAILED,please check")
                    }
                    else -> mCallback.onAnonymousLoginFail(EventLogin.AnonymousLoginFail.Reason.Unknown, base.errCode)
                }
            }

            is AuthEvent.TimeoutEvent -> mCallback.onTimeOut()

            is AuthEvent.RefreshPicEvent -> {
                KLog.info(TAG, "loginResult: %d, des: %s", base.uiAction, base.description)
                // A non-zero uiAction still calls onRefreshPic, passing null, so the callback
                // hears back on every refresh.
                if (base.uiAction == 0) {
                    mCallback.onRefreshPic(base.pictureCodeBitmap)
                } else {
                    mCallback.onRefreshPic(null)
                }
            }

            is AuthEvent.CheckRegisterEvent -> {
                // Only uiAction 0 counts as true, and every other value is reported as false.
                if (base.uiAction == 0) {
                    mCallback.onRegisterResult(true)
                } else {
                    mCallback.onRegisterResult(false)
                }
            }
        }
    }
}
