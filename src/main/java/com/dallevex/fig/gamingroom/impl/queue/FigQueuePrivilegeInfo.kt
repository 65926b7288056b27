/*
 * Holds a user's queue privilege codes together with rank and wait-time values, and answers
 * privilege checks by testing whether a code is in the list. onPayQueueCardPrivilegeChanged adds
 * or removes codes 5, 3 and 4 to match three flags, and mPrivilegeStatus records whether privilege
 * handling has reached the done state.
 */
package com.dallevex.fig.gamingroom.impl.queue

class FigQueuePrivilegeInfo(
        var mPrivilegeList: MutableList<Int>,//现在vip,会员卡,排队会员卡特权
        var mExceedCount: Int,
        var mRank: Int,
        var mWaitTime: Long,
        var mQueueRank: Int,
        var mQueueWaitTime: Long,
) {
    /**
     * Starts at PRIVILEGE_STATUS_INIT; isDone becomes true only after a caller sets it to
     * PRIVILEGE_STATUS_DONE.
     */
    var mPrivilegeStatus: Int = PRIVILEGE_STATUS_INIT//限制标记

    // 1: 优先, 3: 时长卡, 4: vip, 5: 排队卡
    fun hasQueueCardPrivilege(): Boolean = mPrivilegeList.contains(5)

    /**
     * Unlike hasPrivilege, code 1 does not count as a paid privilege.
     */
    fun hasPayPrivilege(): Boolean = mPrivilegeList.contains(3)
            || mPrivilegeList.contains(4)
            || mPrivilegeList.contains(5)

    fun hasVipPrivilege(): Boolean = mPrivilegeList.contains(4)

    fun hasPrivilege(): Boolean = mPrivilegeList.contains(1)
            || mPrivilegeList.contains(3)
            || mPrivilegeList.contains(4)
            || mPrivilegeList.contains(5)


    fun onPayQueueCardPrivilegeChanged(
            hasQueueCardPrivilege: Boolean,
            hasPayTimeCardPrivilege: Boolean,
            hasVipPrivilege: Boolean,
    ) {
        // A code is added only if it is absent, and remove drops only its first occurrence; for
        // example, [1, 4] with (true, false, false) becomes [1, 4, 5] and then [1, 5].
        if (hasQueueCardPrivilege) {
            if (!mPrivilegeList.contains(5)) {
                mPrivilegeList.add(5)
            }
        } else {
            mPrivilegeList.remove(5)
        }

        if (hasPayTimeCardPrivilege) {
            if (!mPrivilegeList.contains(3)) {
                mPrivilegeList.add(3)
            }
        } else {
            mPrivilegeList.remove(3)
        }

        if (hasVipPrivilege) {
            if (!mPrivilegeList.contains(4)) {
                mPrivilegeList.add(4)
            }
        } else {
            mPrivilegeList.remove(4)
        }
    }

    /**
     * A pay privilege seen before the queue data says so counts as the queue card (5); the time
     * card and VIP codes keep their state.
     */
    fun onPayPrivilegeChanged(hasPayPrivilege: Boolean) =
            onPayQueueCardPrivilegeChanged(hasPayPrivilege, hasTimeCardPrivilege(), hasVipPrivilege())

    fun hasTimeCardPrivilege(): Boolean = mPrivilegeList.contains(3)

    fun isDone(): Boolean {
        return mPrivilegeStatus == PRIVILEGE_STATUS_DONE
    }

    companion object {
        const val PRIVILEGE_STATUS_INIT = 0
        const val PRIVILEGE_STATUS_DONE = 1
    }
}
