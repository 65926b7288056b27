/*
 * Keeps the signed-in user's masked identity record and anti-addiction switch in memory, fills
 * them from a server query and sends new identity data to the server. On login,
 * queryVerifiedResult asynchronously refreshes mName, mIdNum and mVerifyMode; on logout they are
 * reset. hasVerified then decides whether startVerify opens the result page, the entry page or a
 * dialog fragment. The three fail methods show a non-cancelable alert over the top activity and
 * query again if nothing has been loaded yet. verify submits a name and ID number, stores masked
 * copies on success, and reports each outcome with an adult flag from judgeTeenager.
 */
package com.dallevex.fig.gamingroom.teenager

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.GetCGUserGameIdentityItemReq
import com.duowan.HUYA.GetCGUserGameIdentityItemRsp
import com.duowan.HUYA.SetCGUserGameIdentityItemReq
import com.duowan.HUYA.SetCGUserGameIdentityItemRsp
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomEventEnum
import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.logwrapper.KLog
import java.util.Calendar

/**
 * 游戏防沉迷信息认证
 */
object FigTeenagerVerifiedManager {

    /**
     * Also used as the fragment tag in showVerifyDialog, so an existing dialog fragment can be
     * found and reused.
     */
    const val TAG = "FigTeenagerVerifiedManager"

    // 认证信息相关
    internal lateinit var mName: String
    /**
     * mName and mIdNum stay unassigned until the first query answer, a logout after one, or a
     * successful verify; reading them earlier throws, so callers check isVerifiedInitialized
     * first.
     */
    internal lateinit var mIdNum: String

    // 当前防沉迷模式
    @JvmField
    var mVerifyMode: Boolean? = null

    /**
     * 是否进入防沉迷模式
     */
    fun isVerifyMode(): Boolean {
        // A null mode, meaning no query has set it yet, counts as anti-addiction mode on. A query
        // only sets it when the response carries data.
        return mVerifyMode ?: true
    }

    /**
     * 认证信息是否初始化
     */
    fun isVerifiedInitialized(): Boolean {
        // Both fields are checked because they are assigned together but are separate lateinit
        // properties.
        return ::mName.isInitialized && ::mIdNum.isInitialized
    }

    /**
     * 是否支持修改认证信息
     */
    fun supportModify(): Boolean {
        // Enabled only when the host callback returns config value 1; a missing callback gives
        // null, which is not 1, so this returns false.
        return FigGamingRoomComponent.mCallback?.getIntConfig("fig_modify_verify_info", 0) == 1
    }

    /**
     * 是否认证过
     */
    fun hasVerified(): Boolean {
        // Empty strings mean a query or logout cleared the record, so being initialized alone is
        // not enough.
        return isVerifiedInitialized() && mName.isNotEmpty() && mIdNum.isNotEmpty()
    }

    /**
     * 监听登陆状态
     */
    fun onLoginStateChanged(isLogin: Boolean) {
        // 是否登陆
        if (isLogin) {
            queryVerifiedResult()
        } else {
            // Before any query has assigned the fields there is nothing to clear, so a logout
            // leaves mVerifyMode null as well, which isVerifyMode still reads as true.
            if (isVerifiedInitialized()) {
                mName = ""
                mIdNum = ""
                // Back to the default of mode on rather than null, so the result is the same
                // through isVerifyMode.
                mVerifyMode = true
            }
        }
    }

    /**
     * 查询认证结果
     */
    fun queryVerifiedResult() {
        val req = GetCGUserGameIdentityItemReq(UserIdGenerator.getUserId())
        // Asynchronous; the fields change only when onResponse runs, so callers that read them
        // right after this call still see the old values.
        NS.get(CloudGameUI::class.java).getCGUserGameIdentityItem(req).enqueue(object : NSCallback<GetCGUserGameIdentityItemRsp> {
            override fun onResponse(response: NSResponse<GetCGUserGameIdentityItemRsp>?) {
                FigLogManager.info(TAG, "获取认证信息 ${response?.data}")
                val data = response?.data
                if (data != null) {
                    // The switch counts as on only when the server sends exactly 1.
                    mVerifyMode = data.iIdentitySwitch == 1
                    mName = data.tItem?.sNameMask ?: ""
                    mIdNum = data.tItem?.sIdNumMask ?: ""
                } else {
                    // A response without data clears the record but keeps the previous mode.
                    mName = ""
                    mIdNum = ""
                }
            }

            override fun onError(nsException: NSException?) {
                // On error nothing is assigned, so a never-loaded state stays uninitialized and
                // the fail dialogs below will query again.
                FigLogManager.error(TAG, "获取认证信息失败 ", nsException)
            }

            override fun onCancelled() {}
        })
    }

