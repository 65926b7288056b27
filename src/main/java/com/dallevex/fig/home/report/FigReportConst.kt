/*
 * Sends home-page and game-library analytics events through two paths. The older methods build a
 * HashMap of props, usually led by the user id under "uid", and pass it with an event-id string to
 * the IReportModule service. Their values are typed Any, so the eventWithProps extension above
 * sends each one as its toString() text. The newer methods near the end build events with
 * FigReportEvent.newEvent from a ReportHomeEventEnum entry, chain addProperty, and report them.
 * The one piece of shared mutable state is the library category in mLibrarySelect, which
 * setLibrarySelect must store before the library events that read it.
 */
package com.dallevex.fig.home.report

import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import java.util.HashMap

/** The report module takes string props; the values put here are sent as their text ("" for none). */
fun IReportModule.eventWithProps(eventId: String, props: Map<String, Any?>) =
    eventWithProps(eventId, props.mapValues { it.value?.toString().orEmpty() })

/**
 * A singleton, so its fields are shared by every caller in the process. That includes the mutable
 * PC, MOBILE and mLibrarySelect.
 */
object FigReportConst {
    //点击搜索
    const val USR_CLICK_SEARCH = "usr/click/search/client"

    // Tag for the KLog debug and info lines the report methods write. It is never put into an
    // event.
    val TAG = "FigHomeReport"
    // Prop key for the user id. The map-based methods fill it from WupHelper.getUserId().lUid,
    // except reportSearch, which reads the login component's userId instead.
    val UID = "uid"
    // The value is always ANDROID. It is sent by the enter-tab events and the per-tab click
    // events, not by the game-level events.
    val PLATFORM = "platform"
    val ANDROID = "android"

    //推荐tab
    //推荐tab 自然进入记录
    private val SYS_PAGESHOW_RECOMMEND_CLIENT = "sys/pageshow/recommend/client"
    //三个tab 自然进入记录
    private val TAB_TYPE = "tab_type"
    // Labels sent as tab_type. Each reportEnter*Fragment method sends its own label, and
    // reportRecommendGotoDetail picks one for type 1, 2 or 3.
    private val RECOMMEND_RECOMMAND = "推荐"
    private val RECOMMEND_PC = "端游"
    private val RECOMMEND_MOBILE = "手游"
    //进入推荐模块
    val USR_ENTER_RECOMMENDATION_VIEW = "usr/enter/recommendation/view"
    //进入端游模块
    val USR_ENTER_PC_GAME_VIEW = "usr/enter/PC_game/view"
    //进入手游模块
    val USR_ENTER_MOBILE_GAME_VIEW = "usr/enter/mobile_game/view"
    //模块信息
    private val MODULE_TYPE = "module_type"
    //点击推荐-间模块
    val USR_CLICK_GAME_RECOMMEND = "usr/click/game/recommend"

    //点击推荐-banner
    val USR_CLICK_RECOMMENDATION_BANNER = "usr/click/recommendation/banner"
    //点击推荐-基础模块
    val USR_CLICK_RECOMMENDATION_CARDS = "usr/click/recommendation/cards"
    //点击推荐-专题
    val USR_CLICK_RECOMMENDATION_SPECIES = "usr/click/recommendation/species"
    //点击推荐-排行榜
    val USR_CLICK_RECOMMENDATION_LIST = "usr/click/recommendation/list"
    //点击推荐-最新新游
    val USR_CLICK_RECOMMENDATION_NEW_GROUP = "usr/click/recommendation/new_game"
    //点击推荐-游戏预告
    val USR_CLICK_RECOMMENDATION_REFRESH_GROUP = "usr/click/recommendation/game_preview"
    //点击PC-banner
    val USR_CLICK_PC_GAME_BANNER = "usr/click/PC_game/banner"
    //点击PC-基础模块
    val USR_CLICK_PC_GAME_CARDS = "usr/click/PC_game/cards"
    //点击PC-专题
    val USR_CLICK_PC_GAME_SPECIES = "usr/click/PC_game/species"
    //点击PC-排行榜
    val USR_CLICK_PC_GAME_LIST = "usr/click/PC_game/list"
    //点击PC-最新新游
    val USR_CLICK_PC_NEW_GROUP = "usr/click/PC_game/new_game"
    //点击PC-游戏预告
    val USR_CLICK_PC_REFRESH_GROUP = "usr/click/PC_game/game_preview"
    //点击手游-banner
    val USR_CLICK_MOBILE_GAME_BANNER = "usr/click/mobile_game/banner"
    //点击手游-基础模块
    val USR_CLICK_MOBILE_GAME_CARDS = "usr/click/mobile_game/cards"
    //点击手游-专题
    val USR_CLICK_MOBILE_GAME_SPECIES = "usr/click/mobile_game/species"
    //点击手游-排行榜
    val USR_CLICK_MOBILE_GAME_LIST = "usr/click/mobile_game/list"
    //点击手游-最近新游
    val USR_CLICK_MOBILE_NEW_GROUP = "usr/click/mobile_game/new_game"
    //点击手游-游戏预告
    val USR_CLICK_MOBILE_REFRESH_GROUP = "usr/click/mobile_game/game_preview"

