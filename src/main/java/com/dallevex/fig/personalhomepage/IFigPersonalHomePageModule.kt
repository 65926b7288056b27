/*
 * Declares a contract for loading a user's cloud-game experience info and moment list by uid
 * through suspend calls, and for attaching a view to the experience info through a ViewBinder and
 * detaching it again.
 */
package com.dallevex.fig.personalhomepage

import com.duowan.HUYA.CloudGameListContext
import com.duowan.HUYA.CloudGameUserGameExperienceInfo
import com.duowan.ark.bind.ViewBinder
import com.dallevex.fig.callback.FigGameBaseData

interface IFigPersonalHomePageModule {
    val figUserGameExperienceInfo: CloudGameUserGameExperienceInfo

    suspend fun fetchCGUserGameExperienceInfo(lUid: Long): CloudGameUserGameExperienceInfo?

    suspend fun fetchCloudGameUserMomentList(lUid: Long, tContext: CloudGameListContext): FigGameBaseData

    fun <V> bindFigUserGameExperienceInfo(view: V, viewBinder: ViewBinder<V, CloudGameUserGameExperienceInfo>)

    fun <V> unbindFigUserGameExperienceInfo(view: V)
}
