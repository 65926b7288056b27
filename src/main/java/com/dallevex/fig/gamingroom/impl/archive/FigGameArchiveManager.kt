/*
 * Keeps the cloud-game save-archive state in observable properties that views bind to, and drives
 * the requests that fill and change that state. getArchiveList and deleteArchive call the remote
 * CloudGameUI service and update the automatic list, the manual-save list and the selected archive
 * id. The gaming-room module reports back through onUserSavingRes, onArchiveLoadingChange,
 * onSupportArchiveRes and onSwitchArchiveResponse. A manual save sets mUserSaving and polls the
 * module every second until onUserSavingRes clears the flag; on success the lists are fetched
 * again and the new save becomes the selected archive. Switching and manual saving block each
 * other through mSwitchingArchiveId and mUserSaving, and resetArchiveList clears all of this state
 * together.
 */
package com.dallevex.fig.gamingroom.impl.archive

import com.duowan.CloudGame.DelArchiveByIdReq
import com.duowan.CloudGame.DelArchiveByIdRsp
import com.duowan.CloudGame.GameArchiveInfo
import com.duowan.CloudGame.GetArchiveListReq
import com.duowan.CloudGame.GetArchiveListRsp
import com.duowan.HUYA.ChooseArchiveResponse
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.protocol.CloudGameUI
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil
import com.dallevex.fig.gamingroom.impl.utils.ToastUtil
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.gamingroom.userid.UserIdGenerator
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.NSCallback
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSResponse
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object FigGameArchiveManager {

    const val TAG = "FigGameArchiveManager"

    /**
     * Each DependencyProperty is exposed only through the bind/unbind pairs below, so views see
     * its changes but cannot set it; -1 in the id fields means no archive.
     */
    private val mArchiveLoading: DependencyProperty<Boolean> = DependencyProperty(false)
    private val mSupportArchive: DependencyProperty<Boolean> = DependencyProperty(false)
    private val mArchiveList: DependencyProperty<ArrayList<GameArchiveInfo>?> = DependencyProperty(null)
    private val mArchiveId: DependencyProperty<Long> = DependencyProperty(-1)
    /**
     * Holds the manually saved archives from vArchiveListManual, kept apart from mArchiveList,
     * which holds the server's vArchiveList.
     */
    private val mUserSavingArchiveList: DependencyProperty<ArrayList<GameArchiveInfo>?> = DependencyProperty(null)

    private var mUserSaving: DependencyProperty<Boolean> = DependencyProperty(false)

    /**
     * Id of the archive a switch was requested for, or -1 while no switch is in flight; it blocks
     * manual saves, further switches and rebootGame until the module answers.
     */
    private var mSwitchingArchiveId: Long = -1

    /**
     * Set only after a successful list response; saveArchiveByUser refuses to start a save until
     * it is true.
     */
    private var mGetArchiveSuccess = AtomicBoolean(false)
    /**
     * Id of a just-finished manual save, handed from onUserSavingRes to the next getArchiveList
     * response so that the response selects it instead of the first automatic archive.
     */
    private var mUserSavingArchiveId = AtomicLong(-1)

    /**
     * Each bind method attaches a view to one property through DependencyUtil; the matching unbind
     * method below detaches it.
     */
    fun <V> bindArchiveLoading(view: V, viewBinder: ViewBinder<V, Boolean>) {
        DependencyUtil.bind<V, Boolean>(view, mArchiveLoading, viewBinder)
    }

    fun <V> bindSupportArchive(view: V, viewBinder: ViewBinder<V, Boolean>) {
        DependencyUtil.bind<V, Boolean>(view, mSupportArchive, viewBinder)
    }

    fun <V> bindArchiveList(view: V, viewBinder: ViewBinder<V, ArrayList<GameArchiveInfo>?>) {
        DependencyUtil.bind(view, mArchiveList, viewBinder)
    }

    fun <V> bindArchiveId(view: V, viewBinder: ViewBinder<V, Long>) {
        DependencyUtil.bind(view, mArchiveId, viewBinder)
    }

    fun <V> bindUserSavingArchiveList(view: V, viewBinder: ViewBinder<V, ArrayList<GameArchiveInfo>?>) {
        DependencyUtil.bind(view, mUserSavingArchiveList, viewBinder)
    }

    fun <V> bindUserSavingState(view: V, viewBinder: ViewBinder<V, Boolean>) {
        DependencyUtil.bind<V, Boolean>(view, mUserSaving, viewBinder)
    }

    fun <V> unbindArchiveLoading(view: V) {
        DependencyUtil.unbind(view, mArchiveLoading)
    }

    fun <V> unbindSupportArchive(view: V) {
        DependencyUtil.unbind(view, mSupportArchive)
    }

    fun <V> unbindArchiveList(view: V) {
        DependencyUtil.unbind(view, mArchiveList)
    }

    fun <V> unbindArchiveId(view: V) {
        DependencyUtil.unbind(view, mArchiveId)
    }

    fun <V> unbindUserSavingArchiveList(view: V) {
        DependencyUtil.unbind(view, mUserSavingArchiveList)
    }

    fun <V> unbindUserSavingState(view: V) {
        DependencyUtil.unbind(view, mUserSaving)
    }

    /**
     * Cancels any pending save-state poll before clearing the flags, so a queued poll cannot
     * restart once state is reset.
     */
    fun resetArchiveList() {
        FigLifecycleManager.removeOnMainThread(mQueryArchiveStateRunnable)
        mArchiveLoading.reset()
        mSupportArchive.reset()
        mArchiveList.reset()
        mUserSavingArchiveList.reset()
        mArchiveId.reset()
        mUserSaving.reset()
        mSwitchingArchiveId = -1
        mGetArchiveSuccess.set(false)
        mUserSavingArchiveId.set(-1)
    }

    /**
     * Pushes the current list and id to bound views again without changing them.
     */
    fun notifyArchiveList() {
        mArchiveList.notifyChanged()
        mArchiveId.notifyChanged()
    }

    /**
     * Clears the success flag at the start so that no manual save can begin while this request is
     * outstanding or after it fails.
     */
    fun getArchiveList(gameId: String) {
        val req = GetArchiveListReq(UserIdGenerator.getUserId(), gameId)
        mGetArchiveSuccess.set(false)
        NS.get(CloudGameUI::class.java)
                .getArchiveList(req)
                .enqueue(object : NSCallback<GetArchiveListRsp> {
                    override fun onResponse(response: NSResponse<GetArchiveListRsp>?) {
                        // A response without data changes no state apart from the saved-id
                        // hand-off cleared at the end.
                        response?.data?.let { it ->
                            FigLogManager.info(TAG, "getArchiveList onResponse ret=${it.iRet}, msg=${it.sMsg}")
                            if (it.iRet == 0) {
                                // An empty automatic list also clears the selected id; a non-empty
                                // one marks archives as supported.
                                if (it.vArchiveList.isNullOrEmpty()) {
                                    mArchiveList.reset()
                                    mArchiveId.reset()
                                } else {
                                    FigLogManager.info(TAG, "getArchiveList mArchiveList")
                                    mSupportArchive.set(true)
                                    mArchiveList.set(it.vArchiveList)
                                }
                                if (it.vArchiveListManual.isNullOrEmpty()) {
                                    mUserSavingArchiveList.reset()
                                } else {
                                    FigLogManager.info(TAG, "getArchiveList mUserSavingArchiveList")
                                    mSupportArchive.set(true)
                                    mUserSavingArchiveList.set(it.vArchiveListManual)
                                }
                                // A pending manual-save id wins; otherwise the first automatic
                                // archive is selected. For example, with a pending id of 42 and
                                // automatic ids [7, 9], 42 is selected; with no pending id (-1), 7
                                // is selected.
                                val userSavingArchiveId = mUserSavingArchiveId.get()
                                if (userSavingArchiveId != -1L) {
                                    mArchiveId.set(userSavingArchiveId)
                                } else {
                                    if (!it.vArchiveList.isNullOrEmpty()) {
                                        mArchiveId.set(it.vArchiveList.first().lArchiveId)
                                    }
                                }
                                // Only a response with iRet 0 reaches this line; a non-zero iRet
                                // shows the server message and leaves the flag false.
                                mGetArchiveSuccess.set(true)
                            } else {
                                ToastUtil.showShortToast(it.sMsg)
                            }
                        }
                        // The hand-off id is used at most once; every outcome, including cancel
                        // and error below, sets it back to -1.
                        mUserSavingArchiveId.set(-1)
                    }

                    override fun onCancelled() {
                        FigLogManager.info(TAG, "getArchiveList onCancelled")
                        mUserSavingArchiveId.set(-1)
                    }

                    override fun onError(e: NSException?) {
                        e?.let {
                            FigLogManager.error(TAG, "getArchiveList onError ", it)
                        }
                        mUserSavingArchiveId.set(-1)
                    }
                })
    }

    /**
     * Removes the archive locally only after the server confirms, and does so from whichever of
     * the two lists holds it.
     */
    fun deleteArchive(gameId: String, archiveId: Long) {
        val req = DelArchiveByIdReq(UserIdGenerator.getUserId(), gameId, archiveId)
        NS.get(CloudGameUI::class.java)
                .delArchiveById(req)
                .enqueue(object : NSCallback<DelArchiveByIdRsp> {
                    override fun onResponse(response: NSResponse<DelArchiveByIdRsp>?) {
                        response?.data?.let { it ->
                            FigLogManager.info(TAG, "deleteArchive onResponse ret=${it.iRet}, msg=${it.sMsg}")
                            if (it.iRet == 0) {
                                // The list is changed in place, so notifyChanged is needed to tell
                                // bound views; they are notified even when the id was not found.
                                mArchiveList.get()?.let { list ->
                                    val index = list.indexOfFirst { item -> item.lArchiveId == archiveId }
                                    // indexOfFirst returns -1 when no item matches, and the range
                                    // check turns that case into no removal.
                                    if (index in 0 until list.size) {
                                        list.removeAt(index)
                                    }
                                    mArchiveList.notifyChanged()
                                }
                                mUserSavingArchiveList.get()?.let { savingList ->
                                    val index = savingList.indexOfFirst { item -> item.lArchiveId == archiveId }
                                    if (index in 0 until savingList.size) {
                                        savingList.removeAt(index)
                                    }
                                    mUserSavingArchiveList.notifyChanged()
                                }
                            } else {
                                ToastUtil.showShortToast(it.sMsg)
                            }
                        }
                    }

                    override fun onCancelled() {
                        FigLogManager.info(TAG, "deleteArchive onCancelled")
                    }

                    override fun onError(e: NSException?) {
                        e?.let {
                            FigLogManager.error(TAG, "deleteArchive onError ", it)
                        }
                    }
                })
    }

    fun getArchiveId(): Long {
        return mArchiveId.get()
    }


    /*
    * **********************************************************
    * 手动存档相关单独处理
    *
    * **********************************************************
    */

    fun saveArchiveByUser() {
        // Checks run in this order: an active switch, a failed or pending list fetch, an active
        // save, then the five-save limit.
        if (mSwitchingArchiveId != -1L) {
            ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_switch_archive_loading))
            return
        }
        if (!mGetArchiveSuccess.get()) {
            ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_get_archive_error))
            return
        }
        if (!mUserSaving.get()) {
            mUserSavingArchiveList.get()?.let {
                // With five or more manual saves an alert asks the user to delete one first, and
                // no save starts; a null list skips this check.
                if (it.size >= 5) {
                    val builder = FigKiwiAlert.Builder(FigLifecycleManager.gStack.topActivity())
                    builder.setTitle(FigLifecycleManager.mContext.resources.getString(R.string.fig_user_save_archive_full))
                    builder.setMessage(FigLifecycleManager.mContext.resources.getString(R.string.fig_user_save_archive_full_delete_please))
                    builder.setPositive(R.string.input_confirm)
                    builder.show()
                    return
                }
            }
            saveArchiveByUserInner()
        } else {
            ToastUtil.showStringResToast(R.string.fig_game_archive_user_saving)
        }
    }

    /**
     * Marks the save as active before asking the module, then starts the one-second state poll.
     */
    private fun saveArchiveByUserInner() {
        FigLogManager.info(TAG, "saveArchiveByUserInner")
        mUserSaving.set(true)
        FigGamingRoomComponent.getGamingRoomModule()?.saveArchiveByUser()
        ToastUtil.showStringResToast(R.string.fig_game_archive_user_saving_begin)
        FigLifecycleManager.runOnMainThread(mQueryArchiveStateRunnable, 1000)
    }

    /**
     * Keeps asking the module for the save state every second while mUserSaving is true; once
     * onUserSavingRes clears it, the next run stops without rescheduling.
     */
    private val mQueryArchiveStateRunnable = object : Runnable {
        override fun run() {
            // Removing itself first keeps only one pending copy on the main thread, even if the
            // runnable was queued more than once.
            FigLifecycleManager.removeOnMainThread(this)
            if (mUserSaving.get()) {
                FigGamingRoomComponent.getGamingRoomModule()?.requestArchiveState()
                FigLifecycleManager.runOnMainThread(this, 1000)
            }
        }
    }

    /**
     * Answers that arrive while no save is active are ignored, so a late or repeated result cannot
     * change state twice.
     */
    fun onUserSavingRes(success: Boolean, archiveId: Long) {
        if (!mUserSaving.get()) {
            FigLogManager.info(TAG, "mUserSaving is false")
            return
        }
        FigLogManager.info(TAG, "onUserSavingRes %s %s", success, archiveId)
        mUserSaving.set(false)
        if (success) {
            ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_user_save_archive_success))
            GameConnectManager.mStartUpArgs?.let {
                it.mGameId?.let { gameId ->
                    FigLogManager.info(TAG, "onUserSavingRes gameId:%s", gameId)
                    // The saved id is stored before the fetch so that the list response selects
                    // it; without a game id in the startup arguments no fetch happens and the id
                    // stays -1.
                    mUserSavingArchiveId.set(archiveId)
                    getArchiveList(gameId)
                }
            }
        } else {
            ToastUtil.showShortToast(FigLifecycleManager.mContext.resources.getString(R.string.fig_user_save_archive_failed))
        }
    }

    /**
     * Reflects the module's loading state directly into the bound property.
     */
    fun onArchiveLoadingChange(isLoading: Boolean) {
        FigLogManager.info(TAG, "onArchiveLoadingChange %s", isLoading)
        mArchiveLoading.set(isLoading)
    }

    /**
     * Can also set the flag false, while getArchiveList only ever sets it true.
     */
    fun onSupportArchiveRes(support: Boolean) {
        FigLogManager.info(TAG, "onSupportArchiveRes %s", support)
        mSupportArchive.set(support)
    }

    /**
     * Refused during a manual save; a request for the already selected id or one made during
     * another switch is dropped without a message.
     */
    fun switchArchive(archiveId: Long) {
        if (mUserSaving.get()) {
            ToastUtil.showStringResToast(R.string.fig_game_archive_user_saving_ban_switch)
            return
        }
        // 如果相同或者已经在切换中
        if (archiveId == mArchiveId.get() || mSwitchingArchiveId != -1L) {
            return
        }
        // Remembers the target until onSwitchArchiveResponse, which clears it whether or not the
        // switch succeeded.
        mSwitchingArchiveId = archiveId
        FigGamingRoomComponent.getGamingRoomModule()?.switchGameArchive(archiveId)
    }

    fun onSwitchArchiveResponse(response: ChooseArchiveResponse) {
        if (response.archiveResult == 0) {// 0成功
            // The new id is applied only if it appears in one of the two lists; if a delete
            // removed it meanwhile, the selection is left as it was.
            var selectedArchive = mArchiveList.get()?.firstOrNull { it.lArchiveId == mSwitchingArchiveId }
            if (selectedArchive != null) {
                mArchiveId.set(mSwitchingArchiveId)
            }
            selectedArchive = mUserSavingArchiveList.get()?.firstOrNull { it.lArchiveId == mSwitchingArchiveId }
            if (selectedArchive != null) {
                mArchiveId.set(mSwitchingArchiveId)
            }
        } else {
            ToastUtil.showStringResToast(R.string.fig_game_archive_switch_fail)
        }
        // 不论成功失败清除
        mSwitchingArchiveId = -1
    }

    /**
     * Returns false and shows a toast while a switch is in flight; otherwise returns true.
     */
    fun rebootGame(): Boolean {
        return when (mSwitchingArchiveId) {
            -1L -> true
            else -> {
                ToastUtil.showStringResToast(R.string.fig_game_archive_switching)
                false
            }
        }
    }
}