    //游戏库
    //进入游戏库
    val USR_ENTER_GAMES_VIEW = "usr/enter/games/view"
    //游戏库历史记录
    private val SYS_PAGESHOW_GAME_RECORD_MINE = "sys/pageshow/game-record/mine"


    //搜索
    private val CONTENT = "content"
    //无搜索结果上报
    private val USR_CLICK_FEEDBACK_SEARCH = "usr/click/feedback/search"
    // Keys for game-level props. GAME_PLATFORM always receives PC or MOBILE, chosen by an isMobile
    // flag.
    private val GAME_ID = "game_id"
    private val GAME_NAME = "game_name"
    private val GAME_PLATFORM = "game_platform"
    // PC and MOBILE are var, so assigning either one changes the game_platform text of every later
    // event, map-based and FigReportEvent alike.
    var PC = "PC"
    var MOBILE = "Mobile"
    /**
     * 从大首页搜索-home
     * 从游戏库搜索-game_center
     */
    private val CLICK_FROM = "click_from"
    // click_from values in reportSearchGotoDetail: popular when fromPopular is true, results
    // otherwise. reportSearch sends home or game_center under the same key.
    private val POPULAR = "popular"
    private val RESULTS = "results"

    //有搜索结果 进入游戏详情上报
    private val USR_CLICK_GAME_SEARCH = "usr/click/game/search"
    //有搜索结果 开始游戏上报
    private val USR_CLICK_START_GAME_SEARCH = "usr/click/start-game/search"


    //游戏库
    //进入游戏库
    private val SYS_PAGESHOW_GAME_LIB_CLIENT = "sys/pageshow/game-lib/client"
    //点击游戏库标签
    private val TAG_TYPE = "tag_type"
    // Tag type and tag name are sent together by reportClickLibraryItem under
    // USR_CLICK_GAME_TAGS_GAME_LIB.
    private val TAG_NAME = "tag_name"
    private val USR_CLICK_GAME_TAGS_GAME_LIB = "usr/click/game-tags/game-lib"
    //点击游戏标签 开始游戏
    private val TAG_NUM = "tag_num"
    // tag_num carries the Int tagNums from the two library report methods, sent as its decimal
    // text.
    private val USR_CLICK_START_GAME_GAME_LIB = "usr/click/start-game/game-lib"
    //点击游戏标签 跳转游戏详情
    private val USR_CLICK_GAME_GAME_LIB = "usr/click/game/game-lib"


    //排行榜
    //进入榜单
    private val RANK_NAME = "rank_name"
    // reportRankFragmentShow sends the rank name under this key with the all-ranking recommend id.
    private val USR_CLICK_ALL_RANKING_RECOMMEND = "usr/click/all-ranking/recommend"
    //榜单页-进入榜单详情
    private val RANK_TYPE = "rank_name"
    // RANK_TYPE has the same text as RANK_NAME. So the rank-page detail and start-game events send
    // rank_type under the key rank_name, the same key the rank-show event uses.
    private val USR_CLICK_GAME_ALL_RANKING = "usr/click/game/all-ranking"
    //榜单页-点击开始游戏
    private val USR_CLICK_START_GAME_ALL_RANKING = "usr/click/start-game/all-ranking"


    //热门合集
    //进入热门合集详情
    private val THEME_NAME = "theme_name"
    // Only reportSpecialFragmentShow uses THEME_NAME. The hot-collection item events put the theme
    // under MODULE_NAME instead.
    private val USR_CLICK_ALL_THEME_RECOMMEND = "usr/click/all-theme/recommend"
    //进入热门合集详情页 游戏详情
    private val MODULE_NAME = "module_name"
    // MODULE_NAME is shared. reportRecommendGotoDetail sends the recommend module name under it,
    // and the two hot-collection item events send the theme name under it.
    private val USR_CLICK_GAME_ALL_THEME = "usr/click/game/all-theme"
    //进入热门合集详情页 开始游戏
    private val USR_CLICK_START_GAME_ALL_THEME = "usr/click/start-game/all-theme"



