/*
 * Builds a personal home page list from three parts: the user's info card, their game experience
 * block and a paged list of their moments. fetchCategoryData first shows the two fixed blocks,
 * then runs three requests in the top activity's lifecycle scope on the IO dispatcher. Once all
 * three finish, it switches to Main, where refreshUI puts the line items together. The public
 * fetchCloudGameUserMomentList loads later pages from the mSeek cursor, while the like, delete and
 * info-update calls change parts already shown. mSeek, isFirstFetchData and mMoments are shared
 * between the coroutine jobs and the main-thread callbacks.
 */
package com.dallevex.fig.userinfo.presenter

import com.duowan.HUYA.CGMomentInfo
import com.duowan.HUYA.CGMomentListByUidReq
import com.duowan.HUYA.CGMomentListByUidRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.listframe.BaseListPresenter
import com.dallevex.fig.ex.lifecycleScopeLaunch
import com.dallevex.fig.home.CloudGameUI
import com.dallevex.fig.home.bean.DeletedFeedNotice
import com.dallevex.fig.home.circle.FeedReportManager
import com.dallevex.fig.home.circle.inner.ICGMomentListByUidCallback
import com.dallevex.fig.home.game.module.FigGameModule
import com.dallevex.fig.userinfo.FigUserInfo
import com.dallevex.fig.userinfo.IFigUserInfoComponent
import com.dallevex.fig.userinfo.component.FigUserMomentViewComponentManger
import com.dallevex.fig.userinfo.component.UserExperienceViewComponentStore
import com.dallevex.fig.userinfo.component.UserInfoBaseViewComponentStore
import com.dallevex.fig.userinfo.impl.FigPersonalHomePageModule
import com.dallevex.fig.userinfo.report.FigUserInfoReport
import com.dallevex.fig.userinfo.ui.IFigPersonalHomePageFragment
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * mIBaseListView is inherited from BaseListPresenter, and every result is pushed to it through
 * onDataArrived or notifyDataSetChanged.
 */
