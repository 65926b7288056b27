/*
 * Callbacks for showing and hiding the queue UI, and for privilege updates given either as a full
 * enter-queue response or as push info with an exceed count.
 */
package com.dallevex.fig.gamingroom.impl.queue

import com.duowan.HUYA.CloudGameQueuePushInfo
import com.duowan.HUYA.EnterCloudGameQueuePrivilegeDetail
import com.duowan.HUYA.EnterCloudGameQueueRsp
import com.dallevex.fig.gamingroom.api.GameStartArgs

interface IFigQueuePrivilegeListener {

    fun onQueueUIShow(startUpArgs : GameStartArgs?);

    fun onQueueUIHide();

    fun onPrivilegeInfoChanged(data : EnterCloudGameQueueRsp)

    fun onPrivilegeInfoChanged(queueInfo: CloudGameQueuePushInfo, exceedCount: Int, privilegeDetail: EnterCloudGameQueuePrivilegeDetail?)
}