    /**
     * 开启 游戏信息认证页面
     * @param onlyVerify 是否仅仅是认证
     */
    fun startVerify(activity: Activity, onlyVerify: Boolean = true) {
        // The order of branches matters: a user who has already verified always gets the result
        // page, whatever onlyVerify says.
        when {
            hasVerified() -> activity.startActivity(Intent(activity, FigTeenagerVerifiedResultActivity::class.java))
            onlyVerify -> activity.startActivity(Intent(activity, FigTeenagerVerifiedActivity::class.java))
            else -> showVerifyDialog(activity)
        }
    }

    /**
     * 显示认证对话框
     */
    private fun showVerifyDialog(activity: Activity) {
        // Non-fragment or finishing activities get no dialog, because the fragment needs a
        // supportFragmentManager.
        if (activity is FragmentActivity && !activity.isFinishing) {
            val manager = activity.supportFragmentManager
            var teenagerVerifiedFragment = manager.findFragmentByTag(TAG)
            if (null == teenagerVerifiedFragment) {
                teenagerVerifiedFragment = FigTeenagerVerifiedFragment.newInstance()
            }
            // The isAdded check keeps a second tap from showing the same fragment twice under one
            // tag.
            if (teenagerVerifiedFragment is FigTeenagerVerifiedFragment && !teenagerVerifiedFragment.isAdded) {
                teenagerVerifiedFragment.show(manager, TAG)
            }
        }
    }

