/*
 * Keeps four observable DependencyProperty holders (the signed-in user's profile, one visitor
 * profile, one dialog profile and a recent-play list) that views attach to through BindUtil. Fetch
 * methods send a request through an NS service interface; the callback writes the result into a
 * holder and calls notifyChanged so bound views refresh. Modify methods upload one change and,
 * when the response's iCode is 0, update the own-user holder, usually copy avatar and nickname
 * into the login component's saved account, and report. Login success, logout and login failure
 * events all re-run fetchUserInfo, so the own-user holder follows the login state. Whether the own
 * or the visitor holder is used is decided by comparing a uid with WupHelper.getUserId().lUid at
 * the moment of the check.
 */
package com.dallevex.fig.userinfo.impl

import com.duowan.HUYA.CloudGamePlayTimeRank
import com.duowan.HUYA.GetCloudGameUserBackgroundPictureReq
import com.duowan.HUYA.GetCloudGameUserBackgroundPictureRsp
import com.duowan.HUYA.GetCloudGameUserProfileReq
import com.duowan.HUYA.GetCloudGameUserProfileRsp
import com.duowan.HUYA.GetCloudGameUserViewCardReq
import com.duowan.HUYA.GetCloudGameUserViewCardRsp
import com.duowan.HUYA.GetUserPlayTimeRankReq
import com.duowan.HUYA.GetUserPlayTimeRankRsp
import com.duowan.HUYA.ModifyCloudGameUserNickReq
import com.duowan.HUYA.ModifyCloudGameUserNickRsp
import com.duowan.HUYA.SetCloudGameUserAvatarReq
import com.duowan.HUYA.SetCloudGameUserAvatarRsp
import com.duowan.HUYA.SetCloudGameUserBackgroundPictureReq
import com.duowan.HUYA.SetCloudGameUserBackgroundPictureRsp
import com.duowan.HUYA.SetCloudGameUserProfileReq
import com.duowan.HUYA.SetCloudGameUserProfileRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.BindUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoModule
import com.dallevex.fig.userinfo.avatar.PortraitManager
import com.dallevex.fig.userinfo.protocol.CloudGamePersonalHomePageUI
import com.dallevex.fig.userinfo.protocol.CloudGameUserProfileUI
import com.dallevex.fig.userinfo.report.FigUserInfoReport
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.FP
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.sydarel.bean.LoginData
import com.sydarel.util.HuyaAccountSaveUtils
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FigUserInfoModule : IFigUserInfoModule {

    private val TAG = "FigUserInfoModule"

    /**
     * Holder for the signed-in user. The FigUserInfo instance is never replaced, only mutated
     * through setRsp or field writes, so each change must be followed by notifyChanged for bound
     * views to see it.
     */
    private val mFigUserInfo = DependencyProperty(FigUserInfo())
    /**
     * Single shared holder for any other user's view-card data. Fetching a second visitor
     * overwrites the first visitor's data in the same instance.
     */
    private val mFigVisitorInfo = DependencyProperty(FigUserInfo())


    /**
     * Nullable holder for the profile shown in a dialog. It starts as null, gets a fresh
     * FigUserInfo on each fetchAndBindDialogUserInfo and is reset by clearAndUnBindDialogUserInfo.
     */
    private val mFigDialogUserInfo = DependencyProperty<FigUserInfo?>(null)

    /**
     * The ArrayList object is kept for the module's lifetime and only its contents are swapped, so
     * bound views always read the same list instance.
     */
    private val mRecentlyData = DependencyProperty<ArrayList<CloudGamePlayTimeRank>>(arrayListOf())

    /**
     * Unbinds only from the own-user holder. A view bound through bindUserOrVisitorInfo with
     * another uid needs unbindUserOrVisitorInfo instead.
     */
    override fun <V> unbindUserInfo(view: V) {
        BindUtil.unbind(view, mFigUserInfo)
    }

    override fun <V> bindUserInfo(view: V, viewBinder: ViewBinder<V, FigUserInfo>) {
        BindUtil.bind<V, FigUserInfo>(view, mFigUserInfo, viewBinder)
    }

    /**
     * Routes the view by uid. For example, with a current login uid of 100, uid 100 binds to
     * mFigUserInfo and uid 200 binds to mFigVisitorInfo.
     */
    override fun <V> bindUserOrVisitorInfo(view: V, uid: Long, viewBinder: ViewBinder<V, FigUserInfo>) {
        if (uid == WupHelper.getUserId().lUid) {
            BindUtil.bind<V, FigUserInfo>(view, mFigUserInfo, viewBinder)
        } else {
            BindUtil.bind<V, FigUserInfo>(view, mFigVisitorInfo, viewBinder)
        }
    }

    /**
     * Must get the same uid that was used for binding. If the login uid changed in between, this
     * check picks the other holder and the original binding stays in place.
     */
    override fun <V> unbindUserOrVisitorInfo(view: V, uid: Long) {
        if (uid == WupHelper.getUserId().lUid) {
            BindUtil.unbind(view, mFigUserInfo)
        } else {
            BindUtil.unbind(view, mFigVisitorInfo)
        }
    }

    /**
     * Shows the caller-supplied name and avatar at once, then overwrites them with the fetched
     * profile. The single avatar URL fills both avatar and hdavatar until the response arrives.
     */
    override fun <V> fetchAndBindDialogUserInfo(uid: Long, originalName: String?, originalAvatar: String?, view: V, viewBinder: ViewBinder<V, FigUserInfo>) {
        var figDialogUserInfo = FigUserInfo();
        figDialogUserInfo.nickName = originalName
        figDialogUserInfo.avatar = originalAvatar
        figDialogUserInfo.hdavatar = originalAvatar
        // The holder is set before binding, so the binder's first delivery already carries the
        // supplied name and avatar.
        mFigDialogUserInfo.set(figDialogUserInfo);
        BindUtil.bind<V , FigUserInfo>(view, mFigDialogUserInfo, viewBinder)
        val req = GetCloudGameUserProfileReq().apply {
            this.tId = WupHelper.getUserId()
            this.lUid = uid
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .getCloudGameUserProfile(req)
                .enqueue(object : NSCallback<GetCloudGameUserProfileRsp> {
                    override fun onResponse(nsResponse: NSResponse<GetCloudGameUserProfileRsp>) {
                        KLog.info(TAG, "fetchAndBindDialogUserInfo $nsResponse${nsResponse.data}")
                        reNotifyDialogUserInfo(nsResponse.data)
                    }

                    override fun onError(e: NSException) {
                        KLog.info(TAG, "fetchAndBindDialogUserInfo $e${e.cause}")
                        // Errors and cancellation also go through reNotifyDialogUserInfo, with a
                        // null response, so the dialog view gets a notification in every outcome.
                        reNotifyDialogUserInfo(null)
                    }

                    override fun onCancelled() {
                        reNotifyDialogUserInfo(null)
                    }
                })
    }

    /**
     * Unbinds first and then resets the holder, so the next dialog fetch starts from a fresh
     * holder value.
     */
    override fun <V> clearAndUnBindDialogUserInfo(view: V) {
        BindUtil.unbind(view, mFigDialogUserInfo)
        mFigDialogUserInfo.reset()
    }

    /**
     * Empties the shared list in place after unbinding, without calling notifyChanged.
     */
    override fun <V> clearAndUnbindRecentlyGame(view: V) {
        BindUtil.unbind(view, mRecentlyData)
        mRecentlyData.get().clear()
    }

    /**
     * Bridges the callback request into a suspend function. It resumes with the updated holder
     * object on a response and with null on an error or cancel. The returned object is the live
     * holder instance, so later fetches change it.
     */
    override suspend fun fetchCloudGameUserViewCardInfo(uid: Long): FigUserInfo? {
        return suspendCancellableCoroutine { continuation ->
            KLog.info(TAG, "请求用户资料卡信息")
            val req = GetCloudGameUserViewCardReq().apply {
                this.lUid = uid
                this.tId = WupHelper.getUserId()
            }
            NS.get(CloudGamePersonalHomePageUI::class.java)
                    .getCloudGameUserViewCard(req)
                    .enqueue(object : NSCallback<GetCloudGameUserViewCardRsp> {
                        override fun onResponse(nsResponse: NSResponse<GetCloudGameUserViewCardRsp>?) {
                            KLog.info(TAG, "fetchCloudGameUserViewCard $nsResponse${nsResponse?.data}")
                            // The uid is compared when the response arrives, so the holder chosen
                            // follows the login uid at that moment.
                            if (uid == WupHelper.getUserId().lUid) {
                                mFigUserInfo.get().setRsp(nsResponse?.data)
                                mFigUserInfo.notifyChanged()
                                continuation.resume(mFigUserInfo.get())
                            } else {
                                mFigVisitorInfo.get().setRsp(nsResponse?.data)
                                mFigVisitorInfo.notifyChanged()
                                continuation.resume(mFigVisitorInfo.get())
                            }
                        }

                        override fun onError(e: NSException?) {
                            KLog.info(TAG, "fetchCloudGameUserViewCard $e${e?.cause}")
                            continuation.resume(null)
                        }

                        override fun onCancelled() {
                            continuation.resume(null)
                        }
                    })

        }

    }


    /**
     * 拉取最近使用云游戏，信息
     */
    override fun <V> fetchAndBindRecentlyGame(view: V, viewBinder: ViewBinder<V, ArrayList<CloudGamePlayTimeRank>>) {
        // Binds before sending the request, so the view receives the notification issued when the
        // response lands.
        BindUtil.bind<V, ArrayList<CloudGamePlayTimeRank>>(view, mRecentlyData, viewBinder)
        val req = GetUserPlayTimeRankReq().apply {
            this.tId = WupHelper.getUserId()
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .getUserPlayTimeRank(req)
                .enqueue(object : NSCallback<GetUserPlayTimeRankRsp> {
                    override fun onResponse(nsResponse: NSResponse<GetUserPlayTimeRankRsp>) {

                        // Switches to the main thread before clearing and refilling the list that
                        // bound views read.
                        BaseApp.runOnMainThread {
                            KLog.info(TAG, "fetchAndBindRecentlyGame $nsResponse${nsResponse.data}")
                            // A null vGameRank becomes an empty list. The view is then told the
                            // list is empty rather than keeping old entries.
                            reNotifyRecentlyGame(nsResponse.data.vGameRank ?: arrayListOf())
                        }

                    }

                    override fun onError(e: NSException) {
                        BaseApp.runOnMainThread {
                            KLog.info(TAG, "fetchAndBindRecentlyGame $e${e.cause}")
                            reNotifyRecentlyGame(arrayListOf())
                        }
                    }

                    override fun onCancelled() {
                    }
                })

    }

    /**
     * 请求用户背景信息
     */
    override fun fetchBackgroundUrl() {
        KLog.info(TAG, "请求用户背景信息")
        // When logged out, the own-user holder is filled with a null profile and no request is
        // sent.
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            reNotifyUserInfo(null)
            return
        }
        val req = GetCloudGameUserBackgroundPictureReq().apply {
            this.lUid = WupHelper.getUserId().lUid
            this.tId = WupHelper.getUserId()
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .getCloudGameUserBackgroundPicture(req)
                .enqueue(object : NSCallback<GetCloudGameUserBackgroundPictureRsp> {
                    override fun onResponse(nsResponse: NSResponse<GetCloudGameUserBackgroundPictureRsp>) {
                        KLog.info(TAG, "请求用户背景信息成功 ${nsResponse.data.sBackgroundPictureUrl}")
                        // Only backgroundPictureUrl is written. The other profile fields keep
                        // whatever the last profile fetch stored.
                        mFigUserInfo.get().run {
                            this.backgroundPictureUrl = nsResponse.data.sBackgroundPictureUrl
                        }
                        mFigUserInfo.notifyChanged()
                    }

                    override fun onError(e: NSException) {
                        // Failures are only logged, and the current background URL stays
                        // unchanged.
                        KLog.info(TAG, "fetchBackgroundUrl $e${e.cause}")
                    }

                    override fun onCancelled() {
                    }
                })
    }

    /**
     * Login success, logout and login failure all call fetchUserInfo. It either loads the profile
     * for a signed-in user or takes the logged-out branch that writes a null profile.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLoginSuccess(loginSuccess: EventLogin.LoginSuccess) {
        fetchUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogOut(loginOut: EventLogin.LoginOut) {
        fetchUserInfo()
    }

    /**
     * Shares the name onLogOut with the handler above. The event bus tells the two apart by
     * parameter type, so this one receives LoginFail.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogOut(loginFail: EventLogin.LoginFail) {
        fetchUserInfo()
    }

    /**
     * Copies the holder's avatar and nickname into the login component's saved account and saves
     * it. Nothing happens when the login module has no account.
     */
    private fun updateLoginComponentAccount() {
        val result = ServiceCenter.getService(ILoginComponent::class.java).loginModule.account
        if (null != result) {
            result.avatarUrl = mFigUserInfo.get().avatar
            result.nickName = mFigUserInfo.get().nickName
            ServiceCenter.getService(ILoginComponent::class.java).loginModule.saveAccount(result)
        }
    }

    /**
     * Clears and refills the same list object. For example, a response with 3 ranks replacing 5
     * earlier ones leaves exactly 3, and then one notification goes out.
     */
    fun reNotifyRecentlyGame(list: java.util.ArrayList<CloudGamePlayTimeRank>) {
        mRecentlyData.get().clear()
        mRecentlyData.get().addAll(list)
        mRecentlyData.notifyChanged()
    }

    /**
     * If the dialog holder was reset to null before the response arrives, apply is skipped but
     * notifyChanged still runs.
     */
    private fun reNotifyDialogUserInfo(nsResponse: GetCloudGameUserProfileRsp?) {
        mFigDialogUserInfo.get()?.apply {
            this.setRsp(nsResponse?.tProfile)
        }
        mFigDialogUserInfo.notifyChanged()
    }

    /**
     * Reports to the sign-task module only when avatar, nickname and sign are all non-empty and
     * neither nickname nor sign equals the fixed literal strings tested here. When any of those
     * conditions holds, the first branch does nothing.
     */
    private fun checkUserinfoSetupDone() {
        mFigUserInfo.get().run {
            if (FP.empty(this.avatar)
                    || FP.empty(this.nickName)
                    || FP.empty(this.sign)
                    || "我是一颗小虎牙" == this.nickName
                    || "日玩夜玩睡觉也想玩" == this.sign) {
            } else {
                KLog.info(TAG, "$this 完成个人资料修改！")
                ServiceCenter.getService(ISignTaskComponent::class.java).module.reportRate(17)
            }
        }
    }

    /**
     * 第三方登录且没有头像时，同步第三方昵称并上传第三方头像
     */
    private fun handleThirdLogin() {
        // Acts only for a third-party login. When the own avatar is empty and the saved login
        // data's third params hold both a partner image and a partner nickname, it sets the
        // nickname locally, sends it through modifyNickname and passes the image URL to
        // PortraitManager.
        if (ServiceCenter.getService(ILoginComponent::class.java).loginModule.is3rdLogin()) {
            val loginData: LoginData? = HuyaAccountSaveUtils.getInstance().loginData
            val partnerImage = loginData?.apploginData?.thirdParams?.get("partnerImage")
            val partnerNickname = HuyaAccountSaveUtils.getInstance().loginData?.apploginData?.thirdParams?.get("partner_nickname")
            if (mFigUserInfo.get().avatar.isNullOrEmpty()
                    && !partnerImage.isNullOrEmpty()
                    && !partnerNickname.isNullOrEmpty()) {
                KLog.info(TAG, "同步第三方昵称")
                mFigUserInfo.get().nickName = partnerNickname
                modifyNickname(partnerNickname)
                KLog.info(TAG, "上传第三方头像")
                PortraitManager.downloadPortrait(partnerImage, 5)
            }
        }
    }

    /**
     * Writes the response's tProfile, or null when the response is null, into the own-user holder
     * and then notifies bound views.
     */
    private fun reNotifyUserInfo(nsResponse: GetCloudGameUserProfileRsp?) {
        mFigUserInfo.get().run {
            this.setRsp(nsResponse?.tProfile)
        }.run { mFigUserInfo.notifyChanged() }

    }

    /**
     * 请求用户基本信息
     */
    override fun fetchUserInfo(tryAgain: Boolean) {
        KLog.info(TAG, "请求用户个人信息")
        // When logged out, no request is made; the holder receives a null profile and views are
        // notified.
        if (!ServiceCenter.getService(ILoginComponent::class.java).loginModule.isLogin) {
            reNotifyUserInfo(null)
            return
        }
        val req = GetCloudGameUserProfileReq().apply {
            this.lUid = WupHelper.getUserId().lUid
            this.tId = WupHelper.getUserId()
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .getCloudGameUserProfile(req)
                .enqueue(object : NSCallback<GetCloudGameUserProfileRsp> {
                    override fun onResponse(nsResponse: NSResponse<GetCloudGameUserProfileRsp>) {
                        KLog.info(TAG, "fetchUserInfo $nsResponse${nsResponse.data}")
                        // A profile whose user uid is 0 is treated as not ready. With tryAgain
                        // true, the holder is cleared and the request repeats once after 1000 ms
                        // with tryAgain false, so a second zero uid is stored as is. A null
                        // tProfile does not equal 0L and is stored directly.
                        if (nsResponse.data.tProfile?.tUserBase?.lUid == 0L && tryAgain) {
                            reNotifyUserInfo(null)
                            BaseApp.runOnMainThreadDelayed({
                                fetchUserInfo(false)
                            }, 1000)
                            return
                        }
                        mFigUserInfo.get().setRsp(nsResponse.data.tProfile)
                        mFigUserInfo.notifyChanged()

                        // Keeps the login component's saved avatar and nickname in step with the
                        // server after each successful fetch.
                        updateLoginComponentAccount()

                        //签到任务 ：绑定手机号
                        ServiceCenter.getService(ISignTaskComponent::class.java).module.reportBindPhone()
                    }

                    override fun onError(e: NSException) {
                        KLog.info(TAG, "fetchUserInfo $e${e.cause}")
                        reNotifyUserInfo(null)
                    }

                    override fun onCancelled() {
                        reNotifyUserInfo(null)
                    }
                })
    }

    /**
     * Returns the live holder object, whose fields later callbacks may change.
     */
    override val userInfo: FigUserInfo
        get() = mFigUserInfo.get()

    override fun modifyAvatar(imgFilePath: String) {
        val file = File(imgFilePath)
        // Reads the whole file into memory and forwards it to the byte-array overload. A missing
        // file only produces a toast.
        if (file.exists()) modifyAvatar(file.readBytes()) else ToastUtil.showShortToast("头像文件不存在")
    }

    override fun modifyAvatar(data: ByteArray) {
        KLog.info(TAG, "上传用户头像")
        val req = SetCloudGameUserAvatarReq().apply {
            this.tId = WupHelper.getUserId()
            this.vBuffer = data
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .setCloudGameUserAvatar(req)
                .enqueue(object : NSCallback<SetCloudGameUserAvatarRsp> {
                    override fun onResponse(nsResponse: NSResponse<SetCloudGameUserAvatarRsp>) {
                        KLog.info(TAG, "上传用户头像成功")
                        // The rsp label lets the inner run block reach the response's sAvatar and
                        // sHdAvatar while this refers to the FigUserInfo.
                        nsResponse.data?.run rsp@{
                            // Only iCode 0 updates local state. Any other code shows the server's
                            // sMsg as a toast and leaves the holder unchanged.
                            if (this.iCode == 0) {
                                KLog.debug(TAG, "上传用户头像成功 ${this.sAvatar}")
                                mFigUserInfo.get().run {
                                    this.avatar = this@rsp.sAvatar
                                    this.hdavatar = this@rsp.sHdAvatar
                                }
                                mFigUserInfo.notifyChanged()

                                updateLoginComponentAccount()

                                FigUserInfoReport.reportModifyUserinfo()

                                // The completeness check runs after the holder is updated, so the
                                // new avatar already counts.
                                checkUserinfoSetupDone()

                            } else {
                                ToastUtil.showShortToast(this.sMsg)
                            }
                        }
                    }

                    override fun onError(e: NSException) {
                        KLog.info(TAG, "上传用户头像失败")
                        // The server's error response is read from the third nested cause of the
                        // NSException. If that chain is shorter or does not end in a WupError, no
                        // toast is shown.
                        e.cause?.cause?.cause?.run {
                            if (this is WupError) {
                                // Only a SetCloudGameUserAvatarRsp inside the error is shown.
                                // Other response types are ignored.
                                when (val wupDev = this.response) {
                                    is SetCloudGameUserAvatarRsp -> {
                                        ToastUtil.showShortToast(wupDev.sMsg)
                                    }
                                }
                            }
                        }
                    }

                    override fun onCancelled() {
                    }
                })
    }

    override fun modifyBackgroundImg(imgFilePath: String) {
        val file = File(imgFilePath)
        // Same pattern as modifyAvatar: reads the file fully, or shows a toast when it is missing.
        if (file.exists()) modifyBackgroundImg(file.readBytes()) else ToastUtil.showShortToast("背景资源不存在")
    }

    override fun modifyBackgroundImg(data: ByteArray) {
        KLog.info(TAG, "上传用户背景")
        val req = SetCloudGameUserBackgroundPictureReq().apply {
            this.tId = WupHelper.getUserId()
            this.vBuffer = data
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .setCloudGameUserBackgroundPicture(req)
                .enqueue(object : NSCallback<SetCloudGameUserBackgroundPictureRsp> {
                    override fun onResponse(nsResponse: NSResponse<SetCloudGameUserBackgroundPictureRsp>) {
                        KLog.info(TAG, "上传用户背景成功 ${nsResponse.data}")
                        // Unlike the avatar and nickname uploads, there is no iCode check here.
                        // Any non-null response overwrites the background URL and triggers the
                        // account sync and the phone-binding report.
                        nsResponse.data?.run {
                            mFigUserInfo.get().backgroundPictureUrl = this.sBackgroundPictureUrl
                            mFigUserInfo.notifyChanged()

                            updateLoginComponentAccount()

                            ServiceCenter.getService(ISignTaskComponent::class.java).module.reportBindPhone()
                        }
                    }

                    override fun onError(e: NSException) {
                        KLog.info(TAG, "上传用户背景失败")
                        e.cause?.cause?.cause?.run {
                            if (this is WupError) {
                                val wupDev = this.response
                                // Any error response is logged. Only a
                                // SetCloudGameUserBackgroundPictureRsp also produces a toast, and
                                // that toast uses its sMessage field.
                                wupDev?.let {
                                    KLog.error(TAG, "dev $it")
                                    if (wupDev is SetCloudGameUserBackgroundPictureRsp) {
                                        ToastUtil.showShortToast(wupDev.sMessage)
                                        KLog.error(TAG, "dev ${wupDev.sMessage}")
                                    }
                                }
                            }
                        }
                    }

                    override fun onCancelled() {
                    }
                })
    }

    override fun modifyNickname(nickname: String) {
        KLog.info(TAG, "修改用户昵称")
        val req = ModifyCloudGameUserNickReq().apply {
            this.tId = WupHelper.getUserId()
            this.sNick = nickname
        }
        NS.get(CloudGameUserProfileUI::class.java)
                .modifyCloudGameUserNick(req)
                .enqueue(object : NSCallback<ModifyCloudGameUserNickRsp> {
                    override fun onResponse(nsResponse: NSResponse<ModifyCloudGameUserNickRsp>) {
                        KLog.info(TAG, "修改用户昵称成功")
                        nsResponse.data?.run {
                            if (this.iCode == 0) {
                                // Stores the nickname that was sent in the request, since the
                                // response is not read for a new nickname.
                                mFigUserInfo.get().nickName = nickname
                                mFigUserInfo.notifyChanged()

                                updateLoginComponentAccount()

                                FigUserInfoReport.reportModifyUserinfo()

                                // Runs after the nickname is stored, so a changed nickname can
                                // complete the profile check.
                                checkUserinfoSetupDone()

                            } else {
                                ToastUtil.showShortToast(this.sMsg)
                            }
                        }
                    }

                    override fun onError(e: NSException) {
                        KLog.info(TAG, "修改用户昵称失败")
                        // Same three-level cause lookup as the other uploads. Only a
                        // ModifyCloudGameUserNickRsp found there produces a toast.
                        e.cause?.cause?.cause?.run {
                            if (this is WupError) {
                                val wupDev = this.response
                                wupDev?.let {
                                    when (it) {
                                        is ModifyCloudGameUserNickRsp -> {
                                            ToastUtil.showShortToast(it.sMsg)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onCancelled() {
                    }
                })
    }

    /**
     * Each modifier fills only its own fields of a new SetCloudGameUserProfileReq and leaves the
     * rest at their defaults. modifyUserInfo then adds tId and sends the request.
     */
    override fun modifyLocation(area: String, location: String) {
        val req = SetCloudGameUserProfileReq().apply {
            this.sArea = area
            this.sLocation = location
        }
        modifyUserInfo(req)
    }

    override fun modifyGender(gender: Int) {
        val req = SetCloudGameUserProfileReq().apply {
            this.iGender = gender
        }
        modifyUserInfo(req)
    }

    override fun modifyBirthday(birthday: Int) {
        val req = SetCloudGameUserProfileReq().apply {
            this.iBirthday = birthday
        }
        modifyUserInfo(req)
    }

    override fun modifySign(sign: String) {
        val req = SetCloudGameUserProfileReq().apply {
            this.sSign = sign
        }
        modifyUserInfo(req)
    }

    /**
     * On iCode 0, the whole own-user profile is replaced by the returned tProfile. Unlike the
     * avatar and nickname paths, this path does not copy anything into the login component's
     * account.
     */
    private fun modifyUserInfo(req: SetCloudGameUserProfileReq) {
        req.tId = WupHelper.getUserId()
        NS.get(CloudGameUserProfileUI::class.java)
                .setCloudGameUserProfile(req)
                .enqueue(object : NSCallback<SetCloudGameUserProfileRsp> {
                    override fun onResponse(nsResponse: NSResponse<SetCloudGameUserProfileRsp>) {
                        // The log line reads nsResponse.data before the null check on the next
                        // line.
                        KLog.info(TAG, "修改用户信息 用户最新信息 ${nsResponse.data.tProfile}")
                        nsResponse.data?.run {
                            if (this.iCode == 0) {
                                mFigUserInfo.get().setRsp(this.tProfile)
                                mFigUserInfo.notifyChanged()

                                FigUserInfoReport.reportModifyUserinfo()

                                checkUserinfoSetupDone()

                            } else {
                                ToastUtil.showShortToast(this.sMsg)
                            }
                        }
                    }

                    override fun onError(e: NSException) {
                        KLog.info(TAG, "修改用户信息失败")
                        // Failure toasts come from a SetCloudGameUserProfileRsp found at the third
                        // nested cause. Any other shape is only logged above.
                        e.cause?.cause?.cause?.run {
                            if (this is WupError) {
                                val wupDev = this.response
                                if (wupDev is SetCloudGameUserProfileRsp) {
                                    ToastUtil.showShortToast(wupDev.sMsg)
                                }
                            }
                        }
                    }

                    override fun onCancelled() {
                    }
                })
    }
}
