/*
 * Holds one observable snapshot of the player's queue privileges, which views subscribe to through
 * bindPrivilegeInfo and unbindPrivilegeInfo. The three onPrivilegeInfoChanged overloads fill that
 * snapshot from an enter-queue response, fill it from a queue push, or upgrade it when a pay
 * privilege is granted locally. set and reset swap in a whole new snapshot, while the in-place
 * upgrade calls notifyChanged itself so that subscribers hear about it.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeDetail
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeInfo
import com.duowan.HUYA.EnterCloudGameQueueRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil

object FigQueuePrivilegeManager {

    /**
     * Starts as null. changePrivilegeStatus edits the held object in place and does not notify by
     * itself.
     */
    private val mPrivilegeInfo : DependencyProperty<FigQueuePrivilegeInfo> = DependencyProperty(null)

    fun <V> bindPrivilegeInfo(v : V, viewBinder: ViewBinder<V, FigQueuePrivilegeInfo>) {
        DependencyUtil.bind(v, mPrivilegeInfo, viewBinder)
    }

    fun <V> unbindPrivilegeInfo(v: V) {
        DependencyUtil.unbind(v, mPrivilegeInfo)
    }

    //会主观认为有支付特权
    fun onPrivilegeInfoChanged(hasPrivilege:Boolean) {
        // This only upgrades. It acts while queued, with an existing snapshot that lacks pay
        // privilege, and only when hasPrivilege is true. A false flag or an already-paid snapshot
        // does nothing, and the status is set to 1 before subscribers are notified.
        if(FigGamingStatusManager.isInQueue()) {
            val info = mPrivilegeInfo.get()
            if(info != null && !info.hasPayPrivilege() && hasPrivilege) {
                info.onPayPrivilegeChanged(hasPrivilege)
                changePrivilegeStatus(1)
                mPrivilegeInfo.notifyChanged()
            }
        }
    }

    /**
     * Privilege entries are reduced to their type values. A null tPrivilege or vPrivilege resets
     * the snapshot, but an empty list still sets one.
     */
    fun onPrivilegeInfoChanged(data: EnterCloudGameQueueRsp) {
        val privilege = data.tPrivilege
        privilege?.vPrivilege?.let {
            mPrivilegeInfo.set(FigQueuePrivilegeInfo(
                    it.map { it.iPrivilegeType }.toMutableList(),
                    data.iExceedCount,
                    data.iRank,
                    data.lExpectedWaitTime,
                    data.iQueueRank,
                    data.lQueueExpectedWaitTime))
        } ?: mPrivilegeInfo.reset()
    }

    /**
     * A push carries only one rank and wait time, so each is copied into both the rank slots and
     * the wait-time slots. The status is preset to 1, and a null detail resets the snapshot.
     */
    fun onPrivilegeInfoChanged(queueInfo: CloudGameQueuePushInfo, exceedCount: Int, privilegeDetail: EnterCloudGameQueuePrivilegeDetail?) {
        privilegeDetail?.vPrivilege?.let {
            mPrivilegeInfo.set(
                    FigQueuePrivilegeInfo(it.map { it.iPrivilegeType }.toMutableList(),
                            exceedCount,
                            queueInfo.iRank,
                            queueInfo.lExpectedWaitTime,
                            queueInfo.iRank,
                            queueInfo.lExpectedWaitTime).apply {
                        mPrivilegeStatus = 1
                    })
        } ?: mPrivilegeInfo.reset()
    }

    /**
     * Does nothing when no snapshot is held.
     */
    fun changePrivilegeStatus(status: Int) {
        mPrivilegeInfo.get()?.run {
            mPrivilegeStatus = status
        }
    }

}
