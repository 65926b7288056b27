/*
 * Sends fixed-name click events through the IReportModule service found via ServiceCenter. Each
 * event carries a fresh property map from buildMap, holding the user id and a fixed platform
 * value. reportLotteryAchieve picks the event from the prize type number and sends nothing for
 * other numbers.
 */
package com.dallevex.fig.signtask.report

import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

/**
 * 福神任务(包括签到任务)
 */
object FigTaskReport {

    /**
     * Builds a new map on each call, so no two events share one property map; uid is read from
     * WupHelper at call time and reflects the user current when the event is sent.
     */
    private fun buildMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        MapEx.put(map, "uid", WupHelper.getUserId().lUid)
        MapEx.put(map, "game_platform", "Mobile")
        return map
    }

    fun reportAwardEditControls() {
        // Every report method looks up the service anew on each call and passes its event name
        // unchanged; only the event name differs between them.
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/task-buttonsetting/people", FigTaskReport.buildMap())
    }

    fun reportAwardFollowPub() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/yowa-wechat/people", FigTaskReport.buildMap())
    }

    fun reportAwardPlayGame() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/task-game-hour/people", FigTaskReport.buildMap())
    }

    fun reportAwardStartGame() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/task-start-game/people", FigTaskReport.buildMap())
    }

    fun reportAwardSteamAccount() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/steam-account/people", FigTaskReport.buildMap())
    }

    fun reportAwardDailyTasks() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/daily-reward/people", FigTaskReport.buildMap())
    }

    fun reportEnterTaskWebFromDailyFragment() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/i-want-more/people", FigTaskReport.buildMap())
    }

    fun reportEnterTaskWeb() {
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/task-center/people", FigTaskReport.buildMap())
    }


    /**
     * 按抽奖奖励类型上报
     */
    fun reportLotteryAchieve(type: Int) {
        // Only 102, 106 and 107 send an event, each after a debug log; any other type falls
        // through the when without logging or reporting.
        when (type) {
            102 -> {
                KLog.debug("reportLotteryAchieve", "每日抽奖获得闲时畅玩人数")
                ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/timefree/people", FigTaskReport.buildMap())
            }
            106 -> {
                KLog.debug("reportLotteryAchieve", "每日抽奖获得1天插队权限人数")
                ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/priority/people", FigTaskReport.buildMap())
            }
            107 -> {
                KLog.debug("reportLotteryAchieve", "每日抽奖获得2小时时长人数")
                ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/timeplus3/people", FigTaskReport.buildMap())
            }
        }
    }


}
