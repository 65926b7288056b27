/*
 * Holds the current queue privilege state as one observable value, which views bind to through
 * bindPrivilegeInfo and release with unbindPrivilegeInfo. A queue-entry response or a queue push
 * replaces it with a new FigQueuePrivilegeInfo built from the privilege type codes plus rank and
 * wait figures. When no privilege list arrives, the value is reset instead. Payment changes during
 * queueing update the held object in place and then notify bound views.
 */
package com.dallevex.fig.queue

import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeDetail
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeInfo
import com.duowan.HUYA.EnterCloudGameQueueRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.gamingroom.impl.FigGamingStatusManager
import com.dallevex.fig.gamingroom.impl.queue.FigQueuePrivilegeInfo
import com.dallevex.fig.gamingroom.impl.utils.DependencyUtil

object FigQueuePrivilegeManager {

    @JvmField
    var mPrivilegeInfo = DependencyProperty<FigQueuePrivilegeInfo?>(null)

    /**
     * This changes the held object without notifying observers, and does nothing when no info is
     * set.
     */
    fun changePrivilegeStatus(status: Int) {
        mPrivilegeInfo.get()?.mPrivilegeStatus = status
    }

    fun onPrivilegeInfoChanged(data: EnterCloudGameQueueRsp) {
        // valueList records whether a list was present, so the reset below runs only when it was
        // absent. A present but empty list still sets info with no types.
        var valueList: ArrayList<EnterCloudGameQueuePrivilegeInfo>? = null
        data.tPrivilege?.vPrivilege?.let {
            valueList = it
            // Only each entry's iPrivilegeType is kept. For example, entries of types 2 and 5
            // become [2, 5].
            mPrivilegeInfo.set(FigQueuePrivilegeInfo(ArrayList<Int>().apply {
                it.forEach { p -> add(p.iPrivilegeType)  }
            }, data.iExceedCount, data.iRank, data.lExpectedWaitTime, data.iQueueRank, data.lQueueExpectedWaitTime))
        }
        // No privilege list: clear the current info
        if (valueList == null) {
            mPrivilegeInfo.reset()
        }
    }

    fun onQueueCardPrivilegeInfoChanged(hasPayQueueCardPrivilege: Boolean,
                                        hasPayTimeCardPrivilege: Boolean,
                                        hasVipPrivilege: Boolean) {
        // Calls are ignored outside the queue, and also when no info is held.
        if (!FigGamingStatusManager.isInQueue()) {
            return
        }

        val privilegeInfo = mPrivilegeInfo.get()
        privilegeInfo?.run {
            // The update runs only when a flag turns on that the info lacks. For example, holding
            // no queue card while hasPayQueueCardPrivilege is true triggers it, but flags turning
            // off never do.
            if ((!hasQueueCardPrivilege() && hasPayQueueCardPrivilege)
                || (!hasTimeCardPrivilege() && hasPayTimeCardPrivilege)
                || (!hasVipPrivilege() && hasVipPrivilege))
            {
                onPayQueueCardPrivilegeChanged(hasPayQueueCardPrivilege, hasPayTimeCardPrivilege, hasVipPrivilege)
                changePrivilegeStatus(1)
                // Observers must be told explicitly, because the object was changed in place
                // rather than replaced with set.
                mPrivilegeInfo.notifyChanged()
            }
        }
    }

    fun onPrivilegeInfoChanged(queueInfo: CloudGameQueuePushInfo,
                               exceedCount: Int,
                               privilegeDetail: EnterCloudGameQueuePrivilegeDetail?) {
        var valueList: ArrayList<EnterCloudGameQueuePrivilegeInfo>? = null
        privilegeDetail?.vPrivilege?.let {
            valueList = it
            mPrivilegeInfo.set(FigQueuePrivilegeInfo(ArrayList<Int>().apply {
                it.forEach { p -> add(p.iPrivilegeType)  }
            }, exceedCount, queueInfo.iRank, queueInfo.lExpectedWaitTime, queueInfo.iRank, queueInfo.lExpectedWaitTime).apply {
                // Info from a push starts with status 1, the same value changePrivilegeStatus sets
                // after a payment change.
                mPrivilegeStatus = 1
            })
        }

        // No privilege list: clear the current info
        if (valueList == null) {
            mPrivilegeInfo.reset()
        }
    }

    fun <V> bindPrivilegeInfo(v: V, viewBinder: ViewBinder<V, FigQueuePrivilegeInfo?>) {
        DependencyUtil.bind(v, mPrivilegeInfo, viewBinder)
    }

    fun <V> unbindPrivilegeInfo(v: V) {
        DependencyUtil.unbind(v, mPrivilegeInfo)
    }
}