    /**
     * 进入推荐模块上报
     */
    fun reportEnterRecommendFragment() {
        // Each call sends two events: an enter event with the platform, then the page-show event
        // told apart by tab_type.
        KLog.debug(TAG, "进入推荐模块")



        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        // The map is HashMap<String, Any>, so this goes through the extension above. Each value is
        // sent as its text; a numeric uid of 123 goes out as "123".
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_ENTER_RECOMMENDATION_VIEW, map)


        // A fresh map for the page-show event. All three tab enter methods send the same
        // SYS_PAGESHOW_RECOMMEND_CLIENT id and differ only in this tab_type value.
        val map1 = HashMap<String, Any>()
        MapEx.put(map1, UID, WupHelper.getUserId().lUid)
        MapEx.put(map1, TAB_TYPE, RECOMMEND_RECOMMAND)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(SYS_PAGESHOW_RECOMMEND_CLIENT, map1)
    }

    fun reportEnterMobileFragment() {
        KLog.debug(TAG, "进入手游模块")



        // Same two-event pattern as reportEnterRecommendFragment, here with the mobile-game enter
        // id and the 手游 label.
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_ENTER_MOBILE_GAME_VIEW, map)


        val map1 = HashMap<String, Any>()
        MapEx.put(map1, UID, WupHelper.getUserId().lUid)
        MapEx.put(map1, TAB_TYPE, RECOMMEND_MOBILE)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(SYS_PAGESHOW_RECOMMEND_CLIENT, map1)
    }
    /**
     * 进入端游模块上报
     */
    fun reportEnterPCFragment() {
        KLog.debug(TAG, "进入端游模块")



        // Same two-event pattern again, with the PC enter id and the 端游 label.
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_ENTER_PC_GAME_VIEW, map)


        val map1 = HashMap<String, Any>()
        MapEx.put(map1, UID, WupHelper.getUserId().lUid)
        MapEx.put(map1, TAB_TYPE, RECOMMEND_PC)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(SYS_PAGESHOW_RECOMMEND_CLIENT, map1)
    }



    fun reportEnterLibraryFragment() {
        KLog.debug(TAG, "进入游戏库模块")



        // Only the enter event is sent here; no page-show event with tab_type follows. The library
        // page-show is reported separately by reportShowLibraryFragment.
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_ENTER_GAMES_VIEW, map)
    }


    /**
     * 展示游戏库
     */
    fun reportShowLibraryFragment() {
        KLog.debug(TAG, "显示游戏库")
        // Carries only uid, with no platform prop, unlike the enter event above.
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(SYS_PAGESHOW_GAME_LIB_CLIENT, map)
    }

    /**
     * 点击搜索上报
     */
    fun reportSearch(recommend: Boolean) {
        val map = HashMap<String, Any>()
        // The uid comes from the login component rather than WupHelper, so it may not match the
        // uid source of the other events.
        MapEx.put(map, UID, ServiceCenter.getService(ILoginComponent::class.java).loginModule.userId)
        MapEx.put(map, CLICK_FROM, if (recommend) "home" else "game_center")
        // The literal event id has the same text as USR_CLICK_SEARCH.
        ServiceCenter.getService(IReportModule::class.java).eventWithProps("usr/click/search/client", map)
    }
    
    /**
     * 搜索有结果上报
     */
    fun reportSearchGotoDetail(fromPopular:Boolean,gameId:String,gameName:String,isMobile:Boolean) {
        KLog.debug(TAG, "搜索进入游戏详情 ${gameId},$gameName,$isMobile")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, GAME_ID, gameId)
        MapEx.put(map, GAME_NAME, gameName)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        // fromPopular true means the game was picked from the popular list, so click_from is
        // popular. Otherwise it is results.
        MapEx.put(map, CLICK_FROM, if(fromPopular) POPULAR else RESULTS)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_GAME_SEARCH, map)
    }
    /**
     * 搜索有结果上报
     */
    fun reportSearchGotoGamingRoom(gameId:String,gameName:String,isMobile:Boolean) {
        KLog.debug(TAG, "搜索点击开玩 ${gameId},$gameName,$isMobile")
        // Same props as reportSearchGotoDetail, except that click_from is left out.
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, GAME_ID, gameId)
        MapEx.put(map, GAME_NAME, gameName)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_START_GAME_SEARCH, map)
    }

    /**
     * 搜索无结果上报
     */
    fun reportSearchWithoutResult(content: String) {
        KLog.debug(TAG, "无搜索记录上报 $content")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        // content is the search text that returned nothing, sent as given.
        MapEx.put(map, CONTENT, content)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_FEEDBACK_SEARCH, map)
    }

    /**
     * 进入游戏历史记录
     */
    fun reportShowGameRecordFragment() {
        KLog.debug(TAG, "进入游戏历史记录")
        val map = HashMap<String, Any>()
        // Carries only uid under the page-show id for the mine game-record page.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(SYS_PAGESHOW_GAME_RECORD_MINE, map)
    }

    /**
     * 进入游戏推荐模块页面
     */
    fun reportRecommendGotoDetail(type:Int,moudleType:String,moduleName:String?,gameId:String,gameName:String,isMobile:Boolean) {
        val map1 = HashMap<String, Any>()
        MapEx.put(map1, UID, WupHelper.getUserId().lUid)

        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        // type picks the tab label: 1 recommend, 2 PC, 3 mobile. Any other value adds no tab_type
        // and logs nothing, yet the event below is still sent.
        when(type){
            1->{
                MapEx.put(map, TAB_TYPE, RECOMMEND_RECOMMAND)
                // moduleName is nullable; a null value prints as "null" in these log lines.
                KLog.info(TAG, "推荐-$moduleName-$gameName")
            }
            2->{
                MapEx.put(map, TAB_TYPE, RECOMMEND_PC)
                KLog.info(TAG, "PC-$moduleName-$gameName")
            }
            3->{
                MapEx.put(map, TAB_TYPE, RECOMMEND_MOBILE)
                KLog.info(TAG, "手游-$moduleName-$gameName")
            }
        }
        // The parameter is spelled moudleType and is sent as module_type. Both module props are
        // sent whatever type is.
        MapEx.put(map, MODULE_TYPE, moudleType)
        MapEx.put(map, MODULE_NAME, moduleName)
        MapEx.put(map, GAME_ID, gameId)
        MapEx.put(map, GAME_NAME, gameName)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        // The props are tab_type (when type is 1 to 3), the two module props, and the game id,
        // name and platform.
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_GAME_RECOMMEND, map)
    }

    /**
     * 点击推荐-banner
     */
    fun reportRecommendBannerItemClick() {
        KLog.debug(TAG, "点击推荐-banner")
        val map = HashMap<String, Any>()
        // The per-tab click reports all share this shape: uid plus platform=android under a tab-
        // and module-specific event id. This one is reached from reportBannerItemClick with type
        // 1.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_RECOMMENDATION_BANNER, map)
    }

    /**
     * 点击推荐-基础模块
     */
    fun reportRecommendCommonItemClick() {
        KLog.debug(TAG, "点击推荐-基础模块")
        val map = HashMap<String, Any>()
        // Reached from reportCommonItemClick with type 1.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_RECOMMENDATION_CARDS, map)
    }

    /**
     * 点击推荐-排行榜
     */
    fun reportRecommendRankItemClick() {
        KLog.debug(TAG, "点击推荐-排行榜")
        val map = HashMap<String, Any>()
        // Reached from reportRankItemClick with type 1.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_RECOMMENDATION_LIST, map)
    }

    /**
     * 点击推荐-最近新游
     */
    fun reportRecommendNewGroupItemClick() {
        KLog.debug(TAG, "点击推荐-最近新游")
        val map = HashMap<String, Any>()
        // Reached from reportNewGroupItemClick with type 1.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_RECOMMENDATION_NEW_GROUP, map)
    }

    /**
     * 点击推荐-游戏预告
     */
    fun reportRecommendRefreshGroupItemClick() {
        KLog.debug(TAG, "点击推荐-游戏预告")
        val map = HashMap<String, Any>()
        // Reached from reportRefreshGroupItemClick with type 1.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_RECOMMENDATION_REFRESH_GROUP, map)
    }

    /**
     * 点击推荐-专题
     */
    fun reportRecommendSpecialItemClick() {
        KLog.debug(TAG, "点击推荐-专题")
        val map = HashMap<String, Any>()
        // Reached from reportSpecialItemClick with type 1.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_RECOMMENDATION_SPECIES, map)
    }

    /**
     * 进入排行榜展示
     */
    fun reportRankFragmentShow(rankName:String) {
        KLog.debug(TAG, "用户进入榜单 $rankName")
        val map = HashMap<String, Any>()
        // Sends the rank name with the all-ranking recommend click id. No game props are sent.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, RANK_NAME, rankName)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_ALL_RANKING_RECOMMEND, map)
    }

    /**
     * 进入游戏详情展示
     */
    fun reportRankItemGotoDetail(rank_type:String,game_id:String,game_name:String,isMobile:Boolean) {
        KLog.debug(TAG, "榜单页-进入游戏详情")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        // rank_type goes out under the key "rank_name", because RANK_TYPE and RANK_NAME hold the
        // same text.
        MapEx.put(map, RANK_TYPE, rank_type)
        MapEx.put(map, GAME_ID, game_id)
        MapEx.put(map, GAME_NAME, game_name)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_GAME_ALL_RANKING, map)
    }

    /**
     * 进入游戏 开玩按钮
     */
    fun reportRankItemGamingRoom(rank_type:String,game_id:String,game_name:String,isMobile:Boolean) {
        KLog.debug(TAG, "榜单页-进入游戏")
        val map = HashMap<String, Any>()
        // Same props as reportRankItemGotoDetail; only the event id differs.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, RANK_TYPE, rank_type)
        MapEx.put(map, GAME_ID, game_id)
        MapEx.put(map, GAME_NAME, game_name)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_START_GAME_ALL_RANKING, map)
    }

    /**
     * 进入热门合集详情展示
     */
    fun reportSpecialFragmentShow(themeName:String) {
        KLog.debug(TAG, "用户进入热门合集 $themeName")
        val map = HashMap<String, Any>()
        // The theme goes under theme_name here, whereas the item events below use module_name.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, THEME_NAME, themeName)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_ALL_THEME_RECOMMEND, map)
    }

    /**
     * 进入合集页-进入游戏详情
     */
    fun reportSpecialItemGotoDetail(themeName:String,game_id:String,game_name:String,isMobile:Boolean) {
        KLog.debug(TAG, "热门合集-进入游戏")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        // The theme name is keyed module_name here, not theme_name as in
        // reportSpecialFragmentShow.
        MapEx.put(map, MODULE_NAME, themeName)
        MapEx.put(map, GAME_ID, game_id)
        MapEx.put(map, GAME_NAME, game_name)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_GAME_ALL_THEME, map)
    }

    /**
     * 进入合集-进入开始游戏
     */
    fun reportSpecialItemGamingRoom(themeName:String,game_id:String,game_name:String,isMobile:Boolean) {
        KLog.debug(TAG, "热门合集-进入游戏")
        val map = HashMap<String, Any>()
        // Same props and the same log text as reportSpecialItemGotoDetail. Only the event id tells
        // the two apart.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, MODULE_NAME, themeName)
        MapEx.put(map, GAME_ID, game_id)
        MapEx.put(map, GAME_NAME, game_name)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_START_GAME_ALL_THEME, map)
    }

    fun reportRandomItemClick(type: Int) {

    }

    /**
     * 点击各tab-游戏预告
     */
    fun reportRefreshGroupItemClick(type: Int) {
        // Dispatches on the tab: 1 recommend, 2 PC, 3 mobile. Any other type sends nothing.
        when(type){
            1->{
                reportRecommendRefreshGroupItemClick()}
            2->{
                reportPCRefreshGroupItemClick() }
            3->{
                reportMobileRefreshGroupItemClick() }
        }
    }

    /**
     * 点击PC-专题
     */
    fun reportPCSpecialItemClick() {
        KLog.debug(TAG, "点击端游-专题")
        val map = HashMap<String, Any>()
        // Reached from reportSpecialItemClick with type 2.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_PC_GAME_SPECIES, map)
    }

    /**
     * 点击各tab-专题
     */
    fun reportSpecialItemClick(type: Int) {
        // Same 1/2/3 tab mapping as reportRefreshGroupItemClick. Other values send nothing.
        when(type){
            1->{
                reportRecommendSpecialItemClick()}
            2->{
                reportPCSpecialItemClick() }
            3->{
                reportMobileSpecialItemClick() }
        }
    }

    /**
     * 点击PC-排行榜
     */
    fun reportPCRankItemClick() {
        KLog.debug(TAG, "点击端游-排行榜")
        val map = HashMap<String, Any>()
        // Reached from reportRankItemClick with type 2.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_PC_GAME_LIST, map)
    }

    /**
     * 点击各tab-排行榜
     */
    fun reportRankItemClick(type: Int) {
        // Same tab mapping. Type 3 goes to reportMobileRankItemClick further down.
        when(type){
            1->{
                reportRecommendRankItemClick()}
            2->{
                reportPCRankItemClick() }
            3->{
                reportMobileRankItemClick() }
        }
    }

    /**
     * 点击PC-最新新游
     */
    fun reportPCNewGroupItemClick() {
        KLog.debug(TAG, "点击端游-最近新游")
        val map = HashMap<String, Any>()
        // Reached from reportNewGroupItemClick with type 2.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_PC_NEW_GROUP, map)
    }

    /**
     * 点击PC-基础模块
     */
    fun reportPCCommonItemClick() {
        KLog.debug(TAG, "点击端游-基础模块")
        val map = HashMap<String, Any>()
        // Reached from reportCommonItemClick with type 2.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_PC_GAME_CARDS, map)
    }

    /**
     * 点击各tab-基础模块
     */
    fun reportCommonItemClick(type: Int) {
        // Same tab mapping. Unmatched types report no event.
        when(type){
            1->{
                reportRecommendCommonItemClick()}
            2->{
                reportPCCommonItemClick() }
            3->{
                reportMobileCommonItemClick() }
        }
    }

    /**
     * 点击各tab-最近新游
     */
    fun reportNewGroupItemClick(type: Int) {
        // Same tab mapping. Type 2 goes to reportPCNewGroupItemClick above.
        when(type){
            1->{
                reportRecommendNewGroupItemClick()}
            2->{
                reportPCNewGroupItemClick() }
            3->{
                reportMobileNewGroupItemClick() }
        }
    }

    /**
     * 点击PC-游戏预告
     */
    fun reportPCRefreshGroupItemClick() {
        KLog.debug(TAG, "点击端游-游戏预告")
        val map = HashMap<String, Any>()
        // Reached from reportRefreshGroupItemClick with type 2.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_PC_REFRESH_GROUP, map)
    }

    /**
     * 点击PC-banner
     */
    fun reportPCBannerItemClick() {
        KLog.debug(TAG, "点击端游-banner")
        val map = HashMap<String, Any>()
        // Reached from reportBannerItemClick with type 2.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_PC_GAME_BANNER, map)
    }

    /**
     * 点击各tab-banner
     */
    fun reportBannerItemClick(type: Int) {
        // Same tab mapping. Type 3 goes to reportMobileBannerItemClick below.
        when(type){
            1->{
                reportRecommendBannerItemClick()}
            2->{
                reportPCBannerItemClick() }
            3->{
                reportMobileBannerItemClick() }
        }
    }

    /**
     * 点击手游-专题
     */
    fun reportMobileSpecialItemClick() {
        KLog.debug(TAG, "点击手游-专题")
        val map = HashMap<String, Any>()
        // Reached from reportSpecialItemClick with type 3.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_MOBILE_GAME_SPECIES, map)
    }

    /**
     * 点击手游-排行榜
     */
    fun reportMobileRankItemClick() {
        KLog.debug(TAG, "点击手游-排行榜")
        val map = HashMap<String, Any>()
        // Reached from reportRankItemClick with type 3.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_MOBILE_GAME_LIST, map)
    }

    /**
     * 点击手游-最近新游
     */
    fun reportMobileNewGroupItemClick() {
        KLog.debug(TAG, "点击手游-最近新游")
        val map = HashMap<String, Any>()
        // Reached from reportNewGroupItemClick with type 3.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_MOBILE_NEW_GROUP, map)
    }

    /**
     * 点击手游-基础模块
     */
    fun reportMobileCommonItemClick() {
        KLog.debug(TAG, "点击手游-基础模块")
        val map = HashMap<String, Any>()
        // Reached from reportCommonItemClick with type 3.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_MOBILE_GAME_CARDS, map)
    }

    /**
     * 点击手游-游戏预告
     */
    fun reportMobileRefreshGroupItemClick() {
        KLog.debug(TAG, "点击手游-游戏预告")
        val map = HashMap<String, Any>()
        // Reached from reportRefreshGroupItemClick with type 3.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_MOBILE_REFRESH_GROUP, map)
    }

    /**
     * 点击手游-banner
     */
    fun reportMobileBannerItemClick() {
        KLog.debug(TAG, "点击手游-banner")
        val map = HashMap<String, Any>()
        // Reached from reportBannerItemClick with type 3.
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, PLATFORM, ANDROID)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_MOBILE_GAME_BANNER, map)
    }


    /**
     * 点击游戏标签 跳转游戏详情
     */
    fun reportLibraryGotoDetail(gameId:String,gameName:String,isMobile:Boolean,tagNums:Int){
        KLog.debug(TAG, "游戏库进入详情页 $gameName,$tagNums")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, GAME_ID, gameId)
        MapEx.put(map, GAME_NAME, gameName)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        // tagNums is an Int and is sent as its text; 3 becomes "3".
        MapEx.put(map, TAG_NUM, tagNums)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_GAME_GAME_LIB, map)
    }

    /**
     * 点击游戏标签 开始游戏
     */
    fun reportLibraryStartGame(gameId:String,gameName:String,isMobile:Boolean,tagNums:Int){
        KLog.debug(TAG, "游戏库开始游戏 $gameName,$tagNums")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, GAME_ID, gameId)
        MapEx.put(map, GAME_NAME, gameName)
        MapEx.put(map, GAME_PLATFORM, if (isMobile) MOBILE else PC)
        // Same props as reportLibraryGotoDetail; only the event id differs.
        MapEx.put(map, TAG_NUM, tagNums)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_START_GAME_GAME_LIB, map)
    }

    /**
     * 点击游戏标签 开始游戏
     */
    fun reportLibraryStartGameNew(position:Int,gameId:String,gameName:String,isMobile:Boolean){
        KLog.debug(TAG, "新的埋点游戏库开始游戏 $gameName")
        // Reads mLibrarySelect, so setLibrarySelect should already hold the current category; null
        // is passed as "". position goes to newEvent and is not added as a property.
        FigReportEvent.newEvent(ReportHomeEventEnum.GAME_LIBRARY_CLICK_START.figReportEntity,mLibrarySelect.orEmpty(),position)
            .addProperty(GAME_ID, gameId)
            .addProperty(GAME_NAME, gameName)
            .addProperty(GAME_PLATFORM, if (isMobile) MOBILE else PC)
            .reportEvent()
    }

    /**
     * 点击游戏标签
     */
    fun reportClickLibraryItem(type:String,name:String){
        KLog.debug(TAG, "点击游戏库标签 $type $name")
        val map = HashMap<String, Any>()
        MapEx.put(map, UID, WupHelper.getUserId().lUid)
        MapEx.put(map, TAG_TYPE, type)
        MapEx.put(map, TAG_NAME, name)
        ServiceCenter.getService(IReportModule::class.java).eventWithProps(USR_CLICK_GAME_TAGS_GAME_LIB, map)
    }



    //下面的是新的上报，埋点方法

    //游戏库 分类选择
    private var mLibrarySelect: String? = null

    // Returns the category last stored by setLibrarySelect, or null if none was stored or null was
    // set.
    fun getLibrarySelect(): String? {
        return mLibrarySelect
    }

    // Stores the category read by the three FigReportEvent library reports. Those reports replace
    // null with "".
    fun setLibrarySelect(librarySelect: String?) {
        mLibrarySelect = librarySelect
    }

    /**
     * 游戏库分类取消点击
     */
    fun reportLibraryCategoryCancel(category: String, optionName: String){
        KLog.debug(TAG,"点击游戏分类取消")
        // Unlike the other library events, no position is passed to newEvent. The props use
        // literal keys category and option_name.
        FigReportEvent.newEvent(ReportHomeEventEnum.GAME_CATEGORY_CLICK.figReportEntity, mLibrarySelect.orEmpty())
            .addProperty("category", category)
            .addProperty("option_name", optionName)
            .reportEvent()
    }
    /**
     * 游戏库item点击
     */
    fun reportLibraryClickItemposition(position: Int,gameId:String,gameName:String, isMobile: Boolean){
        KLog.debug(TAG,"游戏库item点击 $gameName")
        // position is both passed to newEvent and sent as the indexpos string. The literal keys
        // game_id and game_name match GAME_ID and GAME_NAME.
        FigReportEvent.newEvent(ReportHomeEventEnum.GAME_LIBRARY_ITEM_CLICK.figReportEntity, mLibrarySelect.orEmpty(), position)
            .addProperty("game_id", gameId)
            .addProperty("game_name", gameName)
            .addProperty("indexpos", position.toString())
            .reportEventWithBasic()
    }
    /**
     *大首页-各卡片展示点击埋点
     */
    @JvmStatic
    fun reportHomePageGameCardClick(type: Int, index: Int, gameId: String, gameName: String){
        // Turns the card type into a label; any unmatched value, including 0, falls to banner. For
        // example, type 4 gives 大卡片 and type 9 gives banner.
        val card = when (type) {
            1 -> "小卡片"
            4 -> "大卡片"
            2 -> "条形卡片"
            5 -> "专题"
            3 -> "热门榜单"
            6 -> "新游"
            else -> "banner"
        }
        // The card label and index fill the event's location, and index is also sent as the
        // "indexpos" string.
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_GAME_ITEM_CARD_CLICK.figReportEntity, card, index)
            .addProperty(GAME_ID, gameId)
            .addProperty(GAME_NAME, gameName)
            .addProperty("indexpos", index.toString())
            .reportEventWithBasic()
    }
    /**
     *大首页-各卡片展示埋点
     */
    fun reportHomePageGameCardShow(type: Int, index: Int, gameId: String, gameName: String){
        // Same type-to-label mapping as the click overload above.
        val card = when (type) {
            1 -> "小卡片"
            4 -> "大卡片"
            2 -> "条形卡片"
            5 -> "专题"
            3 -> "热门榜单"
            6 -> "新游"
            else -> "banner"
        }
        // newEvent gets only the label here, without index. The index travels solely as the
        // indexpos string.
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_GAME_ITEM_CARD_SHOW.figReportEntity, card)
            .addProperty(GAME_ID, gameId)
            .addProperty(GAME_NAME, gameName)
            .addProperty("indexpos", index.toString())
            .reportEventWithBasic()
    }
    /**
     * 大首页-各tab卡片点击埋点: type is the tab (1 recommend, 2 PC, 3 mobile), as in
     * reportHomePageGamePlayClick.
     */
    @JvmStatic
    fun reportHomePageGameCardClick(type: Int, index: Int, gameId: String, gameName: String, isMobile: Boolean){
        // homePageTab turns type into the tab label, so 2 gives 端游 and 0 gives 推荐. index goes to
        // newEvent, and no indexpos property is added.
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_GAME_ITEM_CARD_CLICK.figReportEntity, homePageTab(type), index)
            .addProperty(GAME_ID, gameId)
            .addProperty(GAME_NAME, gameName)
            .addProperty(GAME_PLATFORM, if (isMobile) MOBILE else PC)
            .reportEventWithBasic()
    }
    /**
     * 大首页-各tab卡片展示埋点: type is the tab, card the card's label.
     */
    fun reportHomePageGameCardShow(type: Int, card: String, index: Int, gameId: String, gameName: String, isMobile: Boolean){
        // Passes the tab label, the caller's card label and the index to newEvent, in that order.
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_GAME_ITEM_CARD_SHOW.figReportEntity, homePageTab(type), card, index)
            .addProperty(GAME_ID, gameId)
            .addProperty(GAME_NAME, gameName)
            .addProperty(GAME_PLATFORM, if (isMobile) MOBILE else PC)
            .reportEventWithBasic()
    }
    // Any type other than 2 or 3 maps to the recommend label, so an unknown type is reported under
    // the recommend tab.
    private fun homePageTab(type: Int) = when (type) {
        3 -> "手游"
        2 -> "端游"
        else -> "推荐"
    }
    /**
     *大首页-各卡片展示点击开玩埋点
     */
    fun reportHomePageGamePlayClick(type: Int, index: Int, gameId: String, gameName: String, isMobile: Boolean){
        // Yields the same labels as homePageTab, since the 1 branch and the else branch both give
        // 推荐.
        val card = when (type) {
            1 -> "推荐"
            3 -> "手游"
            2 -> "端游"
            else -> "推荐"
        }
        // Sent with reportEvent, whereas the card click and show events use reportEventWithBasic.
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_GAME_ITEM_PLAY_CLICK.figReportEntity, card, index)
            .addProperty(GAME_ID, gameId)
            .addProperty(GAME_NAME, gameName)
            .addProperty(GAME_PLATFORM, if (isMobile) MOBILE else PC)
            .reportEvent()
    }
    /**
     *大首页-各卡片更多内容点击
     */
    fun reportHomePageMoreClick(){
        // Carries no properties and no extra newEvent arguments, only the event entity.
        FigReportEvent.newEvent(ReportHomeEventEnum.HOMEPAGE_MORE_GAME_ITEM_CLICK.figReportEntity)
            .reportEventWithBasic()
    }
}
