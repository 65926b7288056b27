/*
 * Holds the cloud-game VIP user info and the VIP popup window in two observable properties, fills
 * them from network requests, and lets views bind to or unbind from either one. Each fetch returns
 * early when the user is not logged in; otherwise it sends a request and, on response, stores the
 * payload in the existing holder object and calls notifyChanged so bound views refresh. Errors are
 * only logged and cancellations ignored, so the previous value stays in place. isVipUser and
 * onVipStatusChange read and write the status field, where 1 means VIP.
 */
package com.dallevex.fig.userinfo.impl

import com.duowan.HUYA.GetCloudGameCommPopupWindowReq
import com.duowan.HUYA.GetCloudGameCommPopupWindowRsp
import com.duowan.HUYA.GetCloudGameVipUserInfoReq
import com.duowan.HUYA.GetCloudGameVipUserInfoRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.fig.userinfo.FigVipPopupWindow
import com.dallevex.fig.userinfo.FigVipUserInfo
import com.dallevex.fig.userinfo.IFigVipUserInfoModule
import com.dallevex.fig.userinfo.protocol.CloudGameUserProfileUI
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter

/**
 * 云游戏的大会员
 */
class FigVipUserInfoModule : IFigVipUserInfoModule {
    private val TAG = "FigVipUserInfoModule"
    /**
     * Each property wraps a single holder created here; responses fill that holder in place
     * through setRsp instead of replacing it, so notifyChanged is what tells bound views about new
     * data.
     */
    private val mFigVipUserInfo = DependencyProperty(FigVipUserInfo())
    private val mFigFigVipPopupWindow = DependencyProperty(FigVipPopupWindow())

    override fun <V> bindVipUserInfo(view: V, viewBinder: ViewBinder<V, FigVipUserInfo>) {
        BindUtil.bind(view, mFigVipUserInfo, viewBinder)
    }

    override fun <V> unbindVipUserInfo(view: V) {
        BindUtil.unbind(view, mFigVipUserInfo)
    }

    override fun <V> bindVipWeeklyPopup(view: V, viewBinder: ViewBinder<V, FigVipPopupWindow>) {
        BindUtil.bind(view, mFigFigVipPopupWindow, viewBinder)
    }

    override fun <V> unbindVipWeeklyPopup(view: V) {
        BindUtil.unbind(view, mFigFigVipPopupWindow)
    }

    override fun fetchVipUserInfo(tryAgain: Boolean) {
        KLog.info(TAG, "请求用户个人会员信息")
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            return
        }

        val req = GetCloudGameVipUserInfoReq()
        // The request carries the uid twice: as lUid and inside the full user id structure in tId.
        req.lUid = WupHelper.getUserId().lUid
        req.tId = WupHelper.getUserId()

        NS.get(CloudGameUserProfileUI::class.java).getCloudGameVipUserInfo(req).enqueue(object : NSCallback<GetCloudGameVipUserInfoRsp> {
            override fun onResponse(response: NSResponse<GetCloudGameVipUserInfoRsp>) {
                KLog.info(TAG, "fetchVipUserInfo $response${response.data}")
                (mFigVipUserInfo.get() as FigVipUserInfo).setRsp(response.data)
                // Needed because the holder reference never changes; without it bound views would
                // not see the new contents.
                mFigVipUserInfo.notifyChanged()
            }

            override fun onError(e: NSException) {
                KLog.info(TAG, "fetchVipUserInfo $e${e.cause}")
            }

            override fun onCancelled() {

            }
        })
    }

    override fun fetchVipWindowsPopup() {
        KLog.info(TAG, "请求vip福利")
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            return
        }

        val req = GetCloudGameCommPopupWindowReq()
        // Unlike the info request, this one sends only the user id structure, with no separate
        // lUid.
        req.tId = WupHelper.getUserId()

        NS.get(CloudGameUserProfileUI::class.java).getCloudGameCommPopupWindow(req).enqueue(object : NSCallback<GetCloudGameCommPopupWindowRsp> {
            override fun onResponse(response: NSResponse<GetCloudGameCommPopupWindowRsp>) {
                (mFigFigVipPopupWindow.get() as FigVipPopupWindow).setRsp(response.data)
                // Same in-place update as the info fetch, so the explicit notify is what refreshes
                // popup bindings.
                mFigFigVipPopupWindow.notifyChanged()
            }

            override fun onError(e: NSException) {
                KLog.info(TAG, "fetchVipWindowsPopup $e${e.cause}")
            }

            override fun onCancelled() {

            }
        })
    }

    /**
     * Returns the same holder instance that fetches and status changes modify, so callers see
     * later updates through this reference.
     */
    override val vipUserInfo: FigVipUserInfo
        get() = mFigVipUserInfo.get() as FigVipUserInfo

    override fun isVipUser(): Boolean {
        // Status 1 counts as VIP; any other value, including the 0 written by
        // onVipStatusChange(false), does not.
        return mFigVipUserInfo.get().status == 1
    }

    override fun onVipStatusChange(isVip: Boolean) {
        // Local update with no request: sets status to 1 or 0 and notifies bound views at once.
        mFigVipUserInfo.get().status = if (isVip) 1 else 0
        mFigVipUserInfo.notifyChanged()
    }
}
