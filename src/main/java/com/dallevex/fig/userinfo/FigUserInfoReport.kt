/*
 * Sends one report event through the report module, with the current user's uid as its only
 * property.
 */
package com.dallevex.fig.userinfo

import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

object FigUserInfoReport {
    fun reportModifyUserinfo(){
        val map = HashMap<String , String>()
        // The map holds only strings, so the numeric uid is converted with toString first.
        MapEx.put(map, "uid", WupHelper.getUserId().lUid.toString())
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(
                "usr/click/detail-fill/people", map)
    }
}
