/*
 * Sends analytics events for the game library page through IReportModule. Each event pairs a basic
 * map with an event-specific map under one of the path-like event ids below. The basic map holds
 * the current page and location plus the previous page and location taken from FigReportTrace.
 */
package com.dallevex.fig.home.libraryclassification

import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

object FigGameCategoryReport {

    const val SHOW_PAGE_VIEW = "pageview/page"
    const val CLICK_GAME_CATEGORY = "click/game_category"

    const val SHOW_CONTENT = "show/content"
    const val CLICK_CONTENT = "click/content"

    /**
     * curpage and curlocation come from the caller, while prepage and prelocation are read from
     * FigReportTrace at the moment of the call.
     */
    private fun generateBasicMap(curPage: String, curLocation: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        MapEx.put(map, "curpage", curPage)
        MapEx.put(map, "curlocation", curLocation)
        MapEx.put(map, "prepage", FigReportTrace.getPrePage())
        MapEx.put(map, "prelocation", FigReportTrace.getPreLocation())

        return map
    }

    /**
     * A page view carries no extra fields and an empty current location.
     */
    fun pageView() {
        val basicMap = generateBasicMap("游戏库", "")
        val map = HashMap<String, String>()
        // The report service is looked up on every call rather than cached.
        val iReportModule = ServiceCenter.getService(IReportModule::class.java)
        iReportModule.eventWithBasicProps(SHOW_PAGE_VIEW, basicMap, map)
    }

    /**
     * A category tap, with the category name as its only extra field.
     */
    fun clickGameCategory(categoryName: String) {
        val basicMap = generateBasicMap("游戏库", "分类栏")
        val map = HashMap<String, String>()
        MapEx.put(map, "category_name", categoryName)
        val iReportModule = ServiceCenter.getService(IReportModule::class.java)
        iReportModule.eventWithBasicProps(CLICK_GAME_CATEGORY, basicMap, map)
    }

    /**
     * Sends the same fields as clickGameContent; only the event id, SHOW_CONTENT versus
     * CLICK_CONTENT, tells the two apart.
     */
    fun showGameContent(gameId: String, gameName: String, categoryName: String) {
        val basicMap = generateBasicMap("游戏库", "游戏列表")
        val map = HashMap<String, String>()
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "category_name", categoryName)
        val iReportModule = ServiceCenter.getService(IReportModule::class.java)
        iReportModule.eventWithBasicProps(SHOW_CONTENT, basicMap, map)
    }

    fun clickGameContent(gameId: String, gameName: String, categoryName: String) {
        val basicMap = generateBasicMap("游戏库", "游戏列表")
        val map = HashMap<String, String>()
        MapEx.put(map, "game_id", gameId)
        MapEx.put(map, "game_name", gameName)
        MapEx.put(map, "category_name", categoryName)
        val iReportModule = ServiceCenter.getService(IReportModule::class.java)
        iReportModule.eventWithBasicProps(CLICK_CONTENT, basicMap, map)
    }
}