class FigPersonalHomePagePresenter<T : IFigPersonalHomePageFragment>(iBaseListView: T) :
    BaseListPresenter<T>(iBaseListView), IPersonalHomePagePresenter {

    private val userInfoBaseComponentStore = UserInfoBaseViewComponentStore()

    private val userGameExperienceComponentStore = UserExperienceViewComponentStore()

    private val figUserMomentViewComponentManger = FigUserMomentViewComponentManger()

    /**
     * Paging cursor for the moment list. A full fetch resets it to 0, and each successful response
     * replaces it with that response's lSeed, so the next load-more request continues from there.
     */
    private var mSeek = 0L

    /**
     * Stays true until the first full fetch has awaited all three jobs, so the placeholder UI and
     * the visit report happen once per presenter.
     */
    private var isFirstFetchData = true

    /**
     * Holds the moments of the most recent first-page request made by the suspend fetch. Later
     * pages loaded by the callback version are not added here.
     */
    private val mMoments = arrayListOf<CGMomentInfo>()

    /**
     * Shows the info and experience items from whatever the stores already hold, so the page has
     * content before any network result arrives.
     */
    private fun initDefaultUI()  {
        val userInfoLineItem = userInfoBaseComponentStore.createLineItem()
        val userGameExperienceLineItem = userGameExperienceComponentStore.createLineItem()
        val lineItems = arrayListOf(userInfoLineItem, userGameExperienceLineItem)
        mIBaseListView.onDataArrived(lineItems, true, true)
    }

    /**
     * Full reload of the page; refreshUI runs only after all three jobs have finished.
     */
    override fun fetchCategoryData(uid: Long) {
        if (isFirstFetchData) {
            initDefaultUI()
        }
        // With no top activity nothing is launched. The placeholder UI from the step above stays,
        // and isFirstFetchData remains true.
        BaseApp.gStack.getTopActivity()?.lifecycleScopeLaunch(Dispatchers.IO) {
            // Written by job1 and read only after every job has been awaited, for the visit
            // report. They stay 0 and false when the card result is null.
            var status = 0
            var vip = false
            // The three requests run in parallel; the list is refreshed once all of them finished
            val job1 = async {
                KLog.info(TAG, "job1[请求用户资料卡信息] begin")
                val resultCall = ServiceCenter.getService(IFigUserInfoComponent::class.java).module.fetchCloudGameUserViewCardInfo(uid)
                // The second argument is true only when the page belongs to the signed-in user.
                userInfoBaseComponentStore.updateUserInfoBaseViewObject(resultCall, uid == WupHelper.getUserId().lUid)
                status = resultCall?.status ?: 0
                vip = resultCall?.isVip ?: false
                KLog.info(TAG, "job1 response:$resultCall")
            }
            val job2 = async {
                KLog.info(TAG, "job2[获取游戏经历信息] begin")
                val resultCallback = FigPersonalHomePageModule.fetchCGUserGameExperienceInfo(uid)
                resultCallback?.let { userGameExperienceComponentStore.updateUserGameExperienceBaseViewObject(it, uid == WupHelper.getUserId().lUid) }
                KLog.info(TAG, "job2 response:$resultCallback")
            }
            val job3 = async {
                KLog.info(TAG, "job3[获取动态列表] begin")
                mSeek = 0
                val resultCallback = fetchCloudGameUserMomentList(uid, mSeek)
                // A null result means the request failed or was cancelled, and an error component
                // is created in place of moments.
                if (null == resultCallback) {
                    val userInfo = userInfoBaseComponentStore.userInfo
                    figUserMomentViewComponentManger.createErrorComponent(0, userInfo?.uid)
                } else {
                    figUserMomentViewComponentManger.createComponentList(mSeek, mIBaseListView, resultCallback)
                    mSeek = resultCallback.lSeed
                }
            }
            // The await order does not matter, since the jobs are already running; the report and
            // refresh must wait for all three.
            job1.await()
            job2.await()
            job3.await()
            if (isFirstFetchData) {
                FigUserInfoReport.reportHomePageVisit(true, status, vip)
            }
            isFirstFetchData = false
            // refreshUI touches the view, so a new launch on the Main dispatcher is made on
            // whichever activity is on top at that moment.
            BaseApp.gStack.getTopActivity()?.lifecycleScopeLaunch(Dispatchers.Main) {
                KLog.info(TAG, "切换到主线程,组装lineItems,刷新列表UI")
                refreshUI()
            }
        }
    }

    /**
     * Load-more path that asks for the page after mSeek. The cursor moves only on a non-null
     * response, so after a failure the next call asks for the same page again.
     */
    override fun fetchCloudGameUserMomentList(uid: Long) {
        FigGameModule.getCGMomListByUid(uid, mSeek,
            object : ICGMomentListByUidCallback {
                override fun onResult(rsp: CGMomentListByUidRsp?) {
                    if (rsp != null) {
                        val result = figUserMomentViewComponentManger.createComponentList(rsp.lSeed, mIBaseListView, rsp)
                        // false here, where full refreshes pass true, and hasMore comes from the
                        // manager after it has taken in this page.
                        mIBaseListView.onDataArrived(result, false, figUserMomentViewComponentManger.hasMore())
                        mSeek = rsp.lSeed
                    }
                }
            })
    }

    /**
     * Keeps the list in step when a moment is deleted from its detail screen; the event is handled
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onDeletedFeedFromDetailActivity(deletedFeedNotice: DeletedFeedNotice) {
        figUserMomentViewComponentManger.removeMoment(deletedFeedNotice.getMomentId())
    }

    /**
     * Turns the callback request into a suspend call. Cancellation and errors resume with null
     * instead of throwing, so the caller treats null as failure.
     */
    private suspend fun fetchCloudGameUserMomentList(lUid: Long, seek: Long): CGMomentListByUidRsp? {
        return suspendCancellableCoroutine<CGMomentListByUidRsp?> { continuation ->
            KLog.info(TAG, "请求用户动态列表")
            val req = CGMomentListByUidReq(WupHelper.getUserId(), lUid, seek)
            NS.get(CloudGameUI::class.java).getCGMomListByUid(req).enqueue(object : NSCallback<CGMomentListByUidRsp> {
                override fun onCancelled() {
                    KLog.info(TAG, "fetchCloudGameUserMomentList cancel")
                    continuation.resume(null)
                }

                override fun onError(e: NSException?) {
                    KLog.error(TAG, "fetchCloudGameUserMomentList error: %s", e)
                    continuation.resume(null)
                }

                override fun onResponse(t: NSResponse<CGMomentListByUidRsp>?) {
                    KLog.info(TAG, "fetchCloudGameUserMomentList $t${t?.data as CGMomentListByUidRsp?}")
                    continuation.resume(t?.data as CGMomentListByUidRsp?)
                    // Runs after resume, and replaces mMoments with this response's moments for
                    // the post-card report.
                    mMoments.clear();
                    ListEx.addAll(mMoments, (t?.data as CGMomentListByUidRsp?)?.vMoments, false);
                }
            })
        }
    }

    /**
     * Order is fixed: info card, game experience, then every moment item held by the manager.
     */
    override fun refreshUI() {
        val userInfoLineItem = userInfoBaseComponentStore.createLineItem()
        val userGameExperienceLineItem = userGameExperienceComponentStore.createLineItem()
        val figUserMomentWrapperLineItemList = figUserMomentViewComponentManger.getMomentList()
        val lineItems = arrayListOf(userInfoLineItem, userGameExperienceLineItem)
        lineItems.addAll(figUserMomentWrapperLineItemList)
        mIBaseListView.onDataArrived(lineItems, true, figUserMomentViewComponentManger.hasMore())
    }

    /**
     * Reports each cached moment with its 0-based position as a string, for example "0", "1". The
     * game id and name come from its first game entry, or "" when it has none.
     */
    fun showPersonalPagePostCard(){
        if(mMoments.isNotEmpty()){
            var i=0;
            for (item in mMoments) {
                FeedReportManager.showPersonalPagePostCard(item.sMomentId, i++ .toString(), item.vGameInfo?.firstOrNull()?.sGameId ?: "", item.vGameInfo?.firstOrNull()?.sGameName ?: "", item.lUid.toString())
            }
        }
    }

    fun updateLike(momentId: String, likeCount: Int, isLiked: Boolean) {
        figUserMomentViewComponentManger.updateLike(mIBaseListView, momentId, likeCount, isLiked)
    }

    /**
     * Only the info store changes; notifyDataSetChanged redraws the existing items without
     * rebuilding the list.
     */
    override fun updateUserInfoBase(figUserInfo: FigUserInfo?, enableEdit: Boolean) {
        KLog.info(TAG, "updateUserInfoBase figUserInfo:$figUserInfo")
        userInfoBaseComponentStore.updateUserInfoBaseViewObject(figUserInfo, enableEdit)
        mIBaseListView.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "FigPersonalHomePagePresenter"
        const val FIRST_IMAGE_POSITION = 1
        const val SECOND_IMAGE_POSITION = 2
        const val THIRD_IMAGE_POSITION = 3
    }
}