    /**
     * 进入防沉迷模式 未认证的 弹窗提示
     */
    fun gamingVerifiedFail(title: String?, desc: String?) {
        // Uses whatever activity is on top of the app's stack, since this can be triggered without
        // a caller-supplied context.
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            val isShowing = FloatingWindowManager.getInstance().isShowing

            var builder = FigKiwiAlert.Builder(activity).apply {
                setTitle(title ?: activity.resources.getString(R.string.fig_gaming_verify_fail_title))
                setMessage(desc ?: activity.resources.getString(R.string.fig_gaming_verify_fail_title))
                setPositive(R.string.fig_gaming_go_buy)
                setNegative(R.string.fig_multi_exit)
                // The alert is marked floating only when the floating window is currently shown,
                // so it matches the current display mode.
                setFloating(isShowing)
                // Not cancelable, so the user has to pick exit or buy, and each choice is
                // reported.
                setCancelable(false)
                setClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_NEGATIVE -> {
                            // The negative button leaves the game entirely; the positive one hands
                            // off to the pay page through the host callback, which is skipped if
                            // that callback is null.
                            FigGamingRoomComponent.gamingRoomUI.exitGame(true)
                            reportEventClickBuy("exit")
                        }
                        DialogInterface.BUTTON_POSITIVE -> {
                            FigGamingRoomComponent.mGamingEventCallback?.gotoPayActivity()
                            reportEventClickBuy("buy")
                        }
                    }
                }
            }

            builder.show()
            reportEventShowBuy()
        }

        // Runs even when no activity could show the alert, so the local record is loaded for later
        // checks.
        if (!isVerifiedInitialized()) {
            queryVerifiedResult()
        }
    }

    /**
     * 上报事件 展示
     */
    private fun reportEventShowBuy() {
        val params = HashMap<String, String>()
        // Both show and click events carry the same notice_type, so the two can be matched in
        // reports.
        params["notice_type"] = "time_out"
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TIP_SHOW, params)
    }

    /**
     * 上报 点击
     * @param name 点击的操作
     */
    private fun reportEventClickBuy(name: String) {
        val params = HashMap<String, String>()
        params["notice_type"] = "time_out"
        params["button_name"] = name
        FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_BUY_TIME_TIP_CLICK, params)
    }

    /**
     * 下单期 未认证 弹窗提示
     */
    fun queuingVerifiedFail(title: String?, desc: String?) {
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            val isShowing = FloatingWindowManager.getInstance().isShowing

            FigKiwiAlert.Builder(activity).apply {
                setTitle(title ?: activity.resources.getString(R.string.fig_queuing_verify_fail_title))
                setMessage(desc ?: activity.resources.getString(R.string.fig_queuing_verify_fail_msg))
                setPositive(R.string.other_device_confirm)
                setFloating(isShowing)
                setCancelable(false)
                // The single confirm button only closes the alert; no report is sent here, unlike
                // gamingVerifiedFail.
                setClickListener { _, _ -> }
            }.show()
        }

        if (!isVerifiedInitialized()) {
            queryVerifiedResult()
        }
    }

    /**
     * 排队期 未认证 弹窗提示
     */
    fun queueVerifiedFail(title: String?, desc: String?) {
        // Same flow as queuingVerifiedFail, but with the queue-stage default strings.
        val activity = FigLifecycleManager.gStack.topActivity()
        if (activity is Activity && !activity.isFinishing) {
            val isShowing = FloatingWindowManager.getInstance().isShowing

            FigKiwiAlert.Builder(activity).apply {
                setTitle(title ?: activity.resources.getString(R.string.fig_queue_verify_fail_title))
                setMessage(desc ?: activity.resources.getString(R.string.fig_queue_verify_fail_msg))
                setPositive(R.string.other_device_confirm)
                setFloating(isShowing)
                setCancelable(false)
                setClickListener { _, _ -> }
            }.show()
        }

        if (!isVerifiedInitialized()) {
            queryVerifiedResult()
        }
    }

    /**
     * 提交身份认证信息
     */
    fun verify(name: String, idNum: String, listener: FigTeenagerVerifyListener) {
        val req = SetCGUserGameIdentityItemReq(UserIdGenerator.getUserId(), name, idNum)
        // Each of the four outcomes (cancel, data, no data, error) calls the listener once with
        // success only on data, and each except cancel reports GAME_STATE_IDENTITY.
        NS.get(CloudGameUI::class.java).setCGUserGameIdentityItem(req).enqueue(object : NSCallback<SetCGUserGameIdentityItemRsp> {
            override fun onCancelled() {
                listener.onVerifyResult(false, "")
            }

            override fun onResponse(response: NSResponse<SetCGUserGameIdentityItemRsp>?) {
                FigLogManager.info(TAG, "认证结果 ${response?.data}")
                val data = response?.data
                if (data != null) {
                    // 本地保存打码后的认证信息
                    mName = name.replaceRange(0, name.length -1, "**")
                    mIdNum = idNum.replaceRange(3, idNum.length - 3, "***********")
                    listener.onVerifyResult(true, "")
                    val params = HashMap<String, String>()
                    params["result"] = "1"
                    params["reason"] = data.sMessage
                    // is_adult is computed from the raw, unmasked idNum.
                    params["is_adult"] = judgeTeenager(idNum).toString()
                    FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_STATE_IDENTITY, params)
                } else {
                    listener.onVerifyResult(false, "")
                    val params = HashMap<String, String>()
                    params["result"] = "0"
                    params["reason"] = ""
                    params["is_adult"] = judgeTeenager(idNum).toString()
                    FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_STATE_IDENTITY, params)
                }
            }

            override fun onError(nsException: NSException?) {
                FigLogManager.error(TAG, "认证失败 ", nsException)
                // Server-side rejections come back as errors; the helper gets the typed response
                // so its sMessage can reach the listener and the report.
                FigGamingProtocolUtil.parseError(nsException, object : FigGamingProtocolUtil.OnWupErrorParseListener {
                    override fun onWupCodeParse(wupException: WupError?) {
                        if (wupException != null && wupException.response is SetCGUserGameIdentityItemRsp) {
                            listener.onVerifyResult(false, (wupException.response as SetCGUserGameIdentityItemRsp).sMessage)
                            val params = HashMap<String, String>()
                            params["result"] = "0"
                            params["reason"] = (wupException.response as SetCGUserGameIdentityItemRsp).sMessage
                            params["is_adult"] = judgeTeenager(idNum).toString()
                            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_STATE_IDENTITY, params)
                        } else {
                            listener.onVerifyResult(false, "")
                            val params = HashMap<String, String>()
                            params["result"] = "0"
                            params["reason"] = ""
                            params["is_adult"] = judgeTeenager(idNum).toString()
                            FigGamingRoomReport.onEvent(FigGamingRoomEventEnum.GAME_STATE_IDENTITY, params)
                        }
                    }
                })
            }
        })
    }

    /**
     * 判断是否是未成年人
     */
    internal fun judgeTeenager(idCard: String): Int {
        // Returns 1 for adult and 0 otherwise. For an 18-character ID it reads characters 6 to 9
        // as the birth year Y: if Y+18 is at least the current year it returns 0, so with the
        // current year at Y+18 the result is 0 and at Y+19 it is 1.
        return try {
            val trim = idCard.trim()
            if (trim.length > 10 && trim.length == 18) {
                val substring = trim.substring(6, 10)
                val trimYear = substring.trim()
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                if (trimYear.toInt() + 18 >= year) {
                    0 //未满18
                } else 1 //已满18
            } else {
                // Any other length, including the masked strings stored above, counts as under 18.
                0 // 非18位身份证号
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            KLog.error(TAG, exception)
            // A non-numeric year makes toInt throw; the exception is logged and treated as under
            // 18.
            0
        }
    }

    /**
     * Callback for verify; msg is the server's sMessage only on a parsed server error, and empty
     * in every other case.
     */
    interface FigTeenagerVerifyListener {
        fun onVerifyResult(success: Boolean, msg: String)
    }
}
