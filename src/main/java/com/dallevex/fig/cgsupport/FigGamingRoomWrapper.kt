/*
 * Bridges gaming-room queue and abnormal-recovery events to the UI. init registers this object
 * with FigGamingRoomQueue and FigGamingRoomAbnormalRecovery, which then call back into it.
 * Recovery callbacks show or dismiss a FigGamingRoomRecoveryFragment on the top FragmentActivity,
 * found by a fixed tag so that a repeat show reuses the existing fragment. Queue callbacks show a
 * queuing fragment in the foreground, or a floating view in the background when RomManager's
 * permission check passes, and hide both again. Privilege changes pass straight to
 * FigQueuePrivilegeManager.
 */
package com.dallevex.fig.cgsupport

import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.CloudGameBaseInfo
import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeDetail
import com.duowan.HUYA.EnterCloudGameQueueRsp
import com.dallevex.fig.floating.FloatingWindowManager
import com.dallevex.fig.floating.permission.RomManager
import com.dallevex.fig.gamingroom.api.GameStartArgs
import com.dallevex.fig.gamingroom.impl.processor.FigGamingRoomAbnormalRecovery
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.gamingroom.impl.queue.IFigQueuePrivilegeListener
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.queue.FigGamingRoomQueueUI
import com.dallevex.fig.queue.FigQueuePrivilegeManager
import com.dallevex.fig.queue.FigQueuingFloatingView
import com.dallevex.fig.recovery.FigGamingRoomRecoveryFragment

object FigGamingRoomWrapper : IFigQueuePrivilegeListener, FigGamingRoomAbnormalRecovery.IFigAbnormalRecoveryCallback {

    /**
     * Called from FigCloudGameWrapper.initSDK after the SDK is initialised; no callbacks reach
     * this object before it runs.
     */
    fun init() {
        FigGamingRoomQueue.addPrivilegeListener(this)
        FigGamingRoomAbnormalRecovery.setRecoveryCallback(this)
    }

    override fun onShowRecoveryUI(action: Int, gameInfo: CloudGameBaseInfo?) {
        var activity = FigLifecycleManager.gStack.topActivity()
        // The is-check also rejects a null top activity; a dialog fragment needs a live
        // FragmentActivity, so nothing is shown otherwise.
        if (activity !is FragmentActivity || activity.isFinishing) {
            FigLogManager.info(
                TAG,
                "showRecoveryFragment activity not match"
            )
            return
        }
        // Without game info there is nothing to build the fragment from, so the call returns.
        if (gameInfo == null) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // Reuses a fragment already registered under this tag instead of creating a second one.
        var fragment = fragmentManager!!.findFragmentByTag(RECOVERY_FRAGMENT_TAG)
        if (fragment == null) {
            // An iGameType of 2 is treated as landscape; every other value is treated as portrait.
            var landscape = (gameInfo.iGameType == 2)
            // Portrait games prefer sWebPic when it is non-empty and fall back to sMobilePic,
            // while landscape games always use sMobilePic; for example, a portrait game with an
            // empty sWebPic gets sMobilePic.
            var gameIcon = if (!landscape) {
                if (gameInfo.sWebPic != null && gameInfo.sWebPic.isNotEmpty()) {
                    gameInfo.sWebPic
                } else {
                    gameInfo.sMobilePic
                }
            } else {
                gameInfo.sMobilePic
            }
            fragment = FigGamingRoomRecoveryFragment.newInstance(
                gameInfo.sGamePackage,
                gameInfo.sGameName,
                gameIcon,
                landscape,
                action
            )
        }
        FigLogManager.info(TAG, "showRecoveryFragment")
        // Shows only when not yet added, so repeated calls while the dialog is up do not add it
        // twice.
        if (fragment is FigGamingRoomRecoveryFragment) {
            if (!fragment.isAdded) {
                fragment.show(fragmentManager!!, RECOVERY_FRAGMENT_TAG)
            }
        }
    }

    override fun onHideRecoveryUI() {
        var activity = FigLifecycleManager.gStack.topActivity()
        // Does nothing when there is no live FragmentActivity on top.
        if (activity !is FragmentActivity || activity.isFinishing) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        val fragment = fragmentManager!!.findFragmentByTag(RECOVERY_FRAGMENT_TAG)
        if (fragment is FigGamingRoomRecoveryFragment) {
            // Allowing state loss lets the dismiss go through even after the activity has saved
            // its state.
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onQueueUIShow(startUpArgs: GameStartArgs?) {
        // In the foreground, any floating window is torn down and the queuing fragment takes over.
        if (FigLifecycleManager.isForeGround()) {
            FloatingWindowManager.getInstance().destroyOnMainThread()
            FigGamingRoomQueueUI.showQueuingFragment(startUpArgs)
        } else if (RomManager.getInstance().checkPermission(FigLifecycleManager.mContext)) {
            FloatingWindowManager.getInstance().destroyOnMainThread()
            // On the main thread, a new view is created only when no window is showing and
            // startUpArgs is non-null.
            FigLifecycleManager.runOnMainThread {
                if (!FloatingWindowManager.getInstance().isShowing) {
                    startUpArgs?.let {
                        // Mobile games, and PC games with an empty mPCIcon, use mGameIcon; other
                        // PC games use mPCIcon.
                        var icon = if (it.mMobileGame || it.mPCIcon.isEmpty()) it.mGameIcon else it.mPCIcon
                        var floatingView = FigQueuingFloatingView(FigLifecycleManager.mContext)
                        floatingView.initBaseData(it.mGameName, it.mGameCover, icon, it.mSource)
                        FloatingWindowManager.getInstance().initWindow(FigLifecycleManager.mContext, floatingView)
                    }
                }
            }
        }
    }

    override fun onPrivilegeInfoChanged(queueInfo: CloudGameQueuePushInfo, exceedCount: Int, privilegeDetail: EnterCloudGameQueuePrivilegeDetail?) {
        // Both overloads forward their arguments unchanged to FigQueuePrivilegeManager.
        FigQueuePrivilegeManager.onPrivilegeInfoChanged(queueInfo, exceedCount, privilegeDetail)
    }

    override fun onPrivilegeInfoChanged(data: EnterCloudGameQueueRsp) {
        FigQueuePrivilegeManager.onPrivilegeInfoChanged(data)
    }

    override fun onQueueUIHide() {
        // Hides the fragment and destroys the floating window, covering either display that
        // onQueueUIShow may have chosen.
        FigGamingRoomQueueUI.hideQueuingFragment()
        FloatingWindowManager.getInstance().destroyOnMainThread()
    }

    /**
     * Tag used to find and reuse the recovery dialog fragment in the FragmentManager.
     */
    private const val RECOVERY_FRAGMENT_TAG = "FigGamingRoomRecoveryFragment"

    private const val TAG = "FigGamingRoomWrapper"


}
