/*
 * Action that hides the grant-permission fragment and then tells every registered privilege
 * listener to hide the queue UI.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.dallevex.fig.gamingroom.impl.suspend.FigGamingRoomSuspendManager

internal object InvalidQueueAction : () -> Unit {
    override fun invoke() {
        FigGamingRoomSuspendManager.hideGrantPermissionFragment()

        FigGamingRoomQueue.mPrivilegeListeners.forEach {
            it.onQueueUIHide()
        }
    }
}
